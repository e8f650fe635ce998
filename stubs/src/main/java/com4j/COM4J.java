/*
 * Unlike com4j, whose createInstance reaches a COM class registered in Windows, calls here never
 * leave the JVM. The returned proxy keeps settable properties in a map and answers getters with no
 * stored value with 0, false, an empty string or null. It raises the control's events on one
 * daemon thread of its own.
 */
package com4j;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.NativeLong;
import com.sun.jna.Pointer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for com4j's COM4J and for the scanner's COM control, on machines that have neither
 * Windows COM nor a scanner. createInstance answers a proxy that plays the scanner transport:
 * the track states, the events of the commands, and the documents of the hopper file named by the
 * environment variable SCANNER_HOPPER. One document a line, tab-separated: CMC7 code line, front
 * TIFF, rear TIFF and, optionally, front JPEG and rear JPEG, paths relative to the hopper file's
 * folder. A line JAM jams the transport. Every other com4j type comes from the real com4j jar,
 * which goes after this one on the class path.
 */
public abstract class COM4J {

	private COM4J() {}

	/**
	 * The clsid is ignored and nothing can fail, unlike com4j, which creates the COM object for
	 * that class id and throws ComException when it cannot; every call returns a new proxy with
	 * its own state and event thread.
	 */
	public static <T extends Com4jObject> T createInstance(Class<T> primary, String clsid) throws ComException {
		return primary.cast(Proxy.newProxyInstance(primary.getClassLoader(), new Class<?>[] { primary }, new Transporte()));
	}

	/**
	 * Memória nativa abaixo de 2 GiB, pois o cliente lê os endereços das imagens como int.
	 */
	interface LibC extends Library {
		Pointer mmap(Pointer address, NativeLong length, int prot, int flags, int fd, NativeLong offset);

		int munmap(Pointer address, NativeLong length);
	}

	private static final class Transporte implements InvocationHandler {

		private static final Logger LOGGER = LoggerFactory.getLogger(COM4J.class.getName());

		private static final int POWEROFF = 1;
		private static final int IDLE = 2;
		private static final int READY = 4;
		private static final int FLOWING = 5;
		private static final int EXCEPTION = 6;

		private static final String DOCUMENT_JAM = "0000800000";

		/**
		 * Quanto um evento espera que a thread que deu o comando esteja aguardando.
		 */
		private static final long ESPERA_MAXIMA = 2000;

		private static final int PROT_READ_WRITE = 3;
		private static final int MAP_PRIVATE_ANONYMOUS = 0x22;
		private static final int MAP_FIXED_NOREPLACE = 0x100000;
		private static final long LIMITE = 0x80000000L;

		private final Map<String, Object> propriedades = Collections.synchronizedMap(new HashMap<String, Object>());

		private final File hopper;

		private Thread threadEventos;

		private final ExecutorService eventos = Executors.newSingleThreadExecutor(r -> {
			threadEventos = new Thread(r, "transporte-stand-in");
			threadEventos.setDaemon(true);
			return threadEventos;
		});

		private Class<?> classeEventos;

		private Object sink;

		private List<String[]> documentos = new ArrayList<String[]>();

		private int proximo;

		private String[] documento;

		private Pointer memoria;

		private long tamanhoMemoria;

		private LibC libc;

		Transporte() {
			String caminho = System.getenv("SCANNER_HOPPER");
			hopper = caminho == null ? null : new File(caminho).getAbsoluteFile();
			propriedades.put("tTrackState", POWEROFF);
			propriedades.put("pupTrkBaseConfigPath", hopper == null ? "" : hopper.getParent());
			propriedades.put("startSorterType", (short) 7);
			propriedades.put("tSerialNumber0", "STANDIN-0001");
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			String nome = method.getName();
			switch (nome) {
				case "advise":
					classeEventos = (Class<?>) args[0];
					sink = args[1];
					return null;
				case "powerUp":
					return comando(IDLE, "poweredUp");
				case "goReadyToProcess":
					return comando(READY, "readyToProcess");
				case "goIdle":
					return comando(IDLE, "idle");
				case "powerDown":
					return comando(POWEROFF, "poweredDown");
				case "flowStop":
					return comando(READY, "flowStopped");
				case "flowStart":
					return iniciarFluxo();
				case "docProcess":
					agendar(this::processar);
					return null;
				case "dispose":
					eventos.shutdown();
					return null;
				default:
					break;
			}
			if (args != null && args.length == 1 && method.getReturnType() == void.class) {
				propriedades.put(nome, args[0]);
				return null;
			}
			Object valor = args == null ? propriedades.get(nome) : null;
			return valor != null ? valor : padrao(method.getReturnType());
		}

		private static Object padrao(Class<?> tipo) {
			if (tipo == int.class) return 0;
			if (tipo == short.class) return (short) 0;
			if (tipo == boolean.class) return false;
			if (tipo == String.class) return "";
			return null;
		}

