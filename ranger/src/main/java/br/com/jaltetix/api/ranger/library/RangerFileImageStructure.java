/*
 * JNA mapping of a native file-image record. It holds a 256-byte name buffer, an iqa flag and a
 * failed-item count, an 11-byte failed-items buffer and a 45-byte sha1 buffer.
 */
package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class RangerFileImageStructure extends Structure {

    public byte[] name = new byte[256];

    public int iqa_failed;

    public int iqa_failed_itens_count;

    public byte[] iqa_failed_itens = new byte[11];

    public byte[] sha1 = new byte[45];

    public RangerFileImageStructure(Pointer memory) {
        super(memory);
        this.setAlignType(Structure.ALIGN_NONE);
        // Packed alignment and an immediate read() mean the fields reflect native memory as soon
        // as the object exists.
        this.read();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "name", "iqa_failed", "iqa_failed_itens_count",
                "iqa_failed_itens", "sha1" });
    }
}
