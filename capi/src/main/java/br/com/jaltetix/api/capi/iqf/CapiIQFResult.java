/*
 * Result of one IQF test as built by CapiIQF. It holds the front image result, the rear result
 * (null for single-image tests) and a combined failure flag. That flag is true if either side
 * failed.
 */
package br.com.jaltetix.api.capi.iqf;

public final class CapiIQFResult {

	private ImageResult frontResult;
	private ImageResult rearResult;
	private boolean iqaFailed;
	
	public ImageResult getFrontResult() {
		return frontResult;
	}
	
	public void setFrontResult(ImageResult frontResult) {
		this.frontResult = frontResult;
	}
	
	public ImageResult getRearResult() {
		return rearResult;
	}
	
	public void setRearResult(ImageResult rearResult) {
		this.rearResult = rearResult;
	}

	public boolean isIqaFailed() {
		return iqaFailed;
	}
	
	public void setIqaFailed(boolean iqaFailed) {
		this.iqaFailed = iqaFailed;
	}
}
