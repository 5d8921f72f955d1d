/*
 * Writes a single packet and completes without emitting anything.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.TransportLayer;

import io.reactivex.ObservableEmitter;

public class SendPacketOperation extends QueueOperation {

    private PacketData mPacket;

    public SendPacketOperation(TransportLayer client, PacketData packet) {
        super(client);
        mPacket = packet;
    }

    @Override
    protected void run(ObservableEmitter emitter, OperationLock lock) {
        try {
            client.writePacket(mPacket, lock);
            // The lock is released on both paths before the emitter terminates, since no observer
            // exists here to release it.
            lock.release();
            emitter.onComplete();
        } catch (Exception e) {
            lock.release();
            emitter.tryOnError(e);
        }
    }
}
