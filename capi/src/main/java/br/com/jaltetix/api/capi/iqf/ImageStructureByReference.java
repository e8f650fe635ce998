/*
 * Same packed three-field layout as ImageStructure, but tagged ByReference, so JNA passes it as a
 * pointer when it is used as an argument or a field.
 */
package br.com.jaltetix.api.capi.iqf;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageStructureByReference extends Structure implements Structure.ByReference {
    
    public int iqa_failed;
    public int iqa_failed_itens_count;
    public byte[] iqa_failed_itens = new byte[11];

    public ImageStructureByReference(Pointer pointer) {
        super(pointer);
        setAlignType(Structure.ALIGN_NONE);
        read();
    }
    
    // Lets JNA allocate its own memory; the fields start at zero and nothing is read.
    public ImageStructureByReference() {
    }

    @Override
    protected List getFieldOrder() {
        return Arrays.asList(
            "iqa_failed", 
            "iqa_failed_itens_count", 
            "iqa_failed_itens");
    }
    
}
