package com.garmetor.wristband2.utils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs through java.util.logging, which Android routes to logcat and a plain JVM to stderr.
 */
public class LogUtil {

    private static final Logger LOGGER = Logger.getLogger("wristband2");

    public static void error(Throwable throwable, String message) {
        LOGGER.log(Level.SEVERE, message, throwable);
    }
}