		private Object comando(int estado, final String evento) {
			propriedades.put("tTrackState", estado);
			agendar(() -> disparar(evento));
			return null;
		}

		/**
		 * O evento de um comando só é disparado quando a thread que o deu já aguarda, terminou ou
		 * o tempo de espera acabou; um comando dado por um evento é atendido depois dele.
		 */
		private void agendar(final Runnable tarefa) {
			final Thread emissor = Thread.currentThread();
			eventos.execute(() -> {
				long limite = System.currentTimeMillis() + ESPERA_MAXIMA;
				while (emissor != threadEventos && emissor.getState() != Thread.State.WAITING
						&& emissor.getState() != Thread.State.TERMINATED && System.currentTimeMillis() < limite) {
					try {
						Thread.sleep(2);
					} catch (InterruptedException e) {
						return;
					}
				}
				tarefa.run();
			});
		}

		private void disparar(String evento) {
			if (sink == null) {
				return;
			}
			try {
				classeEventos.getMethod(evento).invoke(sink);
			} catch (Exception e) {
				LOGGER.error("Erro no evento {}", evento, e);
			}
		}

		private Object iniciarFluxo() {
			propriedades.put("tTrackState", FLOWING);
			propriedades.put("epExceptionCode", "");
			documentos = new ArrayList<String[]>();
			proximo = 0;
			try {
				if (hopper != null) {
					for (String linha : Files.readAllLines(hopper.toPath(), StandardCharsets.UTF_8)) {
						if (!linha.trim().isEmpty()) {
							documentos.add(linha.split("\t"));
						}
					}
				}
			} catch (IOException e) {
				LOGGER.error("Erro ao ler o hopper {}", hopper, e);
			}
			agendar(this::alimentar);
			return null;
		}

		private void alimentar() {
			if (!propriedades.get("tTrackState").equals(FLOWING)) {
				return;
			}
			if (proximo == documentos.size()) {
				propriedades.put("tTrackState", READY);
				disparar("flowStopped");
				return;
			}
			documento = documentos.get(proximo++);
			if (documento[0].trim().equals("JAM")) {
				LOGGER.info("Documento enroscado no transporte");
				propriedades.put("tTrackState", EXCEPTION);
				propriedades.put("epExceptionCode", DOCUMENT_JAM);
				disparar("exceptionInProgress");
				disparar("exceptionComplete");
				return;
			}
			propriedades.put("rRdr1CodeLine", documento[0]);
			propriedades.put("rRdrDocId", proximo);
			disparar("docReadComplete");
			eventos.execute(this::alimentar);
		}

		private void processar() {
			try {
				byte[][] imagens = new byte[4][];
				long total = 0;
				for (int i = 0; i < imagens.length; i++) {
					if (documento.length > i + 1 && !documento[i + 1].isEmpty()) {
						imagens[i] = Files.readAllBytes(new File(hopper.getParentFile(), documento[i + 1]).toPath());
						total += imagens[i].length;
					}
				}
				liberar();
				memoria = alocar(Math.max(total, 1));
				long offset = 0;
				String[] nomes = { "img1Front", "img1Rear", "imgSnippet", "img2Rear" };
				for (int i = 0; i < imagens.length; i++) {
					int tamanho = imagens[i] == null ? 0 : imagens[i].length;
					propriedades.put(nomes[i] + "Ptr", tamanho == 0 ? 0 : (int) (Pointer.nativeValue(memoria) + offset));
					propriedades.put(nomes[i] + "Size", tamanho);
					if (tamanho > 0) {
						memoria.write(offset, imagens[i], 0, tamanho);
						offset += tamanho;
					}
				}
			} catch (IOException e) {
				LOGGER.error("Erro ao ler as imagens do documento {}", documento[0], e);
			}
			LOGGER.info("Documento {} enviado ao bolso {}", documento[0], propriedades.get("pStkPocket"));
			disparar("docComplete");
		}

		private Pointer alocar(long tamanho) throws IOException {
			if (libc == null) {
				libc = Native.load("c", LibC.class);
			}
			for (long endereco = 0x10000000L; endereco + tamanho < LIMITE; endereco += 0x1000000L) {
				Pointer p = libc.mmap(new Pointer(endereco), new NativeLong(tamanho), PROT_READ_WRITE,
						MAP_PRIVATE_ANONYMOUS | MAP_FIXED_NOREPLACE, -1, new NativeLong(0));
				long obtido = Pointer.nativeValue(p);
				if (obtido != -1 && obtido + tamanho < LIMITE) {
					tamanhoMemoria = tamanho;
					return p;
				}
				if (obtido != -1) {
					libc.munmap(p, new NativeLong(tamanho));
				}
			}
			throw new IOException("Sem memória abaixo de 2 GiB");
		}

		private void liberar() {
			if (memoria != null) {
				libc.munmap(memoria, new NativeLong(tamanhoMemoria));
				memoria = null;
			}
		}
	}
}
