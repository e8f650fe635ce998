/*
 * Maps each track state to a fixed code from 1 to 8 and back again.
 */
package br.com.jaltetix.api.capi.library;

import java.util.HashMap;
import java.util.Map;

public enum TrackState {
	
	POWEROFF(1),
	IDLE(2),
	RECOVERY(3),
	READY(4),
	FLOWING(5),
	EXCEPTION(6),
	MTR(7),
	MACHINEDEAD(8);
	
	private int code;
	
	private static final Map<Integer, TrackState> MAPA = new HashMap<Integer, TrackState>();
	
	static {
		
		for (TrackState tipo : TrackState.values()) {
			MAPA.put(tipo.code, tipo);
		}
	}
	
	private TrackState(int code) {
		this.code = code;
	}
	
	public int getCode() {
	    return code;
	}

	/**
	 * Answers null for codes outside 1 to 8, such as 0.
	 */
	public static TrackState getByCode( int code ) {
		return MAPA.get( code );
	}
}
