package br.com.jaltetix.api.capi.library;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Permite tornar síncronos os eventos: guarda o obj evento e realiza um wait
 * sobre ele até que outra thread faça notify.
 */
public abstract class EventoSincrono implements Runnable {
	
	private static final Logger LOGGER = LoggerFactory.getLogger( EventoSincrono.class.getName() );
	
	private Object evento;
	
	public EventoSincrono(Object evento){
		this.evento = evento;
	}

	/**
	 * Aguarda o evento síncrono receber o notify de outra thread
	 */
	protected void aguardar() {
		// wait needs the monitor of evento held, or it throws IllegalMonitorStateException.
		synchronized (evento) {
			try {
				// Returns on the first wake-up or interrupt. A notify sent before this call does
				// not release it.
				evento.wait();
			} catch (InterruptedException e) {
				LOGGER.info( "Erro ao sincronizar status do Scanner: {}", e );
				Thread.currentThread().interrupt();
			}
		}
	}
}
