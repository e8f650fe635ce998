/*
 * Checks that CapiConfigUnmarshaller reads the same configuration from a File, from a URL and from
 * its own marshalled output, and that validate reports the first INI file that does not exist.
 * Each test writes its INI files and the XML into a JUnit temporary folder.
 */
package br.com.jaltetix.api.capi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.jaltetix.api.capi.exception.CapiException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CapiConfigUnmarshallerTest {

	@TempDir
	Path dir;

	@Test
	void readsFromFileAndUrlResolvingTmpdirAndMarshalls() throws Exception {
		// The reader file sits in the system temp folder and is written as a ${java.io.tmpdir}
		// placeholder, so the assertion below passes only if unmarshalling resolves the
		// placeholder to that folder.
		File reader = File.createTempFile("reader", ".ini");
		reader.deleteOnExit();
		File xml = config("${java.io.tmpdir}/" + reader.getName(), file("POCKET.INI"), file("IMAGE.INI"));

		CapiConfig fromFile = CapiConfigUnmarshaller.unmarshaller(xml);
		CapiConfig fromUrl = CapiConfigUnmarshaller.unmarshaller(xml.toURI().toURL());
		File copy = dir.resolve("copy.xml").toFile();
		CapiConfigUnmarshaller.marshall(fromFile, copy);
		// Lists the process's open descriptors, which only works where /proc exists; if marshall
		// left the copy open, one descriptor would resolve to it.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			assertNotEquals(copy.getCanonicalFile(), fd.getCanonicalFile(), "marshall deixou o arquivo aberto");
		}

		// The file, URL and round-tripped copy must all give the same values, and validate must
		// pass because every INI file exists.
		for (CapiConfig config : new CapiConfig[] { fromFile, fromUrl, CapiConfigUnmarshaller.unmarshaller(copy) }) {
			assertEquals(reader.getAbsoluteFile(), config.getReader().getAbsoluteFile());
			assertFalse(config.getIqfConfig().isEnable());
			assertTrue(config.getLogConfig().isEnable());
			assertEquals("capi.log", config.getLogConfig().getFile().getName());
			config.validate();
		}
	}

	@Test
	void validateNamesTheFirstMissingIni() throws Exception {
		// POCKET.INI is named but never created, while READER.INI is written by file(), so
		// validate must fail on the pocket entry and report its absolute path.
		File pocket = dir.resolve("POCKET.INI").toFile();
		CapiConfig config = CapiConfigUnmarshaller.unmarshaller(config(file("READER.INI"), pocket.getPath(), "IMAGE.INI"));

		CapiException e = assertThrows(CapiException.class, config::validate);
		assertEquals("O arquivo POCKET.INI não existe " + pocket.getAbsolutePath(), e.getMessage());
	}

	/**
	 * Writes a placeholder INI body and returns the path, for use as an element value.
	 */
	private String file(String name) throws Exception {
		return Files.write(dir.resolve(name), "[INI]".getBytes(StandardCharsets.UTF_8)).toString();
	}

	/**
	 * Each call overwrites capiconfig.xml in the same folder; IQF is off and logging is on, to
	 * dir/capi.log.
	 */
	private File config(String reader, String pocket, String image) throws Exception {
		String xml = "<c:capiconfig xmlns:c=\"http://www.scannerapi.com.br/capiconfig\">"
				+ "<iqfconfig><enable>false</enable></iqfconfig>"
				+ "<logconfig><enable>true</enable><file>" + dir.resolve("capi.log") + "</file></logconfig>"
				+ "<reader>" + reader + "</reader><pocket>" + pocket + "</pocket><image>" + image + "</image>"
				+ "</c:capiconfig>";
		return Files.write(dir.resolve("capiconfig.xml"), xml.getBytes(StandardCharsets.UTF_8)).toFile();
	}
}
