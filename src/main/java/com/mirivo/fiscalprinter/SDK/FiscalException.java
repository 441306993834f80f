package com.mirivo.fiscalprinter.SDK;

/**
 * An error reported by the fiscal device (a negative error code) or by its status bits (code 0).
 */
public class FiscalException extends Exception {

    // Keeps the code and its text on one line: "-111003 Wrong operator or password".
    public static String msgSeparator = " ";

    private final int errorCode;

    public FiscalException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The text of an error code. The texts are English for every country code.
     */
    public static String locale(int errorCode, int countryCode) {
        switch (errorCode) {
            case 0:
                return "";
            case -100003:
                return "No more data";
            case -111001:
                return "Unknown command";
            case -111002:
                return "Syntax error in the parameters";
            case -111003:
                return "Wrong operator or password";
            case -111004:
                return "PLU not programmed";
            case -111006:
                return "VAT group is disabled";
            case -111007:
                return "Value out of range";
            case -111008:
                return "No more changes allowed";
            case -111009:
                return "Fiscal memory is full";
            case -111010:
                return "Payment not complete";
            case -111011:
                return "Document not found";
            case -111050:
                return "Command not allowed in the current state";
            default:
                return "Error " + errorCode;
        }
    }
}
