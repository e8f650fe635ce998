/*
 * Reads a native image-check result block from a given pointer into three public fields, with no
 * padding between them.
 */
package br.com.jaltetix.api.capi.iqf;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageStructure extends Structure {
    
    public int iqa_failed;
    public int iqa_failed_itens_count;
    // read() copies 11 bytes here, right after the two ints, because alignment is turned off.
    public byte[] iqa_failed_itens = new byte[11];
    
    public ImageStructure(Pointer pointer) {
        super(pointer);
        setAlignType(Structure.ALIGN_NONE);
        read();
    }
    
    @Override
    protected List getFieldOrder() {
        return Arrays.asList(
            "iqa_failed", 
            "iqa_failed_itens_count", 
            "iqa_failed_itens");
    }
    
}
