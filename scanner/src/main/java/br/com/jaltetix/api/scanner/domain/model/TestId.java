/*
 * Marker interface with no members, used as the element type of Image.getTestIds.
 */
package br.com.jaltetix.api.scanner.domain.model;

public interface TestId {

}
