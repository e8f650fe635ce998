/*
 * Holds an on/off flag and a file that JAXB reads and writes as the enable and file child
 * elements, in that order, with the file converted through FileAdapter.
 */
package br.com.jaltetix.api.capi.config;

import java.io.File;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A switch and the file it uses, as the iqfconfig and logconfig elements of CapiConfig.
 */
@XmlType(propOrder = {
    "enable",
    "file"
})
public final class Config {

	private boolean enable;
	// Stays null when the file element is absent from the XML.
	private File file;

	@XmlElement(name = "enable")
	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	@XmlElement(name = "file")
	@XmlJavaTypeAdapter(FileAdapter.class)
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	@Override
	public String toString() {
		return new StringBuilder("Config [enable=")
				.append(enable)
				.append(", file=")
				.append(file)
				.append("]").toString();
	}
}
