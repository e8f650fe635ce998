/*
 * Checked exception that RangerConfig.getByModel throws when no scanner entry matches the
 * requested model.
 */
package br.com.jaltetix.api.ranger.exception;

public final class ScannerConfigurationNotFound extends Exception {

    private static final long serialVersionUID = 1L;
}
