/*
 * Holds the scanner configuration that JAXB reads from XML. It has a list of per-model scanner
 * entries plus iqa and log settings, and the annotated getters set the element names. Callers load
 * it through RangerConfigUnmarshaller, then use getByModel to pick one scanner's entry by its
 * model string.
 */
package br.com.jaltetix.api.ranger.config;

import br.com.jaltetix.api.ranger.exception.ScannerConfigurationNotFound;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Classe dos objetos de configuração dos scanners da companhia rangers.
 * 
 */
@XmlRootElement(name = "rangerconfig", namespace = "http://www.docscan.example/rangerconfig")
public final class RangerConfig {

    private List<Scanner> scanners;

    private IqaConfig iqaConfig;
    
    private LogConfig logConfig;
    
    RangerConfig() {}

    @XmlElementWrapper(name = "scanners")
    @XmlElement(name = "scanner")
    public List<Scanner> getScanners() {
        return scanners;
    }

    public void setScanners(List<Scanner> scanners) {
        this.scanners = scanners;
    }

    @XmlElement(name = "iqaconfig")
    public IqaConfig getIqaConfig() {
        return iqaConfig;
    }

    public void setIqaConfig(IqaConfig iqaConfig) {
        this.iqaConfig = iqaConfig;
    }

    @XmlElement(name = "logconfig")
    public LogConfig getLogConfig() {
        return logConfig;
    }

    public void setLogConfig(LogConfig logConfig) {
        this.logConfig = logConfig;
    }

    /**
     * Searches the list in order using exact, case-sensitive equals on each model. If two entries
     * share a model, the first one wins. A model that isn't in the list raises the checked
     * ScannerConfigurationNotFound instead of returning null.
     */
    public Scanner getByModel(String model) throws ScannerConfigurationNotFound {
        for (Scanner scanner: scanners)
            if (scanner.getModel().equals(model)) return scanner;

        throw new ScannerConfigurationNotFound();
    }
}
