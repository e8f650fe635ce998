/*
 * Converts between RangerConfig objects and XML with JAXB. Two overloads read a configuration from
 * a URL or a File, and marshall writes one back to a file. Each call builds a fresh JAXBContext
 * for RangerConfig. Every JAXB or I/O failure is rethrown as the unchecked
 * InvalidConfigurantionException, so callers handle a single exception type.
 */
package br.com.jaltetix.api.ranger.config;

import br.com.jaltetix.api.ranger.exception.InvalidConfigurantionException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Classe para converter uma URL ou arquivo em objetos de {@link RangerConfig}
 * 
 */
public final class RangerConfigUnmarshaller {

    public static RangerConfig unmarshaller(URL xml) throws InvalidConfigurantionException {
        try {
            JAXBContext context = JAXBContext.newInstance(RangerConfig.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // The cast relies on the context being built for RangerConfig alone, whose root
            // element is rangerconfig in its namespace.
            return (RangerConfig) unmarshaller.unmarshal(xml);
        } catch (JAXBException e) {
            throw new InvalidConfigurantionException(e);
        } 
    }

    public static RangerConfig unmarshaller(File xml) throws InvalidConfigurantionException {
        try {
            JAXBContext context = JAXBContext.newInstance(RangerConfig.class);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            return (RangerConfig) unmarshaller.unmarshal(xml);
        } catch (JAXBException e) {
            throw new InvalidConfigurantionException(e);
        } 
    }

    public static void marshall(RangerConfig configuration, File file) 
            throws InvalidConfigurantionException {
        try {
            JAXBContext context = JAXBContext.newInstance(RangerConfig.class);
            Marshaller marshaller = context.createMarshaller();
            // Formatted output indents the XML so the saved file is readable by hand.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // try-with-resources closes the file stream even if marshalling throws partway
            // through.
            try (FileOutputStream out = new FileOutputStream(file)) {
                marshaller.marshal(configuration, out);
            }
            // After the file is written, the same configuration is printed a second time to
            // standard output.
            marshaller.marshal(configuration, System.out);
        } catch (JAXBException e) {
            throw new InvalidConfigurantionException(e);
        } catch (IOException e) {
            throw new InvalidConfigurantionException(e);
        }
    }
}
