/*
 * Drives the Ranger native library through JNA for the Scanner interface: loadConfig reads the XML
 * and sets logging and IQA on the library, openConnection needs that configuration to pick the
 * options for the model the transport reports, and acquire runs a feed during which the library
 * calls the filter and image callbacks. receive turns each native record into a file or byte
 * document, according to the listener's image type, and passes it to the listener, keeping any
 * failure for acquire to raise. One instance is kept in a static field, built by getInstance and
 * cleared by dispose.
 */
package br.com.jaltetix.api.ranger.library;

import br.com.jaltetix.api.ranger.config.Option;
import br.com.jaltetix.api.ranger.config.RangerConfig;
import br.com.jaltetix.api.ranger.config.RangerConfigUnmarshaller;
import br.com.jaltetix.api.ranger.exception.RangerException;
import br.com.jaltetix.api.ranger.exception.ScannerConfigurationNotFound;
import br.com.jaltetix.api.scanner.ExceptionType;
import br.com.jaltetix.api.scanner.ImageListener;
import br.com.jaltetix.api.scanner.ReturnValue;
import br.com.jaltetix.api.scanner.Scanner;
import br.com.jaltetix.api.scanner.Source;
import br.com.jaltetix.api.scanner.domain.model.Document;
import br.com.jaltetix.api.scanner.domain.model.DocumentFilter;
import br.com.jaltetix.api.scanner.domain.model.FileImage;
import br.com.jaltetix.api.scanner.domain.model.Image;
import br.com.jaltetix.api.scanner.exception.StopFeedingException;

import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scanner bound to the Ranger native library through JNA. The library calls back on the thread
 * that called acquire: the filter for each item's code line, then the image callback with the
 * address of the item's record.
 */
public final class RangerScanner implements Scanner {

    private static final Logger LOGGER = LoggerFactory.getLogger(RangerScanner.class.getName());

    /**
     * Name given to JNA's Native.load, which adds the platform's prefix and suffix.
     */
    private static final String LIBRARY = "RangerManager";

    /**
     * Passed as the second argument of the library's acquire on every run.
     */
    private static final int ACQUIRE_TIMEOUT = 30;

    /**
     * Size of the buffer that receives a transport info value.
     */
    private static final int TRANSPORT_INFO_SIZE = 256;

    /**
     * Read and written only under the class lock, in getInstance and dispose.
     */
    private static RangerScanner scanner;

    private final RangerManagerLibrary library;

    /**
     * Null until loadConfig succeeds; openConnection throws while it is null.
     */
    private RangerConfig rangerConfig;

    /**
     * receive reads its type to choose the native record layout, matching the flag passed to the
     * library in setCallback.
     */
    private ImageListener<? extends Image> listener;

    /**
     * Held for as long as the library may call them, since JNA frees the native stub of a
     * collected callback.
     */
    private ImageCallback imageCallback;

    /**
     * Kept reachable for the same reason as imageCallback.
     */
    private FilterCallback filterCallback;

    /**
     * Failure of receive on a document of the current run, which acquire reports to the caller.
     */
    private Exception receiveError;

    private RangerScanner(RangerManagerLibrary library) {
        this.library = library;
    }

    /**
     * Builds the singleton lazily, loading the native library. The default filter sends every
     * document to pocket 1.
     */
    public static synchronized RangerScanner getInstance() throws RangerException {
        LOGGER.debug("Recuperando instancia RangerScanner");
        if (scanner == null) {
            try {
                // If loading fails, the field stays null, so a later call tries again.
                scanner = new RangerScanner(Native.load(LIBRARY, RangerManagerLibrary.class));
            } catch (UnsatisfiedLinkError e) {
                LOGGER.debug("Não foi possível carregar a biblioteca {}", LIBRARY, e);
                throw new RangerException(RangerReturnValue.DLL_LOAD_FAILURE.getCode(),
                        RangerReturnValue.DLL_LOAD_FAILURE.getMessage());
            }
            scanner.setDocumentFilter(new DocumentFilter() {

                @Override
                public int pocket(String cmc7) {
                    return 1;
                }
            });
        }
        return scanner;
    }

