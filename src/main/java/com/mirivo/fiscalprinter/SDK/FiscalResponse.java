/*
 * Holds the named text fields of one device reply in a map, filled with put and read back either
 * as text or parsed into an int or a double on request.
 */
package com.mirivo.fiscalprinter.SDK;

import java.util.HashMap;

/**
 * The named fields of one reply of the fiscal device, as text.
 */
public class FiscalResponse {

    private final HashMap<String, String> values;

    public FiscalResponse(int capacity) {
        // A capacity below 4 is raised to 4, so 0 or a negative size never reaches the HashMap
        // constructor.
        values = new HashMap<>(Math.max(capacity, 4));
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        return values.get(key);
    }

    public int getInt(String key) throws NumberFormatException {
        return Integer.parseInt(values.get(key).trim());
    }

    public int getInt(String key, int defaultValue) {
        String value = values.get(key);
        // A missing, empty or blank field gives the default; any other text that is not a whole
        // number still throws NumberFormatException.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return Integer.parseInt(value.trim());
    }

    public double getDouble(String key) throws NumberFormatException {
        return Double.parseDouble(values.get(key).trim());
    }
}
