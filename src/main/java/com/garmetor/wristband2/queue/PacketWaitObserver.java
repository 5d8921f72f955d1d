package com.garmetor.wristband2.queue;

import io.reactivex.ObservableEmitter;

/**
 * Passes the awaited item to the caller; completion and errors end the operation.
 */
public class PacketWaitObserver<T> extends ResultObserver<T, T> {

    public PacketWaitObserver(ObservableEmitter<T> emitter, OperationLock lock) {
        super(emitter, lock);
    }

    @Override
    public void onNext(T t) {
        emitter.onNext(t);
    }
}
