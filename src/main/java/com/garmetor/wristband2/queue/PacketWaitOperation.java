/*
 * Sends one request and waits up to 10 seconds for the first incoming packet whose command and key
 * ids equal those of the expected reply, then emits that packet.
 */
package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.packet.TransportLayer;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class PacketWaitOperation extends QueueOperation<PacketData> {

    private PacketData request;
    private PacketData expected;

    public PacketWaitOperation(TransportLayer client, PacketData request, PacketData reply) {
        super(client);
        this.request = request;
        this.expected = reply;
    }

    @Override
    protected void run(ObservableEmitter<PacketData> emitter, OperationLock lock) {
        final PacketWaitObserver<PacketData> observer = new PacketWaitObserver<>(emitter, lock);

        client.observeAllPackets()
                .filter(new Predicate<PacketData>() {
                    @Override
                    public boolean test(PacketData packetData) {
                        // Only the two ids are compared; the payload of expected is ignored, so
                        // any packet with the same ids counts as the reply.
                        return packetData.getCmdId() == expected.getCmdId() && packetData.getKeyId() == expected.getKeyId();
                    }
                })
                .firstOrError()
                .timeout(10, TimeUnit.SECONDS)
                .toObservable()
                .subscribe(observer);

        try {
            // The request is written after the subscription, so the reply cannot arrive
            // unobserved; a write failure goes to fail, which releases the lock.
            client.writePacket(request, lock);
        } catch (Exception e) {
            observer.fail(e);
        }

    }
}
