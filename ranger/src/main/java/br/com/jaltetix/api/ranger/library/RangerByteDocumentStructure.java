/*
 * JNA view of a native document record at a given pointer. It holds a 100-byte cmc7 buffer, two
 * int iqa flags and four nested byte-image records, in the order getFieldOrder lists.
 */
package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

public final class RangerByteDocumentStructure extends Structure {

    public byte[] cmc7 = new byte[100];

    public int iqa_error;

    public int iqa_failed;

    public RangerByteImageStructure front_tif;

    public RangerByteImageStructure rear_tif;

    public RangerByteImageStructure front_jpg;

    public RangerByteImageStructure rear_jpg;

    public RangerByteDocumentStructure(Pointer memory) {
        super(memory);
        // ALIGN_NONE removes padding, so each field's offset must match a packed native layout.
        // read() then copies that memory into the Java fields during construction.
        this.setAlignType(Structure.ALIGN_NONE);
        this.read();
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "cmc7", "iqa_error", "iqa_failed", "front_tif",
                "rear_tif", "front_jpg", "rear_jpg" });
    }
}
