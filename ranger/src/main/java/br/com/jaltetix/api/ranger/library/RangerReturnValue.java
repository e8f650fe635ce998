/*
 * Enumerates the Ranger result codes, each pairing a numeric code with a Portuguese message, as an
 * implementation of ReturnValue. A static map built when the class loads turns a raw integer code
 * back into its constant, and toString renders the code and message in one tagged format.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.scanner.ReturnValue;

import java.util.HashMap;
import java.util.Map;

public enum RangerReturnValue implements ReturnValue {
	SUCCESS(0, "Sucesso"), UNEXPECTED_FAILURE(1, "Falha inesperada"), REQUEST_NOT_ALLOWED_IN_CURRENT_STATE(2, "A requisição não é permitida no estado atual do transporter"),
	INVALID_MSG_WINDOW(3, "Janela de mensagens inválida"), MSG_ID_IS_TOO_LOW(4, "Erro interno"), TARGET_MEMORY_IS_TOO_SMALL(5, "Erro ao alocar memória. Pouco espaço"), TARGET_MEMORY_IS_NOT_WRITABLE(6, "Erro ao escrever na memória"),
	NO_CURRENT_ITEM(7, "Sem item corrente no scanner"), REQUEST_OUT_OF_RANGE(8, "Requisição fora de alcance"), FEATURE_NOT_ENABLED(9, "Funcionalidade não habilitada"), TEXT_TOO_LONG(10, "Texto muito longo"),
	UNABLE_TO_SET_PROPERTY(11, "Erro ao setar a propriedade"), ERROR_WRITING_TO_FILE(12, "Erro ao escrever no arquivo de plugin"), NO_ITEM_SUSPENDED(13, "Nenhum item suspenso"),
	IMAGE_NOT_AVAILABLE(14, "Imagem indisponível"), ERROR_ACCESSING_LOG_MEMORY(15, "Erro ao acessar o log de memória"), DLL_LOAD_FAILURE(16, "Erro ao carregar a DLL do Ranger. Verifique a instalação do driver"),
	EXCEPTION(17, "Erro na requisição"), SHA1_ERROR(18, "Erro ao gerar o SHA1 da imagem");

	/**
	 * Filled once by the static block below; the codes run 0 to 18 with no repeats, so each key
	 * holds exactly one constant.
	 */
	private static Map<Integer, RangerReturnValue> mapId = new HashMap<>();
	static {
		for (RangerReturnValue s : values()) {
			mapId.put(s.getCode(), s);
		}
	}

	/**
	 * Returns null for any code outside 0 to 18, such as getByCode(19), so callers must check the
	 * result.
	 */
	public static RangerReturnValue getByCode(int id) {
		return mapId.get(id);
	}

	private int code;
	private String message;

	RangerReturnValue(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		// Pads the code to two digits, so SUCCESS prints "#RANGER00: Sucesso" and SHA1_ERROR
		// prints "#RANGER18: Erro ao gerar o SHA1 da imagem".
		return String.format("#RANGER%02d: %s", code, message);
	}
}
