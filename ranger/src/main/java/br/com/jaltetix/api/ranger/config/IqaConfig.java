package br.com.jaltetix.api.ranger.config;

import javax.xml.bind.annotation.XmlElement;

/**
 * The iqaconfig element: whether the library runs image quality analysis.
 */
public final class IqaConfig {

    private boolean enable;

    @XmlElement(name = "enable")
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
