/*
 * Identifiers for the iqa tests, looked up by a numeric id that is simply each constant's
 * declaration position.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.domain.model.TestId;

import java.util.HashMap;
import java.util.Map;

public enum IQATestId implements TestId {
    INVALID_ID,
    UNDERSIZE_IMAGE,
    OVERSIZE_IMAGE,
    BELOW_MIN_COMPRESSED_SIZE,
    ABOVE_MAX_COMPRESSED_SIZE,
    FRONT_REAR_DIMENSION_MISMATCH,
    HORIZONTAL_STREAKS,
    IMAGE_TOO_LIGHT,
    IMAGE_TOO_DARK,
    CARBON_STRIP,
    FRAMING_ERROR,
    EXCESSIVE_SKEW,
    TORN_EDGES,
    TORN_CORNERS,
    SPOT_NOISE;
    
    /**
     * Built once at class load with ordinals as keys, so INVALID_ID is 0 and SPOT_NOISE is 14.
     * Reordering or inserting constants changes the ids.
     */
    private static Map<Integer, IQATestId> mapId;

    static {
        mapId = new HashMap<Integer, IQATestId>();
        for (IQATestId test: IQATestId.values()) {
            mapId.put(test.ordinal(), test);
        }
    }
    
    public static IQATestId getById(Integer id) { 
        return mapId.get(id);
    }
    
    /**
     * Parses the decimal text first, so "3" gives BELOW_MIN_COMPRESSED_SIZE. Non-numeric text
     * throws NumberFormatException, and an id outside 0 to 14 returns null.
     */
    public static IQATestId getById(String id) {
        return mapId.get(Integer.parseInt(id));
    }
}