    @Override
    public ReturnValue acquire(Source source, int documentsToScan) throws RangerException {
        LOGGER.debug("Iniciando digitalização de {} documentos", documentsToScan);
        // Cleared at the start of each run so a failure from an earlier run is not raised again.
        receiveError = null;
        // The callbacks run before this call returns, so receiveError already holds any failure of
        // this run.
        RangerReturnValue returnValue = returnValue(library.acquire(documentsToScan, ACQUIRE_TIMEOUT));
        // A receive failure is raised only when the library reports success; otherwise the
        // library's own code is returned.
        if (returnValue == RangerReturnValue.SUCCESS && receiveError != null) {
            throw new RangerException(receiveError);
        }
        return returnValue;
    }

    /**
     * Opens the connection, then applies the options that the configuration holds for the
     * transport's model.
     */
    @Override
    public ReturnValue openConnection() throws RangerException {
        LOGGER.debug("Abrindo conexão com o scanner");
        // Checked before the library is touched, since options are chosen from this configuration.
        if (rangerConfig == null) {
            throw new RangerException("Arquivo de configuração é obrigatório");
        }
        RangerReturnValue returnValue = returnValue(library.open_connection());
        if (returnValue != RangerReturnValue.SUCCESS) {
            // A failed open is returned as is and no option is applied.
            return returnValue;
        }
        // Throws if the library cannot report the model, so no options are set.
        String model = getTransportInfo("General.Model");
        br.com.jaltetix.api.ranger.config.Scanner configuration;
        try {
            configuration = rangerConfig.getByModel(model);
        } catch (ScannerConfigurationNotFound e) {
            throw new RangerException(String.format("Configuração não encontrada para o modelo %s", model), e);
        }
        // Generic options go first, and driver options are sent only if every generic one
        // succeeded.
        returnValue = setOptions(configuration.getGenericOptions(), false);
        if (returnValue == RangerReturnValue.SUCCESS) {
            returnValue = setOptions(configuration.getDriverOptions(), true);
        }
        return returnValue;
    }

    /**
     * Hands each option to the library, stopping at the first one that it refuses.
     */
    private RangerReturnValue setOptions(List<Option> options, boolean driver) {
        // A null or empty list gives SUCCESS without any library call.
        RangerReturnValue returnValue = RangerReturnValue.SUCCESS;
        if (options != null) {
            for (Option option : options) {
                LOGGER.debug("Opção {} {}={}", driver ? "do driver" : "genérica", option.getKey(), option.getValue());
                // Both setters get an empty string as their third argument.
                returnValue = returnValue(driver ? library.set_driver_option(option.getKey(), option.getValue(), "")
                        : library.set_generic_option(option.getKey(), option.getValue(), ""));
                if (returnValue != RangerReturnValue.SUCCESS) {
                    break;
                }
            }
        }
        return returnValue;
    }

    @Override
    public ReturnValue closeConnection() throws RangerException {
        LOGGER.debug("Fechando conexão com o scanner");
        return returnValue(library.close_connection());
    }

    /**
     * A listener typed for FileImage has the library write the images into the image folder; any
     * other listener receives the images as bytes.
     */
    @Override
    public void setCallback(ImageListener<? extends Image> imageListener) throws RangerException {
        LOGGER.debug("Setando callback para a classe {}", imageListener);
        this.listener = imageListener;
        // A new callback replaces the old one on each call; the field keeps it alive.
        this.imageCallback = new ImageCallback() {

            @Override
            public void getImage(int codelinehandle) {
                // The int handle is taken as the address of the item's record.
                receive(new Pointer(codelinehandle));
            }
        };
        // Flag 1 for a FileImage listener and 0 for any other type.
        library.callback(imageCallback, imageListener.getType() == FileImage.class ? 1 : 0);
    }

