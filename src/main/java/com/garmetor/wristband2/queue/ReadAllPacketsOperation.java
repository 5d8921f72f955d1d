package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.packet.PacketData;
import com.garmetor.wristband2.transport.command.callback.PacketCallback;
import com.garmetor.wristband2.transport.packet.TransportLayer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Writes the callback's request and emits the key data of every packet read, up to and including
 * the one the callback calls complete. Fails when no packet comes for 10 s.
 */
public class ReadAllPacketsOperation extends QueueOperation<List<byte[]>> {

    private final PacketCallback callback;

    public ReadAllPacketsOperation(TransportLayer client, PacketCallback callback) {
        super(client);
        this.callback = callback;
    }

    protected Observable<PacketData> packets() {
        return client.observeAllPackets();
    }

    @Override
    protected void run(ObservableEmitter<List<byte[]>> emitter, OperationLock lock) {
        final PacketWaitObserver<List<byte[]>> observer = new PacketWaitObserver<>(emitter, lock);

        packets()
                .timeout(10, TimeUnit.SECONDS)
                .takeUntil(callback::isComplete)
                .map(PacketData::getKeyData)
                .toList()
                .toObservable()
                .subscribe(observer);

        try {
            client.writePacket(callback.getRequest(), lock);
        } catch (Exception e) {
            observer.fail(e);
        }
    }
}
