/*
 * Image data shared by every variant: an IQA failure flag, a list of TestId entries and a sha1
 * string.
 */
package br.com.jaltetix.api.scanner.domain.model;

import java.util.List;

public interface Image {
    boolean isIqaFailed();
    void setIqaFailed(boolean iqaFailed);
    List<? extends TestId> getTestIds();
    void setTestIds(List<? extends TestId> testIds);
    String getSha1();
    void setSha1(String sha1);
}
