/*
 * Checked exception that declares no constructor. It carries no message or cause of its own.
 */
package br.com.jaltetix.api.capi.exception;

public class SinglePocketException extends Exception {

	private static final long serialVersionUID = 1L;
}
