package com.mirivo.fiscalprinter.SDK;

import com.mirivo.fiscalprinter.SDK.model.UserLayer.cmdConfig;

import java.io.IOException;

/**
 * The fiscal device's command set. Each command goes through customCommand with its parameters,
 * each followed by a tab. Where one command code has several variants, the first parameter
 * selects the variant. The reply is the error code, then the fields, tab separated; they are put
 * into the FiscalResponse as ErrorCode and under the names that the callers read.
 */
public class FiscalPrinter extends FiscalDevice {

    private static final String[] NO_FIELDS = new String[0];

    public FiscalPrinter(AbstractTransportProtocol transport) {
        super(transport);
    }

    /**
     * Sends one command and names the fields of its reply. The whole reply stays under "Raw".
     */
    private FiscalResponse send(int cmd, String[] fields, String... params) throws IOException, FiscalException {
        StringBuilder data = new StringBuilder();
        for (String param : params) {
            data.append(param == null ? "" : param).append('\t');
        }
        String reply = customCommand(cmd, data.toString());
        String[] values = reply.split("\t", -1);
        FiscalResponse response = new FiscalResponse(fields.length + 2);
        response.put("Raw", reply);
        response.put("ErrorCode", values[0]);
        for (int i = 0; i < fields.length && i + 1 < values.length; i++) {
            response.put(fields[i], values[i + 1]);
        }
        return response;
    }

    @Override
    protected void INIT(boolean useSDK, boolean addttl) throws IOException, FiscalException, IllegalArgumentException {
        detectConnectedModel();
    }

    @Override
    public FiscalResponse Command255Read(cmd255Name param_1, String param_2) throws FiscalException, IOException {
        return send(255, new String[]{"VarValue"}, "R", param_1.name(), param_2);
    }

    @Override
    public FiscalResponse Command255Write(cmd255Name param_1, String param_2, String param_3) throws FiscalException, IOException {
        return send(255, NO_FIELDS, "W", param_1.name(), param_2, param_3);
    }

    @Override
    public String detectConnectedModel() throws IOException, FiscalException {
        return command90Variant0Version0("").getString("Model");
    }

    /**
     * The limit that cmdConfig.setKeysByModel gives for the connected model; 0 when it is unknown.
     */
    @Override
    public int getMaxProgrammablePLU() {
        try {
            cmdConfig config = new cmdConfig();
            config.setKeysByModel();
            return config.getMaxProgrammablePLU();
        } catch (IOException | FiscalException e) {
            return 0;
        }
    }

    @Override
    public int getMaxProgrammableKeys() {
        try {
            return new cmdConfig().getMaxProgrammableKeys();
        } catch (IOException | FiscalException e) {
            return 0;
        }
    }

    @Override
    public FiscalResponse command100Variant0Version0(String delayedPrint) throws IOException, FiscalException, IllegalArgumentException {
        return send(100, NO_FIELDS, delayedPrint);
    }

