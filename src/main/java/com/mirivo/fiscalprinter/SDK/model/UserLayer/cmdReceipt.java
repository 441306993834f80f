/*
 * Drives receipt and slip printing on the connected device. Each method sends one command through
 * getConnectedModel() and usually hands the reply to checkErrorCode. Fiscal receipts use commands
 * 48 to open, 49 and 58 for sales, 51 for the subtotal, 53 for payment, 56 to close and 60 to
 * cancel. Non-fiscal slips use 38 to open and 39 to close, with 42 for text and 44 for paper feed.
 * Which receipt is open is tracked on the device, and checkFiscalReceipt and checkNonFiscalReceipt
 * read that state back from status bits.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.util.Translate;

import java.io.IOException;

public class cmdReceipt extends MirivoFiscalDevice {

    protected String receiptNumber;
    /**
     * Holds the status bit last read by either check method; each call overwrites it.
     */
    private boolean bitResult = false;


    //--------------------------FISCAL METHODS----------------------------------
    /**
     * Print a separating line of the given type.
     *
     * @param separatingLine define the enum type of the
     *                   * line that will print
     * @throws IOException
     * @throws FiscalException
     */

    public void printSeparatingLine(SeparatingLine separatingLine) throws IOException, FiscalException {
        // With no device connected, no command is sent, and checkErrorCode examines this response
        // built from 0 instead.
        FiscalResponse
                cmdErrorData = new FiscalResponse(0);

        if (isConnectedDevice()) {
            // The enum ordinal is the line code, so dash is sent as "1" and equal as "3". not_used
            // takes ordinal 0, which means reordering the enum changes what prints.
            cmdErrorData = getConnectedModel().command92Variant0Version0(String.valueOf(separatingLine.ordinal()));
        }
        checkErrorCode(cmdErrorData);
    }

    public boolean FiscalOpen(String _operator,
                                 String _password,
                                 String _till,
                                 String _invoice,
                                 String _clientTaxNumber) throws Exception {

        FiscalResponse fiscalResponse = getConnectedModel()
                .command48Variant0Version0(_operator, _password, _till, _invoice, _clientTaxNumber);
        checkErrorCode(fiscalResponse);
        // This runs after checkErrorCode, and true means the reply's ErrorCode is exactly 0.
        return fiscalResponse.getInt("ErrorCode") == 0;
    }

    // -------------------------FISCAL SALE METHODS----------------------------------
    public void FiscalSale(String _name, String _vat,
                              String _price, String _quantity,
                              String _correctionType, String _correction,
                              String _department, String _unit) throws Exception {
        FiscalResponse fiscalResponse = getConnectedModel().command49Variant0Version0(_name, _vat, _price, _quantity, _correctionType, _correction, _department, _unit);
        checkErrorCode(fiscalResponse);

    }

    public String FiscalSubtotal(String _print, String _intereRate,
                                    String _correctionType, String _correction) throws Exception {
        FiscalResponse fiscalResponse = getConnectedModel()
                .command51Variant0Version0(_print, _intereRate, _correctionType, _correction);
        checkErrorCode(fiscalResponse);
        // Subtotal is returned as the device's raw string. GetSubtotal sends the same command with
        // fixed arguments and parses the result.
        return fiscalResponse.get("Subtotal");
    }

    public void FiscalTotal(String _typeOfPayment, String _amount) throws Exception {
        FiscalResponse fiscalResponse = getConnectedModel().command53Variant0Version0(_typeOfPayment, _amount);
        checkErrorCode(fiscalResponse);
    }
    
    public void FiscalTotalFCurrency(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean FiscalClose() throws Exception {
        boolean result = false;

        // Unlike the other methods here, this reply skips checkErrorCode. An ErrorCode of 0 gives
        // true, the command-not-allowed code gives false, and any other code also gives false
        // without raising anything.
        FiscalResponse fiscalResponse = getConnectedModel().command56Variant0Version0();

        if(fiscalResponse.getInt("ErrorCode") == 0){
            result =  true;
        }else if(fiscalResponse.getInt("ErrorCode") == -111050/*command not allowed*/){
           result = false;
        }
        return result;
    }

    //---------------------FISCAL INVOICE METHODS---------------------------------
    public  void FiscalInvoiceOpen(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //---------------------AIRPORT FISCAL METHODS---------------------------------
    public void AirPortFiscalOpen(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Sale of a pre-programmed PLU.
     */
    public void FiscalItemSale(String _plu, String _price,
                                        String _quantity, String _correctionType, String _correction) throws Exception {
        // Quantity and price change places relative to this method's own parameter order.
        FiscalResponse cmdErrorData = getConnectedModel().command58Variant0Version0(_plu, _quantity, _price, _correctionType, _correction);
        checkErrorCode(cmdErrorData);
    }

   /**
     * Cancels the open fiscal receipt.
     */
    public boolean FiscalCancel() throws Exception {
        FiscalResponse cmdErrorData = getConnectedModel().command60Variant0Version0();
        checkErrorCode(cmdErrorData);
        // Success is the ErrorCode field matching the text "0", compared as a string rather than
        // through getInt.
        return cmdErrorData.get("ErrorCode").equals("0");
    }

    /**
     * Recording payment into or out of the drawer.
     */
    public void CashInCashOut(Double _sum, boolean _cash, String[] _retValues) throws Exception {
        // Type codes are chosen this way: non-negative cash gives "2", non-negative non-cash stays
        // "0", negative cash gives "3" and negative non-cash gives "1". For example, -25.5 with
        // _cash false sends type "1" and amount "25.5".
        String type = "0";
        if (_sum >= 0 && _cash) {
            type = "2";
        }
        if (_sum < 0) {
            type = _cash ? "3" : "1";
            // The sign is carried by the type code, so a negative amount is sent as its absolute
            // value.
            _sum = Math.abs(_sum);
        }

        FiscalResponse cmdErrorData = getConnectedModel().command70Variant0Version0(type, _sum.toString());
        checkErrorCode(cmdErrorData);

        // _retValues is filled only as far as its length allows. An array of length 3 receives
        // CashSum, CashIn and CashOut, while an empty array receives nothing.
        if (_retValues.length > 0) {
            _retValues[0] = cmdErrorData.get("CashSum");
        }

        if (_retValues.length > 1) {
            _retValues[1] = cmdErrorData.get("CashIn");
        }

        if (_retValues.length > 2) {
            _retValues[2] = cmdErrorData.get("CashOut");
        }
    }

    public void PrintQRBarcode(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //--------------------------NON FISCAL METHODS----------------------------------
    public void PrintNonFiscalText(String text,char scale, char lineAbove, char lineBellow, char userPriority, char bold, char internalStream ) throws Exception {

        // Each char flag is sent as a one-character string, so a bold value of '1' goes out as
        // "1".
        FiscalResponse cmdErrorData = getConnectedModel().command42Variant0Version0(text,String.valueOf(scale),
        String.valueOf(lineAbove),String.valueOf(lineBellow),String.valueOf(userPriority),
        String.valueOf(bold),String.valueOf(internalStream));
        checkErrorCode(cmdErrorData);
    }

    //feeds at most 99 lines per command
    public void PaperFeed(int numberOfEmptyLines) throws Exception {

        FiscalResponse
                cmdErrorData = new FiscalResponse(0);

        // Counts above 99 are sent in chunks of 99. For example, 250 lines go out as 99, 99 and
        // then 52.
        while(numberOfEmptyLines> 99){
            cmdErrorData  = getConnectedModel().command44Variant0Version0(
                    "99");
            checkErrorCode(cmdErrorData);
            numberOfEmptyLines-=99;
        }
        if(numberOfEmptyLines < 100){
            cmdErrorData  = getConnectedModel().command44Variant0Version0(
                    String.valueOf(numberOfEmptyLines));
        }
        // The final chunk is always sent, so a count of 0 still sends one command with "0".
        checkErrorCode(cmdErrorData);
    }

    public void PaperCutting(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void NonFiscalOpen() throws Exception {

        // The open command is sent with an empty argument.
        FiscalResponse cmdErrorData = getConnectedModel().command38Variant0Version0(
                "");
     

        checkErrorCode(cmdErrorData);
    }

    public boolean NonFiscalClose(Boolean printQRCode) throws Exception {
        // true sends "1" to command 39, and false sends an empty argument.
        String qrCode =  (printQRCode) ?"1": "";
        FiscalResponse cmdErrorData = getConnectedModel().command39Variant0Version0(qrCode);
        checkErrorCode(cmdErrorData);
        return cmdErrorData.getInt("ErrorCode") == 0;
    }

    /**
     * Executed only fiscal text!
     *
     */

    public void PrintFiscalText(String text,String bold,String italic, String doubleHeight, String underline, String alignment ) throws Exception {
        FiscalResponse cmdErrorData = getConnectedModel().command54Variant0Version0(text,bold,italic,doubleHeight,underline,alignment);
        checkErrorCode(cmdErrorData);
    }

    public void PrintSeparatingLine(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void DrawerKickOut(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Double GetSubtotal() throws Exception {
        // Double.MIN_VALUE is the smallest positive double, not a negative marker. The method
        // either replaces it with the parsed value or throws.
        Double subtotal = Double.MIN_VALUE;


        // The first two arguments, _print and the rate in FiscalSubtotal's terms, are both "0",
        // and no correction type or amount is given.
        FiscalResponse cmdErrorData = getConnectedModel().command51Variant0Version0("0","0","","");
        checkErrorCode(cmdErrorData);

        try {
            subtotal = Double.parseDouble(cmdErrorData.getString("Subtotal"));
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }

        return subtotal;
    }

    public boolean checkFiscalReceipt() {

        // The fiscal receipt state comes from status position (2, 3), and checkNonFiscalReceipt
        // reads position (2, 5).
        bitResult = getConnectedModel().getStatusBitBol(2, 3);
        return bitResult;
    }

    public boolean checkNonFiscalReceipt() {

        bitResult = getConnectedModel().getStatusBitBol(2, 5);
        return bitResult;
    }

    public static enum AlignmentType {

        alignmentLeft, alignmentCenter, alignmentLeftRight}

    public static enum SeparatingLine {

        not_used, dash, dash_space, equal }
    public static enum PaymentType {

        cash, credit_card, debit_card, other_pay3, other_pay4,other_pay5,}
}
