package br.com.jaltetix.api.capi.infra;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileUtil {

	private FileUtil() {}

	/**
	 * Grava os bytes no arquivo, substituindo o conteúdo anterior, e devolve o próprio arquivo.
	 */
	public static File write(byte[] bytes, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			out.write(bytes);
		} finally {
			out.close();
		}
		return file;
	}
}
