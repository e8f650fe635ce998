/*
 * Holds the scanner configuration that JAXB reads from XML: two Config settings (IQF and log) and
 * three File paths (reader, pocket, image). FileAdapter converts those paths to and from strings.
 * CapiConfigUnmarshaller creates and writes instances. Once the object is populated, validate
 * checks that the required files exist. It should pass before toString is called, because toString
 * dereferences all three paths.
 */
package br.com.jaltetix.api.capi.config;

import br.com.jaltetix.api.capi.exception.CapiException;

import java.io.File;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder names the Java properties, not the element names, and fixes the order in which
 * marshalling writes the elements: iqfconfig, logconfig, reader, pocket, image.
 */
@XmlType(propOrder = {
    "iqfConfig",
    "logConfig",
    "reader",
    "pocket",
    "image"
})
@XmlRootElement(name = "capiconfig", namespace = "http://www.scannerapi.com.br/capiconfig")
public final class CapiConfig {
	
	private Config iqfConfig;
	private Config logConfig;
	private File reader;
	private File pocket;
	private File image;
	
	// JAXB creates instances through this no-arg constructor. Because it is package-private and
	// the class is final, code outside this package gets instances only by unmarshalling.
	CapiConfig(){}

	@XmlElement(name = "iqfconfig")
	public Config getIqfConfig() {
		return iqfConfig;
	}

	public void setIqfConfig(Config iqfConfig) {
		this.iqfConfig = iqfConfig;
	}

	@XmlElement(name = "logconfig")
	public Config getLogConfig() {
		return logConfig;
	}

	public void setLogConfig(Config logConfig) {
		this.logConfig = logConfig;
	}

	// The adapter turns the element text into a File when reading and writes the absolute path
	// when writing; pocket and image do the same.
	@XmlElement(name = "reader")
	@XmlJavaTypeAdapter(FileAdapter.class)
	public File getReader() {
		return reader;
	}

	public void setReader(File reader) {
		this.reader = reader;
	}

	@XmlElement(name = "pocket")
	@XmlJavaTypeAdapter(FileAdapter.class)
	public File getPocket() {
		return pocket;
	}

	public void setPocket(File pocket) {
		this.pocket = pocket;
	}

	@XmlElement(name = "image")
	@XmlJavaTypeAdapter(FileAdapter.class)
	public File getImage() {
		return image;
	}

	public void setImage(File image) {
		this.image = image;
	}
	
    // The checks run in a fixed order and the first failure throws, so a missing reader file is
    // reported before pocket or image are looked at. logConfig is not checked here.
    public void validate() throws CapiException {
		
		// The IQF file is required only when the IQF setting is enabled; when it is disabled its
		// file may be null or absent.
		if (iqfConfig.isEnable()) {
			
			if (iqfConfig.getFile() == null)
				throw new CapiException("Arquivo IQF.INI não pode ser nulo");
			
			if (!iqfConfig.getFile().exists())
				throw new CapiException(new StringBuilder("O arquivo IQF.INI não existe ")
						.append(iqfConfig.getFile().getAbsolutePath()).toString());
		}
		
		// Unlike IQF, each of the reader, pocket and image files must be set and must exist on
		// disk, whatever the other settings say.
		if (reader == null)
			throw new CapiException("Arquivo READER.INI não pode ser nulo");
		
		if (!reader.exists())
			throw new CapiException(new StringBuilder("O arquivo READER.INI não existe ")
					.append(reader.getAbsolutePath()).toString());
		
		if (pocket == null)
			throw new CapiException("Arquivo POCKET.INI não pode ser nulo");
		
		if (!pocket.exists())
			throw new CapiException(new StringBuilder("O arquivo POCKET.INI não existe ")
					.append(pocket.getAbsolutePath()).toString());
		
		if (image == null)
			throw new CapiException("Arquivo IMAGE.INI não pode ser nulo");
		
		if (!image.exists())
			throw new CapiException(new StringBuilder("O arquivo IMAGE.INI não existe ")
					.append(image.getAbsolutePath()).toString());
	}
    
    // Calls getAbsolutePath on reader, pocket and image, so it needs all three to be non-null,
    // which validate guarantees.
    @Override
    public String toString() {
    	return new StringBuilder("CapiConfig [iqfConfig=")
    			.append(iqfConfig)
    			.append("\n")
    			.append("logConfig=")
    			.append(logConfig)
    			.append("\n")
    			.append("reader=")
    			.append(reader.getAbsolutePath())
    			.append("\n")
    			.append("pocket=")
    			.append(pocket.getAbsolutePath())
    			.append("\n")
    			.append("image=")
    			.append(image.getAbsolutePath())
    			.append("]").toString();
    }
}
