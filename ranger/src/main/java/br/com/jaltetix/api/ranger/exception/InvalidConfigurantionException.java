/*
 * Unchecked wrapper for failures while reading or writing the XML configuration, keeping the
 * original cause.
 */
package br.com.jaltetix.api.ranger.exception;

public final class InvalidConfigurantionException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvalidConfigurantionException (Throwable t) {
        super(t);
    }
}
