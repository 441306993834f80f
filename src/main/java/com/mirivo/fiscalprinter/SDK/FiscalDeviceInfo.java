package com.mirivo.fiscalprinter.SDK;

/**
 * Device information like model and version.
 */
public class FiscalDeviceInfo {

    public FiscalDeviceInfo() {
    }
}
