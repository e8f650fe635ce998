/*
 * Lists transport states visible only inside this package; constants carry no data.
 */
package br.com.jaltetix.api.capi.library;

enum State {
	POWEROFF,
	DISABLE,
	DISCONECTED,
	POWERUP,
	IDLE,
	GETREADY,
	TRANSFERIMAGE,
	SCANNING,
	EXCEPTION,
	FLOWSTOPED
}
