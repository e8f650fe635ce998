/*
 * Mutable holder that pairs an image-quality failure flag with the list of TestId entries tied to
 * that result; both stay at their defaults, false and null, until set.
 */
package br.com.jaltetix.api.capi.iqf;

import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.List;

public final class ImageResult {
    
    private boolean iqaFailed;
    private List<? extends TestId> testIds;
    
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
    
}
