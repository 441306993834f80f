/*
 * Holds a day, month and year as plain ints set once by the constructor; no range or calendar
 * check is made.
 */
package com.mirivo.util;

/**
 * The date of the fiscal device.
 */
public class PrinterDate {

    private final int day;
    private final int month;
    private final int year;

    public PrinterDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
