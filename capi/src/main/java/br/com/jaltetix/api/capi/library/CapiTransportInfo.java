/*
 * Names transport information keys; SERIAL_NUMBER is its only constant.
 */
package br.com.jaltetix.api.capi.library;

public enum CapiTransportInfo {
	SERIAL_NUMBER;

}
