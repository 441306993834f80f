package com.mirivo.fiscalprinter.standin;

import com.mirivo.fiscalprinter.SDK.AbstractTransportProtocol;

/**
 * Stand-in for the fiscal printer and its link (there is no printer here). Skeleton: every
 * command answers "unknown command" until the stand-in's state and answers are written.
 */
public class PrinterStandIn extends AbstractTransportProtocol {

    private final byte[] status = new byte[8];

    public PrinterStandIn() {
        for (int i = 0; i < status.length; i++) {
            status[i] = (byte) 0x80;
        }
    }

    @Override
    public synchronized String customCommand(int cmd, String params) {
        return "-111001";
    }

    @Override
    public byte[] getStatusBytes() {
        return status.clone();
    }

    @Override
    public void close() {
    }
}
