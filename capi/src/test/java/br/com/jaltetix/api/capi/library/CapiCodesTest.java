/*
 * Checks the lookups of the CAPI code enums: exception types by number and by hex code string,
 * return values by code with their printed text, and IQF test ids by number or text. An unknown
 * key gives null rather than an exception.
 */
package br.com.jaltetix.api.capi.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.jaltetix.api.capi.iqf.CapiIQFReturnValue;
import br.com.jaltetix.api.capi.iqf.IQFTestId;

import org.junit.jupiter.api.Test;

class CapiCodesTest {

	@Test
	void exceptionTypesByNumberAndByCapiCode() {
		// DOCUMENT_JAM is found both as 20 and as "0000800000", so both lookups map to the same
		// constant.
		assertSame(CapiExceptionType.DOCUMENT_JAM, CapiExceptionType.getByCode(20));
		assertSame(CapiExceptionType.DOCUMENT_JAM, CapiExceptionType.getByCode("0000800000"));
		assertSame(CapiExceptionType.RETRIEVE_EXCEPTION_FAILURE, CapiExceptionType.getByCode(-1));
		assertSame(CapiExceptionType.OCR_SCAN_BAND_INVALID, CapiExceptionType.getByCode("000000503e"));
		// The upper-case form of a known code is not found, so the string lookup is
		// case-sensitive.
		assertNull(CapiExceptionType.getByCode("000000503E"));
		assertNull(CapiExceptionType.getByCode(143));
	}

	@Test
	void returnValuesByCodeAndText() {
		assertSame(CapiIQFReturnValue.UISIQF_NO_CAPTURE_DEVICE_FOUND, CapiIQFReturnValue.getByCode(18));
		assertNull(CapiIQFReturnValue.getByCode(27));
		// toString prints "#CAPI", the code as two digits and the message; IQF value 5 has no
		// message, so null is printed.
		assertEquals("#CAPI05: null", CapiIQFReturnValue.getByCode(5).toString());
		assertSame(CapiReturnValue.SCANNER_DISCONNECTED, CapiReturnValue.getByCode(6));
		assertNull(CapiReturnValue.getByCode(7));
		assertEquals("#CAPI05: Erro ao gerar o SHA1 da imagem", CapiReturnValue.getByCode(5).toString());
	}

	@Test
	void testIdsById() {
		assertSame(IQFTestId.INVALID_ID, IQFTestId.getById(0));
		assertSame(IQFTestId.IMAGE_OUT_OF_FOCUS, IQFTestId.getById("16"));
		assertNull(IQFTestId.getById(17));
		// The text id is not trimmed before parsing, so a leading space raises
		// NumberFormatException instead of returning null.
		assertThrows(NumberFormatException.class, () -> IQFTestId.getById(" 3"));
	}
}
