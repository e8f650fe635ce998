package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Callback;

/**
 * Keep a reference to a registered instance, because JNA frees the native stub once the Java
 * object is collected.
 */
interface FilterCallback extends Callback {

    /**
     * Called by the native library for each incoming document to decide whether it is allowed
     * for further processing.
     * 
     * @return a negative value to hold the item, zero or more to let it proceed
     */
    int filter(StringByReference codeLine);
}
