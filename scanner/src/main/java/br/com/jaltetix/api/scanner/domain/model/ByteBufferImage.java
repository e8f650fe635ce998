/*
 * Image variant whose content is held in a ByteBuffer.
 */
package br.com.jaltetix.api.scanner.domain.model;

import java.nio.ByteBuffer;

public interface ByteBufferImage extends Image {
    ByteBuffer getByteBuffer();
    void setByteBuffer(ByteBuffer byteBuffer);
}
