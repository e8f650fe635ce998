/*
 * Input choice for Scanner.acquire, expressed as an integer value.
 */
package br.com.jaltetix.api.scanner;

public interface Source {
    int getValue();
}
