/*
 * JAXB adapter that maps the path strings in the config XML to File objects. A leading
 * ${java.io.tmpdir} placeholder is resolved to the JVM temp directory, and writing always emits
 * the absolute path.
 */
package br.com.jaltetix.api.capi.config;

import java.io.File;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class FileAdapter extends XmlAdapter<String, File> {

	private static final String TEMP = System.getProperty("java.io.tmpdir");

	@Override
	public File unmarshal(String arquivo) throws Exception {
		
		// Example: "${java.io.tmpdir}/reader.ini" matches, the replace strips
		// "${java.io.tmpdir}/", and the result is File(TEMP, "reader.ini"). Any other string is
		// used as a path unchanged.
		if (arquivo.matches("^\\$\\{java.io.tmpdir\\}(.+)")) {
			return new File(TEMP, arquivo.replaceAll("\\$\\{java.io.tmpdir\\}[/\\\\]", ""));
		} else {
			return new File(arquivo);
		}
	}

	@Override
	public String marshal(File arquivo) throws Exception {
		// The placeholder is not restored, so a read-then-write cycle stores the resolved temp
		// path.
		return arquivo.getAbsolutePath();
	}
}
