/*
 * Maps each device command and variant onto one private send call. send builds the tab-terminated
 * parameter string, hands it to customCommand and turns the tab-separated reply into a
 * FiscalResponse keyed by field name. The public command methods differ only in the command code,
 * the leading selector they add (a letter such as "P" or "D", a digit, or none at all), the
 * parameters they pass on, and the names they give the reply fields. The class keeps no state of
 * its own beyond the shared empty name list. INIT only runs the model query, so setup needs
 * command 90 to answer.
 */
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

    /**
     * Shared by every command whose reply fields go unnamed; with it send stores just Raw and
     * ErrorCode.
     */
    private static final String[] NO_FIELDS = new String[0];

    /**
     * The transport goes straight to the FiscalDevice constructor; nothing else is set up here.
     */
    public FiscalPrinter(AbstractTransportProtocol transport) {
        super(transport);
    }

    /**
     * Sends one command and names the fields of its reply. The whole reply stays under "Raw".
     */
    private FiscalResponse send(int cmd, String[] fields, String... params) throws IOException, FiscalException {
        // Every parameter is followed by a tab, the last one included, and a null becomes an empty
        // field, so "R", "X", null becomes "R\tX\t\t" and the field count is kept. With no
        // parameters the string is empty. Tabs are added without escaping, so a tab inside a value
        // would become an extra field boundary.
        StringBuilder data = new StringBuilder();
        for (String param : params) {
            data.append(param == null ? "" : param).append('\t');
        }
        // Any exception from customCommand propagates unchanged. send does not check the error
        // code itself, so callers must read ErrorCode, which stays a string.
        String reply = customCommand(cmd, data.toString());
        // The limit -1 keeps trailing empty strings, so an empty last field still gets its name
        // and later names stay aligned: "0\t\t5" yields three values. split always returns at
        // least one element, so values[0] exists even for an empty reply.
        String[] values = reply.split("\t", -1);
        // The count passed is the number of named fields plus the Raw and ErrorCode entries.
        FiscalResponse response = new FiscalResponse(fields.length + 2);
        response.put("Raw", reply);
        response.put("ErrorCode", values[0]);
        // Names map to values from index 1 on, since index 0 is the error code. For a short reply
        // the trailing names are absent; for a long one the extra values are only in Raw. For
        // example, reply "0\t12\tABC" with names {"Count"} gives ErrorCode "0" and Count "12", and
        // "ABC" is kept only in Raw.
        for (int i = 0; i < fields.length && i + 1 < values.length; i++) {
            response.put(fields[i], values[i + 1]);
        }
        return response;
    }

    /**
     * Neither flag is read. Initialisation is the single model query of detectConnectedModel, its
     * result is discarded, and any failure of command 90 surfaces here as that call's exception.
     */
    @Override
    protected void INIT(boolean useSDK, boolean addttl) throws IOException, FiscalException, IllegalArgumentException {
        detectConnectedModel();
    }

    /**
     * The selector "R" comes first, then the enum constant's declared name (name(), not
     * toString()), then the index. The single reply field is stored as VarValue.
     */
    @Override
    public FiscalResponse Command255Read(cmd255Name name, String index) throws FiscalException, IOException {
        return send(255, new String[]{"VarValue"}, "R", name.name(), index);
    }

    /**
     * Same layout as the read, with "W" as the selector and the value added last; the reply is
     * kept only as Raw and ErrorCode.
     */
    @Override
    public FiscalResponse Command255Write(cmd255Name name, String index, String value) throws FiscalException, IOException {
        return send(255, NO_FIELDS, "W", name.name(), index, value);
    }

    /**
     * Sends command 90 with selector "0" and an empty MeterData field, then returns the first
     * reply field after the error code, which is stored as Model.
     */
    @Override
    public String detectConnectedModel() throws IOException, FiscalException {
        return command90Variant0Version0("").getString("Model");
    }

    /**
     * The limit that cmdConfig.setKeysByModel gives for the connected model; 0 when it is unknown.
     */
    @Override
    public int getMaxProgrammablePLU() {
        // The getter runs after setKeysByModel on the same instance, so it reads what that call
        // set; an IOException or FiscalException from either call gives 0.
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
        // Unlike the PLU limit, setKeysByModel is not called first. The value is whatever a
        // freshly built cmdConfig reports, or 0 if building or reading it throws.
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
    public FiscalResponse command101Variant0Version0(String operator, String oldPassword, String newPassword) throws IOException, FiscalException, IllegalArgumentException {
        return send(101, NO_FIELDS, operator, oldPassword, newPassword);
    }

    @Override
    public FiscalResponse command103Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(103, NO_FIELDS);
    }

    @Override
    public FiscalResponse command105Variant0Version0(String firstOperator, String lastOperator, String clearRegisters) throws IOException, FiscalException, IllegalArgumentException {
        return send(105, NO_FIELDS, firstOperator, lastOperator, clearRegisters);
    }

    @Override
    public FiscalResponse command106Variant0Version0(String barcodeType) throws IOException, FiscalException, IllegalArgumentException {
        return send(106, NO_FIELDS, barcodeType);
    }

    /**
     * Command 107 splits its variants by a leading letter. "I" returns three values named Total,
     * Prog and NameLen; the other variants use "P", "Q", "D", "T", "U", "V", "X", "N", or a mode
     * the caller chooses.
     */
    @Override
    public FiscalResponse command107Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"Total", "Prog", "NameLen"}, "I");
    }

    /**
     * Selector "P" is followed by fourteen fields in fixed order, from plu to unit. A null barcode
     * or any other null argument goes out as an empty field rather than shifting the fields after
     * it.
     */
    @Override
    public FiscalResponse command107Variant1Version0(String plu, String taxGroup, String department, String group, String priceType, String price, String addQuantity, String stockQuantity, String barcode1, String barcode2, String barcode3, String barcode4, String name, String unit) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "P", plu, taxGroup, department, group, priceType, price, addQuantity, stockQuantity, barcode1, barcode2, barcode3, barcode4, name, unit);
    }

    @Override
    public FiscalResponse command107Variant2Version0(String amount1, String type1) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "Q", amount1, type1);
    }

    /**
     * Selector "D" with the first and last PLU as two separate fields.
     */
    @Override
    public FiscalResponse command107Variant3Version0(String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "D", firstPlu, lastPlu);
    }

    @Override
    public FiscalResponse command107Variant4Version0(String type1) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "T", type1);
    }

    /**
     * Here the selector is the caller's mode rather than a fixed letter. The fifteen reply names
     * are identical to those of the "N" variant below.
     */
    @Override
    public FiscalResponse command107Variant5Version0(String mode, String plu) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU", "Name", "TaxGr", "Dep", "PriceType", "Price", "Unit", "Group", "Turnover", "SoldQty", "StockQty", "Bar1", "Bar2", "Bar3", "Bar4"}, mode, plu);
    }

    /**
     * Selector "N" with nothing after it; the reply is named exactly as in variant 5.
     */
    @Override
    public FiscalResponse command107Variant6Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU", "Name", "TaxGr", "Dep", "PriceType", "Price", "Unit", "Group", "Turnover", "SoldQty", "StockQty", "Bar1", "Bar2", "Bar3", "Bar4"}, "N");
    }

    /**
     * Selector "U" with amount and payCode; "V" in the next variant takes nothing more.
     */
    @Override
    public FiscalResponse command107Variant7ersion0(String amount, String payCode) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "U", amount, payCode);
    }

    @Override
    public FiscalResponse command107Variant8ersion0() throws IOException, FiscalException, IllegalArgumentException {
        return send(107, NO_FIELDS, "V");
    }

    /**
     * Selector "X" with one PLU; only the first reply field is named, as PLU.
     */
    @Override
    public FiscalResponse command107Variant9ersion0(String plu) throws IOException, FiscalException, IllegalArgumentException {
        return send(107, new String[]{"PLU"}, "X", plu);
    }

    /**
     * Command 110 uses the digit selectors "0" to "4". "0" with payNum names nine reply fields,
     * Pay1 to Pay9.
     */
    @Override
    public FiscalResponse command110Variant0Version0(String payNum) throws IOException, FiscalException, IllegalArgumentException {
        return send(110, new String[]{"Pay1", "Pay2", "Pay3", "Pay4", "Pay5", "Pay6", "Pay7", "Pay8", "Pay9"}, "0", payNum);
    }

    /**
     * Selector "1"; the first two reply fields become Sum and Num.
     */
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

    /**
     * Selector "4" names no fields, so anything the device returns is kept only in Raw.
     */
    @Override
    public FiscalResponse command110Variant0Version4() throws IOException, FiscalException, IllegalArgumentException {
        return send(110, NO_FIELDS, "4");
    }

    @Override
    public FiscalResponse command111Variant0Version0(String type, String firstPlu, String lastPlu) throws IOException, FiscalException, IllegalArgumentException {
        return send(111, NO_FIELDS, type, firstPlu, lastPlu);
    }

    @Override
    public FiscalResponse command112Variant0Version0(String barcodeType, String barcode) throws IOException, FiscalException, IllegalArgumentException {
        return send(112, NO_FIELDS, barcodeType, barcode);
    }

    @Override
    public FiscalResponse command123Variant0Version0() throws IOException, FiscalException {
        return send(123, NO_FIELDS, "0");
    }

    /**
     * Selector "1" names four fields in reply order: BonFiscal, DateBonFiscal, Znumber and Zdate.
     * Selector "0" in the previous method names none.
     */
    @Override
    public FiscalResponse command123Variant1Version0() throws IOException, FiscalException {
        return send(123, new String[]{"BonFiscal", "DateBonFiscal", "Znumber", "Zdate"}, "1");
    }

    /**
     * There is no selector, so fromDateTime is the first field on the wire; the two reply fields
     * are FirstDoc and LastDoc.
     */
    @Override
    public FiscalResponse command124Variant0Version0(String fromDateTime, String toDateTime, String docType) throws IOException, FiscalException {
        return send(124, new String[]{"FirstDoc", "LastDoc"}, fromDateTime, toDateTime, docType);
    }

    /**
     * Command 125 uses the selectors "0" to "6". Variants 1, 2 and 4 name one reply field each and
     * the rest name none.
     */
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
    public FiscalResponse command125Variant4Version0(String docType, String documentRange, String zRange) throws IOException, FiscalException {
        // Selector "4" with three fields, docType then the two ranges; the one reply field is read
        // as Count.
        return send(125, new String[]{"Count"}, "4", docType, documentRange, zRange);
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
    public FiscalResponse command127Variant0Version0(String mode, String control) throws IOException, FiscalException {
        return send(127, NO_FIELDS, mode, control);
    }

    @Override
    public FiscalResponse command128Variant0Version0(String from, String to) throws IOException, FiscalException {
        // Command 128: "0" sends a from/to pair and names Count, "1" names Name and Size, and "2"
        // sends a fileName and names Data.
        return send(128, new String[]{"Count"}, "0", from, to);
    }

    @Override
    public FiscalResponse command128Variant1Version0() throws IOException, FiscalException {
        return send(128, new String[]{"Name", "Size"}, "1");
    }

    @Override
    public FiscalResponse command128Variant2Version0(String fileName) throws IOException, FiscalException {
        return send(128, new String[]{"Data"}, "2", fileName);
    }

    @Override
    public FiscalResponse command149Variant0Version0(String deviceMode) throws IOException, FiscalException {
        // Selector "0" carries deviceMode, while "1" in the next method sends nothing more.
        return send(149, NO_FIELDS, "0", deviceMode);
    }

    @Override
    public FiscalResponse command149Variant1Version0() throws IOException, FiscalException {
        return send(149, NO_FIELDS, "1");
    }

    @Override
    public FiscalResponse command202Variant0Version0(String data) throws IOException, FiscalException {
        // Commands 202 to 205 all have one shape: selector "0" or "1", then a single data field,
        // with no named reply fields. The data goes out as text in one field.
        return send(202, NO_FIELDS, "0", data);
    }

    @Override
    public FiscalResponse command202Variant1Version0(String data) throws IOException, FiscalException {
        return send(202, NO_FIELDS, "1", data);
    }

    @Override
    public FiscalResponse command203Variant0Version0(String data) throws IOException, FiscalException {
        return send(203, NO_FIELDS, "0", data);
    }

    @Override
    public FiscalResponse command203Variant1Version0(String data) throws IOException, FiscalException {
        return send(203, NO_FIELDS, "1", data);
    }

    @Override
    public FiscalResponse command204Variant0Version0(String data) throws IOException, FiscalException {
        return send(204, NO_FIELDS, "0", data);
    }

    @Override
    public FiscalResponse command204Variant1Version0(String data) throws IOException, FiscalException {
        return send(204, NO_FIELDS, "1", data);
    }

    @Override
    public FiscalResponse command205Variant0Version0(String data) throws IOException, FiscalException {
        return send(205, NO_FIELDS, "0", data);
    }

    @Override
    public FiscalResponse command205Variant1Version0(String data) throws IOException, FiscalException {
        return send(205, NO_FIELDS, "1", data);
    }

    @Override
    public FiscalResponse command253Variant0Version0(String password) throws IOException, FiscalException, IllegalArgumentException {
        // Command 253 selectors: "0" with a password, "1" with the current and new password, "2"
        // and "3" alone. None of them names a reply field.
        return send(253, NO_FIELDS, "0", password);
    }

    @Override
    public FiscalResponse command253Variant1Version0(String password, String newPassword) throws IOException, FiscalException, IllegalArgumentException {
        return send(253, NO_FIELDS, "1", password, newPassword);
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
        // No parameters, so the data string handed to customCommand is empty.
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
    public FiscalResponse command39Variant0Version0(String qrCode) throws IOException, FiscalException, IllegalArgumentException {
        return send(39, NO_FIELDS, qrCode);
    }

    @Override
    public FiscalResponse command42Variant0Version0(String text, String scale, String lineAbove, String lineBelow, String userPriority, String bold, String internalStream) throws IOException, FiscalException, IllegalArgumentException {
        return send(42, NO_FIELDS, text, scale, lineAbove, lineBelow, userPriority, bold, internalStream);
    }

    @Override
    public FiscalResponse command43Variant0Version0(String line, String text) throws IOException, FiscalException, IllegalArgumentException {
        // Command 43 takes letter selectors: "B" with a line and text, "R" with a date range and
        // type, and "F" alone.
        return send(43, NO_FIELDS, "B", line, text);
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
    public FiscalResponse command44Variant0Version0(String lines) throws IOException, FiscalException, IllegalArgumentException {
        return send(44, NO_FIELDS, lines);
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
    public FiscalResponse command48Variant0Version0(String operator, String password, String till, String invoice, String clientTaxNumber) throws IOException, FiscalException, IllegalArgumentException {
        // No selector. The five fields follow the order of FiscalReceiptParam's fields, and the
        // first reply field is named SlipNumber.
        return send(48, new String[]{"SlipNumber"}, operator, password, till, invoice, clientTaxNumber);
    }

    @Override
    public FiscalResponse command49Variant0Version0(String name, String taxGroup, String price, String quantity, String correctionType, String correction, String department, String unit) throws IOException, FiscalException, IllegalArgumentException {
        // Eight positional fields from name to unit, with no selector.
        return send(49, NO_FIELDS, name, taxGroup, price, quantity, correctionType, correction, department, unit);
    }

    @Override
    public FiscalResponse command50Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No parameters. The nine reply names are nZreport, the seven tax fields TaxA to TaxG,
        // then DateTime.
        return send(50, new String[]{"nZreport", "TaxA", "TaxB", "TaxC", "TaxD", "TaxE", "TaxF", "TaxG", "DateTime"});
    }

    @Override
    public FiscalResponse command51Variant0Version0(String print, String receiptType, String correctionType, String correction) throws IOException, FiscalException, IllegalArgumentException {
        // Four fields with no selector; the one named reply field is Subtotal.
        return send(51, new String[]{"Subtotal"}, print, receiptType, correctionType, correction);
    }

    @Override
    public FiscalResponse command53Variant0Version0(String paymentType, String amount) throws IOException, FiscalException, IllegalArgumentException {
        // Command 53 selects by its first field, not by the Version suffix: "0" sends payment type
        // and amount and names Change, while "1" sends barcode type, width and data.
        return send(53, new String[]{"Change"}, "0", paymentType, amount);
    }

    @Override
    public FiscalResponse command53Variant0Version1(String barcodeType, String barcodeWidth, String barcode) throws IOException, FiscalException, IllegalArgumentException {
        return send(53, NO_FIELDS, "1", barcodeType, barcodeWidth, barcode);
    }

    @Override
    public FiscalResponse command54Variant0Version0(String text, String bold, String italic, String doubleHeight, String underline, String alignment) throws IOException, FiscalException, IllegalArgumentException {
        // Six fields: the text, then five formatting values in the order given.
        return send(54, NO_FIELDS, text, bold, italic, doubleHeight, underline, alignment);
    }

    @Override
    public FiscalResponse command56Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(56, NO_FIELDS);
    }

    @Override
    public FiscalResponse command58Variant0Version0(String plu, String quantity, String price, String correctionType, String correction) throws IOException, FiscalException, IllegalArgumentException {
        // Five fields from plu to correction. Unlike command 49, the item is given by PLU rather
        // than by name and tax group.
        return send(58, NO_FIELDS, plu, quantity, price, correctionType, correction);
    }

    @Override
    public FiscalResponse command60Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(60, NO_FIELDS);
    }

    @Override
    public FiscalResponse command61Variant0Version0(String dateTime) throws IOException, FiscalException, IllegalArgumentException {
        return send(61, NO_FIELDS, dateTime);
    }

    @Override
    public FiscalResponse command62Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // The reply names are Day, Month, Year, Hour, Min and Sec, in that order. Each stays a
        // string, so numeric use needs parsing.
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
    public FiscalResponse command69Variant0Version0(String reportType) throws IOException, FiscalException, IllegalArgumentException {
        // reportType is the only field; the eight reply names run from nRep to TotEXEPTAT.
        return send(69, new String[]{"nRep", "TotA", "TotB", "TotC", "TotD", "TotE", "TotF", "TotEXEPTAT"}, reportType);
    }

    @Override
    public FiscalResponse command70Variant0Version0(String type, String amount) throws IOException, FiscalException, IllegalArgumentException {
        // Two fields, type and amount; the reply names are CashSum, CashIn and CashOut.
        return send(70, new String[]{"CashSum", "CashIn", "CashOut"}, type, amount);
    }

    @Override
    public FiscalResponse command71Variant0Version0(String step) throws IOException, FiscalException, IllegalArgumentException {
        // A single step field; the one reply field is Records, the same layout as command 89.
        return send(71, new String[]{"Records"}, step);
    }

    @Override
    public FiscalResponse command72Variant0Version0(String fmNumber, String taxNumber, String vatRegistered) throws IOException, FiscalException, IllegalArgumentException {
        return send(72, NO_FIELDS, fmNumber, taxNumber, vatRegistered);
    }

    @Override
    public FiscalResponse command74Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // The first reply field is stored whole under StatusBytes as a string. It is not split
        // into bytes and is separate from the transport's getStatusBytes array.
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
    public FiscalResponse command83Variant0Version0(String rateA, String rateB, String rateC, String rateD, String rateE) throws IOException, FiscalException, IllegalArgumentException {
        // Five rate fields, A to E; the one reply field is RemainingChanges.
        return send(83, new String[]{"RemainingChanges"}, rateA, rateB, rateC, rateD, rateE);
    }

    @Override
    public FiscalResponse command84Variant0Version0(String number_count) throws IOException, FiscalException, IllegalArgumentException {
        // All four command 84 methods send the same layout: one field and no selector. Which
        // method a caller picks changes nothing on the wire, only the value sent.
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
    public FiscalResponse command89Variant0Version0(String step) throws IOException, FiscalException, IllegalArgumentException {
        return send(89, new String[]{"Records"}, step);
    }

    @Override
    public FiscalResponse command90Variant0Version0(String MeterData) throws IOException, FiscalException, IllegalArgumentException {
        // Selector "0" then MeterData, with five reply names from Model to FwTime.
        // detectConnectedModel depends on Model being the first of them.
        return send(90, new String[]{"Model", "SerialNumber", "FwRev", "FwDate", "FwTime"}, "0", MeterData);
    }

    @Override
    public FiscalResponse command90Variant0Version1() throws IOException, FiscalException, IllegalArgumentException {
        // Selector "1" alone; no reply fields are named.
        return send(90, NO_FIELDS, "1");
    }

    @Override
    public FiscalResponse command91Variant0Version0(String idNumber) throws IOException, FiscalException {
        // idNumber is the only field; the reply field is Country.
        return send(91, new String[]{"Country"}, idNumber);
    }

    @Override
    public FiscalResponse command92Variant0Version0(String lineType) throws IOException, FiscalException, IllegalArgumentException {
        return send(92, NO_FIELDS, lineType);
    }

    @Override
    public FiscalResponse command94Variant0Version0(String startDate, String endDate, String type) throws IOException, FiscalException, IllegalArgumentException {
        // Commands 94 and 95 share one shape: "S" with a start, end and type, or "N", which
        // returns TextData. Command 94 takes dates and 95 takes Z-report numbers.
        return send(94, NO_FIELDS, "S", startDate, endDate, type);
    }

    @Override
    public FiscalResponse command94Variant1Version0() throws IOException, FiscalException, IllegalArgumentException {
        return send(94, new String[]{"TextData"}, "N");
    }

    @Override
    public FiscalResponse command95Variant0Version0(String startZReport, String endZReport, String type) throws IOException, FiscalException, IllegalArgumentException {
        return send(95, NO_FIELDS, "S", startZReport, endZReport, type);
    }

    @Override
    public FiscalResponse command95Variant0Version2() throws IOException, FiscalException, IllegalArgumentException {
        return send(95, new String[]{"TextData"}, "N");
    }

    @Override
    public FiscalResponse command99Variant0Version0() throws IOException, FiscalException, IllegalArgumentException {
        // No parameters and no named reply fields; the result holds only Raw and ErrorCode.
        return send(99, NO_FIELDS);
    }
}
