/*
 * Mutable holder for one captured item whose images are file-backed RangerFileImage objects, each
 * pointing to a saved file instead of holding bytes. It also carries the cmc7 string, an ocr array
 * and two iqa flags. Apart from ocr, its fields mirror RangerFileDocumentStructure.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.domain.model.Document;

public class RangerFileDocument implements Document<RangerFileImage> {

    private String cmc7;

    /**
     * The array is stored and returned by reference without copying.
     */
    private String[] ocr;

    private boolean iqaFailed;

    /**
     * iqaError and iqaFailed are separate flags, so either can be set without the other.
     */
    private boolean iqaError;

    private RangerFileImage frontTif;

    private RangerFileImage rearTif;

    private RangerFileImage frontJpg;

    private RangerFileImage rearJpg;

    public String getCmc7() {
        return cmc7;
    }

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

    public void setIqaFailed(boolean iqaFailed) {
        this.iqaFailed = iqaFailed;
    }

    public boolean isIqaError() {
        return iqaError;
    }

    public void setIqaError(boolean iqaError) {
        this.iqaError = iqaError;
    }

    /**
     * These accessors implement Document with RangerFileImage as the type argument.
     * RangerByteDocument is the byte-backed counterpart.
     */
    @Override
    public RangerFileImage getFrontTif() {
        return frontTif;
    }

    @Override
    public void setFrontTif(RangerFileImage frontTif) {
        this.frontTif = frontTif;
    }

    @Override
    public RangerFileImage getRearTif() {
        return rearTif;
    }

    @Override
    public void setRearTif(RangerFileImage rearTif) {
        this.rearTif = rearTif;
    }

    @Override
    public RangerFileImage getFrontJpg() {
        return frontJpg;
    }

    @Override
    public void setFrontJpg(RangerFileImage frontJpg) {
        this.frontJpg = frontJpg;
    }

    @Override
    public RangerFileImage getRearJpg() {
        return rearJpg;
    }

    @Override
    public void setRearJpg(RangerFileImage rearJpg) {
        this.rearJpg = rearJpg;
    }
}