    @Override
    public FiscalResponse command101Variant0Version0(String fontWidth, String fontHeight, String rowHeight) throws IOException, FiscalException, IllegalArgumentException {
        return send(101, NO_FIELDS, fontWidth, fontHeight, rowHeight);
    }

    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(103, NO_FIELDS);
    }

    @Override
    public FiscalResponse command105Variant0Version0(String amount, String taxGroup, String barcodeData) throws IOException, FiscalException, IllegalArgumentException {
        return send(105, NO_FIELDS, amount, taxGroup, barcodeData);
    }

    @Override
    public FiscalResponse command106Variant0Version0(String barcodeType) throws IOException, FiscalException, IllegalArgumentException {
        return send(106, NO_FIELDS, barcodeType);
    }

    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"Total", "Prog", "NameLen"}, "I");
    }

    @Override
    public FiscalResponse command107Variant1Version0(String currency0, String currency1, String currency2, String currency3, String currency4, String currency5, String currency6, String currency7, String currency8, String currency9, String currency10, String currency11, String currency12, String currency13) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "P", currency0, currency1, currency2, currency3, currency4, currency5, currency6, currency7, currency8, currency9, currency10, currency11, currency12, currency13);
    }

    @Override
    public FiscalResponse command107Variant2Version0(String amount1, String type1) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "Q", amount1, type1);
    }

    @Override
    public FiscalResponse command107Variant3Version0(String amount1, String amount2) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "D", amount1, amount2);
    }

    @Override
    public FiscalResponse command107Variant4Version0(String type1) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "T", type1);
    }

    @Override
    public FiscalResponse command107Variant5Version0(String type1, String amount1) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU", "Name", "TaxGr", "Dep", "PriceType", "Price", "Unit", "Group", "Turnover", "SoldQty", "StockQty", "Bar1", "Bar2", "Bar3", "Bar4"}, type1, amount1);
    }

    @Override
    public FiscalResponse command107Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU", "Name", "TaxGr", "Dep", "PriceType", "Price", "Unit", "Group", "Turnover", "SoldQty", "StockQty", "Bar1", "Bar2", "Bar3", "Bar4"}, "N");
    }

    @Override
    public FiscalResponse command107Variant7ersion0(String amount, String payCode) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "U", amount, payCode);
    }

    @Override
    public FiscalResponse command107Variant8ersion0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "V");
    }

    @Override
    public FiscalResponse command107Variant9ersion0(String transId) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU"}, "X", transId);
    }

    @Override
    public FiscalResponse command110Variant0Version0(String bold) throws IOException, FiscalException, IllegalArgumentException {
        return send(110, new String[]{"Pay1", "Pay2", "Pay3", "Pay4", "Pay5", "Pay6", "Pay7", "Pay8", "Pay9"}, "0", bold);
    }

    @Override
    public FiscalResponse command110Variant0Version1() throws IOException, FiscalException, IllegalArgumentException {
        return send(110, new String[]{"Sum", "Num"}, "1");
    }

    @Override
    public FiscalResponse command110Variant0Version2() throws IOException, FiscalException, IllegalArgumentException {
        return send(110, new String[]{"sSur", "sDis"}, "2");
    }

    @Override
    public FiscalResponse command110Variant0Version3() throws IOException, FiscalException, IllegalArgumentException {
        return send(110, new String[]{"qAnul"}, "3");
    }

    @Override
    public FiscalResponse command110Variant0Version4() throws IOException, FiscalException, IllegalArgumentException {
        return send(110, NO_FIELDS, "4");
    }

    @Override
    public FiscalResponse command111Variant0Version0(String receiptType, String taxNumber, String uniqueReceiptNum) throws IOException, FiscalException, IllegalArgumentException {
        return send(111, NO_FIELDS, receiptType, taxNumber, uniqueReceiptNum);
    }

    @Override
    public FiscalResponse command112Variant0Version0(String barcodeType, String barcode) throws IOException, FiscalException, IllegalArgumentException {
        return send(112, NO_FIELDS, barcodeType, barcode);
    }

    @Override
    public FiscalResponse command123Variant0Version0() throws IOException, FiscalException {
        return send(123, NO_FIELDS, "0");
    }

    @Override
    public FiscalResponse command123Variant1Version0() throws IOException, FiscalException {
        return send(123, new String[]{"BonFiscal", "DateBonFiscal", "Znumber", "Zdate"}, "1");
    }

    @Override
    public FiscalResponse command124Variant0Version0(String line1, String line2, String line3) throws IOException, FiscalException {
        return send(124, new String[]{"FirstDoc", "LastDoc"}, line1, line2, line3);
    }

    @Override
    public FiscalResponse command125Variant0Version0(String param1, String param2) throws IOException, FiscalException {
        return send(125, NO_FIELDS, "0", param1, param2);
    }

    @Override
    public FiscalResponse command125Variant1Version0(String param1) throws IOException, FiscalException {
        return send(125, new String[]{"TextData"}, "1", param1);
    }

    @Override
    public FiscalResponse command125Variant2Version0(String param1) throws IOException, FiscalException {
        return send(125, new String[]{"Count"}, "2", param1);
    }

    @Override
    public FiscalResponse command125Variant3Version0(String param1, String param2) throws IOException, FiscalException {
        return send(125, NO_FIELDS, "3", param1, param2);
    }

    @Override
    public FiscalResponse command125Variant4Version0(String param1, String param2, String param3) throws IOException, FiscalException {
        return send(125, new String[]{"Count"}, "4", param1, param2, param3);
    }

    @Override
    public FiscalResponse command125Variant5Version0(String param1) throws IOException, FiscalException {
        return send(125, NO_FIELDS, "5", param1);
    }

    @Override
    public FiscalResponse command125Variant6Version0(String param1, String param2) throws IOException, FiscalException {
        return send(125, NO_FIELDS, "6", param1, param2);
    }

    @Override
    public FiscalResponse command127Variant0Version0(String param1, String param2) throws IOException, FiscalException {
        return send(127, NO_FIELDS, param1, param2);
    }

    @Override
    public FiscalResponse command128Variant0Version0(String param1, String param2) throws IOException, FiscalException {
        return send(128, new String[]{"Count"}, "0", param1, param2);
    }

    @Override
    public FiscalResponse command128Variant1Version0() throws IOException, FiscalException {
        return send(128, new String[]{"Name", "Size"}, "1");
    }

    @Override
    public FiscalResponse command128Variant2Version0(String param1) throws IOException, FiscalException {
        return send(128, new String[]{"Data"}, "2", param1);
    }

    @Override
    public FiscalResponse command149Variant0Version0(String param1) throws IOException, FiscalException {
        return send(149, NO_FIELDS, "0", param1);
    }

    @Override
    public FiscalResponse command149Variant1Version0() throws IOException, FiscalException {
        return send(149, NO_FIELDS, "1");
    }

    @Override
    public FiscalResponse command202Variant0Version0(String inVatClass) throws IOException, FiscalException {
        return send(202, NO_FIELDS, "0", inVatClass);
    }

    @Override
    public FiscalResponse command202Variant1Version0(String inVatClass) throws IOException, FiscalException {
        return send(202, NO_FIELDS, "1", inVatClass);
    }

    @Override
    public FiscalResponse command203Variant0Version0(String dateTime) throws IOException, FiscalException {
        return send(203, NO_FIELDS, "0", dateTime);
    }

    @Override
    public FiscalResponse command203Variant1Version0(String dateTime) throws IOException, FiscalException {
        return send(203, NO_FIELDS, "1", dateTime);
    }

    @Override
    public FiscalResponse command204Variant0Version0(String param_0) throws IOException, FiscalException {
        return send(204, NO_FIELDS, "0", param_0);
    }

    @Override
    public FiscalResponse command204Variant1Version0(String param_0) throws IOException, FiscalException {
        return send(204, NO_FIELDS, "1", param_0);
    }

    @Override
    public FiscalResponse command205Variant0Version0(String EJnumber) throws IOException, FiscalException {
        return send(205, NO_FIELDS, "0", EJnumber);
    }

    @Override
    public FiscalResponse command205Variant1Version0(String operNum) throws IOException, FiscalException {
        return send(205, NO_FIELDS, "1", operNum);
    }

    @Override
    public FiscalResponse command253Variant0Version0(String param1) throws IOException, FiscalException, IllegalArgumentException {
        return send(253, NO_FIELDS, "0", param1);
    }

    @Override
    public FiscalResponse command253Variant1Version0(String param1, String param2) throws IOException, FiscalException, IllegalArgumentException {
        return send(253, NO_FIELDS, "1", param1, param2);
    }

    @Override
    public FiscalResponse command253Variant2Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(253, NO_FIELDS, "2");
    }

    @Override
    public FiscalResponse command253Variant3Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(253, NO_FIELDS, "3");
    }

    @Override
    public FiscalResponse command33Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(33, NO_FIELDS);
    }

    @Override
    public FiscalResponse command35Variant0Version0(String text) throws IOException, FiscalException, IllegalArgumentException {
        return send(35, NO_FIELDS, text);
    }

    @Override
    public FiscalResponse command38Variant0Version0(String value) throws IOException, FiscalException, IllegalArgumentException {
        return send(38, NO_FIELDS, value);
    }

    @Override
    public FiscalResponse command39Variant0Version0(String value) throws IOException, FiscalException, IllegalArgumentException {
        return send(39, NO_FIELDS, value);
    }

    @Override
    public FiscalResponse command42Variant0Version0(String plu, String plu_name, String group, String price, String tax_group, String department, String art_number) throws IOException, FiscalException, IllegalArgumentException {
        return send(42, NO_FIELDS, plu, plu_name, group, price, tax_group, department, art_number);
    }

    @Override
    public FiscalResponse command43Variant0Version0(String printEj, String invoicePrint) throws IOException, FiscalException, IllegalArgumentException {
        return send(43, NO_FIELDS, "B", printEj, invoicePrint);
    }

    @Override
    public FiscalResponse command43Variant1Version0(String dateFrom, String dateTo, String type) throws IOException, FiscalException, IllegalArgumentException {
        return send(43, NO_FIELDS, "R", dateFrom, dateTo, type);
    }

    @Override
    public FiscalResponse command43Variant2Version0() throws IOException, FiscalException {
        return send(43, NO_FIELDS, "F");
    }

    @Override
    public FiscalResponse command44Variant0Version0(String paperState) throws IOException, FiscalException, IllegalArgumentException {
        return send(44, NO_FIELDS, paperState);
    }

    @Override
    public FiscalResponse command45Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(45, NO_FIELDS);
    }

    @Override
    public FiscalResponse command46Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(46, NO_FIELDS);
    }

    @Override
    public FiscalResponse command47Variant0Version0(String cashInFiscalBox) throws IOException, FiscalException, IllegalArgumentException {
        return send(47, NO_FIELDS, cashInFiscalBox);
    }

    @Override
    public FiscalResponse command48Variant0Version0(String taxNumber, String date, String inn, String serial, String fillInMethod) throws IOException, FiscalException, IllegalArgumentException {
        return send(48, new String[]{"SlipNumber"}, taxNumber, date, inn, serial, fillInMethod);
    }

    @Override
    public FiscalResponse command49Variant0Version0(String currentDate, String currentVat, String taxNumber, String vatReg, String regNumber, String EjNumber, String ecrNumber, String serial) throws IOException, FiscalException, IllegalArgumentException {
        return send(49, NO_FIELDS, currentDate, currentVat, taxNumber, vatReg, regNumber, EjNumber, ecrNumber, serial);
    }

    @Override
    public FiscalResponse command50Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(50, new String[]{"nZreport", "TaxA", "TaxB", "TaxC", "TaxD", "TaxE", "TaxF", "TaxG", "DateTime"});
    }

    @Override
    public FiscalResponse command51Variant0Version0(String curSymbol, String receiptType, String numPrt, String skipRecCutAtEnd) throws IOException, FiscalException, IllegalArgumentException {
        return send(51, new String[]{"Subtotal"}, curSymbol, receiptType, numPrt, skipRecCutAtEnd);
    }

    @Override
    public FiscalResponse command53Variant0Version0(String barcodeType, String barcode) throws IOException, FiscalException, IllegalArgumentException {
        return send(53, new String[]{"Change"}, "0", barcodeType, barcode);
    }

    @Override
    public FiscalResponse command53Variant0Version1(String barcodeType, String barcodeWidth, String barcode) throws IOException, FiscalException, IllegalArgumentException {
        return send(53, NO_FIELDS, "1", barcodeType, barcodeWidth, barcode);
    }

    @Override
    public FiscalResponse command54Variant0Version0(String param1, String param2, String param3, String param4, String param5, String param6) throws IOException, FiscalException, IllegalArgumentException {
        return send(54, NO_FIELDS, param1, param2, param3, param4, param5, param6);
    }

    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(56, NO_FIELDS);
    }

    @Override
    public FiscalResponse command58Variant0Version0(String currentDate, String currentVat, String taxNumber, String vatReg, String regNumber) throws IOException, FiscalException, IllegalArgumentException {
        return send(58, NO_FIELDS, currentDate, currentVat, taxNumber, vatReg, regNumber);
    }

    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(60, NO_FIELDS);
    }

    @Override
    public FiscalResponse command61Variant0Version0(String dayStartNum) throws IOException, FiscalException, IllegalArgumentException {
        return send(61, NO_FIELDS, dayStartNum);
    }

    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(62, new String[]{"Day", "Month", "Year", "Hour", "Min", "Sec"});
    }

    @Override
    public FiscalResponse command64Variant0Version0(String timeSec) throws IOException, FiscalException, IllegalArgumentException {
        return send(64, NO_FIELDS, timeSec);
    }

    @Override
    public FiscalResponse command65Variant0Version0(String timeSec) throws IOException, FiscalException, IllegalArgumentException {
        return send(65, NO_FIELDS, timeSec);
    }

    @Override
    public FiscalResponse command68Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(68, new String[]{"ReportsLeft"});
    }

    @Override
    public FiscalResponse command69Variant0Version0(String amountPaid) throws IOException, FiscalException, IllegalArgumentException {
        return send(69, new String[]{"nRep", "TotA", "TotB", "TotC", "TotD", "TotE", "TotF", "TotEXEPTAT"}, amountPaid);
    }

    @Override
    public FiscalResponse command70Variant0Version0(String receiptType, String numToPrint) throws IOException, FiscalException, IllegalArgumentException {
        return send(70, new String[]{"CashSum", "CashIn", "CashOut"}, receiptType, numToPrint);
    }

    @Override
    public FiscalResponse command71Variant0Version0(String cashierName) throws IOException, FiscalException, IllegalArgumentException {
        return send(71, new String[]{"Records"}, cashierName);
    }

    @Override
    public FiscalResponse command72Variant0Version0(String isEnglishNeeded, String reportType, String acceptingWord) throws IOException, FiscalException, IllegalArgumentException {
        return send(72, NO_FIELDS, isEnglishNeeded, reportType, acceptingWord);
    }

    @Override
    public FiscalResponse command74Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(74, new String[]{"StatusBytes"});
    }

    @Override
    public FiscalResponse command76Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(76, new String[]{"Amount", "Payed", "Items"});
    }

    @Override
    public FiscalResponse command80Variant0Version0(String user, String psw) throws IOException, FiscalException, IllegalArgumentException {
        return send(80, NO_FIELDS, user, psw);
    }

    @Override
    public FiscalResponse command83Variant0Version0(String param_0, String param_1, String param_2, String param_3, String param_4) throws IOException, FiscalException, IllegalArgumentException {
        return send(83, new String[]{"RemainingChanges"}, param_0, param_1, param_2, param_3, param_4);
    }

    @Override
    public FiscalResponse command84Variant0Version0(String number_count) throws IOException, FiscalException, IllegalArgumentException {
        return send(84, NO_FIELDS, number_count);
    }

    @Override
    public FiscalResponse command84Variant0Version1(String phoneNumb) throws IOException, FiscalException, IllegalArgumentException {
        return send(84, NO_FIELDS, phoneNumb);
    }

    @Override
    public FiscalResponse command84Variant0Version2(String VAT_NUMB) throws IOException, FiscalException, IllegalArgumentException {
        return send(84, NO_FIELDS, VAT_NUMB);
    }

    @Override
    public FiscalResponse command84Variant0Version3(String OSSN_NUMB) throws IOException, FiscalException, IllegalArgumentException {
        return send(84, NO_FIELDS, OSSN_NUMB);
    }

    @Override
    public FiscalResponse command86Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(86, NO_FIELDS);
    }

    @Override
    public FiscalResponse command87Variant0Version0(String OptionalData) throws IOException, FiscalException, IllegalArgumentException {
        return send(87, NO_FIELDS, OptionalData);
    }

    @Override
    public FiscalResponse command88Variant0Version0(String ClientData) throws IOException, FiscalException, IllegalArgumentException {
        return send(88, NO_FIELDS, ClientData);
    }

    @Override
    public FiscalResponse command89Variant0Version0(String authCode) throws IOException, FiscalException, IllegalArgumentException {
        return send(89, new String[]{"Records"}, authCode);
    }

    @Override
    public FiscalResponse command90Variant0Version0(String MeterData) throws IOException, FiscalException, IllegalArgumentException {
        return send(90, new String[]{"Model", "SerialNumber", "FwRev", "FwDate", "FwTime"}, "0", MeterData);
    }

    @Override
    public FiscalResponse command90Variant0Version1() throws IOException, FiscalException, IllegalArgumentException {
        return send(90, NO_FIELDS, "1");
    }

    @Override
    public FiscalResponse command91Variant0Version0(String CreditDetails) throws IOException, FiscalException {
        return send(91, new String[]{"Country"}, CreditDetails);
    }

    @Override
    public FiscalResponse command92Variant0Version0(String additionalInfo) throws IOException, FiscalException, IllegalArgumentException {
        return send(92, NO_FIELDS, additionalInfo);
    }

    @Override
    public FiscalResponse command94Variant0Version0(String taxPayer, String STRN, String field_2) throws IOException, FiscalException, IllegalArgumentException {
        return send(94, NO_FIELDS, "S", taxPayer, STRN, field_2);
    }

    @Override
    public FiscalResponse command94Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(94, new String[]{"TextData"}, "N");
    }

    @Override
    public FiscalResponse command95Variant0Version0(String password, String startAddress, String lastAddress) throws IOException, FiscalException, IllegalArgumentException {
        return send(95, NO_FIELDS, "S", password, startAddress, lastAddress);
    }

    @Override
    public FiscalResponse command95Variant0Version2() throws IOException, FiscalException, IllegalArgumentException {
        return send(95, new String[]{"TextData"}, "N");
    }

    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(99, NO_FIELDS);
    }
}
