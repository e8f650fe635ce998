/*
 * Contract for a document scanner. Callers set a callback, a filter, an image folder, JPG output,
 * IQA, configuration and logging, open and close a connection, acquire documents and dispose.
 * Every method can throw ScannerException, and the calls that report a status return a
 * ReturnValue.
 */
package br.com.jaltetix.api.scanner;

import br.com.jaltetix.api.scanner.domain.model.DocumentFilter;
import br.com.jaltetix.api.scanner.domain.model.Image;
import br.com.jaltetix.api.scanner.exception.ScannerException;

import java.io.File;
import java.net.URL;

public interface Scanner {
    /**
     * source picks the input through its integer value, and documentsToScan says how many
     * documents to request.
     */
    ReturnValue acquire(Source source, int documentsToScan) throws ScannerException;
    ReturnValue openConnection() throws ScannerException;
    ReturnValue closeConnection() throws ScannerException;
    /**
     * The wildcard bound accepts a listener for any Image subtype.
     */
    void setCallback(ImageListener<? extends Image> imageListener) throws ScannerException;
    void setDocumentFilter(DocumentFilter documentFilter) throws ScannerException;
    void setImageFolder(String imageFolder) throws ScannerException;
    void saveJpg(boolean enable) throws ScannerException;
    void enableIqa(boolean enable) throws ScannerException;
    /**
     * Overload that loads the configuration from a local file rather than from a URL.
     */
    void loadConfig(File file) throws ScannerException;
    void loadConfig(URL url) throws ScannerException;
    ReturnValue dispose() throws ScannerException;
    ExceptionType getException() throws ScannerException;
    void setLogFile(String file) throws ScannerException;
    void enableLog(boolean enable) throws ScannerException;
    /**
     * Reads one property of the transport, named by key.
     */
    String getTransportInfo(String key) throws ScannerException;
}
