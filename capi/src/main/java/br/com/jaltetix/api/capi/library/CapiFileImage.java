/*
 * Describes one captured image by its file name and sha1 value, plus its own IQA failure flag and
 * an attached list of test ids.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.domain.model.FileImage;
import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.List;

public final class CapiFileImage implements FileImage {

	private String file;
	private boolean iqaFailed;
	private List<? extends TestId> testIds;
	private String sha1;

	public CapiFileImage( final String file
			, final boolean iqaFailed
			, final List<? extends TestId> testIds
			, final String sha1 ) {
		this.file = file;
		this.iqaFailed = iqaFailed;
		// Keeps the caller's list itself, not a copy.
		this.testIds = testIds;
		this.sha1 = sha1;
	}

	/**
	 * Leaves iqaFailed false and testIds null; set them afterwards through their setters if
	 * needed.
	 */
	public CapiFileImage( final String file
			, final String sha1) {
		this.file = file;
		this.sha1 = sha1;
	}
	
	public boolean isIqaFailed() {
		return iqaFailed;
	}

	@Override
	public void setIqaFailed(final boolean iqaFailed) {
		this.iqaFailed = iqaFailed;
	}

	public List<? extends TestId> getTestIds() {
		return testIds;
	}

	@Override
	public void setTestIds(final List<? extends TestId> testIds) {
		this.testIds = testIds;
	}

	public String getSha1() {
		return sha1;
	}

	public void setSha1(String sha1) {
		this.sha1 = sha1;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}
}
