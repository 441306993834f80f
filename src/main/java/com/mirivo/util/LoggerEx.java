/*
 * Wraps a java.util.logging Logger named after a class's full name; instances come only from
 * getLogger.
 */
package com.mirivo.util;

import java.util.logging.Logger;

/**
 * A named logger of one class.
 */
public class LoggerEx {

    private final Logger logger;

    private LoggerEx(Logger logger) {
        this.logger = logger;
    }

    public static LoggerEx getLogger(Class<?> owner) {
        return new LoggerEx(Logger.getLogger(owner.getName()));
    }
}
