/*
 * Mutable record of one scanned document for the Document interface: the cmc7 string, OCR strings,
 * two image-quality flags and up to four encoded images. Fields are filled through setters and
 * returned as stored, so the ocr array and the image objects are shared with callers, not copied.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.domain.model.Document;

public final class CapiByteDocument implements Document<CapiByteImage> {

    private String cmc7;
    /**
     * Stored and returned as the same array reference, so changes a caller makes to it show up
     * here.
     */
    private String[] ocr;
    /**
     * iqaFailed and iqaError are separate flags, and both stay false until set.
     */
    private boolean iqaFailed;
    private boolean iqaError;
    
    /**
     * Front and rear images in TIF and JPG forms; each stays null until its setter runs.
     */
    private CapiByteImage frontTif;
    private CapiByteImage rearTif;
    private CapiByteImage frontJpg;
    private CapiByteImage rearJpg;
    
    public String getCmc7() {
        return this.cmc7;
    }

    @Override
    public void setCmc7(String cmc7) {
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
    public void setIqaFailed(boolean iqaFailed) {
        this.iqaFailed = iqaFailed;
    }
    
    public boolean isIqaError() {
        return iqaError;
    }
    
    @Override
    public void setIqaError(boolean iqaError) {
        this.iqaError = iqaError;
    }
    
    @Override
    public CapiByteImage getFrontTif() {
        return frontTif;
    }

    @Override
    public void setFrontTif(CapiByteImage frontTif) {
        this.frontTif = frontTif;
    }

    @Override
    public CapiByteImage getRearTif() {
        return rearTif;
    }

    @Override
    public void setRearTif(CapiByteImage rearTif) {
        this.rearTif = rearTif;
    }

    @Override
    public CapiByteImage getFrontJpg() {
        return frontJpg;
    }

    @Override
    public void setFrontJpg(CapiByteImage frontJpg) {
        this.frontJpg = frontJpg;
    }

    @Override
    public CapiByteImage getRearJpg() {
        return rearJpg;
    }

    @Override
    public void setRearJpg(CapiByteImage rearJpg) {
        this.rearJpg = rearJpg;
    }
    
}
