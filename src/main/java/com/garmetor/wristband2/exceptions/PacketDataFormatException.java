package com.garmetor.wristband2.exceptions;

import com.garmetor.wristband2.packet.PacketData;

/**
 * A packet whose data does not have the form its reader expects.
 */
public class PacketDataFormatException extends Exception {

    private final PacketData packet;

    public PacketDataFormatException(String message, PacketData packet) {
        super(message);
        this.packet = packet;
    }

    public PacketData getPacket() {
        return packet;
    }
}
