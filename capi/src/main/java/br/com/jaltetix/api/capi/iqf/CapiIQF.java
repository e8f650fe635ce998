/*
 * Java front end to a native image-quality test library loaded through JNA. getInstance must run
 * first: it copies the native file and its companions from the classpath into the temp directory,
 * loads the main library and calls load_library. Only then does a singleton exist whose
 * synchronized methods call the shared static library handle. Each test overload hands the native
 * side one or two image sources, by file path or by memory address and length. It checks the
 * return code, then builds a CapiIQFResult from the output structures the native call filled in.
 */
package br.com.jaltetix.api.capi.iqf;

import br.com.jaltetix.api.capi.exception.CapiIQFException;
import br.com.jaltetix.api.capi.library.CapiScanner;

import com.sun.jna.Native;
import com.sun.jna.NativeLong;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CapiIQF {
	
	/**
	 * File names that getInstance copies from the classpath root into TMPDIR. Only this first one
	 * is loaded directly through JNA; the others are written beside it.
	 */
	private static final String CAPI_IQF_DLL = "capiiqf1.3.dll";
	private static final String IM8BMP_DIL = "im8bmp.dil";
	private static final String IM8IMG_DIL = "im8img.dil";
	private static final String IM8JP2_DIL = "im8JP2.dil";
	private static final String IM8JPG_DIL = "im8jpg.dil";
	private static final String IM8TIF_DIL = "im8tif.dil";
	private static final String IM8XBMP_DEL = "im8xbmp.del";
	private static final String IM8XJPG_DEL = "im8xjpg.del";
	private static final String IM8XTIF_DEL = "im8xtif.del";
	private static final String IMG_MAN8_DLL = "ImgMan8.dll";
	private static final String IMHOST8_DLL = "imhost8.dll";
	private static final String MSVCP71_DLL = "msvcp71.dll";
	private static final String MSVCR71_DLL = "msvcr71.dll";
	private static final String PCDLIB32_DLL = "Pcdlib32.dll";
	private static final String UIS_IQF_DLL = "uisIQF.dll";
	private static final String UIS_IQF_LIB = "uisIQF.lib";
	/**
	 * Both the extraction target and the directory string passed to load_library.
	 */
	private static final String TMPDIR = System.getProperty("java.io.tmpdir");
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CapiIQF.class.getName());
	
	/**
	 * Assigned only in getInstance. A CapiIQF instance exists only after loading succeeded, so the
	 * instance methods can call through this field.
	 */
	private static CapiIQFLibrary library;
	
	private static CapiIQF capiIQF;
	
	private CapiIQF() {}
	
	/**
	 * Synchronized on the class, so concurrent first calls extract and load only once. Every
	 * failure is thrown as Error and leaves capiIQF null, so a later call runs the whole sequence
	 * again.
	 */
	public static synchronized CapiIQF getInstance() throws Error {
		
		LOGGER.debug("Recuperando instancia CapiIQF");
		
		if (capiIQF == null) {
			
			try {
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, CAPI_IQF_DLL);
				// Each file is written before the library is loaded. By the time load_library
				// runs, the directory it receives already holds every file.
				saveDLL(CAPI_IQF_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8BMP_DIL);
				saveDLL(IM8BMP_DIL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8IMG_DIL);
				saveDLL(IM8IMG_DIL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8JP2_DIL);
				saveDLL(IM8JP2_DIL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8JPG_DIL);
				saveDLL(IM8JPG_DIL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8TIF_DIL);
				saveDLL(IM8TIF_DIL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8XBMP_DEL);
				saveDLL(IM8XBMP_DEL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8XJPG_DEL);
				saveDLL(IM8XJPG_DEL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IM8XTIF_DEL);
				saveDLL(IM8XTIF_DEL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IMG_MAN8_DLL);
				saveDLL(IMG_MAN8_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, IMHOST8_DLL);
				saveDLL(IMHOST8_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, MSVCP71_DLL);
				saveDLL(MSVCP71_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, MSVCR71_DLL);
				saveDLL(MSVCR71_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, PCDLIB32_DLL);
				saveDLL(PCDLIB32_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, UIS_IQF_DLL);
				saveDLL(UIS_IQF_DLL);
				
				LOGGER.debug("Carregando dll {}{}", TMPDIR, UIS_IQF_LIB);
				saveDLL(UIS_IQF_LIB);
				
				// The library is loaded by its absolute path in TMPDIR, not by a search-path name.
				// That way the freshly extracted copy is the one used.
				library = Native.loadLibrary(new File(TMPDIR, CAPI_IQF_DLL)
						.getAbsolutePath(), CapiIQFLibrary.class);
				
				if (library == null) {
					LOGGER.debug("Erro ao carregar a dll {}{}.", TMPDIR, CAPI_IQF_DLL);
					throw new Error();
				}
				
				// A nonzero result from the native initialisation counts as failure, and no
				// instance is created.
				if (library.load_library(TMPDIR) != 0) {
					LOGGER.debug("Erro ao carregar a dll {}{}.", TMPDIR, UIS_IQF_DLL);
					throw new Error();
				}
				
				capiIQF = new CapiIQF();
				
			} catch (IOException e) {
				LOGGER.debug("Erro ao salvar a dll.", e);
				throw new Error(e);
			}
		}
		
		return capiIQF;
	}
	
	public synchronized CapiIQFReturnValue openIni(String file) throws CapiIQFException {

		LOGGER.debug("Carregando arquivo de cofigura\u00e7\u00e3o IQF");
		// The native code returns an int that is mapped to a CapiIQFReturnValue. Unlike the test
		// methods, a non-OK code here is returned to the caller, not thrown.
		int ret = library.open_ini(file);
		
		LOGGER.debug("Retorno da chamada: {}", ret);
		return CapiIQFReturnValue.getByCode(ret);
	}
	
	public synchronized void enableLog(boolean enable) {
		LOGGER.debug("IQF Log habilitado {}", enable);
		// The native call takes an int flag, so true becomes 1 and false becomes 0.
		library.enable_log(enable ? 1 : 0);
	}
	
	public synchronized void setLogFile(String file) {
		LOGGER.debug("Log da IQF DLL bridge será salvo no arquivo '{}'", file);
		library.set_log_file(file);
	}
	
	public synchronized void close() {
		LOGGER.debug("Fechando a lib de IQF");
		library.close();
	}
	
	/**
	 * Tests one image file. rearResult stays null, and the overall iqaFailed equals the front
	 * result.
	 */
	public synchronized CapiIQFResult test(String imageFile) throws CapiIQFException {
		
		ImageStructureByReference frontStructure = new ImageStructureByReference();
		
		// frontStructure is an output argument that the native call fills in, which is why it is
		// read only after the call.
		int returnCode = library.test_file(imageFile, frontStructure);
		CapiIQFReturnValue testReturnCode = CapiIQFReturnValue.getByCode(returnCode);
		
		// Any code other than UISIQF_OK aborts the test, so a result object is built only for a
		// successful call.
		if (testReturnCode != CapiIQFReturnValue.UISIQF_OK) {
			throw new CapiIQFException(testReturnCode.toString());
		}
		
		ImageResult front = new ImageResult();
		// Only the value 1 marks the image as failed; any other value counts as passed.
		front.setIqaFailed(frontStructure.iqa_failed == 1);
		front.setTestIds(getTestIds(frontStructure));
		
		CapiIQFResult result = new CapiIQFResult();
		result.setFrontResult(front);
		result.setIqaFailed(front.isIqaFailed());
		
		return result;
	}

	/**
	 * Tests front and rear files in a single native call, with one output structure per side.
	 */
	public synchronized CapiIQFResult test(String frontImage, String rearImage) throws CapiIQFException {

		ImageStructureByReference frontStructure = new ImageStructureByReference();
		ImageStructureByReference rearStructure = new ImageStructureByReference();
		
		int returnCode = library.test_front_rear_file(frontImage, frontStructure, rearImage, rearStructure);
		CapiIQFReturnValue testReturnCode = CapiIQFReturnValue.getByCode(returnCode);
		
		if (testReturnCode != CapiIQFReturnValue.UISIQF_OK) {
			throw new CapiIQFException(testReturnCode.toString());
		}
		
		ImageResult front = new ImageResult();
		front.setIqaFailed(frontStructure.iqa_failed == 1);
		front.setTestIds(getTestIds(frontStructure));
		
		ImageResult rear = new ImageResult();
		rear.setIqaFailed(rearStructure.iqa_failed == 1);
		rear.setTestIds(getTestIds(rearStructure));
		
		CapiIQFResult result = new CapiIQFResult();
		result.setFrontResult(front);
		result.setRearResult(rear);
		// The combined flag is true if either side failed. For example, front passes and rear
		// fails gives true.
		result.setIqaFailed(front.isIqaFailed() || rear.isIqaFailed());
		
		return result;
	}

	/**
	 * Same as the single-file test, but the image is passed as a raw memory address and length.
	 * The compression argument tells the native side how to read those bytes.
	 */
	public synchronized CapiIQFResult test(long frontAddress, long frontLength, ImageCompression compression) throws CapiIQFException {
		
		ImageStructureByReference frontStructure = new ImageStructureByReference();
		
		int returnCode = library.test_byte(
				new NativeLong(frontAddress), 
				new NativeLong(frontLength), 
				new NativeLong(compression.getValue()), 
				frontStructure);
		
		CapiIQFReturnValue testReturnCode = CapiIQFReturnValue.getByCode(returnCode);
		
		if (testReturnCode != CapiIQFReturnValue.UISIQF_OK) {
			throw new CapiIQFException(testReturnCode.toString());
		}
		
		ImageResult front = new ImageResult();
		front.setIqaFailed(frontStructure.iqa_failed == 1);
		front.setTestIds(getTestIds(frontStructure));
		
		CapiIQFResult result = new CapiIQFResult();
		result.setFrontResult(front);
		result.setIqaFailed(front.isIqaFailed());
		
		return result;
	}

	/**
	 * Front and rear images are given by address and length and share one compression value.
	 */
	public synchronized CapiIQFResult test(
			long frontAddress, 
			long frontLength, 
			long rearAddress, 
			long rearLength, 
			ImageCompression compression) throws CapiIQFException {
		
		ImageStructureByReference frontStructure = new ImageStructureByReference();
		ImageStructureByReference rearStructure = new ImageStructureByReference();
		
		int returnCode = library.test_front_rear_byte(
				new NativeLong(frontAddress), 
				new NativeLong(frontLength), 
				new NativeLong(rearAddress), 
				new NativeLong(rearLength), 
				new NativeLong(compression.getValue()),
				frontStructure,
				rearStructure);
		
		CapiIQFReturnValue testReturnCode = CapiIQFReturnValue.getByCode(returnCode);
		
		if (testReturnCode != CapiIQFReturnValue.UISIQF_OK) {
			throw new CapiIQFException(testReturnCode.toString());
		}
		
		ImageResult front = new ImageResult();
		front.setIqaFailed(frontStructure.iqa_failed == 1);
		front.setTestIds(getTestIds(frontStructure));
		
		ImageResult rear = new ImageResult();
		rear.setIqaFailed(rearStructure.iqa_failed == 1);
		rear.setTestIds(getTestIds(rearStructure));
		
		CapiIQFResult result = new CapiIQFResult();
		result.setFrontResult(front);
		result.setRearResult(rear);
		result.setIqaFailed(front.isIqaFailed() || rear.isIqaFailed());
		
		return result;
	}

	/**
	 * Returns the native status as an enum instead of throwing on a non-OK code.
	 */
	public CapiIQFReturnValue dispose() {
		int ret = library.dispose();
		LOGGER.debug("Retorno da chamada: {}", ret);
		return CapiIQFReturnValue.getByCode(ret);
	}
	
	/**
	 * Convert string ids to enum
	 * @param structure
	 * @return List of IQFTestId
	 */
	private List<IQFTestId> getTestIds(ImageStructureByReference structure) {
		// Returns null, not an empty list, when the native count is zero or negative, so callers
		// must check for null.
		List<IQFTestId> testIds = null;
		if (structure.iqa_failed_itens_count > 0) {
			testIds = new ArrayList<>();
			// trim also removes NUL characters, since they are below space. Trailing NULs from a
			// fixed-size buffer therefore do not reach the split.
			String failedItens = new String(structure.iqa_failed_itens);
			// Example: "X;Y" followed by NULs trims to "X;Y" and yields two ids, each looked up
			// with IQFTestId.getById. The number of ids comes from the split, not from
			// iqa_failed_itens_count.
			for (String testId : failedItens.trim().split(";")) {
				testIds.add(IQFTestId.getById(testId));
			}
		}
		return testIds;
	}
	
	/**
	 * Salva a DLL em um diretório temporario, se ainda não existir com o mesmo conteúdo.
	 * 
	 * @throws IOException
	 */
	private static void saveDLL(String name) throws IOException {
		
		LOGGER.debug("Iniciando download do arquivo {} no diretório {}.", name, TMPDIR);
		
		InputStream inputStream = null;
		BufferedOutputStream outputStream = null;

		try {

			File fileOutput = new File(TMPDIR, name);

			// A file already in TMPDIR is kept only when it matches the bundled resource byte for
			// byte. A file that differs is overwritten.
			if (fileOutput.exists() && isSameContent(fileOutput, name)) {
				LOGGER.info("O arquivo {} já existe e não sera copiado", 
						fileOutput.getAbsolutePath());
				return;
			}

			// Resources are looked up from the classpath root, "/" plus the name, through
			// CapiScanner's class loader.
			inputStream = CapiScanner.class.getResource(new StringBuilder("/").append(name).toString()).openStream();

			outputStream = new BufferedOutputStream(new FileOutputStream(fileOutput));

			// Copies in 8 KB chunks. Only the n bytes actually read are written each time, so a
			// short final read adds no stale bytes.
			final byte[] buffer = new byte[8192];
			int n = -1;

			while ((n = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, n);
			}

			outputStream.flush();

			LOGGER.debug("Arquivo {} salvo sucesso.", name);

		} catch (MalformedURLException e) {
			// The subclass catches must come before IOException, or Java rejects them as
			// unreachable. All three rethrow as Error.
			LOGGER.debug("URL {} está incorreta.", e);
			throw new Error(e);
		} catch (FileNotFoundException e) {
			LOGGER.error("O arquivo não foi encontrado: {}.", e);
			throw new Error(e);
		} catch (IOException e) {
			LOGGER.error("Falha ao baixar arquivo {}", e);
			throw new Error(e);
		} finally {

			// Both streams are closed here on every path, including the early return for an
			// unchanged file. An IOException raised while closing propagates to the caller.
			if (inputStream != null) {
				inputStream.close();
			}

			if (outputStream != null) {
				outputStream.close();
			}
		}
	}
	
	/**
	 * Compares the bundled resource and the file one byte at a time, and returns as soon as the
	 * two differ.
	 */
	private static boolean isSameContent(File file, String name) throws IOException {
		try (InputStream expected = new BufferedInputStream(
					CapiScanner.class.getResource(new StringBuilder("/").append(name).toString()).openStream());
				InputStream actual = new BufferedInputStream(new FileInputStream(file))) {
			int a;
			int b;
			do {
				a = expected.read();
				b = actual.read();
				// If one stream ends first, its -1 differs from the other's byte. For example, a
				// 3-byte resource and a 4-byte file give false on the fourth read.
				if (a != b) {
					return false;
				}
			} while (a != -1);
			return true;
		}
	}
}
