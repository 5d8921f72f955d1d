package com.garmetor.wristband2.exceptions;

/**
 * The wristband answered the ECG start command without starting the measurement.
 */
public class EcgStartFailedException extends Exception {
}
