/*
 * One scanned item. It holds a cmc7 string, OCR strings and document-level IQA flags, plus front
 * and rear images in TIF and JPG forms. All of its images share the Image subtype T.
 */
package br.com.jaltetix.api.scanner.domain.model;

public interface Document<T extends Image> {

    String getCmc7();
    void setCmc7(String cmc7);
    String[] getOcr();
    void setOcr(String[] ocr);
    boolean isIqaFailed();
    void setIqaFailed(boolean iqaFailed);
    boolean isIqaError();
    void setIqaError(boolean iqaError);

    T getFrontTif();
    void setFrontTif(T frontTif);

    T getRearTif();
    void setRearTif(T rearTif);

    T getFrontJpg();
    void setFrontJpg(T frontJpg);

    T getRearJpg();
    void setRearJpg(T rearJpg);

}
