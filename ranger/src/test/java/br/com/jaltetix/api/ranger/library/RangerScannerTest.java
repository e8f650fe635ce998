/*
 * Drives RangerScanner end to end against a hopper file at the path in SCANNER_HOPPER, whose
 * tab-separated lines give each document's CMC7 and its image files. Each test gets its own
 * temporary folder for the config, the log and the saved images. Setup loads a config for model
 * STANDIN, opens the connection and points images there, and teardown closes it. Tests fill the
 * hopper with hopper(), then call acquire(), which collects the delivered documents and checks the
 * feed's return value.
 */
package br.com.jaltetix.api.ranger.library;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.jaltetix.api.ranger.exception.RangerException;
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
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RangerScannerTest {

    /**
     * new File(null) throws NullPointerException, so without SCANNER_HOPPER set the class fails to
     * initialise and no test runs.
     */
    static final File HOPPER = new File(System.getenv("SCANNER_HOPPER"));

    @TempDir
    Path dir;

    RangerScanner scanner;

    @BeforeEach
    void open() throws Exception {
        // hopper() writes the image files next to the hopper file, so that folder has to exist
        // first.
        HOPPER.getParentFile().mkdirs();
        scanner = RangerScanner.getInstance();
        scanner.loadConfig(config("STANDIN", false));
        assertSame(RangerReturnValue.SUCCESS, scanner.openConnection());
        scanner.setImageFolder(dir.toString());
        // JPEGs stay off unless a test switches them on, so documents carry only the TIFF pair.
        scanner.saveJpg(false);
    }

    @AfterEach
    void close() throws Exception {
        scanner.closeConnection();
    }

    @Test
    void openConnectionAppliesTheModelsOptions() throws Exception {
        // Opening logs one line per option it applies; x1 belongs to the decoy model X, so its
        // absence shows that only the STANDIN entry's options are applied.
        String log = new String(Files.readAllBytes(dir.resolve("ranger.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("set_generic_option(g1, v1)"), log);
        assertTrue(log.contains("set_driver_option(d1, w1)"), log);
        assertFalse(log.contains("x1"), log);

        // Reloads, through the URL overload, a config whose only entries are X and OTHER; with no
        // STANDIN entry the next open throws RangerException.
        scanner.loadConfig(config("OTHER", false).toURI().toURL());
        assertThrows(RangerException.class, scanner::openConnection);
    }

    @Test
    void acquiresFilesWithTheirSha1() throws Exception {
        hopper("111\ta1.tif\ta2.tif", "222\tb1.tif\tb2.tif");
        // Count 0 sets no limit: both hopper lines come back.
        List<Document<FileImage>> documents = acquire(FileImage.class, 0, RangerReturnValue.SUCCESS);

        assertEquals(2, documents.size());
        for (int i = 0; i < 2; i++) {
            Document<FileImage> document = documents.get(i);
            String doc = i == 0 ? "a" : "b";
            assertEquals(i == 0 ? "111" : "222", document.getCmc7());
            File front = new File(document.getFrontTif().getFile());
            // FileImage documents point at copies in the image folder set in setup, holding the
            // hopper files' bytes.
            assertEquals(dir.toFile(), front.getParentFile());
            assertArrayEquals(bytes(doc + "1.tif"), Files.readAllBytes(front.toPath()));
            assertArrayEquals(bytes(doc + "2.tif"), Files.readAllBytes(new File(document.getRearTif().getFile()).toPath()));
            // getSha1 is the lower-case 40-digit hex SHA-1 of the saved bytes, the same form
            // sha1() builds.
            assertEquals(sha1(bytes(doc + "1.tif")), document.getFrontTif().getSha1());
            assertEquals(sha1(bytes(doc + "2.tif")), document.getRearTif().getSha1());
            // With IQA off the test list is null, not empty.
            assertNull(document.getFrontTif().getTestIds());
            assertNull(document.getFrontJpg());
        }

        // A listener failure aborts the feed: acquire throws RangerException while the same two
        // documents are still in the hopper file.
        scanner.setCallback(new ImageListener<FileImage>(FileImage.class) {
            @Override
            public void receive(Document<FileImage> document) {
                throw new IllegalStateException("disco cheio");
            }
        });
        assertThrows(RangerException.class, () -> scanner.acquire(FeedSource.MAIN_HOPPER, 0));
    }

    @Test
    void acquiresBytesAndJpgOnlyWhenAsked() throws Exception {
        // This line carries JPEG names, yet with saveJpg(false) only the TIFFs are delivered.
        hopper("111\ta1.tif\ta2.tif\ta3.jpg\ta4.jpg");
        Document<ByteImage> document = acquire(ByteImage.class, 0, RangerReturnValue.SUCCESS).get(0);
        assertArrayEquals(bytes("a1.tif"), document.getFrontTif().getBytes());
        assertArrayEquals(bytes("a2.tif"), document.getRearTif().getBytes());
        assertEquals(sha1(bytes("a2.tif")), document.getRearTif().getSha1());
        assertNull(document.getFrontJpg());

        scanner.saveJpg(true);
        // Feeding does not consume the hopper file, so this second acquire reads the same line,
        // now with its JPEGs.
        document = acquire(ByteImage.class, 0, RangerReturnValue.SUCCESS).get(0);
        assertArrayEquals(bytes("a3.jpg"), document.getFrontJpg().getBytes());
        assertArrayEquals(bytes("a4.jpg"), document.getRearJpg().getBytes());
        assertEquals(sha1(bytes("a4.jpg")), document.getRearJpg().getSha1());
    }

    @Test
    void iqaFailsASmallImageWithItsTestId() throws Exception {
        // IQA is turned on by reloading the config on the open connection, without reopening it.
        scanner.loadConfig(config("STANDIN", true));
        // The front file's content, "imagem front-large-enough.tif", is 29 bytes and passes; the
        // rear's, "imagem a2.tif", is 13 bytes and fails BELOW_MIN_COMPRESSED_SIZE.
        hopper("111\tfront-large-enough.tif\ta2.tif");
        Document<ByteImage> document = acquire(ByteImage.class, 0, RangerReturnValue.SUCCESS).get(0);
        // One failing side is enough to mark the whole document as failed.
        assertTrue(document.isIqaFailed());
        assertFalse(document.getFrontTif().isIqaFailed());
        assertTrue(document.getRearTif().isIqaFailed());
        assertEquals(Collections.singletonList(IQATestId.BELOW_MIN_COMPRESSED_SIZE), document.getRearTif().getTestIds());
    }

    @Test
    void countAndFilterStopTheFeed() throws Exception {
        hopper("111\ta1.tif\ta2.tif", "222\tb1.tif\tb2.tif", "333\tc1.tif\tc2.tif");
        // A count of 2 stops the feed after two of the three documents.
        assertEquals(2, acquire(ByteImage.class, 2, RangerReturnValue.SUCCESS).size());

        final List<String> read = new ArrayList<String>();
        // The filter sees each CMC7 and answers its pocket; throwing StopFeedingException on 222
        // ends the feed, so 222 is read but not delivered and 333 is never read.
        scanner.setDocumentFilter(cmc7 -> {
            read.add(cmc7);
            if (cmc7.equals("222")) {
                throw new StopFeedingException();
            }
            return 2;
        });
        List<Document<ByteImage>> documents = acquire(ByteImage.class, 0, RangerReturnValue.SUCCESS);
        assertEquals(Arrays.asList("111", "222"), read);
        assertEquals(1, documents.size());
        assertEquals("111", documents.get(0).getCmc7());
        String log = new String(Files.readAllBytes(dir.resolve("ranger.log")), StandardCharsets.UTF_8);
        assertTrue(log.contains("documento 111 enviado ao bolso 2"), log);
        // Replaces the stopping filter with one that always answers pocket 1 and never stops.
        scanner.setDocumentFilter(cmc7 -> 1);
    }

    @Test
    void jamIsAnException() throws Exception {
        hopper("111\ta1.tif\ta2.tif", "JAM", "333\tc1.tif\tc2.tif");
        // The JAM line stops the feed after the first document: acquire returns EXCEPTION, 333 is
        // not delivered and getException reports the jam.
        assertEquals(1, acquire(ByteImage.class, 0, RangerReturnValue.EXCEPTION).size());
        assertSame(RangerExceptionType.TRANSPORT_EXCEPTION_JAM, scanner.getException());
    }

    @Test
    void transportInfo() throws Exception {
        assertEquals("STANDIN-0001", scanner.getTransportInfo("General.SerialNumber"));
        RangerException e = assertThrows(RangerException.class, () -> scanner.getTransportInfo("General.Color"));
        // An unknown key fails with REQUEST_OUT_OF_RANGE, whose text becomes the exception
        // message.
        assertEquals(RangerReturnValue.REQUEST_OUT_OF_RANGE.toString(), e.getMessage());
    }

    @Test
    void closedConnectionRefusesAndDisposeReloads() throws Exception {
        hopper("111\ta1.tif\ta2.tif");
        assertSame(RangerReturnValue.SUCCESS, scanner.closeConnection());
        // A closed connection makes acquire return REQUEST_NOT_ALLOWED_IN_CURRENT_STATE instead of
        // throwing, and nothing reaches the listener.
        assertTrue(acquire(ByteImage.class, 0, RangerReturnValue.REQUEST_NOT_ALLOWED_IN_CURRENT_STATE).isEmpty());

        // After dispose, getInstance builds a new scanner, which has to be configured and opened
        // again before it feeds.
        assertSame(RangerReturnValue.SUCCESS, scanner.dispose());
        RangerScanner other = RangerScanner.getInstance();
        assertNotSame(scanner, other);
        scanner = other;
        scanner.loadConfig(config("STANDIN", false));
        assertSame(RangerReturnValue.SUCCESS, scanner.openConnection());
        assertEquals(1, acquire(ByteImage.class, 0, RangerReturnValue.SUCCESS).size());
    }

    /**
     * A new listener per call keeps documents of earlier acquires out of the list; the class
     * passed to ImageListener decides whether images arrive as saved files or as bytes.
     */
    private <T extends Image> List<Document<T>> acquire(Class<T> type, int count, RangerReturnValue expected) throws Exception {
        final List<Document<T>> documents = new ArrayList<Document<T>>();
        scanner.setCallback(new ImageListener<T>(type) {
            @Override
            public void receive(Document<T> document) {
                documents.add(document);
            }
        });
        assertSame(expected, scanner.acquire(FeedSource.MAIN_HOPPER, count));
        return documents;
    }

    /**
     * Writes every name after the first field as an image file beside the hopper, then all lines
     * as given; a JAM line has no names, so it writes no file.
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
        // Content depends on the name, so each file differs and its size is the name's length plus
        // 7.
        return ("imagem " + name).getBytes(StandardCharsets.UTF_8);
    }

    private static String sha1(byte[] bytes) throws Exception {
        // Signum 1 reads the digest as unsigned and %040x pads to 40 digits, so a digest starting
        // with zero bytes keeps its full width.
        return String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(bytes)));
    }

    private File config(String model, boolean iqa) throws Exception {
        // Model X comes first with option x1 as a decoy, and the log file is placed in the test's
        // folder.
        String xml = "<r:rangerconfig xmlns:r=\"http://www.docscan.example/rangerconfig\"><scanners>"
                + "<scanner><model>X</model><generic><option><key>x1</key><value>y1</value></option></generic></scanner>"
                + "<scanner><model>" + model + "</model>"
                + "<generic><option><key>g1</key><value>v1</value></option></generic>"
                + "<driver><option><key>d1</key><value>w1</value></option></driver></scanner></scanners>"
                + "<iqaconfig><enable>" + iqa + "</enable></iqaconfig>"
                + "<logconfig><enable>true</enable><file>" + dir.resolve("ranger.log") + "</file></logconfig>"
                + "</r:rangerconfig>";
        return Files.write(dir.resolve("rangerconfig.xml"), xml.getBytes(StandardCharsets.UTF_8)).toFile();
    }
}
