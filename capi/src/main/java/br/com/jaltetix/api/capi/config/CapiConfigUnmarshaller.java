/*
 * Converts CapiConfig to and from XML with JAXB. Two overloads read from a URL or a File, and
 * marshall writes a formatted document. JAXB and I/O failures are rethrown as the unchecked
 * InvalidConfigurantionException, so callers are not forced to catch them.
 */
package br.com.jaltetix.api.capi.config;

import br.com.jaltetix.api.capi.exception.InvalidConfigurantionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public final class CapiConfigUnmarshaller {

	public static CapiConfig unmarshaller(URL xml) throws InvalidConfigurantionException {
		
		try {
			
			// A new JAXBContext is built on every call. Nothing is cached between reads.
			JAXBContext context = JAXBContext.newInstance(CapiConfig.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			// The cast holds only when the document's root is the capiconfig element in the
			// namespace declared on CapiConfig.
			return (CapiConfig) unmarshaller.unmarshal(xml);
			
		} catch (JAXBException e) {
			throw new InvalidConfigurantionException(e);
		}
	}
	
	public static CapiConfig unmarshaller(File xml) throws InvalidConfigurantionException {
		
		try {
			
			JAXBContext context = JAXBContext.newInstance(CapiConfig.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			return (CapiConfig) unmarshaller.unmarshal(xml);
			
		} catch (JAXBException e) {
			throw new InvalidConfigurantionException(e);
		}
	}
	
	public static void marshall(CapiConfig configuration, File file) throws InvalidConfigurantionException {
		
		try {
			
			JAXBContext context = JAXBContext.newInstance(CapiConfig.class);
			
			Marshaller marshaller = context.createMarshaller();
			// Makes the output indented and line-broken instead of one long line.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			
			// try-with-resources closes the file stream even when marshalling throws, so the file
			// handle is not left open.
			try (FileOutputStream out = new FileOutputStream(file)) {
				marshaller.marshal(configuration, out);
			}
			// After the file is written, the same XML is also printed to standard output.
			marshaller.marshal(configuration, System.out);
			
		} catch (JAXBException e) {
			throw new InvalidConfigurantionException(e);
		} catch (IOException e) {
			throw new InvalidConfigurantionException(e);
		}
	}
}
