/*
 * Drives a scanner control reached through com4j as a singleton Scanner. getInstance writes the
 * com4j native libraries to the temp directory, adds that directory to the library path, creates
 * the COM control and registers the inner CapiEvents sink. Each state change (power up, go ready,
 * flow start, flow stop, go idle, power down) runs on a short-lived thread that issues the command
 * and then calls aguardar. The caller joins that thread and re-reads tTrackState; the sink's
 * notificar signals the shared eventoScanner monitor. During a flow, docReadComplete picks a
 * pocket and queues the code line, and docComplete calls save, which reads the native image
 * buffers and delivers a document to the listener. The calls are meant to run as loadConfig,
 * openConnection, then acquire one or more times, closeConnection and dispose.
 */
package br.com.jaltetix.api.capi.library;

import br.com.jaltetix.api.capi.config.CapiConfig;
import br.com.jaltetix.api.capi.config.CapiConfigUnmarshaller;
import br.com.jaltetix.api.capi.exception.CapiException;
import br.com.jaltetix.api.capi.exception.CapiIQFException;
import br.com.jaltetix.api.capi.exception.InvalidConfigurantionException;
import br.com.jaltetix.api.capi.infra.FileUtil;
import br.com.jaltetix.api.capi.iqf.CapiIQF;
import br.com.jaltetix.api.capi.iqf.CapiIQFResult;
import br.com.jaltetix.api.capi.iqf.CapiIQFReturnValue;
import br.com.jaltetix.api.capi.iqf.ImageCompression;
import br.com.jaltetix.api.scanner.ExceptionType;
import br.com.jaltetix.api.scanner.ImageListener;
import br.com.jaltetix.api.scanner.ReturnValue;
import br.com.jaltetix.api.scanner.Scanner;
import br.com.jaltetix.api.scanner.Source;
import br.com.jaltetix.api.scanner.domain.model.Document;
import br.com.jaltetix.api.scanner.domain.model.FileImage;
import br.com.jaltetix.api.scanner.domain.model.Image;
import br.com.jaltetix.api.scanner.exception.ScannerException;
import br.com.jaltetix.api.scanner.exception.StopFeedingException;

import com.sun.jna.Pointer;

