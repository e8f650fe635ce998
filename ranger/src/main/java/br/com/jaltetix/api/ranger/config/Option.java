package br.com.jaltetix.api.ranger.config;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One key and value pair handed to the library as a generic or driver option.
 */
@XmlType(propOrder = { "key", "value" })
public final class Option {

    private String key;

    private String value;

    @XmlElement(required = true)
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @XmlElement(required = true)
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
