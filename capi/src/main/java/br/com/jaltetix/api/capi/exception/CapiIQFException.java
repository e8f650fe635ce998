/*
 * Checked error thrown by the CapiIQF test methods, whose message is the name of the non-OK native
 * return code.
 */
package br.com.jaltetix.api.capi.exception;

public class CapiIQFException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	public CapiIQFException(String message) {
		super(message);
	}
}
