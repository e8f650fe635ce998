/*
 * Unchecked wrapper for JAXB and I/O failures from CapiConfigUnmarshaller. It keeps the original
 * failure as its cause.
 */
package br.com.jaltetix.api.capi.exception;

public class InvalidConfigurantionException extends RuntimeException {

	private static final long serialVersionUID = 1L;
	
	public InvalidConfigurantionException(Throwable t) {
		super(t);
	}
}
