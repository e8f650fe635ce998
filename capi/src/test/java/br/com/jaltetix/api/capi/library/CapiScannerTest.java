/*
 * Drives CapiScanner end to end: each test writes a hopper file of documents, acquires them
 * through a collecting listener and checks code lines, image bytes, SHA-1 values, pocket
 * filtering, jams, IQA marking and transport info. The scanner is a singleton, so open loads a
 * configuration and connects before every test, close disconnects after it, and a test that
 * changes shared state such as the filter sets it back. The hopper file path comes from the
 * SCANNER_HOPPER environment variable, and image files named in it live in that file's folder.
 */
package br.com.jaltetix.api.capi.library;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.jaltetix.api.capi.exception.CapiException;
import br.com.jaltetix.api.capi.exception.CapiIQFException;
import br.com.jaltetix.api.capi.iqf.CapiIQF;
import br.com.jaltetix.api.capi.iqf.CapiIQFReturnValue;
import br.com.jaltetix.api.scanner.ImageListener;
import br.com.jaltetix.api.scanner.domain.model.ByteImage;
import br.com.jaltetix.api.scanner.domain.model.Document;
import br.com.jaltetix.api.scanner.domain.model.FileImage;
import br.com.jaltetix.api.scanner.domain.model.Image;
import br.com.jaltetix.api.scanner.exception.StopFeedingException;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CapiScannerTest {

	/**
	 * Each hopper line is one document: the code line, then tab-separated image file names; a line
	 * of just JAM stands for a jam.
	 */
	static final File HOPPER = new File(System.getenv("SCANNER_HOPPER"));

	@TempDir
	Path dir;

	CapiScanner scanner;

	/**
	 * Creates the hopper folder so hopper() can write into it, then connects with IQF and logging
	 * off, images going to the temp folder and JPG saving off.
	 */
	@BeforeEach
	void open() throws Exception {
		HOPPER.getParentFile().mkdirs();
		scanner = CapiScanner.getInstance();
		scanner.loadConfig(config(false, "READER.INI"));
		assertSame(CapiReturnValue.SUCCESS, scanner.openConnection());
		scanner.setImageFolder(dir.toString());
		scanner.saveJpg(false);
	}

	@AfterEach
	void close() throws Exception {
		// getInstance or openConnection may have failed in open, leaving nothing to close.
		if (scanner != null) {
			scanner.closeConnection();
		}
	}

	@Test
	void loadsConfigFromUrlAndRefusesMissingIni() throws Exception {
		// The URL overload must also accept the configuration; then a reader pointing at NONE.INI
		// must be refused.
		scanner.loadConfig(config(false, "READER.INI").toURI().toURL());
		File missing = config(false, "NONE.INI");
		CapiException e = assertThrows(CapiException.class, () -> scanner.loadConfig(missing));
		// The message names the entry READER.INI even though the missing file is NONE.INI, so the
		// label is the entry's role, not the file name.
		assertTrue(e.getMessage().contains("O arquivo READER.INI não existe"), e.getMessage());
	}

	@Test
	void acquiresFilesWithTheirSha1() throws Exception {
		hopper("111\ta1.tif\ta2.tif", "222\tb1.tif\tb2.tif");
		List<Document<FileImage>> documents = acquire(FileImage.class, 0, CapiReturnValue.SUCCESS);

		assertEquals(2, documents.size());
		for (int i = 0; i < 2; i++) {
			Document<FileImage> document = documents.get(i);
			String doc = i == 0 ? "a" : "b";
			assertEquals(i == 0 ? "111" : "222", document.getCmc7());
			// The images are copied into the image folder, byte for byte.
			byte[] front = Files.readAllBytes(new File(document.getFrontTif().getFile()).toPath());
			assertArrayEquals(bytes(doc + "1.tif"), front);
			assertEquals(dir.toFile(), new File(document.getFrontTif().getFile()).getParentFile());
			assertEquals(sha1(bytes(doc + "1.tif")), document.getFrontTif().getSha1());
			assertEquals(sha1(bytes(doc + "2.tif")), document.getRearTif().getSha1());
			assertNull(document.getFrontJpg());
		}

		// The hopper path is a regular file, not a folder, so acquiring into it must throw.
		scanner.setImageFolder(HOPPER.getPath());
		assertThrows(CapiException.class, () -> acquire(FileImage.class, 0, CapiReturnValue.SUCCESS));
	}

	@Test
	void acquiresBytesAndJpgOnlyWhenAsked() throws Exception {
		// One document with two TIFF and two JPG sides; with JPG saving off, the JPG sides come
		// back null.
		hopper("111\ta1.tif\ta2.tif\ta3.jpg\ta4.jpg");
		Document<ByteImage> document = acquire(ByteImage.class, 0, CapiReturnValue.SUCCESS).get(0);
		assertArrayEquals(bytes("a1.tif"), document.getFrontTif().getBytes());
		assertArrayEquals(bytes("a2.tif"), document.getRearTif().getBytes());
		assertEquals(sha1(bytes("a2.tif")), document.getRearTif().getSha1());
		assertNull(document.getFrontJpg());

		// The hopper file still holds the same line, so the second acquire delivers the same
		// document, now with JPGs.
		scanner.saveJpg(true);
		document = acquire(ByteImage.class, 0, CapiReturnValue.SUCCESS).get(0);
		assertArrayEquals(bytes("a3.jpg"), document.getFrontJpg().getBytes());
		assertArrayEquals(bytes("a4.jpg"), document.getRearJpg().getBytes());
	}

	@Test
	void countAndFilterStopTheFlow() throws Exception {
		hopper("111\ta1.tif\ta2.tif", "222\tb1.tif\tb2.tif", "333\tc1.tif\tc2.tif");
		// A count of 2 stops after two of the three documents.
		assertEquals(2, acquire(ByteImage.class, 2, CapiReturnValue.SUCCESS).size());

		final List<String> read = new ArrayList<String>();
		// The filter records every code line it sees and sends documents to pocket 2 until 222,
		// where it asks to stop.
		scanner.setDocumentFilter(cmc7 -> {
			read.add(cmc7);
			if (cmc7.equals("222")) {
				throw new StopFeedingException();
			}
			return 2;
		});
		List<Document<ByteImage>> documents = acquire(ByteImage.class, 0, CapiReturnValue.SUCCESS);
		// The filter never sees 333, so feeding stopped at 222; whether 222 itself is delivered is
		// left open.
		assertEquals(Arrays.asList("111", "222"), read);
		assertEquals("111", documents.get(0).getCmc7());
		assertTrue(documents.stream().noneMatch(d -> d.getCmc7().equals("333")));
		// The filter outlives the test on the singleton, so it is set back to pocket 1.
		scanner.setDocumentFilter(cmc7 -> 1);
	}

	@Test
	void jamIsAnException() throws Exception {
		// The jam comes second, so acquire returns EXCEPTION after one document and 333 is never
		// read.
		hopper("111\ta1.tif\ta2.tif", "JAM", "333\tc1.tif\tc2.tif");
		List<Document<ByteImage>> documents = acquire(ByteImage.class, 0, CapiReturnValue.EXCEPTION);
		assertEquals(1, documents.size());
		assertSame(CapiExceptionType.DOCUMENT_JAM, scanner.getException());
	}

	@Test
	void iqaWithoutLicenceMarksDocumentsAndIsLogged() throws Exception {
		// config(true, ...) switches on both IQF and logging, which writes to iqf.log.
		File log = dir.resolve("iqf.log").toFile();
		scanner.loadConfig(config(true, "READER.INI"));
		hopper("111\ta1.tif\ta2.tif");
		Document<ByteImage> document = acquire(ByteImage.class, 0, CapiReturnValue.SUCCESS).get(0);
		// The document is flagged with an IQA error but its images are still delivered.
		assertTrue(document.isIqaError());
		assertArrayEquals(bytes("a1.tif"), document.getFrontTif().getBytes());
		assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("open_ini("));
	}

	@Test
	void iqfLibraryAnswersTheLicenceCode() throws Exception {
		// The IQF library is used directly: openIni answers code 18, and a test call then fails
		// with code 17 and no message.
		CapiIQF iqf = CapiIQF.getInstance();
		assertSame(CapiIQFReturnValue.UISIQF_NO_CAPTURE_DEVICE_FOUND, iqf.openIni(file("IQF.INI").getPath()));
		CapiIQFException e = assertThrows(CapiIQFException.class, () -> iqf.test("front.tif", "rear.tif"));
		assertEquals("#CAPI17: null", e.getMessage());
	}

	@Test
	void transportInfo() throws Exception {
		// The serial number is read first; then Modelo is read from CSE/SmartCfg.INI beside the
		// hopper, written as Key=Value.
		assertEquals("STANDIN-0001", scanner.getTransportInfo(CapiTransportInfo.SERIAL_NUMBER));
		File ini = new File(HOPPER.getParentFile(), "CSE/SmartCfg.INI");
		ini.getParentFile().mkdirs();
		Files.write(ini.toPath(), "Modelo=SMART\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("SMART", scanner.getTransportInfo("Modelo"));
	}

	@Test
	void closedConnectionRefusesAndDisposeRebuilds() throws Exception {
		// Once closed, acquire answers with a return value while getTransportInfo throws.
		assertSame(CapiReturnValue.SUCCESS, scanner.closeConnection());
		assertSame(CapiReturnValue.REQUEST_NOT_ALLOWED_IN_CURRENT_STATE, scanner.acquire(FeedSource.AUTO_FEED, 0));
		assertThrows(CapiException.class, () -> scanner.getTransportInfo(CapiTransportInfo.SERIAL_NUMBER));

		// dispose clears the singleton, so getInstance builds a new object; it is reopened so
		// close() has a live connection to close.
		assertSame(CapiReturnValue.SUCCESS, scanner.dispose());
		CapiScanner other = CapiScanner.getInstance();
		assertNotSame(scanner, other);
		scanner = other;
		assertSame(CapiReturnValue.SUCCESS, scanner.openConnection());
	}

	/**
	 * Installs a listener of the given image type that collects documents in order of delivery,
	 * and checks the value acquire returns.
	 */
	private <T extends Image> List<Document<T>> acquire(Class<T> type, int count, CapiReturnValue expected) throws Exception {
		final List<Document<T>> documents = new ArrayList<Document<T>>();
		scanner.setCallback(new ImageListener<T>(type) {
			@Override
			public void receive(Document<T> document) {
				documents.add(document);
			}
		});
		assertSame(expected, scanner.acquire(FeedSource.AUTO_FEED, count));
		return documents;
	}

	/**
	 * Writes each named image file with its "imagem <name>" content, skipping field 0, the code
	 * line; then writes the hopper lines in the given order.
	 */
	private void hopper(String... lines) throws Exception {
		for (String line : lines) {
			String[] fields = line.split("\t");
			for (int i = 1; i < fields.length; i++) {
				Files.write(new File(HOPPER.getParentFile(), fields[i]).toPath(), bytes(fields[i]));
			}
		}
		Files.write(HOPPER.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	private static byte[] bytes(String name) {
		// Content derived from the name lets a test rebuild the expected bytes and hash of any
		// image.
		return ("imagem " + name).getBytes(StandardCharsets.UTF_8);
	}

	private static String sha1(byte[] bytes) throws Exception {
		// Gives the SHA-1 as 40 lower-case hex digits; %040x keeps leading zeros, and the sign
		// argument 1 keeps the value positive.
		return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)));
	}

	private File file(String name) throws Exception {
		return Files.write(dir.resolve(name), "[INI]".getBytes(StandardCharsets.UTF_8)).toFile();
	}

	/**
	 * The iqf flag drives both the iqfconfig and logconfig enable elements; the reader path uses
	 * the given name, which may not exist.
	 */
	private File config(boolean iqf, String reader) throws Exception {
		String xml = "<c:capiconfig xmlns:c=\"http://www.scannerapi.com.br/capiconfig\">"
				+ "<iqfconfig><enable>" + iqf + "</enable><file>" + file("IQF.INI") + "</file></iqfconfig>"
				+ "<logconfig><enable>" + iqf + "</enable><file>" + dir.resolve("iqf.log") + "</file></logconfig>"
				+ "<reader>" + dir.resolve(reader) + "</reader><pocket>" + file("POCKET.INI") + "</pocket>"
				+ "<image>" + file("IMAGE.INI") + "</image></c:capiconfig>";
		// READER.INI is always created, so only another reader name points at a missing file.
		file("READER.INI");
		return Files.write(dir.resolve("capiconfig.xml"), xml.getBytes(StandardCharsets.UTF_8)).toFile();
	}
}
