// Stand-in for the fiscal printer and its link (there is no printer here): a device error code.
package com.mirivo.fiscalprinter.standin;

/**
 * Ends a command of the stand-in with a device error code (FiscalException.locale gives their texts).
 */
class DeviceError extends RuntimeException {

    static final int NO_MORE_DATA = -100003;
    static final int UNKNOWN_COMMAND = -111001;
    static final int SYNTAX = -111002;
    static final int BAD_OPERATOR = -111003;
    static final int PLU_NOT_PROGRAMMED = -111004;
    static final int VAT_DISABLED = -111006;
    static final int OUT_OF_RANGE = -111007;
    static final int NO_CHANGES_LEFT = -111008;
    static final int FM_FULL = -111009;
    static final int PAYMENT_NOT_COMPLETE = -111010;
    static final int NOT_FOUND = -111011;
    static final int NOT_ALLOWED = -111050;

    final int code;

    DeviceError(int code) {
        super(null, null, false, false);
        this.code = code;
    }
}
