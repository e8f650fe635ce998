/*
 * Checks that RangerConfigUnmarshaller reads a config file, writes it back with marshall and reads
 * the copy again by URL, with both results answering the same values. It also checks that cut-off
 * XML is reported as InvalidConfigurantionException.
 */
package br.com.jaltetix.api.ranger.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.jaltetix.api.ranger.exception.InvalidConfigurantionException;
import br.com.jaltetix.api.ranger.exception.ScannerConfigurationNotFound;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RangerConfigUnmarshallerTest {

    /**
     * Scanner A has one generic and two driver options and B has none; options keep document
     * order, so index 1 of A's driver list is d2.
     */
    static final String XML = "<r:rangerconfig xmlns:r=\"http://www.docscan.example/rangerconfig\">"
            + "<scanners><scanner><model>A</model>"
            + "<generic><option><key>g1</key><value>v1</value></option></generic>"
            + "<driver><option><key>d1</key><value>w1</value></option>"
            + "<option><key>d2</key><value>w2</value></option></driver></scanner>"
            + "<scanner><model>B</model></scanner></scanners>"
            + "<iqaconfig><enable>true</enable></iqaconfig>"
            + "<logconfig><enable>true</enable><file>ranger.log</file></logconfig>"
            + "</r:rangerconfig>";

    @TempDir
    Path dir;

    @Test
    void readsMarshallsAndFindsByModel() throws Exception {
        File xml = write("config.xml", XML);
        RangerConfig config = RangerConfigUnmarshaller.unmarshaller(xml);
        File copy = dir.resolve("copy.xml").toFile();
        RangerConfigUnmarshaller.marshall(config, copy);

        // Running one set of checks over the parsed config and over the marshalled copy makes any
        // field that marshall drops fail here, and also exercises the URL overload.
        for (RangerConfig read : new RangerConfig[] { config, RangerConfigUnmarshaller.unmarshaller(copy.toURI().toURL()) }) {
            assertTrue(read.getIqaConfig().isEnable());
            assertEquals("ranger.log", read.getLogConfig().getFile());
            Scanner a = read.getByModel("A");
            assertEquals("g1", a.getGenericOptions().get(0).getKey());
            assertEquals("v1", a.getGenericOptions().get(0).getValue());
            assertEquals("w2", a.getDriverOptions().get(1).getValue());
            assertEquals("B", read.getByModel("B").getModel());
            // Model lookup is case-sensitive: "a" finds no scanner and throws
            // ScannerConfigurationNotFound instead of returning null.
            assertThrows(ScannerConfigurationNotFound.class, () -> read.getByModel("a"));
        }
    }

    @Test
    void malformedXmlIsInvalidConfiguration() throws Exception {
        // The root and scanners elements are never closed.
        File xml = write("bad.xml", "<r:rangerconfig xmlns:r=\"http://www.docscan.example/rangerconfig\"><scanners>");
        assertThrows(InvalidConfigurantionException.class, () -> RangerConfigUnmarshaller.unmarshaller(xml));
    }

    private File write(String name, String content) throws Exception {
        // Files go in JUnit's per-test temporary folder.
        return Files.write(dir.resolve(name), content.getBytes(StandardCharsets.UTF_8)).toFile();
    }
}
