/*
 * Holds an hour, minute and second as plain ints set once by the constructor, with no range check.
 */
package com.mirivo.util;

/**
 * The time of the fiscal device.
 */
public class PrinterTime {

    private final int hour;
    private final int min;
    private final int sec;

    public PrinterTime(int hour, int min, int sec) {
        this.hour = hour;
        this.min = min;
        this.sec = sec;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }
}
