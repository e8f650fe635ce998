/*
 * Maps a cmc7 string to an integer pocket and may throw StopFeedingException.
 */
package br.com.jaltetix.api.scanner.domain.model;

import br.com.jaltetix.api.scanner.exception.StopFeedingException;

public interface DocumentFilter {
    int pocket(String cmc7) throws StopFeedingException;
}
