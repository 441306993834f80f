package com.mirivo.util;

/**
 * The texts of the SDK's own messages, by key.
 */
public class Translate {

    public static String getString(String key) {
        switch (key) {
            case "invalidNumber":
                return "Invalid number in the device's reply";
            default:
                return key;
        }
    }
}
