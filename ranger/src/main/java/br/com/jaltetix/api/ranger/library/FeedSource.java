/*
 * Maps each feed path to the integer exposed through the Source interface. UNKNOWN is -1 and the
 * real feeders are numbered upward from 0.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.Source;

public enum FeedSource implements Source {
    UNKNOWN(-1),
    MAIN_HOPPER(0),
    MERGE_HOPPER(1),
    MANUAL_DROP(2),
    CARD_SCANNER(3),
    ALTERNATE_SCANNER(4);

    private int value;
    private FeedSource(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
