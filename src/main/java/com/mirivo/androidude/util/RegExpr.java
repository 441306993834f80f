package com.mirivo.androidude.util;

/**
 * Regular expressions for input fields.
 */
public class RegExpr {

    /** Quantity 0.000 to 999999.999: up to six digits, optionally up to three decimals. */
    public static final String _0_000__999999_999 = "^\\d{1,6}(\\.\\d{1,3})?$";
}
