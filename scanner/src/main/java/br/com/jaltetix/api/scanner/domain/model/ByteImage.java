/*
 * Image variant whose content is held in a byte array.
 */
package br.com.jaltetix.api.scanner.domain.model;

public interface ByteImage extends Image {
    byte[] getBytes();
    void setBytes(byte[] bytes);
}
