/*
 * Holds one image's bytes together with its sha1 string, an image-quality failure flag and the
 * TestId list for that image.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.domain.model.ByteImage;
import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.List;

public final class CapiByteImage implements ByteImage {
    
    private boolean iqaFailed;
    private List<? extends TestId> testIds;
    private String sha1;
    private byte[] bytes;
    
    /**
     * Stores the byte array and list references as given, without copying.
     */
    public CapiByteImage(byte[] bytes, boolean iqaFailed, List<? extends TestId> testIds, String sha1) {
        this.bytes = bytes;
        this.iqaFailed = iqaFailed;
        this.testIds = testIds;
        this.sha1 = sha1;
    }
    
    /**
     * Leaves iqaFailed false and testIds null; setIqaFailed and setTestIds can fill them later.
     */
    public CapiByteImage(byte[] bytes, String sha1) {
        this.bytes = bytes;
        this.sha1 = sha1;
    }
    
    public boolean isIqaFailed() {
        return iqaFailed;
    }
    
    @Override
    public void setIqaFailed(boolean iqaFailed) {
        this.iqaFailed = iqaFailed;
    }

    public List<? extends TestId> getTestIds() {
        return testIds;
    }

    @Override
    public void setTestIds(List<? extends TestId> testIds) {
        this.testIds = testIds;
    }

    public String getSha1() {
        return sha1;
    }
    
    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    /**
     * Returns the stored array itself, so a caller's edits change this image's bytes, and sha1 is
     * not recomputed.
     */
    public byte[] getBytes() {
        return bytes;
    }
    
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
