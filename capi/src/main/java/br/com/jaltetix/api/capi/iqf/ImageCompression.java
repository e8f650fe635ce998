package br.com.jaltetix.api.capi.iqf;

/**
 * Identifies the format an image has been encoded to. 
 * Used when images are returned to the client application.
 * <br>
 * Image compression formats values are as follow :
 */
public enum ImageCompression {
    
    /** 4: CCITT Group IV/fax compression for monochrome (bitonal) images. */
    COMPRESSION_BLACK_WHITE(4),
    
    /** 5: Compression for snippet grayscale images. */
    COMPRESSION_GRAYSCALE_SNIPPET(5),
    
    /** 6: JPEG compression, new-style support (version 6.0) for grayscale images. */
    COMPRESSION_GRAYSCALE(6);
    
    private long value;
    
    private ImageCompression(long value) {
        this.value = value;
    }

    /**
     * There is no lookup by value, so compare getValue() with the raw code, e.g. 6 for
     * COMPRESSION_GRAYSCALE. Ordinals cannot stand in for these codes.
     */
    public long getValue() {
        return value;
    }
    
};
