/*
 * Describes one scanner model for JAXB: a required model name and two option lists. Each list is
 * wrapped in its own element, generic or driver, that holds repeated option children.
 */
package br.com.jaltetix.api.ranger.config;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public final class Scanner {

    private String model;

    private List<Option> genericOptions;

    private List<Option> driverOptions;

    Scanner() { }

    @XmlElement(required = true)
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Both lists use option as the item element name, so only the wrapper element tells generic
     * options apart from driver options in the XML.
     */
    @XmlElement(name = "option")
    @XmlElementWrapper(name = "generic")
    public List<Option> getGenericOptions() {
        return genericOptions;
    }

    public void setGenericOptions(List<Option> genericOptions) {
        this.genericOptions = genericOptions;
    }

    @XmlElement(name = "option")
    @XmlElementWrapper(name = "driver")
    public List<Option> getDriverOptions() {
        return driverOptions;
    }

    public void setDriverOptions(List<Option> driverOptions) {
        this.driverOptions = driverOptions;
    }
}
