/*
 * Enumerates numbered result codes 0 to 6 with user-facing messages, looked up from a raw code
 * through a map built once when the enum loads.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.scanner.ReturnValue;

import java.util.HashMap;
import java.util.Map;

public enum CapiReturnValue implements ReturnValue {
	SUCCESS(0, "Sucesso"), 
	UNEXPECTED_FAILURE(1, "Falha inesperada"), 
	REQUEST_NOT_ALLOWED_IN_CURRENT_STATE(2, "A requisição não é permitida no estado atual do transporter"),
	DLL_LOAD_FAILURE(3, "Erro ao carregar a DLL do CAPI. Verifique a instalação do driver"), 
	EXCEPTION(4, "Erro na requisição"), 
	SHAR1_ERROR(5, "Erro ao gerar o SHA1 da imagem"), 
	SCANNER_DISCONNECTED(6, "Scanner desconectado");

	private static Map<Integer, CapiReturnValue> mapId = new HashMap<Integer, CapiReturnValue>();

	static {
		for (CapiReturnValue tipo : CapiReturnValue.values()) {
			mapId.put(tipo.getCode(), tipo);
		}
	}

	private int code;
	private String message;

	private CapiReturnValue(int code, String message) {
		this.code = code;
		this.message = message;
	}

	/**
	 * Returns null for any code without a constant, for example 7 or -1.
	 */
	public static CapiReturnValue getByCode(int id) {
		return mapId.get(id);
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		// Pads the code to two digits, so SCANNER_DISCONNECTED prints as #CAPI06: Scanner
		// desconectado.
		return String.format("#CAPI%02d: %s", code, message);
	}
}
