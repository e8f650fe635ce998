/*
 * Maps each feed mode to the integer exposed through Source.getValue, with UNKNOWN as -1 and the
 * other modes from 0 upward.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.Source;

public enum FeedSource implements Source {
	
	UNKNOWN(-1),
	AUTO_FEED(0),
	SINGLE_FEED(1),
	AUTO_DROP(2),
	SINGLE_DROP(3),
	SINGLE_MERGE(4),
	AUTO_MERGE(5),
	AUTO_FEEDING_WAIT_READ(6),
	SINLGE_FEED_WAIT_READ(7),
	MANUAL_DROP(2);
	
	private int value;
	
	private FeedSource(int value) {
		this.value = value;
	}
	
	@Override
	public int getValue() {
		return value;
	}

}
