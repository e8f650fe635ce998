/*
 * Image variant referenced by a file path string.
 */
package br.com.jaltetix.api.scanner.domain.model;

public interface FileImage extends Image {
    String getFile();
    void setFile(String file);
}
