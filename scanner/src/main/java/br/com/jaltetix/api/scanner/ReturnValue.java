/*
 * Result of scanner calls such as acquire, given as a numeric code plus a message.
 */
package br.com.jaltetix.api.scanner;

public interface ReturnValue {
    int getCode();
    String getMessage();
}
