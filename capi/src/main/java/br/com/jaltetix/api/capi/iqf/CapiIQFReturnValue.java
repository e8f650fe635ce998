package br.com.jaltetix.api.capi.iqf;

import java.util.HashMap;
import java.util.Map;

/**
 * Return codes from the IQF library. Only some constants carry a Portuguese message; the others
 * have a null message.
 */
public enum CapiIQFReturnValue {

    /**
     * There isn't any error.
     */
    UISIQF_OK(0, "Sucesso"),
    
    /**
     * The library was not able to find a supported device
     */
    UISIQF_NO_CAPTURE_DEVICE_FOUND(18, "Erro de licen\u00e7a na inicializa\u00e7\u00e3o da DLL de IQF: Nenhum dispositivo suportado encontrado."),
    
    /**
     * An attempt was made to create more than one instance of the IQF DLL.
     */
    UISIQF_TOO_MANY_INSTANCES(19, "Erro de licen\u00e7a na inicializa\u00e7\u00e3o da DLL de IQF: Muitas instancias da DLL encontradas."),
    
    /**
     * The license is expired.
     */
    UISIQF_LICENSE_EXPIRED(20, "Erro de licen\u00e7a na inicializa\u00e7\u00e3o da DLL de IQF: Licensa expirada."), 
    
    /**
     * Locking the TIFF header block of global memory failed.
     */
    UISIQF_ERROR_TIFF_HEADER(1, null),
    
    /**
     * The dynamic allocation of global memory failed.
     * The application may free or lock some memory
     */
    UISIQF_ERROR_GLOBAL_ALLOC(2, null),
    
    /**
     * (IDR/IQF) A memory error occurred during copying of data to a
     * memory block for transmission.
     */
    UISIQF_ERROR_COPY_DATA(3, null),
    
    /**
     * For images obtained from an image file, the image file could
     * not be opened. The error may be due to the file being locked,
     * corrupted, read only, read protected, or in a different system
     * directory.
     */
    UISIQF_ERROR_IMG_OPEN(4, null),
    
    /**
     * For images obtained from an image file, the image file could
     * not be opened. The error may be due to the file being locked,
     * corrupted, read only, read protected, or in a different system
     * directory.
     */
    UISIQF_ERROR_IMG_LOAD(5, null),
    
    /**
     * A zero image size was received from the library requesting an
     * IQF image.
     * The resolution that IQF requires in the inp_res parameter may be
     * invalid.
     */
    UISIQF_ERROR_ZERO_IQF(6, null),
    
    /**
     * The application is not allowed to Enabling or disabling a single
     * image quality metric.
     */
    UISIQF_ERROR_ZERO_ENABLE(7, null),
    
    /**
     * An error occurred during a request for the disabled image
     * quality data.
     */
    UISIQF_ERROR_ZERO_METRICS(25, null),
    
    /**
     * The application has received a local IQF error.
     */
    UISIQF_ERROR_ZERO_LOCAL(26, null),
    
    /**
     * A image conversion error was received from the library when
     * getting an image data.
     * Contact the Unisys Helpdesk if this error persists.
     */
    UISIQF_ERROR_IMG_GET_DIB(8, null),
    
    /**
     * An image lock error was received from the library when getting
     * an image data.
     * Contact Unisys Helpdesk if this error persists.
     */
    UISIQF_ERROR_LOCK_DIB(9, null),
    
    /**
     * An image unlock error was received from the library when
     * getting an image data.
     * Contact Unisys Helpdesk if this error persists.
     */
    UISIQF_ERROR_UNLOCK_DIB(10, null),
    
    /**
     * An image free error was received from the library when
     * getting an image data.
     * Contact Unisys Helpdesk if this error persists.
     */
    UISIQF_ERROR_FREE_DIB(11, null),
    
    /**
     * The application has received a local IQF error caused by a
     * memory allocation failure.
     * Free up system memory and retest.
     */
    UISIQF_ERROR_IMG_GET_DATA(12, null),
    
    /**
     * After a memory allocation failure, the library cannot release
     * memory.
     * Restart your system.
     */
    UISIQF_ERROR_IMG_CLOSE(13, null),
    
    /**
     * The image's quality metrics cannot be obtained.
     */
    UISIQF_ERROR_IQF_GENERATE(14, null),
    
    /**
     * When connecting to a device capable of sending bitonal images
     * with a snippet, only images with TIFF compression $05 can be
     * tested.
     */
    UISIQF_ERROR_TRI_STATE_FORMAT(15, null),
    
    /**
     * After failure, the library cannot free global memory.
     * The application's state is indeterminate.
     */
    UISIQF_ERROR_GLOBAL_FREE(16, null),
    
    /**
     * Can't determine device physical characteristics, which is
     * needed if qualities needs to be individually enabled or disabled.
     */
    UISIQF_ERROR_NO_INI_LOADED(17, null),
    
    /**
     * The DLL could not find the INI file.
     */
    UISIQF_ERROR_INI_NOT_FOUND(21, "Arquivo .INI n\u00e3o foi encontrado."),

    /**
     * There was an error in the DLL loading the INI file.
     */
    UISIQF_ERROR_LOAD_INI_NO_MEMORY(22, "Falha de inicializa\u00e7\u00e3o da DLL IQF: Falha na aloca\u00e7\u00e3o de mem\u00f3ria."),
  
    /**
     * The application has attempted to initialize another instance
     * of the DLL.
     */
    UISIQF_ERROR_ALREADY_OPEN(23, null),
    
    /**
     * There isn't any ROI so all qualities must be enabled.
     */
    UISIQF_ERROR_NOTHING_ENABLED(24, null);

    private int    code;
    private String message;
    /**
     * The enum constants are built before this field is set, so the constructor must not use
     * mapId.
     */
    private static Map<Integer, CapiIQFReturnValue> mapId = new HashMap<Integer, CapiIQFReturnValue>();
    
    static {
        // Each code must stay unique, because a duplicate would silently replace the earlier
        // constant in the map. This block runs after mapId is initialized, since it follows it in
        // the source.
        for (CapiIQFReturnValue value : CapiIQFReturnValue.values()) mapId.put(value.getCode(), value);
    }
    
    /**
     * message may be null, and getMessage returns it unchanged.
     */
    private CapiIQFReturnValue(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
    
    /**
     * Returns null for any code not declared here, such as 27 or a negative value. Lookup goes
     * through the map because declaration order does not follow the codes: 18 to 20 are declared
     * before 1.
     */
    public static CapiIQFReturnValue getByCode(int id) {
        return mapId.get(id);
    }
    
    @Override
    public String toString() {
        // The code is padded to two digits and the message is printed as is. UISIQF_ERROR_IMG_LOAD
        // gives "#CAPI05: null" and UISIQF_LICENSE_EXPIRED gives "#CAPI20: " followed by its text.
        return String.format("#CAPI%02d: %s", this.code, this.message);
    }

}
