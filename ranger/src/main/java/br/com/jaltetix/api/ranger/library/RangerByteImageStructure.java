/*
 * JNA mapping of a native image record. It holds the image address and byte count as native longs,
 * an iqa flag and a failed-item count, an 11-byte failed-items buffer and a 45-byte sha1 buffer.
 */
package br.com.jaltetix.api.ranger.library;

import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class RangerByteImageStructure extends Structure {

    /**
     * NativeLong follows the platform's C long width, so this packed record's total size depends
     * on the platform.
     */
    public NativeLong image_address;

    public NativeLong byte_count;

    public int iqa_failed;

    public int iqa_failed_itens_count;

    public byte[] iqa_failed_itens = new byte[11];

    public byte[] sha1 = new byte[45];

    public RangerByteImageStructure(Pointer memory) {
        super(memory);
        this.setAlignType(Structure.ALIGN_NONE);
        // read() fills the fields from native memory as soon as the object is built.
        this.read();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "image_address", "byte_count", "iqa_failed",
                "iqa_failed_itens_count", "iqa_failed_itens", "sha1" });
    }
}