    /**
     * A StopFeedingException from the filter stops the feeding and holds the item.
     */
    @Override
    public void setDocumentFilter(final DocumentFilter documentFilter) throws RangerException {
        this.filterCallback = new FilterCallback() {

            @Override
            public int filter(StringByReference codeLine) {
                try {
                    // The returned number is the pocket the library sends the item to.
                    return documentFilter.pocket(codeLine.getValue());
                } catch (StopFeedingException e) {
                    LOGGER.debug("Parada de scanner solicitada");
                    // stop_feeding is called from inside the callback, and -1 is returned for the
                    // held item.
                    library.stop_feeding();
                    return -1;
                }
            }
        };
        library.callback_filter(filterCallback);
    }

    @Override
    public void setImageFolder(String imageFolder) throws RangerException {
        LOGGER.debug("Gravando imagens no diretorio {}", imageFolder);
        library.set_image_folder(imageFolder);
    }

    @Override
    public void saveJpg(boolean enable) throws RangerException {
        LOGGER.debug("Setando salvar JPG como {}", enable);
        library.save_jpg(enable ? 1 : 0);
    }

    @Override
    public void enableIqa(boolean enable) throws RangerException {
        LOGGER.debug("Habilitando análise de imagens (IQA): {}", enable);
        library.enable_iqa(enable ? 1 : 0);
    }

    @Override
    public void loadConfig(File file) throws RangerException {
        LOGGER.debug("Carregando o arquivo de configuração {}", file.getAbsolutePath());
        try {
            // On any failure, including a parse error, configure is not reached, so an earlier
            // configuration stays in place.
            configure(RangerConfigUnmarshaller.unmarshaller(file));
        } catch (Exception e) {
            throw new RangerException(e);
        }
    }

    @Override
    public void loadConfig(URL url) throws RangerException {
        LOGGER.debug("Carregando o arquivo de configuração {}", url);
        try {
            configure(RangerConfigUnmarshaller.unmarshaller(url));
        } catch (Exception e) {
            throw new RangerException(e);
        }
    }

    /**
     * Clears the singleton, so the next getInstance loads the library again.
     */
    @Override
    public ReturnValue dispose() throws RangerException {
        LOGGER.debug("Removendo a biblioteca da memoria");
        synchronized (RangerScanner.class) {
            // Cleared even if the library's dispose then fails, so the next getInstance always
            // loads again.
            scanner = null;
        }
        return returnValue(library.dispose());
    }

    @Override
    public ExceptionType getException() throws RangerException {
        int code = library.get_exception();
        LOGGER.debug("Exception recuperada {}", code);
        return RangerExceptionType.getByCode(code);
    }

    @Override
    public void setLogFile(String file) throws RangerException {
        library.set_log_file(file);
    }

    @Override
    public void enableLog(boolean enable) throws RangerException {
        library.enable_log(enable ? 1 : 0);
    }

    /**
     * The key names the section and the entry as "Section.Key", such as "General.Model".
     */
    @Override
    public String getTransportInfo(String key) throws RangerException {
        LOGGER.debug("Buscando a propriedade {}", key);
        // The limit of 2 splits only at the first dot: "A.B.C" gives section A and key "B.C"; with
        // no dot the key is sent as an empty string.
        String[] sectionKey = key.split("\\.", 2);
        StringByReference value = new StringByReference(TRANSPORT_INFO_SIZE);
        RangerReturnValue returnValue = returnValue(library.get_transport_info(sectionKey[0],
                sectionKey.length > 1 ? sectionKey[1] : "", value));
        // A failed query throws instead of returning the code, so callers never get an empty value
        // by mistake.
        if (returnValue != RangerReturnValue.SUCCESS) {
            throw new RangerException(returnValue.getCode(), returnValue.getMessage());
        }
        return value.getValue();
    }

    private void configure(RangerConfig config) throws RangerException {
        // Stored first, so openConnection sees it even if a later library call here throws.
        rangerConfig = config;
        // Logging is only switched on here, never off, and the file is set only when logging is
        // enabled.
        if (rangerConfig.getLogConfig().isEnable()) {
            enableLog(true);
            setLogFile(rangerConfig.getLogConfig().getFile());
        }
        // IQA is set either way, on or off, from the configuration.
        enableIqa(rangerConfig.getIqaConfig().isEnable());
        LOGGER.debug("Arquivo de configuração carregado com sucesso");
    }

