package com.garmetor.wristband2.transport.command.callback;

import com.garmetor.wristband2.packet.PacketData;

/**
 * Drives a read: the request that starts it, and for each packet read whether the read is
 * complete (that packet's data is the last one kept).
 */
public interface PacketCallback {

    PacketData getRequest();

    boolean isComplete(PacketData packet);
}
