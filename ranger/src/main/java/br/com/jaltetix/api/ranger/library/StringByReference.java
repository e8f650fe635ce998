package br.com.jaltetix.api.ranger.library;

import com.sun.jna.ptr.ByReference;

/**
 * A native char* that the library reads or writes. JNA builds one with the no-arg constructor when
 * it hands a string to a callback; a caller that receives an answer allocates the size it needs.
 */
public final class StringByReference extends ByReference {

    public StringByReference() {
        this(1);
    }

    public StringByReference(int size) {
        super(size);
        getPointer().clear(size);
    }

    public String getValue() {
        return getPointer().getString(0);
    }
}
