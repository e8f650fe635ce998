/*
 * Holds the logging switch and the log file path, read by JAXB as the enable and file elements, in
 * that order.
 */
package br.com.jaltetix.api.ranger.config;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The logconfig element: whether the library logs, and to which file.
 */
@XmlType(propOrder = { "enable", "file" })
public final class LogConfig {

    private boolean enable;

    // Kept as plain text, with no File conversion, and passed as is to the library's set_log_file.
    private String file;

    @XmlElement(name = "enable")
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @XmlElement(name = "file")
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
