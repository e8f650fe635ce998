/*
 * Holds the results of scanning one document: its cmc7 value, OCR text lines, document-level IQA
 * failure and error flags, and up to four images, front and rear, each as TIF and JPG. Every field
 * starts null or false and changes only through its setter, so a reader must allow for images that
 * were never set.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.domain.model.Document;

public final class CapiFileDocument implements Document<CapiFileImage> {

	private String cmc7;
	/**
	 * Stored and returned as the same array reference, so changes made by a caller show through
	 * here.
	 */
	private String[] ocr;
	private boolean iqaFailed;
	private boolean iqaError;
	private CapiFileImage frontTif;
	private CapiFileImage rearTif;
	private CapiFileImage frontJpg;
	private CapiFileImage rearJpg;
	
	public String getCmc7() {
		return cmc7;
	}

	@Override
	public void setCmc7( final String cmc7 ) {
		this.cmc7 = cmc7;
	}
	
	public String[] getOcr() {
		return ocr;
	}
	
	public void setOcr(String[] ocr) {
		this.ocr = ocr;
	}
	
	public boolean isIqaFailed() {
		return iqaFailed;
	}

	@Override
	public void setIqaFailed(final boolean iqaFailed) {
		this.iqaFailed = iqaFailed;
	}

	public boolean isIqaError() {
		return iqaError;
	}

	@Override
	public void setIqaError(final boolean iqaError) {
		this.iqaError = iqaError;
	}

	@Override
	public CapiFileImage getFrontTif() {
		return frontTif;
	}

	@Override
	public void setFrontTif( final CapiFileImage capiFileImage ) {
		this.frontTif = capiFileImage;
	}

	@Override
	public CapiFileImage getRearTif() {
		return rearTif;
	}

	@Override
	public void setRearTif( final CapiFileImage capiFileImage ) {
		this.rearTif = capiFileImage;
	}

	@Override
	public CapiFileImage getFrontJpg() {
		return frontJpg;
	}

	@Override
	public void setFrontJpg( final CapiFileImage capiFileImage ) {
		this.frontJpg = capiFileImage;
	}

	@Override
	public CapiFileImage getRearJpg() {
		return rearJpg;
	}
	
	@Override
	public void setRearJpg( final CapiFileImage capiFileImage ) {
		this.rearJpg = capiFileImage;
	}
}
