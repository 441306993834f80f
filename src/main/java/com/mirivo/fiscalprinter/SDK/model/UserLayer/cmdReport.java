/*
 * Wraps the report commands of the connected fiscal device. Each method sends its arguments to a
 * numbered command through getConnectedModel() and passes the response to the inherited
 * checkErrorCode. Fiscal-memory reports work in two steps: a start call (ReportFMByDates or
 * ReportFMByZReports) sends the range request, then its NextLine method is called over and over,
 * storing one text line per call in a caller-supplied array until it returns false. ReportECR is
 * the only method that reads data fields back from a response.
 */
package com.mirivo.fiscalprinter.SDK.model.UserLayer;

import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.fiscalprinter.SDK.model.MirivoFiscalDevice;

public class cmdReport extends MirivoFiscalDevice {

    /**
     * Starts a fiscal-memory report over a date range with command 94 variant 0. The dates and
     * Type go to the device as given, with no format check here.
     */
    public void ReportFMByDates(String startDate, String endDate, String Type) throws Exception {
        FiscalResponse response = getConnectedModel().command94Variant0Version0(startDate,endDate,Type);
        checkErrorCode(response);
    }

    /**
     * Gets the next line of the report started by ReportFMByDates and stores it in textLine[0], so
     * textLine needs at least one element. Returns true when a line was stored. When the call
     * fails, textLine[0] keeps its old value.
     */
    public boolean ReportFMByDatesNextLine(String[] textLine) throws Exception {
        try {
            FiscalResponse response = getConnectedModel().command94Variant1Version0();
            checkErrorCode(response);
            textLine[0]=response.get("TextData");
        } catch (FiscalException ex) {
            // Error code -100003 is turned into false, which ends the caller's read loop. Any
            // other FiscalException from the command or from checkErrorCode is rethrown.
            if (ex.getErrorCode() == -100003) {
                return false;
            }
            else {throw ex;}
        }

        return true;
    }

    /**
     * Works like ReportFMByDates, but the range is bounded by Z report numbers and the command is
     * 95.
     */
    public void ReportFMByZReports(String startZReport, String endZReport, String Type) throws Exception {
        FiscalResponse response = getConnectedModel().command95Variant0Version0(startZReport,endZReport,Type);
        checkErrorCode(response);
    }

    /**
     * Read-loop partner of ReportFMByZReports, with the same contract as ReportFMByDatesNextLine:
     * true means a line was stored, -100003 gives false, and other errors are rethrown.
     */
    public boolean ReportFMByZReportsNextLine(String[] textLine) throws Exception {
        try {
            FiscalResponse response = getConnectedModel().command95Variant0Version2();
            checkErrorCode(response);
            textLine[0]=response.get("TextData");
        } catch (FiscalException ex) {
            if (ex.getErrorCode() == -100003) {
                return false;
            }
            else {throw ex;}
        }

        return true;
    }

    public void ReportOperators(String firstOperator, String lastOperator, boolean clearRegisters) throws Exception {
        // Command 105 expects the flag as text, so true becomes "1" and false becomes "0".
        String clear="0";
        
        if (clearRegisters) clear="1";

        FiscalResponse response = getConnectedModel().command105Variant0Version0(firstOperator, lastOperator, clear);
        checkErrorCode(response);
    }

    public void ReportPLU(String startPLU, String endPLU, String Type) throws Exception {
        // The argument order differs from this method's signature: Type goes first, then the PLU
        // range.
        FiscalResponse response = getConnectedModel().command111Variant0Version0(Type,startPLU,endPLU);
        checkErrorCode(response);
    }

    /**
     * Sends command 69 with Type as a one-character string and always returns an eight-element
     * array. Only for 'Z' or 'X' are the array and nRep[0] filled in. For any other Type every
     * element stays null and nRep is not touched.
     */
    public Double[] ReportECR(char Type, final int[] nRep) throws Exception {
        FiscalResponse response = getConnectedModel().command69Variant0Version0(String.valueOf(Type));
        checkErrorCode(response);

        Double[] repResult= new Double[8];
        if ((Type ==  'Z')||(Type ==  'X') ){
            nRep[0] = response.getInt("nRep");
             // Elements 0 to 6 hold the seven group totals, and element 7 holds their sum. For
             // example, TotA 10.0, TotB 5.5 and all others 0 give 15.5 in repResult[7].
             repResult[0] = response.getDouble("TotA");
             repResult[1] = response.getDouble("TotB");
             repResult[2] = response.getDouble("TotC");
             repResult[3] = response.getDouble("TotD");
             repResult[4] = response.getDouble("TotE");
             repResult[5] = response.getDouble("TotF");
             repResult[6] = response.getDouble("TotEXEPTAT");
             // Grand total of all tax groups
             repResult[7] = repResult[0] + repResult[1] + repResult[2] + repResult[3]
                     + repResult[4] + repResult[5] + repResult[6];

        }
        return repResult;
    }

    public void ReportDepartments() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void ReportItemGroups() {
        throw new UnsupportedOperationException("Not supported yet.");
    } 

    /**
     * This method and the next three reuse command 69 with a fixed letter, then drop the response
     * once checkErrorCode has run.
     */
    public void ReportVATChages() throws Exception {
        FiscalResponse response = getConnectedModel().command69Variant0Version0("V");
        checkErrorCode(response);
    }

    public void ReportHeaderChanges() throws Exception {
        FiscalResponse response = getConnectedModel().command69Variant0Version0("H");
        checkErrorCode(response);
    }

    public void ReportEjHistory() throws Exception {
        FiscalResponse response = getConnectedModel().command69Variant0Version0("J");
        checkErrorCode(response);
    }

    public void ReportActiveProfile() throws Exception {
        FiscalResponse response = getConnectedModel().command69Variant0Version0("P");
        checkErrorCode(response);
    }

}
