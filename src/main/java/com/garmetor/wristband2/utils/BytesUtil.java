package com.garmetor.wristband2.utils;

public class BytesUtil {

    /**
     * Reads length bytes from offset as an unsigned number, big-endian when bigEndian is true.
     */
    public static int bytesToInt(byte[] bytes, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = bytes[offset + (bigEndian ? i : length - 1 - i)] & 0xff;
            value = value << 8 | b;
        }
        return value;
    }
}
