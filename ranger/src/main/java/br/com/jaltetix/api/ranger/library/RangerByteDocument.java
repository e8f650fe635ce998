/*
 * Mutable holder for one captured item whose four images are byte-backed RangerByteImage objects:
 * front and rear, each as TIF and JPG. It also carries the cmc7 string, an ocr array and two
 * document-level iqa flags. Apart from ocr, its fields mirror RangerByteDocumentStructure.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.domain.model.Document;

public class RangerByteDocument implements Document<RangerByteImage> {

    private String cmc7;

    /**
     * The getter returns and the setter stores the same array reference, so a caller's later
     * changes to the array are visible here.
     */
    private String[] ocr;

    /**
     * iqaFailed and iqaError are separate flags, and each can be set independently of the other.
     */
    private boolean iqaFailed;

    private boolean iqaError;

    private RangerByteImage frontTif;

    private RangerByteImage rearTif;

    private RangerByteImage frontJpg;

    private RangerByteImage rearJpg;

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
     * These four image accessors implement Document with RangerByteImage as the type argument,
     * which limits this class to byte-backed images. A file-backed item uses RangerFileDocument
     * instead.
     */
    @Override
    public RangerByteImage getFrontTif() {
        return frontTif;
    }

    @Override
    public void setFrontTif(RangerByteImage frontTif) {
        this.frontTif = frontTif;
    }

    @Override
    public RangerByteImage getRearTif() {
        return rearTif;
    }

    @Override
    public void setRearTif(RangerByteImage rearTif) {
        this.rearTif = rearTif;
    }

    @Override
    public RangerByteImage getFrontJpg() {
        return frontJpg;
    }

    @Override
    public void setFrontJpg(RangerByteImage frontJpg) {
        this.frontJpg = frontJpg;
    }

    @Override
    public RangerByteImage getRearJpg() {
        return rearJpg;
    }

    @Override
    public void setRearJpg(RangerByteImage rearJpg) {
        this.rearJpg = rearJpg;
    }
}
