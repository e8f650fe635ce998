/*
 * Subtype of ScannerException that DocumentFilter.pocket declares it may throw.
 */
package br.com.jaltetix.api.scanner.exception;

public class StopFeedingException extends ScannerException {
    private static final long serialVersionUID = 1L;
}
