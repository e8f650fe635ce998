/*
 * Abstraction for a kind of error, identified by an integer code.
 */
package br.com.jaltetix.api.scanner;

public interface ExceptionType {
    int getCode();
}
