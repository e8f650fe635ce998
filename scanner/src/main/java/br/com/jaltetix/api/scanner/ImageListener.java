/*
 * Base class for receivers of Documents that are passed to Scanner.setCallback.
 */
package br.com.jaltetix.api.scanner;

import br.com.jaltetix.api.scanner.domain.model.Document;
import br.com.jaltetix.api.scanner.domain.model.Image;

public abstract class ImageListener<T extends Image> {

    /**
     * Runtime class token, kept because the generic type T is erased at runtime.
     */
    private Class<T> type;

    public ImageListener(Class<T> type) {
        this.type = type;
    }

    public abstract void receive(Document<T> document);

    public Class<T> getType() {
        return type;
    }
    
}
