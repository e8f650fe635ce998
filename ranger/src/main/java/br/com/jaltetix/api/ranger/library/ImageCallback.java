package br.com.jaltetix.api.ranger.library;

import com.sun.jna.Callback;

/**
 * Same lifetime rule as FilterCallback: hold a reference while the native library can call it.
 */
interface ImageCallback extends Callback {

    /**
    * Called by the native library for a captured item.
    *
    * @param codelinehandle the codeline handle of the item
    */
    void getImage(int codelinehandle) throws Exception;
}
