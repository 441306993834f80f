/*
 * Read-only queries against the connected fiscal device. Each method sends one device command
 * through getConnectedModel(), passes the FiscalResponse to checkErrorCode, and then takes one
 * named field out of the reply. Several methods share a command: command 76 feeds the last total,
 * the paid amount, the owed sum and the item count, and the command 110 versions feed daily
 * payment sums, surcharges, discounts, annulled receipts and sale counts. Each method issues its
 * own command, so reading two fields of the same reply, such as Amount and Payed, costs two round
 * trips. A few lookups are handed to a fresh cmdService, and others read status bits through
 * getStatusBitBol.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;
import com.mirivo.util.Translate;

import java.io.IOException;

public class cmdInfo extends MirivoFiscalDevice {

    public void GetFiscalTransaction(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetLastFiscalRecordDate(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetDiagnostic(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    //Vraca PIB.
    public String GetTaxNumber() throws Exception{
        // Delegates to a new cmdService instance instead of sending a command here, so no instance
        // state carries over between calls.
        return new cmdService().GetTaxNumber();
    }

    public void GetError(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetCurrentReceipt(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetDailyPayments(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void GetDailyNumAndSumsOfSells(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public void GetDailyNumAndSumsOfDiscounts(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

   
    public void GetDailyNumAndSumsOfCorrections(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public void GetDailyCashInCashOut(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public void GetDevice(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public String GetSerialNumber() throws Exception{
        // Command 90 is sent with an empty argument, and SerialNumber comes back as the raw reply
        // string without being parsed.
        FiscalResponse cmdErrorData = getConnectedModel().command90Variant0Version0("");
        checkErrorCode(cmdErrorData);      
        return cmdErrorData.get("SerialNumber");
    }

    public String GetnZreport() throws Exception{
        // Command 255 in read mode names a device variable by its cmd255Name value. The empty
        // second argument passes no index, unlike the valVat read in GetValVat.
        FiscalResponse cmdErrorData = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.nZreport,"");
        checkErrorCode(cmdErrorData);
        return cmdErrorData.getString("VarValue");
    }


    public String GetValVat(int id) throws Exception{
        // The id becomes the index argument of the valVat read, so id 2 is sent as "2". String
        // concatenation turns a null VarValue into the text "null".
        FiscalResponse cmdErrorData = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.valVat,String.valueOf(id));
        checkErrorCode(cmdErrorData);
        return cmdErrorData.getString("VarValue")+"";
    }

    public String GetLastTotal() throws Exception {
        // This uses the same command 76 reply layout as GetLastPayed, GetOwedSum and
        // GetLastItemsCnt, but a fresh reply is fetched on every call.
        FiscalResponse cmdErrorData = getConnectedModel().command76Variant0Version0();
        checkErrorCode(cmdErrorData);
        return cmdErrorData.get("Amount");
    }

    public String GetLastPayed() throws Exception {
        FiscalResponse cmdErrorData = getConnectedModel().command76Variant0Version0();
        checkErrorCode(cmdErrorData);
        return cmdErrorData.get("Payed");
    }

    public Double GetOwedSum() throws  Exception{
            FiscalResponse cmdErrorData = getConnectedModel().command76Variant0Version0();
            checkErrorCode(cmdErrorData);
            // Both fields come from one reply, so they describe the same receipt. For example,
            // Amount 150.00 and Payed 100.00 give 50.0.
            return cmdErrorData.getDouble("Amount")-cmdErrorData.getDouble("Payed");
    }

    public int GetLastItemsCnt() throws Exception{
        FiscalResponse cmdErrorData = getConnectedModel().command76Variant0Version0();
        checkErrorCode(cmdErrorData);
        return cmdErrorData.getInt("Items");
    }

    //komanda 110, vraca sumu placanja sa indeksom pTotalNum
    public Double GetDailyTotal(int pTotalNum, int paynum) throws Exception {
        // Only paynum is sent to command 110. pTotalNum is a zero-based index into the parsed Pay
        // fields, so 0 returns Pay1 and 8 returns Pay9.
        FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version0(String.valueOf(paynum));
        checkErrorCode(cmdErrorData);

        // Ten slots are allocated but only nine are filled, so index 9 returns 0.0. Any index
        // outside 0..9 throws ArrayIndexOutOfBoundsException.
        double[] sums = {0,0,0,0,0,0,0,0,0,0};
        try {
            // Every Pay field is parsed, not just the requested one, so a malformed value in any
            // of them aborts the whole call.
            sums[0] = Double.parseDouble(cmdErrorData.get("Pay1"));
            sums[1] = Double.parseDouble(cmdErrorData.get("Pay2"));
            sums[2] = Double.parseDouble(cmdErrorData.get("Pay3"));
            sums[3] = Double.parseDouble(cmdErrorData.get("Pay4"));
            sums[4] = Double.parseDouble(cmdErrorData.get("Pay5"));
            sums[5] = Double.parseDouble(cmdErrorData.get("Pay6"));
            sums[6] = Double.parseDouble(cmdErrorData.get("Pay7"));
            sums[7] = Double.parseDouble(cmdErrorData.get("Pay8"));
            sums[8] = Double.parseDouble(cmdErrorData.get("Pay9"));

        } catch (NumberFormatException e) {
            // The exception is rethrown with a translated message; the original exception is not
            // attached as its cause.
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }
        return  sums[pTotalNum];
    }

    //komanda 70
    public Double GetGrandTotal() throws Exception {

        Double result = 0d;
        // Command 70 is also used by cmdReceipt.CashInCashOut. Here it is sent with type "0" and
        // amount "0", and only CashSum is read from the reply.
        FiscalResponse cmdErrorData = getConnectedModel().command70Variant0Version0("0", "0");
        checkErrorCode(cmdErrorData);

        try {
            result = cmdErrorData.getDouble("CashSum");
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }

        return result;
    }

    //komanda 110 vrednost iz kolone qAnul
    public String GetNumberOfAnnulledReceipts() throws Exception {
        // Annulled receipts come from version 3 of command 110, a different version from the one
        // read by the sum and count methods. qAnul is returned unparsed.
        FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version3();
        checkErrorCode(cmdErrorData);

        return cmdErrorData.get("qAnul");
    }

    //komanda 110
    public Double GetDailyTotal_Surcharges() throws Exception {
        Double result = 0d;

        // The command call sits inside the try here. Only a NumberFormatException raised anywhere
        // in the block is translated; other exceptions pass through unchanged.
        try {
            // Surcharges and discounts both come from version 2 of command 110, but each method
            // sends its own request.
            FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version2();
            checkErrorCode(cmdErrorData);
            result = cmdErrorData.getDouble("sSur");

        } catch (NumberFormatException e) {
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }

        return result;
    }

    //Daily total Discounts
    //komanda 110
    public Double GetDailyTotal_Discounts() throws Exception {
        Double result = 0d;

        try {
            FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version2();
            checkErrorCode(cmdErrorData);
            result = cmdErrorData.getDouble("sDis");
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }

        return result;
    }

    //daily totals
    //komanda 110
    public String GetDailyTotal() throws Exception {
        double val ;
        FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version1();
        checkErrorCode(cmdErrorData);

        try {
            // Parsing and then formatting normalises the text, so "12.5" stays "12.5" and "100"
            // becomes "100.0".
            val = Double.parseDouble(cmdErrorData.get("Sum"));
        } catch (NumberFormatException e) {
            throw new NumberFormatException(Translate.getString("invalidNumber"));
        }

        return String.valueOf(val);
    }

    //od bitnog polja...
    public boolean isNeedZReport(){
        // The answer comes from status position (1, 2) through getStatusBitBol. No FiscalResponse
        // is involved, so there is no error code to check.
        return getConnectedModel().getStatusBitBol(1,2);
    }

    public String GetIDnumber() throws Exception{
        return new cmdService().GetIDnumber();
    }

    public String GetFMnumber() throws Exception{
        return new cmdService().GetFMnumber();
    }

    //komanda 110
    public String GetNumberOfSells() throws Exception {
        //broj racuna
        FiscalResponse cmdErrorData = getConnectedModel().command110Variant0Version1();
        checkErrorCode(cmdErrorData);

        // Num and Sum are read from version 1 of command 110, the same version GetDailyTotal()
        // uses. Num is returned as an unparsed string.
        return cmdErrorData.get("Num");
    }


    public int GetMaxProgrammableKeys(){

        return getConnectedModel().getMaxProgrammableKeys();
    }


    //fiskalizovan uredjaj do sada?
    public boolean isDeviceFiscalized() throws Exception {
        FiscalResponse cmdErrorData = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.Fiscalized, "");
        checkErrorCode(cmdErrorData);

        // Only a VarValue of exactly 1 counts as fiscalized; 0 or any other number gives false.
        return cmdErrorData.getInt("VarValue") == 1;
    }

    //status i bitovi
    public boolean isNoDeviceSerialNumber() throws Exception{
        // The result is inverted: it is true when status position (4, 2) is clear.
        return !getConnectedModel().getStatusBitBol(4,2);
    }


    //status i bitovi
    public boolean isNoDeviceTaxlNumber() throws Exception{
        // This is inverted the same way as isNoDeviceSerialNumber, but it reads status position
        // (4, 1).
        return !getConnectedModel().getStatusBitBol(4,1);
    }

    //da li je korisnik obveznik PDV-a?
    public boolean isUserVatRegistered() throws Exception{

        FiscalResponse cmdErrorData = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.UserIsVatRegistered, "");
        checkErrorCode(cmdErrorData);

        // The same rule as isDeviceFiscalized applies: only a VarValue of 1 means true.
        return cmdErrorData.getInt("VarValue") == 1;
    }

    public void GetActiveTaxRates(){
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int GetVatChanges() throws Exception {
        FiscalResponse cmdErrorData = getConnectedModel().Command255Read(FiscalDevice.cmd255Name.nVatChanges, "");
        checkErrorCode(cmdErrorData);

        return cmdErrorData.getInt("VarValue");
    }

    /**
     * Snapshot of the last fiscal receipt and the last Z report, read once in the constructor from
     * command 123 variant 1. The getters never contact the device again, so fresh values need a
     * new instance.
     */
    public static class LastFiscalReceiptInfo{
        private int bonFiscal;
        private String dateBonFiscal;
        private int lastZnumber;
        private String lastZdate;

        public LastFiscalReceiptInfo() throws IOException, FiscalException{
            // A static nested class has no enclosing cmdInfo instance, so getConnectedModel and
            // checkErrorCode are reached here as static members.
            FiscalResponse cmdErrorData = getConnectedModel().command123Variant1Version0();
            checkErrorCode(cmdErrorData);
            bonFiscal = cmdErrorData.getInt("BonFiscal");
            dateBonFiscal = cmdErrorData.get("DateBonFiscal");
            lastZnumber = cmdErrorData.getInt("Znumber");
            lastZdate = cmdErrorData.get("Zdate");
        }

        /**
         * Get the value of bonFiscal
         *
         * @return the value of bonFiscal
         */
        public int getBonFiscal() {
            return bonFiscal;
        }

        /**
         * Get the value of dateBonFiscal
         *
         * @return the value of dateBonFiscal
         */
        public String getDateBonFiscal() {
            return dateBonFiscal;
        }

        /**
         * Get the value of lastZnumber
         *
         * @return the value of lastZnumber
         */
        public int getLastZnumber() {
            return lastZnumber;
        }


        /**
         * Get the value of lastZdate
         *
         * @return the value of lastZdate
         */
        public String getLastZdate() {
            return lastZdate;
        }
    }
}
