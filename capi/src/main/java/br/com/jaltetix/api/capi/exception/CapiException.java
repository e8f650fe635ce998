/*
 * Checked configuration error, thrown by CapiConfig.validate with a message naming the missing or
 * absent file.
 */
package br.com.jaltetix.api.capi.exception;

import br.com.jaltetix.api.scanner.exception.ScannerException;

public class CapiException extends ScannerException {
	
	private static final long serialVersionUID = 1L;
	
	public CapiException(Throwable t) {
		super(t);
	}
	
	public CapiException(String message) {
		super(message);
	}
	
}
