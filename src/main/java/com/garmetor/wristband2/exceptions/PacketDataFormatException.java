package com.garmetor.wristband2.exceptions;

import com.garmetor.wristband2.packet.PacketData;

import java.util.Arrays;

/**
 * A packet whose data does not have the form its reader expects.
 */
public class PacketDataFormatException extends Exception {

    public PacketDataFormatException(String message, PacketData packet) {
        super(message + ": packet " + packet.getCmdId() + "/" + packet.getKeyId() + " " + Arrays.toString(packet.getKeyData()));
    }
}
