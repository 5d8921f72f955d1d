/*
 * Narrows ReadAllPacketsOperation's stream to one command id. Because the filter runs before the
 * timeout and the completion check, packets of other commands neither end the read, reset its 10 s
 * timeout, nor join the result.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.command.callback.PacketCallback;
import com.garmetor.wristband2.transport.packet.TransportLayer;

import io.reactivex.Observable;

/**
 * A read that keeps only the packets of one command.
 */
public class PacketReadOperation extends ReadAllPacketsOperation {

    private final byte cmdId;

    public PacketReadOperation(TransportLayer client, byte cmdId, PacketCallback callback) {
        super(client, callback);
        this.cmdId = cmdId;
    }

    @Override
    protected Observable<PacketData> packets() {
        return super.packets().filter(packetData -> packetData.getCmdId() == cmdId);
    }
}
