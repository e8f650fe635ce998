/*
 * JNA view of a native document record whose four nested image records name files. It holds a
 * 100-byte cmc7 buffer, two int iqa flags and the front and rear TIF and JPG entries, in the order
 * getFieldOrder gives.
 */
package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class RangerFileDocumentStructure extends Structure {

    public byte[] cmc7 = new byte[100];

    public int iqa_error;

    public int iqa_failed;

    public RangerFileImageStructure front_tif;

    public RangerFileImageStructure rear_tif;

    public RangerFileImageStructure front_jpg;

    public RangerFileImageStructure rear_jpg;

    public RangerFileDocumentStructure(Pointer memory) {
        super(memory);
        // Packed alignment has to match the native layout exactly. read() loads the fields from
        // memory at construction.
        this.setAlignType(Structure.ALIGN_NONE);
        this.read();
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(new String[] { "cmc7", "iqa_error", "iqa_failed", "front_tif",
                "rear_tif", "front_jpg", "rear_jpg" });
    }
}
