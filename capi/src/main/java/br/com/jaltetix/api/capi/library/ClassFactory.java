/*
 * Creates the COM object by class id and returns it typed as IDPCommonAPI.
 */
package br.com.jaltetix.api.capi.library;

import com4j.COM4J;

public abstract class ClassFactory {
	
	private ClassFactory() {}
	
	public static IDPCommonAPI createDpocx() {
		return COM4J.createInstance(IDPCommonAPI.class, "{89ED29D0-7FCD-11CE-9A39-0020AF7653A9}");
	}

}
