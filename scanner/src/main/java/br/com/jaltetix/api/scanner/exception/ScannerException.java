package br.com.jaltetix.api.scanner.exception;

/**
 * Checked base of every failure a Scanner reports; CapiException, RangerException and
 * StopFeedingException extend it.
 */
public class ScannerException extends Exception {

    private static final long serialVersionUID = 1L;

    public ScannerException() {
        super();
    }

    public ScannerException(String message) {
        super(message);
    }

    public ScannerException(Throwable t) {
        super(t);
    }

    public ScannerException(String message, Throwable t) {
        super(message, t);
    }
}
