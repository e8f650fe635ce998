/*
 * One byte-backed image of a document. It holds the raw image bytes, an iqa failure flag, the list
 * of failed test ids and a sha1 string.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.domain.model.ByteImage;
import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.List;

public final class RangerByteImage implements ByteImage {

    private boolean iqaFailed;
    
    /**
     * The wildcard type accepts a list of IQATestId or of any other TestId implementation.
     */
    private List<? extends TestId> testIds;

    private String sha1;
    
    private byte[] bytes;
    
    /**
     * Stores every argument as given, so the bytes array and the testIds list are shared with the
     * caller rather than copied.
     */
    public RangerByteImage(byte[] bytes, boolean iqaFailed, List<? extends TestId> testIds, String sha1) {
        this.bytes = bytes;
        this.iqaFailed = iqaFailed;
        this.testIds = testIds;
        this.sha1 = sha1;
    }
    
    public boolean isIqaFailed() {
        return iqaFailed;
    }

    public void setIqaFailed(boolean iqaFailed) {
        this.iqaFailed = iqaFailed;
    }

    public List<? extends TestId> getTestIds() {
        return testIds;
    }

    public void setTestIds(List<? extends TestId> testIds) {
        this.testIds = testIds;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
