package com.mirivo.fiscalprinter.SDK.model;

import com.mirivo.fiscalprinter.SDK.FiscalDevice;
import com.mirivo.fiscalprinter.SDK.FiscalException;
import com.mirivo.fiscalprinter.SDK.FiscalResponse;
import com.mirivo.util.LoggerEx;

import java.io.IOException;

public class MirivoFiscalDevice {

    /**
     * Regular expressions
     */
    private static String _4digit = "^\\d{1,4}$";
    private static String _DD_MM_YY_HH_MM_SS = "^([0-2]?[0-2][0-9]|3[0-1])-(0?0[1-9]|1[0-2])-([0-9][0-9]) ([01]?[0-9]|2[0-3]):[0-5][0-9](:[0-5][0-9])?$";

    private String conectedFDname;
    private final LoggerEx logger = LoggerEx.getLogger(MirivoFiscalDevice.class);
    private int MAX_Z_REPORTS = 1825;
    private static int mCountryCode;
    private static FiscalDevice connectedModel;
    private int MaxProgrammableKeys = 0;
    private int MaxProgrammablePLU = 0;

    public MirivoFiscalDevice() {
    }

    public MirivoFiscalDevice(int mCountryCode) {
        MirivoFiscalDevice.mCountryCode = mCountryCode;
    }

    protected static void checkErrorCode(FiscalResponse r) throws FiscalException, NumberFormatException {
        int errorCode = r.getInt("ErrorCode");
        if (errorCode != 0) {
            throw new FiscalException(errorCode, FiscalException.locale(errorCode, mCountryCode));
        }
    }

    public void close() {
        if (connectedModel != null) {
            connectedModel.close();
            connectedModel = null;
        }
    }

    public boolean isConnectedDevice() {
        return connectedModel != null;
    }

    public static int getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(int countryCode) {
        MirivoFiscalDevice.mCountryCode = countryCode;
    }

    public static FiscalDevice getConnectedModel() {
        return connectedModel;
    }

    public static void setConnectedModel(FiscalDevice aConnectedModel) {
        connectedModel = aConnectedModel;
    }

    public String ExecuteDirectIO(int CommandCode, String Data) throws IOException, FiscalException {
        String params = Data.replace("\\t", "\u0009");
        return connectedModel.customCommand(CommandCode, params);
    }

    public long factorPrice() {
        long pow = 1;
        for (int i = 1; i <= 2; i++) {
            pow *= 10;
        }
        return pow;
    }

    public long factorQty() {
        long pow = 1;
        for (int i = 1; i <= 3; i++) {
            pow *= 10;
        }
        return pow;
    }

    public int getMaxStockGroup() {
        return 0;
    }

    public boolean isPaperCuttingDevice() {
        return false;
    }

}
