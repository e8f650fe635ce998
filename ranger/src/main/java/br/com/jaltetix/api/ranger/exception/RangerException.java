/*
 * Driver-specific ScannerException whose constructors all delegate to the parent.
 */
package br.com.jaltetix.api.ranger.exception;

import br.com.jaltetix.api.scanner.exception.ScannerException;

public class RangerException extends ScannerException {
    
    private static final long serialVersionUID = 1L;

    public RangerException() {
        super();
    }

    public RangerException(String message) {
        super(message);
    }

    public RangerException(Throwable t) {
        super(t);
    }

    public RangerException(String message, Throwable t) {
        super(message, t);
    }

    public RangerException(int code, String message, Object ... args) {
        // Prefixes a two-digit code to the formatted message. For example, code 7 with "port %s"
        // and argument "COM1" gives "#RANGER07: port COM1". A null message gives "#RANGER07:
        // null".
        super(String.format("#RANGER%02d: %s", code, message == null ? null : String.format(message, args)));
    }
}
