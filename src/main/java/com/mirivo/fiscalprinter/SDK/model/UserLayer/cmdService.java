/*
 * Provides service and configuration operations on the connected fiscal device. Most methods send
 * one numbered command through getConnectedModel(), pass the response to checkErrorCode, then
 * return one named field such as VarValue, Records, RemainingChanges or ErrorCode. Command255Read
 * and Command255Write address named device variables from FiscalDevice.cmd255Name, using an index
 * string. The service message is kept in ten indexed slots, 0 to 9, which GetServMessage reads and
 * SetServMessage rewrites as a whole. customCommand skips the typed commands and returns the raw
 * reply split into fields.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;
import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

import java.io.IOException;

public class cmdService extends MirivoFiscalDevice {

    protected MirivoFiscalDevice connectedFD;

    /**
     * cmdCode is parsed with Integer.valueOf, so non-numeric text throws NumberFormatException.
     * Returns null when no device is connected; otherwise returns the reply split on tabs. Java's
     * split drops trailing empty fields, so "a\tb\t\t" gives ["a","b"].
     */
    public String[] customCommand(String cmdCode, String Data) throws IOException, FiscalException {
        if (isConnectedDevice()) {
            String result = getConnectedModel().customCommand(Integer.valueOf(cmdCode), Data);
            return result.split("\t");
        } else {
            return null;
        }
    }
    
    /**
     * Sends command 71 six times in a fixed order with "0", "1", "2", "31", "4" and "5". Each
     * response is checked before the next call, so a failure stops the sequence. Only the Records
     * field of the last response is returned.
     */
    public String PrintDiagnostic() throws Exception {
        FiscalResponse response = getConnectedModel().command71Variant0Version0("0");
        checkErrorCode(response);
        response = getConnectedModel().command71Variant0Version0("1");
        checkErrorCode(response);
        response = getConnectedModel().command71Variant0Version0("2");
        checkErrorCode(response);
        response = getConnectedModel().command71Variant0Version0("31");
        checkErrorCode(response);
        response = getConnectedModel().command71Variant0Version0("4");
        checkErrorCode(response);

        response = getConnectedModel().command71Variant0Version0("5");
        checkErrorCode(response);
        return response.get("Records");
    }

    /**
     * Reads StatusBytes as text and converts it with AbstractTransportProtocol.toAnsi into an
     * array sized to the string's length, passing 1250 as the last argument.
     */
    public byte[] GetStatus() throws Exception {
        FiscalResponse response = getConnectedModel().command74Variant0Version0();
        checkErrorCode(response);
        
        String sData = response.getString("StatusBytes");
        byte[] byteData = new byte[sData.length()];
        AbstractTransportProtocol.toAnsi(sData, byteData,0,1250);
        
        return byteData;
    }

    /**
     * This getter and the following ones up to GetMainInterfaceType are not implemented and always
     * throw UnsupportedOperationException.
     */
    public void GetFpComBaudRate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthEnable() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthDiscoverability() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthPairing() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthPinCode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthVersion() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetBthAddress() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetMainInterfaceType() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void Fiscalization(String FMnumber, String TAXnumber, boolean VAT_On) throws Exception {
        // Command 72 takes the VAT switch as text, so true becomes "1" and false becomes "0".
        String VATOn="0";
        
        if (VAT_On) VATOn="1";

        FiscalResponse response = getConnectedModel().command72Variant0Version0(FMnumber,TAXnumber,VATOn);
        checkErrorCode(response);

    }

    /**
     * strVat must have at least five elements; indexes 0 to 4 are passed in order. Fewer elements
     * throw ArrayIndexOutOfBoundsException, and any extra elements are ignored. Returns the
     * device's RemainingChanges field.
     */
    public int SetVATRates(String[] strVat) throws Exception{
        FiscalResponse response = getConnectedModel().command83Variant0Version0(strVat[0], strVat[1],
                strVat[2], strVat[3], strVat[4]);
        checkErrorCode(response);
        return response.getInt("RemainingChanges");
    }

    /**
     * Runs command 89 twice, with "0" and then "1". Only the second response's Records field is
     * returned.
     */
    public String FiscalMemoryTest() throws Exception {
        FiscalResponse response = getConnectedModel().command89Variant0Version0("0");
        checkErrorCode(response);
        response = getConnectedModel().command89Variant0Version0("1");
        checkErrorCode(response);
        return response.get("Records");
    }

    /**
     * Reads slots 0 to 9 in order. A slot that is blank after trimming is skipped; any other slot
     * is added untrimmed, followed by a newline. For example, slots "A", "  " and "B" give
     * "A\nB\n".
     */
    public String GetServMessage() throws Exception {
        FiscalResponse response = new FiscalResponse(0);
        String servMess = "";
        for (int i=0; i<10;i++){
            response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.ServMessage, String.valueOf(i));
            checkErrorCode(response);
            if (response.getString("VarValue").trim().length() > 0){
                servMess += response.getString("VarValue") + "\n";
            }
        }
        return servMess;
    }

    public void SetServMessage(String strMessage) throws Exception {
        FiscalResponse response = new FiscalResponse(0);

        // Clears all ten slots first, so lines from a longer earlier message do not remain after a
        // shorter one is written.
        for (int i=0; i<10;i++){
            response = getConnectedModel().Command255Write(FiscalDevice.cmd255Name.ServMessage, String.valueOf(i), "");
            checkErrorCode(response);
        }
        
        // Splits on "\n" and writes at most ten lines to slots 0 onward. A 12-line message fills
        // slots 0 to 9, and its last two lines are dropped.
        String[] msg = strMessage.split("\n");
        int seq = msg.length;
        if (seq > 10){
            seq = 10;
        }

        for (int i=0; i<seq;i++){
            response = getConnectedModel().Command255Write(FiscalDevice.cmd255Name.ServMessage, String.valueOf(i), msg[i]);
            checkErrorCode(response);
        }
        checkErrorCode(response);
    }

    public String GetServiceDate() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.ServiceDate, "");
        checkErrorCode(response);
        return response.getString("VarValue");
    }


    public void SetServiceDate(String serviceDate) throws Exception {
        FiscalResponse response = getConnectedModel().Command255Write(FiscalDevice.cmd255Name.ServiceDate, "", serviceDate);
            checkErrorCode(response);
    }

    /**
     * Sends the same command 149 as SetDeviceMode, with the fixed argument "2".
     */
    public void PrintTestReceipt() throws Exception {
        FiscalResponse response = getConnectedModel().command149Variant0Version0("2");
        checkErrorCode(response);
    }

    public void SetDeviceMode(String deviceMode) throws Exception {
        FiscalResponse response = getConnectedModel().command149Variant0Version0(deviceMode);
        checkErrorCode(response);
    }

    /**
     * Reads the EcrMode variable through command 255 and parses its value as an int.
     */
    public int GetDeviceMode() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.EcrMode, "");
        checkErrorCode(response);
        return response.getInt("VarValue");
    }

    /**
     * The result comes from the ErrorCode field of the same response already passed to
     * checkErrorCode. SetFactoryRest and SetCloseEJ follow the same pattern.
     */
    public boolean SetServicePassword(String Password) throws Exception {
        FiscalResponse response = getConnectedModel().command253Variant0Version0(Password);
        checkErrorCode(response);

        return response.getInt("ErrorCode") == 0 ;
    }

    public boolean SetFactoryRest() throws Exception {
        FiscalResponse response = getConnectedModel().command253Variant3Version0();
        checkErrorCode(response);

        return response.getInt("ErrorCode") == 0 ;
    }

    public boolean SetCloseEJ() throws Exception {
        FiscalResponse response = getConnectedModel().command253Variant2Version0();
        checkErrorCode(response);

        return response.getInt("ErrorCode") == 0 ;
    }

    /**
     * Variant 1 of command 253 takes both the current and the new password. Nothing is returned
     * beyond the error check.
     */
    public void SetNewServicePassword(String Password,String newPassword) throws Exception {
        FiscalResponse response = getConnectedModel().command253Variant1Version0(Password, newPassword);
        checkErrorCode(response);
    }

    public String GetTaxNumber() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.TAXnumber, "");
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetFMnumber() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.FMnumber, "");
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    public String GetIDnumber() throws Exception {
        FiscalResponse response = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.IDnumber, "");
        checkErrorCode(response);
        return response.getString("VarValue");
    }

    /**
     * Only sIDNumber is sent to command 91. sCountry is used only for the check: the method
     * returns true when the reply's Country field contains sCountry as a substring and ErrorCode
     * is 0. For example, Country "XYZ" with sCountry "Y" returns true.
     */
    public boolean SetIDnumber(String sIDNumber, String sCountry) throws Exception {
        FiscalResponse response = getConnectedModel().command91Variant0Version0(sIDNumber);
        checkErrorCode(response);
        return (response.get("Country").contains(sCountry))&&
                (response.getInt("ErrorCode") == 0);
    }
    
}
