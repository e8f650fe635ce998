/*
 * One file-backed image of a document. It holds the image's file name as a string, an iqa failure
 * flag, the failed test ids and a sha1 string.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.domain.model.FileImage;
import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.List;

public final class RangerFileImage implements FileImage {

    private String file;
    
    private boolean iqaFailed;
    
    /**
     * The wildcard type accepts a list of any TestId implementation, such as IQATestId. The list
     * is stored by reference.
     */
    private List<? extends TestId> testIds;
    
    private String sha1;
    
    /**
     * Keeps each argument as given, with no checks for null or empty values.
     */
    public RangerFileImage(String file, boolean iqaFailed, List<? extends TestId> testIds, String sha1) {
        this.file = file;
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

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
