package com.mirivo.fiscalprinter.SDK;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * The link to the fiscal device: sends one command with its tab-separated parameters and returns
 * the reply (the error code first, then the fields, tab separated). It keeps the status bytes of
 * the last exchange.
 */
public abstract class AbstractTransportProtocol {

    public abstract String customCommand(int cmd, String params) throws IOException;

    /**
     * The status bytes of the last exchange.
     */
    public abstract byte[] getStatusBytes();

    public boolean isStatusBitTriggered(int byteIndex, int bitIndex) {
        byte[] status = getStatusBytes();
        return status != null && byteIndex < status.length && ((status[byteIndex] >> bitIndex) & 1) == 1;
    }

    public abstract void close();

    /**
     * Converts the characters of src to the bytes of the given Windows code page, one byte each,
     * from dst[offset] on. A character the code page lacks keeps its low byte.
     *
     * @return the number of bytes written.
     */
    public static int toAnsi(String src, byte[] dst, int offset, int codePage) {
        CharsetEncoder encoder = Charset.forName("windows-" + codePage).newEncoder();
        int n = 0;
        for (; n < src.length() && offset + n < dst.length; n++) {
            char c = src.charAt(n);
            try {
                ByteBuffer b = encoder.encode(CharBuffer.wrap(new char[]{c}));
                dst[offset + n] = b.get(0);
            } catch (CharacterCodingException e) {
                dst[offset + n] = (byte) c;
            }
        }
        return n;
    }
}
