package com.garmetor.wristband2.transport.command;

import com.garmetor.wristband2.packet.PacketData;

public class CommandPackets {

    /**
     * The measurement command (command 0x05, key 0x20): data {start ? 1 : 0, type, minutes}; type
     * 16 is the ECG.
     */
    public static PacketData build(int type, int minutes, boolean start) {
        return new PacketData((byte) 0x05, (byte) 0x20, new byte[]{(byte) (start ? 1 : 0), (byte) type, (byte) minutes});
    }
}
