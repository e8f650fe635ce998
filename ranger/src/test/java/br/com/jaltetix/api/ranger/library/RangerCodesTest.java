/*
 * Pins the lookups from native numbers to the library's enums, where an unknown number gives null
 * instead of throwing. It also pins the "#RANGERnn: text" form of return values and exception
 * messages, with the code padded to two digits.
 */
package br.com.jaltetix.api.ranger.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.jaltetix.api.ranger.exception.RangerException;

import org.junit.jupiter.api.Test;

class RangerCodesTest {

    @Test
    void returnValuesByCodeAndText() {
        assertSame(RangerReturnValue.TARGET_MEMORY_IS_TOO_SMALL, RangerReturnValue.getByCode(5));
        assertSame(RangerReturnValue.SHA1_ERROR, RangerReturnValue.getByCode(18));
        // 19 has no return value, so the lookup answers null.
        assertNull(RangerReturnValue.getByCode(19));
        assertEquals("#RANGER05: Erro ao alocar memória. Pouco espaço", RangerReturnValue.getByCode(5).toString());
    }

    @Test
    void exceptionMessageFormatsCodeAndArguments() {
        assertEquals("#RANGER07: pocket full", new RangerException(7, "pocket %s", "full").getMessage());
        // A null text is printed as the word null after the prefix.
        assertEquals("#RANGER07: null", new RangerException(7, null).getMessage());
    }

    @Test
    void testIdsAndExceptionTypesByCode() {
        assertSame(IQATestId.INVALID_ID, IQATestId.getById(0));
        assertSame(IQATestId.SPOT_NOISE, IQATestId.getById("14"));
        assertNull(IQATestId.getById(15));
        // The string overload parses without trimming, so a leading space throws
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> IQATestId.getById(" 3"));
        assertSame(RangerExceptionType.TRANSPORT_EXCEPTION_JAM, RangerExceptionType.getByCode(1));
        // Negative codes are looked up like positive ones.
        assertSame(RangerExceptionType.RETRIEVE_EXCEPTION_FAILURE, RangerExceptionType.getByCode(-2));
        assertNull(RangerExceptionType.getByCode(30));
    }
}
