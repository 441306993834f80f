package com.mirivo.fiscalprinter.SDK;

/**
 * Base64 text of binary data, as the device's data upload commands take it.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }
}