    private static RangerReturnValue returnValue(int code) {
        // Used for every library call so each result is logged in the same way.
        RangerReturnValue returnValue = RangerReturnValue.getByCode(code);
        LOGGER.debug("Retorno da chamada: {}", returnValue);
        return returnValue;
    }

    /**
     * Reads the record at the handle and hands its document to the listener. Nothing may
     * propagate back into the library, so every failure is logged and kept for acquire to report.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void receive(Pointer record) {
        LOGGER.debug("Recuperando imagem digitalizada");
        try {
            Document document;
            // The listener type decides the record layout, the same choice setCallback passed to
            // the library.
            if (listener.getType() == FileImage.class) {
                RangerFileDocumentStructure structure = new RangerFileDocumentStructure(record);
                document = new RangerFileDocument();
                // The native fields are C strings; Native.toString stops at the first zero byte.
                document.setCmc7(Native.toString(structure.cmc7));
                // Only the value 1 counts as true; any other value is false.
                document.setIqaError(structure.iqa_error == 1);
                document.setIqaFailed(structure.iqa_failed == 1);
                document.setFrontTif(parseFileImage(structure.front_tif));
                document.setRearTif(parseFileImage(structure.rear_tif));
                document.setFrontJpg(parseFileImage(structure.front_jpg));
                document.setRearJpg(parseFileImage(structure.rear_jpg));
            } else {
                RangerByteDocumentStructure structure = new RangerByteDocumentStructure(record);
                document = new RangerByteDocument();
                document.setCmc7(Native.toString(structure.cmc7));
                document.setIqaError(structure.iqa_error == 1);
                document.setIqaFailed(structure.iqa_failed == 1);
                document.setFrontTif(parseByteImage(structure.front_tif));
                document.setRearTif(parseByteImage(structure.rear_tif));
                document.setFrontJpg(parseByteImage(structure.front_jpg));
                document.setRearJpg(parseByteImage(structure.rear_jpg));
            }
            // Runs inside the library's callback, on the thread that called acquire.
            listener.receive(document);
        } catch (Exception e) {
            LOGGER.error("Erro irrecuperavel {}", e);
            // Only the last failure of a run is kept; later documents are still delivered.
            receiveError = e;
        }
    }

    private static RangerFileImage parseFileImage(RangerFileImageStructure structure) {
        String name = Native.toString(structure.name);
        // An empty name means the side was not produced, such as a JPG with JPG saving off.
        if (name.isEmpty()) {
            return null;
        }
        return new RangerFileImage(name, structure.iqa_failed == 1,
                getTestIds(structure.iqa_failed_itens_count, structure.iqa_failed_itens),
                Native.toString(structure.sha1));
    }

    private static RangerByteImage parseByteImage(RangerByteImageStructure structure) {
        long length = structure.byte_count.longValue();
        // A byte count of zero means the side is absent.
        if (length == 0) {
            return null;
        }
        // getByteArray copies the native bytes into a Java array, so the document keeps no
        // reference to native memory.
        byte[] bytes = new Pointer(structure.image_address.longValue()).getByteArray(0, (int) length);
        return new RangerByteImage(bytes, structure.iqa_failed == 1,
                getTestIds(structure.iqa_failed_itens_count, structure.iqa_failed_itens),
                Native.toString(structure.sha1));
    }

    /**
     * "3;4" gives BELOW_MIN_COMPRESSED_SIZE and ABOVE_MAX_COMPRESSED_SIZE; a count of zero gives
     * null, not an empty list.
     */
    private static List<IQATestId> getTestIds(int count, byte[] itens) {
        List<IQATestId> testIds = null;
        // The count only decides whether there are failures; the entries come from splitting the
        // text, not from count.
        if (count > 0) {
            testIds = new ArrayList<>();
            for (String testId : Native.toString(itens).trim().split(";")) {
                testIds.add(IQATestId.getById(testId));
            }
        }
        return testIds;
    }
}
