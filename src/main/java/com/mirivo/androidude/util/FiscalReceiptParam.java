/*
 * A plain mutable holder for the five values a receipt is opened with. The constructor sets all
 * five, and each has a getter and a setter with no checks, so a null string or any int passes
 * through unchanged.
 */
package com.mirivo.androidude.util;

/**
 * What a fiscal receipt is opened with: operator, password, till, invoice flag and client tax
 * number (CIF).
 */
public class FiscalReceiptParam {

    private int operatorID;
    private String operatorPass;
    private int tillNmb;
    private String invoice;
    private String TAXN;

    /**
     * Arguments are stored as given. Their order matches the operator, password, till, invoice and
     * tax number parameters of FiscalPrinter.command48Variant0Version0, but the two int fields
     * have to be turned into strings before that call.
     */
    public FiscalReceiptParam(int operatorID, String operatorPass, int tillNmb, String invoice, String TAXN) {
        this.operatorID = operatorID;
        this.operatorPass = operatorPass;
        this.tillNmb = tillNmb;
        this.invoice = invoice;
        this.TAXN = TAXN;
    }

    public int getOperatorID() { return operatorID; }

    public void setOperatorID(int operatorID) { this.operatorID = operatorID; }

    public String getOperatorPass() { return operatorPass; }

    public void setOperatorPass(String operatorPass) { this.operatorPass = operatorPass; }

    public int getTillNmb() { return tillNmb; }

    public void setTillNmb(int tillNmb) { this.tillNmb = tillNmb; }

    public String getInvoice() { return invoice; }

    public void setInvoice(String invoice) { this.invoice = invoice; }

    public String getTAXN() { return TAXN; }

    public void setTAXN(String TAXN) { this.TAXN = TAXN; }
}
