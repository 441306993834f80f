/*
 * Uploads file content (logo, stamp, certificate or profile) to the shared static connected
 * device, choosing a per-type numbered command for each step. writeDataBASE64 drives a full
 * upload: startWrite sends the literal "START", writeData sends the content in chunks, and
 * stopWrite sends "STOPP". Every step passes the device response to checkErrorCode, so a non-zero
 * ErrorCode aborts with a FiscalException.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class DataWriter extends MirivoFiscalDevice {

    public enum DataFileType {

        LOGO, STAMP, CERTIFICATE, PROFILE
    }

    /**
     * Opens an upload session for the given type; a null type makes the switch throw
     * NullPointerException before any command is sent.
     */
    public void startWrite(DataFileType dataFileType) throws IOException, FiscalException {
        FiscalResponse r = new FiscalResponse(0);
        // Each enum constant has a case, so the placeholder response is always replaced before
        // checkErrorCode reads it.
        switch (dataFileType) {
            case PROFILE:
                r = getConnectedModel().command205Variant1Version0("START");
                break;
            case CERTIFICATE:
                r = getConnectedModel().command204Variant0Version0("START");
                break;
            case LOGO:
                r = getConnectedModel().command202Variant1Version0("START");
                break;
            case STAMP:
                r = getConnectedModel().command203Variant1Version0("START");
                break;
        }
        checkErrorCode(r);
    }

    /**
     * Closes the session with the literal "STOPP" through the command for the given type; it must
     * follow startWrite and the data chunks.
     */
    public void stopWrite(DataFileType dataFileType) throws IOException, FiscalException {
        FiscalResponse r = new FiscalResponse(0);
        switch (dataFileType) {
            case PROFILE:
                r = getConnectedModel().command205Variant0Version0("STOPP");
                break;
            case CERTIFICATE:
                r = getConnectedModel().command204Variant0Version0("STOPP");
                break;
            case LOGO:
                r = getConnectedModel().command202Variant0Version0("STOPP");
                break;
            case STAMP:
                r = getConnectedModel().command203Variant0Version0("STOPP");
                break;
        }
        checkErrorCode(r);
    }

    /**
     * Sends one piece of content unchanged; writeDataBASE64 calls it only between startWrite and
     * stopWrite.
     */
    public void writeData(String fileContent, DataFileType dataFileType) throws IOException, FiscalException {
        FiscalResponse r = new FiscalResponse(0);
        switch (dataFileType) {
            case PROFILE:
                r = getConnectedModel().command205Variant1Version0(fileContent);
                break;
            case CERTIFICATE:
                r = getConnectedModel().command204Variant0Version0(fileContent);
                break;
            case LOGO:
                r = getConnectedModel().command202Variant0Version0(fileContent);
                break;
            case STAMP:
                r = getConnectedModel().command203Variant0Version0(fileContent);
                break;
        }
        checkErrorCode(r);
    }

    /**
     * Splits content into 36-character chunks, for example 80 characters go out as 36, 36 and 8.
     * Empty content sends only START and STOPP, and if any chunk fails the exception leaves before
     * stopWrite is called.
     */
    public void writeDataBASE64(String fileContent, DataFileType dataFileType) throws IOException, FiscalException {
        startWrite(dataFileType);

        while (fileContent.length() > 0) {
            int endPos, startPos;
            int maxLength = 36;

            if (fileContent.length() < maxLength) {
                endPos = fileContent.length();
                writeData(fileContent.substring(0, endPos), dataFileType);
                break;
            } else {
                startPos = maxLength;
                endPos = startPos;
                writeData(fileContent.substring(0, endPos), dataFileType);
            }
            // Drops the 36 characters just sent; with exactly 36 left this yields an empty string,
            // so the loop ends without an empty write.
            fileContent = fileContent.substring(maxLength);
        }
        stopWrite(dataFileType);
    }

}
