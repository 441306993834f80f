/*
 * Handles display settings on the shared connected device. The two line-text setters are not
 * implemented, the backlight auto-off value is read and written as command 255 variable
 * BkLight_AutoOff, and Clear sends command 33. Each implemented call checks ErrorCode and throws
 * FiscalException on a device error.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdDisplay extends MirivoFiscalDevice {

    /**
     * Always throws UnsupportedOperationException, whatever text is passed.
     */
    public void setUpperLineText(String DisplayText) throws FiscalException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setLowerLineText(String DisplayText) throws FiscalException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int GetBkLightAutoOff() throws Exception {
        // Reads the LCD backlight auto-off period (command 255, variable BkLight_AutoOff)
        FiscalResponse r = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.BkLight_AutoOff, "0");

        checkErrorCode(r);
        // The value comes back as text; a non-numeric VarValue throws NumberFormatException.
        return Integer.parseInt(r.getString("VarValue"));
    }

    public void SetBkLightAutoOff(String value) throws Exception {

        // An empty value is replaced by one space, so the write command never receives an empty
        // string.
        if ("".equals(value)) {
            value = " ";
        }

        FiscalResponse r = getConnectedModel().Command255Write(FiscalDevice.cmd255Name.BkLight_AutoOff, "", value);
        checkErrorCode(r);
    }

    public void Clear() throws IOException, FiscalException, FiscalException {
        // Clears the auxiliary display (command 33)
        FiscalResponse r = getConnectedModel().command33Variant0Version0();

        checkErrorCode(r);
    }
}
