/*
 * Transport exception codes reported by the device, each tied to an explicit integer. The codes
 * run from -2 to 29 without gaps, and 0 is TRANSPORT_EXCEPTION_NONE.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.ExceptionType;

import java.util.HashMap;
import java.util.Map;

public enum RangerExceptionType implements ExceptionType {
    RETRIEVE_EXCEPTION_FAILURE(-2),
    TRANSPORT_EXCEPTION_UNKNOWN(-1),
    TRANSPORT_EXCEPTION_NONE(0),
    TRANSPORT_EXCEPTION_JAM(1),
    TRANSPORT_EXCEPTION_LATE_POCKET(2),
    TRANSPORT_EXCEPTION_INTERNAL_SOFTWARE_ERROR(3),
    TRANSPORT_EXCEPTION_POCKET_FULL(4),
    TRANSPORT_EXCEPTION_TRANSPORT_OFF_LINE(5),
    TRANSPORT_EXCEPTION_IMAGE_SUBSYSTEM_DEAD(6),
    TRANSPORT_EXCEPTION_INITIALIZATION_ERROR(7),
    TRANSPORT_EXCEPTION_ITEMS_IN_TRACK(8),
    TRANSPORT_EXCEPTION_DEVICE_ERROR(9),
    TRANSPORT_EXCEPTION_FEED_ERROR(10),
    TRANSPORT_EXCEPTION_PRINTER_ERROR(11),
    TRANSPORT_EXCEPTION_FEED_BUTTON_PRESSED(12),
    TRANSPORT_EXCEPTION_WAITING_FOR_FEED_BUTTON(13),
    TRANSPORT_EXCEPTION_END_OF_MICROFILM(14),
    TRANSPORT_EXCEPTION_MISFEED(15),
    TRANSPORT_EXCEPTION_DOG_EAR(16),
    TRANSPORT_EXCEPTION_MEDIA_EMPTY(17),
    TRANSPORT_EXCEPTION_PRINTER_INK_CARTRIDGE_MISSING(18),
    TRANSPORT_EXCEPTION_PRINTER_INK_OUT(19),
    TRANSPORT_EXCEPTION_PRINTER_INK_LOW(20),
    TRANSPORT_EXCEPTION_ENDORSER_INK_CARTRIDGE_MISSING(21),
    TRANSPORT_EXCEPTION_ENDORSER_INK_OUT(22),
    TRANSPORT_EXCEPTION_ENDORSER_INK_LOW(23),
    TRANSPORT_EXCEPTION_COVER_OPEN(24),
    TRANSPORT_EXCEPTION_ENDORSER_ERROR(25),
    TRANSPORT_EXCEPTION_DOUBLE_FEED(26),
    TRANSPORT_EXCEPTION_ENDORSEMENT_TOO_LONG(27),
    TRANSPORT_EXCEPTION_ITEM_TOO_LONG(28),
    TRANSPORT_EXCEPTION_ITEM_LENGTH_ERROR(29);
    
    /**
     * Filled once in the static block, which runs after every constant exists. It is keyed by the
     * explicit code, not the ordinal, so the negative codes resolve too. Because the codes are
     * unique, no entry overwrites another.
     */
    private static Map<Integer, RangerExceptionType> codeMap;

    static {
        codeMap = new HashMap<Integer, RangerExceptionType>();
        for (RangerExceptionType exception: RangerExceptionType.values()) {
            codeMap.put(exception.getCode(), exception);
        }
    }
    
    private int code;
    
    private RangerExceptionType(int code) {
        this.code = code;
    }
    
    /**
     * Returns the matching constant, for example getByCode(4) gives
     * TRANSPORT_EXCEPTION_POCKET_FULL. Any code outside -2 to 29, such as 30, returns null. A null
     * argument also returns null because the map has no null key.
     */
    public static RangerExceptionType getByCode(Integer code) {
        return codeMap.get(code);
    }
    
    public int getCode() { return code; }
}
