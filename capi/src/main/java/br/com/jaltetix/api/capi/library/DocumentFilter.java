/*
 * Decides from a file name alone whether a document is accepted.
 */
package br.com.jaltetix.api.capi.library;

public interface DocumentFilter {

	boolean accept( String fileName );
}