import com4j.DISPID;
import com4j.Holder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CapiScanner implements Scanner {

	private static final Logger LOGGER = LoggerFactory.getLogger(CapiScanner.class.getName());

	/**
	 * Pocket value that docReadComplete passes when the filter throws StopFeedingException;
	 * acceptAndProcessDoc then assigns no pocket and skips docProcess.
	 */
	private static final int STOP_FEEDING_REQUESTED = -1;

	/**
	 * Directory where the native libraries are written and which is appended to java.library.path.
	 */
	private static final String TMPDIR = System.getProperty("java.io.tmpdir");

	/**
	 * Part of every image file name; if the variable is unset, getenv returns null and
	 * String.format writes "null" into the name.
	 */
	private static final String COMPUTER_NAME = System.getenv("computername");

	/**
	 * Singleton built by getInstance and cleared by dispose, so the next getInstance builds
	 * everything again.
	 */
	private static CapiScanner scanner;

	/**
	 * Static, so one configuration is shared by every caller; loadConfig assigns it only after
	 * validate has passed.
	 */
	private static CapiConfig capiConfig;

	/**
	 * Sequence number appended to image file names. It is static, is never reset, and increases
	 * once per file name built.
	 */
	private static int count = 1;

	/**
	 * COM control that every command and state read goes through; openConnection replaces it when
	 * the track is dead, and dispose sets it to null.
	 */
	private static IDPCommonAPI idpCommonAPI;

	/**
	 * Kept in a field so the same sink can be advised again on a replacement control.
	 */
	private static _DDpocxEvents events;

	private static CapiIQF capiIQF;

	/**
	 * Directory against which parseFileImage resolves each image file.
	 */
	private String folder;

	/**
	 * When true, save also reads the snippet buffer and the second rear buffer as the JPG images.
	 */
	private boolean saveJpg;

	private boolean iqaEnable;

	/**
	 * Receives every document built by save; its getType chooses between file documents and byte
	 * documents.
	 */
	private ImageListener<? extends Image> listener;

	/**
	 * Number of documents after which docReadComplete stops the flow; 0 means no limit.
	 */
	private int imageCount;

	/**
	 * Maps each code line to a pocket. getInstance installs a filter that returns 1 for every
	 * document.
	 */
	private br.com.jaltetix.api.scanner.domain.model.DocumentFilter documentFilter;

	/**
	 * Monitor shared by the command threads and notificar in the event sink.
	 */
	private Object eventoScanner = new Object();

	/**
	 * Set by acceptAndProcessDoc when the filter asked to stop feeding; acquire resets it at the
	 * start of each run.
	 */
	private static boolean stopReady;

	/**
	 * Document id read from the control when the stop was requested; docComplete compares it with
	 * the current id.
	 */
	private static int documentId;

	/**
	 * FIFO of code lines: acceptAndProcessDoc appends at read time and save removes from the
	 * front. acquire replaces it on every run.
	 */
	private static List<String> cmc7s;

	/**
	 * Failure of save() on a document of the current run, which acquire reports to the caller.
	 */
	private Exception saveError;

	/**
	 * True only after openConnection has reached READY. While it is false, exceptionInProgress
	 * wakes the waiting thread, so a failure during connect does not leave that thread waiting.
	 */
	private boolean conectado;

	/**
	 * Builds the instance on the first call only; later calls return it unchanged. The library
	 * path is updated and the DLLs are written before the control is created, so the native
	 * libraries are in place first. A failure to write a DLL reaches the caller as an Error.
	 */
	public static CapiScanner getInstance() throws Error {
		LOGGER.debug("Recuperando instancia CapiScanner");
		if (scanner == null) {
			try {
				updateLibraryPath();
				loadDependencies();
				// The control is static and outlives a lost singleton; it is null again only after
				// dispose.
				if (idpCommonAPI == null) {
					idpCommonAPI = ClassFactory.createDpocx();
				}
				capiIQF = CapiIQF.getInstance();
				scanner = new CapiScanner();

				scanner.setDocumentFilter(new br.com.jaltetix.api.scanner.domain.model.DocumentFilter() {

					@Override
					public int pocket(String cmc7) {
						return 1;
					}
				});
				// The sink is an inner instance, so its notificar uses this scanner's monitor;
				// advise registers it for the control's events.
				events = scanner.new CapiEvents(scanner);
				idpCommonAPI.advise(_DDpocxEvents.class, events);
			} catch (Error e) {
				LOGGER.debug("Não foi possível carregar as DLLs {}", e);
				throw e;
			} catch (IOException e) {
				LOGGER.debug("Erro ao baixar as dependencias {}", e);
				throw new Error(e);
			}
		}
		return scanner;
	}

	@Override
	public ReturnValue acquire(Source source, int documentsToScan) throws CapiException {
		// A fresh queue drops code lines left over from an earlier run, which would otherwise be
		// paired with this run's images.
		cmc7s = new ArrayList<String>();
		try {
			LOGGER.debug("Iniciando digitalização");

			stopReady = false;

			saveError = null;

			// Read by docReadComplete on each document; 0 lets the flow run until the hopper
			// empties or a stop is requested.
			this.imageCount = documentsToScan;

			TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());

			LOGGER.debug("Scanner state {}", trackState);

			// A flow left running is stopped first, and its flowStopped awaited, because flowStart
			// is only issued from READY.
			if (trackState == TrackState.FLOWING) {
				Thread flowStop = new Thread(new EventoSincrono(eventoScanner) {

					@Override
					public void run() {
						idpCommonAPI.flowStop();
						aguardar();
					}
				});

				flowStop.start();
				flowStop.join();
			}

			trackState = TrackState.getByCode(idpCommonAPI.tTrackState());

			if (trackState == TrackState.READY) {

				Thread flowStart = new Thread(new EventoSincrono(eventoScanner) {

					@Override
					public void run() {
						// The join below returns after the first event that notifies, such as
						// hopperEmpty, flowStopped or exceptionComplete.
						idpCommonAPI.flowStart((short) source.getValue());
						aguardar();
					}
				});

				flowStart.start();
				flowStart.join();

				trackState = TrackState.getByCode(idpCommonAPI.tTrackState());

				// READY is the only success, unless save() lost a document, whose failure is thrown.
				// EXCEPTION or a still-flowing track is stopped and reported, and any other state
				// falls through to UNEXPECTED_FAILURE.
				if (trackState == TrackState.READY) {
					if (saveError != null) {
						throw saveError;
					}
					return CapiReturnValue.SUCCESS;
				} else if (trackState == TrackState.EXCEPTION || trackState == TrackState.FLOWING) {
					idpCommonAPI.flowStop();
					return CapiReturnValue.EXCEPTION;
				}
			} else {
				// Any state other than READY after the optional stop, such as IDLE or POWEROFF, is
				// refused without issuing a command.
				return CapiReturnValue.REQUEST_NOT_ALLOWED_IN_CURRENT_STATE;
			}
		} catch (Exception e) {
			// Every failure, including a kept save error, reaches the caller as a CapiException.
			throw new CapiException(e);
		}
		return CapiReturnValue.UNEXPECTED_FAILURE;
	}

	@Override
	public ReturnValue openConnection() throws CapiException {

		LOGGER.debug("Abrindo conexão com o scanner");
		// Cleared first, so exceptionInProgress notifies waiters while the connection is being
		// made.
		conectado = false;
		TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());

		// A dead control is disposed and replaced by a new COM object. The new object has no event
		// sink, so the existing events instance must be advised again, or no notifications would
		// wake the waiting threads.
		if (trackState == TrackState.MACHINEDEAD) {
			LOGGER.debug("TrackState = MACHINEDEAD. Reiniciando a Comunicação da OCX.");
			idpCommonAPI.dispose();
			idpCommonAPI = ClassFactory.createDpocx();
			idpCommonAPI.advise(_DDpocxEvents.class, events);
		}

		try {

			trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
			LOGGER.debug("Scanner state {}", trackState);
			if (trackState == TrackState.POWEROFF) {
				inicializeConnection();
			}

			trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
			LOGGER.debug("Scanner state {}", trackState);

			if (trackState == TrackState.IDLE) {
				if (capiConfig != null) {
					// The configuration is checked again here because it is static and may have
					// come from an earlier load.
					capiConfig.validate();

					configureRun();

					LOGGER.debug("Preparando scanner para digitalização");
					Thread goReadyToProcess = new Thread(new EventoSincrono(eventoScanner) {

						@Override
						public void run() {
							idpCommonAPI.goReadyToProcess();
							aguardar();
						}
					});

					goReadyToProcess.start();
					goReadyToProcess.join();

					trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
					LOGGER.debug("Scanner state {}", trackState);
					if (trackState == TrackState.READY) {
						conectado = true;
						return CapiReturnValue.SUCCESS;
					} else {
						LOGGER.debug("Erro ao conectar no scanner STATE: {}", trackState);
						return CapiReturnValue.SCANNER_DISCONNECTED;
					}
				} else {
					// Thrown inside the try, so the catch below wraps it a second time.
					throw new CapiException("Arquivo de configuração é obrigatório");
				}
			} else if (trackState == TrackState.READY) {
				LOGGER.debug("Scanner já estava no state READY");
				conectado = true;
				return CapiReturnValue.SUCCESS;
			} else {
				LOGGER.debug("Erro ao conectar no scanner STATE: {}", trackState);
				return CapiReturnValue.SCANNER_DISCONNECTED;
			}
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	private void inicializeConnection() throws CapiException {
		LOGGER.debug("Ligando o scanner");
		try {

			Thread powerUp = new Thread(new EventoSincrono(eventoScanner) {

				@Override
				public void run() {
					idpCommonAPI.powerUp();
					aguardar();

				}
			});

			powerUp.start();
			powerUp.join();

		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	/**
	 * Pushes fixed run settings and the three paths from the configuration (reader fonts, logical
	 * pockets, image setup) to the control. openConnection calls it only in IDLE, just before
	 * goReadyToProcess. A configuration without these files fails here with a
	 * NullPointerException, which openConnection wraps.
	 */
	private void configureRun() {
		LOGGER.debug("Setando configurações no driver do scanner.");

		idpCommonAPI.iEntryIgnoreDogEarError(false);

		idpCommonAPI.iEntryStopOnBlackBand(false);

		idpCommonAPI.iRdrFontLoadPath(capiConfig.getReader().getAbsolutePath());

		idpCommonAPI.iStkSetLogicalPocketsPath(capiConfig.getPocket().getAbsolutePath());

		idpCommonAPI.iEndFontSetup("");

		idpCommonAPI.iImgCarSetupFilePath(capiConfig.getImage().getAbsolutePath());

		idpCommonAPI.iImgAnnotate("");

		idpCommonAPI.iImgImageDirectory("");

		idpCommonAPI.iEncPosition((short) 0);

		idpCommonAPI.iHSEMOutSort(false);

		idpCommonAPI.iMfilmLampIntensity((short) 3);

		idpCommonAPI.iXcpHandlerStyle(0);

		idpCommonAPI.iXcpSecFdrIdentity("");

		idpCommonAPI.iXcpSecFdrOptions(10);

		idpCommonAPI.pupRemapCharsAbove80Hex(true);

		LOGGER.debug("Configurações setadas com sucesso.");

	}

	@Override
	public ReturnValue closeConnection() throws CapiException {
		LOGGER.debug("Fechando conexão com o scanner");
		try {
			TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
			LOGGER.debug("Scanner state {}", trackState);
			if (trackState == TrackState.POWEROFF || trackState == TrackState.MACHINEDEAD) {
				return CapiReturnValue.SUCCESS;
			} else {
				if (trackState == TrackState.FLOWING) {
					Thread flowStop = new Thread(new EventoSincrono(eventoScanner) {

						@Override
						public void run() {
							idpCommonAPI.flowStop();
							aguardar();
						}
					});

					flowStop.start();
					flowStop.join();
					trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
					LOGGER.debug("Scanner state {}", trackState);
				}

				if (trackState == TrackState.READY) {
					Thread goIdle = new Thread(new EventoSincrono(eventoScanner) {

						@Override
						public void run() {
							idpCommonAPI.goIdle();
							aguardar();
						}
					});
					goIdle.start();
					goIdle.join();
					trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
					LOGGER.debug("Scanner state {}", trackState);
				}

				if (trackState == TrackState.IDLE) {
					Thread powerDown = new Thread(new EventoSincrono(eventoScanner) {

						@Override
						public void run() {
							idpCommonAPI.powerDown();
							aguardar();
						}
					});
					powerDown.start();
					powerDown.join();
					trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
					LOGGER.debug("Scanner state {}", trackState);
				}

			}
		} catch (Exception e) {
			throw new CapiException(e);
		} finally {
			capiIQF.close();
		}
		return CapiReturnValue.SUCCESS;

	}

	@Override
	public void setImageFolder(String folder) throws CapiException {
		try {
			LOGGER.debug("Gravando imagens no diretorio {}", folder);
			this.folder = folder;
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public void saveJpg(boolean value) throws CapiException {
		try {
			LOGGER.debug("Setando salvar JPG como {}", value);
			this.saveJpg = value;
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public void enableIqa(boolean value) throws CapiException {
		try {
			LOGGER.debug("Habilitando análise de imagens (IQA): {}", value);
			this.iqaEnable = value;
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public void setCallback(ImageListener<? extends Image> listener) throws CapiException {
		try {
			// A null listener fails here, and a class whose code source is null fails on
			// getLocation; either failure becomes a CapiException, and no listener is stored.
			LOGGER.debug("Setando callback para a classe {}", listener.getClass().getProtectionDomain().getCodeSource().getLocation());
			LOGGER.debug("Setando callback para a classe {}", listener);
			this.listener = listener;
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public ExceptionType getException() throws CapiException {
		try {
			String codeEvent = idpCommonAPI.epExceptionCode();
			LOGGER.debug("Exception recuperada {}", codeEvent);
			return CapiExceptionType.getByCode(codeEvent);
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public void enableLog(boolean enable) throws CapiException {
		try {
			capiIQF.enableLog(enable);
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	@Override
	public void setLogFile(String file) throws CapiException {
		try {
			capiIQF.setLogFile(file);
		} catch (Exception e) {
			throw new CapiException(e);
		}
	}

	/**
	 * A missing file is only logged, and any previously loaded configuration stays in effect, as it
	 * does when the file fails validation.
	 * Invalid-configuration errors reach the caller wrapped in CapiException by the outer catch.
	 */
	public void loadConfig(File xml) throws CapiException, InvalidConfigurantionException {
		try {
			LOGGER.debug("Carregando o arquivo de configuração {}", xml.getAbsolutePath());
			if (xml.exists()) {
				try {

					CapiConfig config = CapiConfigUnmarshaller.unmarshaller(xml);

					config.validate();

					capiConfig = config;

					// Logging is only ever switched on here, so a configuration with logging
					// disabled leaves an earlier log setting active.
					if (capiConfig.getLogConfig().isEnable()) {
						enableLog(true);
						setLogFile(capiConfig.getLogConfig().getFile().getAbsolutePath());
					}
					// IQA follows the configuration on every successful load, replacing any value
					// set earlier through enableIqa.
					enableIqa(capiConfig.getIqfConfig().isEnable());
					LOGGER.debug(capiConfig.toString());

					LOGGER.debug("Arquivo de configuração carregado com sucesso");

				} catch (InvalidConfigurantionException e) {
					LOGGER.debug("Erro ao interpretar o arquivo de configuração. Arquivo não será utilizado. {}", e);
					throw e;
				}
			} else {
				LOGGER.debug("Arquivo de configuração não existe");
			}
		} catch (Exception e) {
			throw new CapiException(e);
		}

	}

	/**
	 * Same steps as the File variant but without an existence check, so an unreadable URL fails
	 * and reaches the caller as a CapiException, and the previous configuration is kept.
	 */
	public void loadConfig(URL xml) throws CapiException {
		try {
			LOGGER.debug("Carregando o arquivo de configuração {}", xml.getFile());
			try {
				CapiConfig config = CapiConfigUnmarshaller.unmarshaller(xml);

				config.validate();

				capiConfig = config;

				if (capiConfig.getLogConfig().isEnable()) {
					enableLog(true);
					setLogFile(capiConfig.getLogConfig().getFile().getAbsolutePath());
				}

				enableIqa(capiConfig.getIqfConfig().isEnable());

				LOGGER.debug(capiConfig.toString());

				LOGGER.debug("Arquivo de configuração carregado com sucesso");

			} catch (InvalidConfigurantionException e) {
				LOGGER.debug("Erro ao interpretar o arquivo de configuração. Arquivo não será utilizado. {}", e);
				throw e;
			} catch (Exception e) {
				LOGGER.debug("Erro ao ler o arquivo de configuração");
				throw e;
			}
		} catch (Exception e) {
			throw new CapiException(e);
		}

	}

	@Override
	public CapiReturnValue dispose() throws ScannerException {
		LOGGER.debug("Removendo DLL da memoria");
		scanner = null;
		idpCommonAPI.dispose();
		idpCommonAPI = null;
		return CapiReturnValue.SUCCESS;
	}

	/**
	 * Copies a classpath resource of the same name into TMPDIR. The file is rewritten only when it
	 * is missing or its bytes differ. Every I/O failure, including a missing file, is turned into
	 * an Error.
	 */
	private static void saveDLL(String dllname) throws IOException {

		LOGGER.debug("Iniciando download do arquivo {} no diretório {}.", dllname, TMPDIR);
		InputStream inputStream = null;
		BufferedOutputStream outputStream = null;
		try {

			File fileOutput = new File(TMPDIR, dllname);

			inputStream = CapiScanner.class.getResource("/" + dllname).openStream();
			byte[] content = readFully(inputStream);

			if (fileOutput.isFile() && hasContent(fileOutput, content)) {
				LOGGER.info("O arquivo {} já existe e não sera copiado", fileOutput.getAbsolutePath());
			} else {
				outputStream = new BufferedOutputStream(new FileOutputStream(fileOutput));
				outputStream.write(content);
				outputStream.flush();
				LOGGER.debug("Arquivo {} salvo sucesso.", dllname);
			}
		} catch (MalformedURLException e) {
			LOGGER.debug("URL {} está incorreta.", e);
			throw new Error(e);
		} catch (FileNotFoundException e) {
			LOGGER.error("O arquivo não foi encontrado: {}.", e);
			throw new Error(e);
		} catch (IOException e) {
			LOGGER.error("Falha ao baixar arquivo {}", e);
			throw new Error(e);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}

	/**
	 * Reads until end of stream in 8 KiB chunks and returns the bytes; closing the stream is left
	 * to the caller.
	 */
	private static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	/**
	 * The length check avoids reading the file when the sizes already differ; otherwise the whole
	 * file is compared byte for byte.
	 */
	private static boolean hasContent(File file, byte[] expected) throws IOException {
		if (file.length() != expected.length) {
			return false;
		}
		InputStream in = new FileInputStream(file);
		try {
			return Arrays.equals(readFully(in), expected);
		} finally {
			in.close();
		}
	}

	/**
	 * Synchronized on the scanner, so documents are built one at a time.
	 */
	private synchronized void save() {
		LOGGER.debug("Recuperando imagem digitalizada");
		// This runs on the driver's event callback from docComplete. Every exception is logged and
		// kept for acquire to report, so nothing propagates back into the driver.
		try {

			// Takes the oldest code line queued by acceptAndProcessDoc, which keeps each document
			// paired with its own images. An empty queue throws, and the catch below keeps it for
			// acquire, so no document reaches the listener.
			String cmc7 = cmc7s.remove(0);

			byte[] frontTifBytes = null;
			byte[] rearTifBytes = null;
			byte[] frontJpgBytes = null;
			byte[] rearJpgBytes = null;

			// Raw native addresses and sizes of the first-image buffers for the current document.
			// The IQF test below also uses them directly, not the copied arrays.
			int frontAddress = idpCommonAPI.img1FrontPtr();
			int frontLength = idpCommonAPI.img1FrontSize();
			int rearAddress = idpCommonAPI.img1RearPtr();
			int rearLength = idpCommonAPI.img1RearSize();

			// Both sides are required; a missing side drops this document and its code line, and
			// the exception is kept for acquire.
			if (frontLength == 0 || rearLength == 0) {
				throw new CapiException("Não foi possível recuperar a imagem do scanner");
			}

			frontTifBytes = readBytes(frontLength, frontAddress);
			rearTifBytes = readBytes(rearLength, rearAddress);

			// JPGs are taken only when both buffers are non-empty; otherwise the JPG arrays stay
			// null and the parse methods return null images for them.
			if (saveJpg) {
				int lengthFrontJPG = idpCommonAPI.imgSnippetSize();
				int lengthRearJPG = idpCommonAPI.img2RearSize();

				if (lengthFrontJPG != 0 && lengthRearJPG != 0) {
					frontJpgBytes = readBytes(lengthFrontJPG, idpCommonAPI.imgSnippetPtr());
					rearJpgBytes = readBytes(lengthRearJPG, idpCommonAPI.img2RearPtr());
				}
			}

			Document document;

			if (listener.getType() == FileImage.class) {

				document = new CapiFileDocument();

				document.setCmc7(cmc7);

				// Front files get the prefix 'F' and rear files 'V'.
				document.setFrontTif(parseFileImage(frontTifBytes, 'F', ".tif"));

				document.setRearTif(parseFileImage(rearTifBytes, 'V', ".tif"));

				document.setFrontJpg(parseFileImage(frontJpgBytes, 'F', ".jpg"));

				document.setRearJpg(parseFileImage(rearJpgBytes, 'V', ".jpg"));

			} else {

				document = new CapiByteDocument();

				document.setCmc7(cmc7);

				document.setFrontTif(parseByteImage(frontTifBytes));

				document.setRearTif(parseByteImage(rearTifBytes));

				document.setFrontJpg(parseByteImage(frontJpgBytes));

				document.setRearJpg(parseByteImage(rearJpgBytes));

			}

			if (iqaEnable) {
				try {

					// The IQF engine is opened from the configured file for each document and
					// closed in finally right after the test. That is why closeConnection can
					// close it again without a matching open.
					CapiIQFReturnValue openIni = capiIQF.openIni(capiConfig.getIqfConfig().getFile().getAbsolutePath());
					if (openIni == CapiIQFReturnValue.UISIQF_OK) {
						CapiIQFResult result;
						try {
							result = capiIQF.test(frontAddress, frontLength, rearAddress, rearLength, ImageCompression.COMPRESSION_BLACK_WHITE);
						} finally {
							capiIQF.close();
						}

						document.getFrontTif().setIqaFailed(result.getFrontResult().isIqaFailed());
						document.getFrontTif().setTestIds(result.getFrontResult().getTestIds());

						document.getRearTif().setIqaFailed(result.getRearResult().isIqaFailed());
						document.getRearTif().setTestIds(result.getRearResult().getTestIds());

						document.setIqaFailed(result.isIqaFailed());
					} else {
						throw new CapiIQFException(openIni.toString());
					}
				} catch (CapiIQFException e) {
					document.setIqaError(true);
					LOGGER.error(e.getMessage());
				}

			}

			listener.receive(document);
		} catch (Exception e) {
			LOGGER.error("Erro irrecuperavel {}", e);
			saveError = e;
		}

	}

	/**
	 * Null input gives a null image, which is how absent JPGs become empty slots in the document.
	 */
	private Image parseByteImage(byte[] bytes) throws CapiException {
		if (bytes != null) {
			try {
				String sha1 = generateSHA1(bytes);

				return new CapiByteImage(bytes, sha1);
			} catch (NoSuchAlgorithmException e) {
				LOGGER.debug("Erro ao gerar o SHA1 {}", e);
				throw new CapiException(e);
			}
		}
		return null;

	}

	/**
	 * Writes the bytes to folder under a generated name and records the SHA-1. For example,
	 * identifier 'F', millis 123456, computer name PC01, count 5 and ".tif" give
	 * "F123456PC015.tif"; the parts are joined without separators. count is incremented even when
	 * the write then fails.
	 */
	private Image parseFileImage(byte[] bytes, char identifier, String ext) throws CapiException {
		if (bytes != null) {
			try {
				String sha1 = generateSHA1(bytes);
				File file = FileUtil.write(bytes, new File(folder, String.format("%c%d%s%d%s", identifier, System.currentTimeMillis(), COMPUTER_NAME, count++, ext)));
				return new CapiFileImage(file.getAbsolutePath(), sha1);
			} catch (NoSuchAlgorithmException e) {
				LOGGER.debug("Erro ao gerar o SHA1 {}", e);
				throw new CapiException(e);
			} catch (IOException e) {
				LOGGER.debug("Erro ao criar a imagem no disco {}", e);
				throw new CapiException(e);
			}

		}
		return null;
	}

	/**
	 * Copies length bytes out of native memory at addr through JNA. The int address is widened to
	 * the Pointer's long.
	 */
	private byte[] readBytes(int length, int addr) {
		return new Pointer(addr).getByteArray(0, length);
	}

	/**
	 * Runs on the read-complete event. It queues the code line before docAccept so that save can
	 * pair it with this document's images, then sets every per-document option to the values
	 * shown. Finally it either routes the document to a pocket and processes it, or records a
	 * stop.
	 */
	private static void acceptAndProcessDoc(int pocket) {
		String codeLine = idpCommonAPI.rRdr1CodeLine();
		cmc7s.add(codeLine);
		idpCommonAPI.docAccept();
		idpCommonAPI.pAppDocData(codeLine);
		idpCommonAPI.pAppDocDIN(1);
		idpCommonAPI.pEndFrontOptions(0);
		idpCommonAPI.pEndRearOptions(0);
		idpCommonAPI.pEndFrontLine1("");
		idpCommonAPI.pEndFrontLine2("");
		idpCommonAPI.pEndFrontLine3("");
		idpCommonAPI.pEndFrontLine4("");
		idpCommonAPI.pEndRearLine1("");
		idpCommonAPI.pEndRearLine2("");
		idpCommonAPI.pEndRearLine3("");
		idpCommonAPI.pEndRearLine4("");
		idpCommonAPI.pEndFrontFontNumber((short) 0);
		idpCommonAPI.pEndRearFontNumber((short) 0);
		idpCommonAPI.pEndFrontLogoNumber((short) 0);
		idpCommonAPI.pEndRearLogoNumber((short) 0);
		idpCommonAPI.pEndFrontLogoPosition((short) 0);
		idpCommonAPI.pEndRearLogoPosition((short) 0);
		idpCommonAPI.pEndRearLogoNumber((short) 0);
		idpCommonAPI.pEndRearLogoNumber((short) 0);
		idpCommonAPI.pStmpOptions(0);
		idpCommonAPI.pStmpFrontPosition((short) 0);
		idpCommonAPI.pStmpRearPosition((short) 0);
		idpCommonAPI.pEncData("");
		idpCommonAPI.pEncOptions(0);
		idpCommonAPI.pMfilmOptions(0);
		idpCommonAPI.pMfilmVerticalAnnotation("");
		idpCommonAPI.pImgCarDocType((short) 0);
		idpCommonAPI.pImgOptions(5);
		idpCommonAPI.pImgFilename("capi");
		idpCommonAPI.pXcpDeleteAllowed(false);
		idpCommonAPI.pXcpIdentify("");
		idpCommonAPI.pXcpOptions(0);

		// Example: pocket 3 sets pStkPocket(3) and calls docProcess; pocket -1 sets stopReady and
		// records the document id. In that case docReadComplete calls docProcess itself before
		// flowStop.
		try {
			if (pocket == STOP_FEEDING_REQUESTED) {

				stopReady = true;

				documentId = idpCommonAPI.rRdrDocId();
			} else {

				stopReady = false;

				idpCommonAPI.pStkPocket((short) pocket);
			}

		} finally {
			if (stopReady) {
				return;
			} else {
				idpCommonAPI.docProcess();
			}
		}
	}

	/**
	 * Returns the digest as 40 lowercase hex characters. Adding 0x100 forces three hex digits and
	 * substring(1) keeps the last two, so byte 0x0a becomes "10a" and then "0a".
	 */
	private static String generateSHA1(byte[] bytes) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		digest.update(bytes);
		byte[] hashBytes = digest.digest();

		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < hashBytes.length; i++) {
			sb.append(Integer.toString((hashBytes[i] & 0xff) + 0x100, 16).substring(1));
		}

		return sb.toString();
	}

	/**
	 * Each call appends TMPDIR again, so repeated calls lengthen the path. Reflection errors other
	 * than a missing field become an Error.
	 */
	private static void updateLibraryPath() throws Error {
		LOGGER.debug("Adicionando o diretorio temp no java.library.path");
		String path = System.getProperty("java.library.path");
		path += File.pathSeparator + TMPDIR;
		System.setProperty("java.library.path", path);
		try {
			// Clearing the cached paths makes the class loader re-read java.library.path
			Field fieldSysPath = ClassLoader.class.getDeclaredField("sys_paths");
			fieldSysPath.setAccessible(true);
			fieldSysPath.set(null, null);
		} catch (SecurityException e) {
			LOGGER.error("Error: ", e);
			throw new Error(e);
		} catch (NoSuchFieldException e) {
			// JDKs novos não têm mais sys_paths: segue sem limpar o cache.
			LOGGER.debug("ClassLoader sem sys_paths, java.library.path não será relido: {}", e.getMessage());
		} catch (IllegalArgumentException e) {
			LOGGER.error("Error: ", e);
			throw new Error(e);
		} catch (IllegalAccessException e) {
			LOGGER.error("Error: ", e);
			throw new Error(e);
		}
	}

	/**
	 * Only writes the two DLLs into TMPDIR, the x86 one first; nothing here loads them, which is
	 * left to com4j when the control is created.
	 */
	private static void loadDependencies() throws IOException {
		String com4jx86 = "com4j-x86.dll";
		String com4j = "com4j.dll";
		LOGGER.debug("Carregando dll {}{}", TMPDIR, com4jx86);
		saveDLL(com4jx86);

		LOGGER.debug("Carregando dll {}{}", TMPDIR, com4j);

		saveDLL(com4j);

	}

	public int getImageCount() {
		return imageCount;
	}

	public br.com.jaltetix.api.scanner.domain.model.DocumentFilter getDocumentFilter() {
		return documentFilter;
	}

	public void setDocumentFilter(br.com.jaltetix.api.scanner.domain.model.DocumentFilter documentFilter) {
		this.documentFilter = documentFilter;
	}

	@Override
	public String getTransportInfo(String key) throws CapiException {
		LOGGER.debug("Buscando a propriedade {}", key);
		TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
		LOGGER.debug("Scanner state {}", trackState);
		if (trackState == TrackState.READY) {
			String baseDir = idpCommonAPI.pupTrkBaseConfigPath();

			short sorterType = idpCommonAPI.startSorterType();
			switch (sorterType) {

				case 7: {
					Properties props = new Properties();
					InputStream in = null;
					try {
						in = new FileInputStream(new File(new File(baseDir, "CSE"), "SmartCfg.INI"));
						props.load(in);
						return props.getProperty(key);
					} catch (FileNotFoundException e) {
						LOGGER.debug("Não foi possível encontrar o arquivo SmartCfg.ini {}", e);
					} catch (IOException e) {
						LOGGER.debug("Erro ao carregar o arquivo SmartCfg.ini {}", e);
					} finally {
						try {
							if (in != null) {
								in.close();
							}
						} catch (IOException e) {
							LOGGER.debug("Erro ao fechar o stream do arquivo", e);
						}
					}

				}
					break;
				default:
					break;
			}

		}
		throw new CapiException(CapiReturnValue.REQUEST_NOT_ALLOWED_IN_CURRENT_STATE.getMessage());
	}

	/**
	 * Only SERIAL_NUMBER is supported, and only in READY; every other key or state throws.
	 */
	public String getTransportInfo(CapiTransportInfo key) throws CapiException {
		LOGGER.debug("Buscando a propriedade {}", key);

		TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
		LOGGER.debug("Scanner state {}", trackState);
		if (trackState == TrackState.READY) {
			switch (key) {
				case SERIAL_NUMBER:
					return idpCommonAPI.tSerialNumber0();
				default:
					throw new CapiException("Propriedade não encontrada");
			}
		}
		throw new CapiException(CapiReturnValue.REQUEST_NOT_ALLOWED_IN_CURRENT_STATE.getMessage());
	}

	/**
	 * Event sink that com4j calls on the control's events. Only the events that end a command wait
	 * call notificar; the rest only log. documentsRead counts the documents read since the last
	 * flowStopped.
	 */
	private class CapiEvents extends _DDpocxEvents {
		private CapiScanner scanner;

		private int documentsRead;

		public CapiEvents(CapiScanner capiScanner) {
			this.scanner = capiScanner;
		}

		@DISPID(1)
		@Override
		public void readying() {
			LOGGER.debug("CapiEvent readying");

		}

		@DISPID(2)
		@Override
		public void readyToProcess() {
			LOGGER.debug("CapiEvent readyToProcess");
			notificar();
		}

		@DISPID(3)
		@Override
		public void idle() {
			LOGGER.debug("CapiEvent idle");
			notificar();

		}

		@DISPID(4)
		@Override
		public void blackBandEvent() {
			LOGGER.debug("CapiEvent blackBandEvent");
		}

		@DISPID(5)
		@Override
		public void hopperEmpty() {
			LOGGER.debug("CapiEvent hopperEmpty");
			notificar();
		}

		@DISPID(6)
		@Override
		public void machineDead() {
			LOGGER.debug("CapiEvent machineDead");
		}

		@DISPID(7)
		@Override
		public void flowStopped() {
			LOGGER.debug("CapiEvent flowStopped");
			// Resetting here means the next acquire counts its documents from zero.
			documentsRead = 0;
			notificar();
		}

		@DISPID(8)
		@Override
		public void docRejected() {
			LOGGER.debug("CapiEvent docRejected");
		}

		@DISPID(9)
		@Override
		public void docReadComplete() {
			LOGGER.debug("CapiEvent docReadComplete");

			int pocket;
			try {
				// The filter receives the same code line that acceptAndProcessDoc reads and queues
				// next.
				pocket = scanner.getDocumentFilter().pocket(idpCommonAPI.rRdr1CodeLine());
			} catch (StopFeedingException e) {
				pocket = STOP_FEEDING_REQUESTED;
			}
			acceptAndProcessDoc(pocket);

			if (stopReady) {
				LOGGER.debug("Parada de scanner solicitada");
				// The stopping document was neither routed nor processed in acceptAndProcessDoc,
				// so it is processed here before the flow is stopped.
				idpCommonAPI.docProcess();

				idpCommonAPI.flowStop();
			} else if (scanner.getImageCount() != 0) {
				documentsRead += 1;
				if (documentsRead == scanner.getImageCount()) {
					idpCommonAPI.flowStop();
				}
			}
		}

		@DISPID(10)
		@Override
		public void exceptionInProgress() {
			LOGGER.debug("CapiEvent exceptionInProgress");
			TrackState trackState = TrackState.getByCode(idpCommonAPI.tTrackState());
			LOGGER.debug("Scanner state {}", trackState);

			int exceptionType = idpCommonAPI.epExceptionType();

			LOGGER.debug("Tipo da excecao {}", exceptionType);
			// Once connected, this event does not wake waiters; exceptionComplete does that
			// instead.
			if (!conectado) {
				LOGGER.debug("Scanner desconectado.");
				notificar();

			}
		}

		@DISPID(11)
		@Override
		public void exceptionComplete() {
			LOGGER.debug("CapiEvent exceptionComplete");
			notificar();
		}

		@DISPID(12)
		@Override
		public void recoveryComplete() {
			LOGGER.debug("CapiEvent recoveryComplete");
		}

		@DISPID(13)
		@Override
		public void stackerButtonPressed() {
			LOGGER.debug("CapiEvent stackerButtonPressed");
		}

		@DISPID(14)
		@Override
		public void warning() {
			LOGGER.debug("CapiEvent warning");
		}

		@DISPID(15)
		@Override
		public void mtrEntered() {
			LOGGER.debug("CapiEvent mtrEntered");
		}

		@DISPID(16)
		@Override
		public void mtrExited() {
			LOGGER.debug("CapiEvent mtrExited");
		}

		@DISPID(17)
		@Override
		public void mFilmSlewComplete() {
			LOGGER.debug("CapiEvent mFilmSlewComplete");
		}

		@DISPID(18)
		@Override
		public void mtrResponse() {
			LOGGER.debug("CapiEvent mtrResponse");
		}

		@DISPID(19)
		@Override
		public void docComplete() {
			LOGGER.debug("CapiEvent docComplete");

			// save is skipped only when a stop was requested, the current document is the one that
			// triggered it, and no code line is left to pair with it.
			if (stopReady && idpCommonAPI.rRdrDocId() == documentId && cmc7s.isEmpty()) {
				return;
			}

			scanner.save();
		}

		@DISPID(20)
		@Override
		public void mFilmGetFilmLengthComplete() {
			LOGGER.debug("CapiEvent mFilmGetFilmLengthComplete");
		}

		@DISPID(21)
		@Override
		public void poweringUp() {
			LOGGER.debug("CapiEvent poweringUp");
		}

		@DISPID(22)
		@Override
		public void poweredUp() {
			LOGGER.debug("CapiEvent poweredUp");
			notificar();
		}

		@DISPID(23)
		@Override
		public void poweredDown() {
			LOGGER.debug("CapiEvent poweredDown");
			notificar();
		}

		@DISPID(24)
		@Override
		public void cliCaptured() {
			LOGGER.debug("CapiEvent cliCaptured");
		}

		@DISPID(25)
		@Override
		public void repassVerify() {
			LOGGER.debug("CapiEvent repassVerify");
		}

		@DISPID(26)
		@Override
		public void mFilmSkip() {
			LOGGER.debug("CapiEvent mFilmSkip");
		}

		@DISPID(27)
		@Override
		public void makeReadyToFlowComplete() {
			LOGGER.debug("CapiEvent makeReadyToFlowComplete");
		}

		@DISPID(28)
		@Override
		public void docImageComplete() {
			LOGGER.debug("CapiEvent docImageComplete");
		}

		@DISPID(29)
		@Override
		public void docImageSnippetComplete() {
			LOGGER.debug("CapiEvent docImageSnippetComplete");
		}

		@DISPID(30)
		@Override
		public void connected() {
			LOGGER.debug("CapiEvent connected");
		}

		@DISPID(31)
		@Override
		public void disconnected() {
			LOGGER.debug("CapiEvent disconnected");
			notificar();
		}

		@DISPID(32)
		@Override
		public void pocketChange(Holder<String> logicalToPhysicalPocket) {
			LOGGER.debug("CapiEvent pocketChange");
		}

		@DISPID(33)
		@Override
		public void stateException(Holder<String> sState, Holder<String> sMethod, Holder<String> sMessage) {
			LOGGER.debug("CapiEvent stateException");
		}

		@DISPID(34)
		@Override
		public void mtrResponseBinary() {
			LOGGER.debug("CapiEvent mtrResponseBinary");

		}

		@DISPID(35)
		@Override
		public void nvmReadComplete() {
			LOGGER.debug("CapiEvent nvmReadComplete");

		}

		/**
		 * Takes the monitor, which notifyAll requires, and wakes every thread waiting on it.
		 */
		private void notificar() {
			synchronized (eventoScanner) {
				eventoScanner.notifyAll();
			}
		}

	}

}
