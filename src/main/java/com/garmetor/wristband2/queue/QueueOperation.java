package com.garmetor.wristband2.queue;

import com.garmetor.wristband2.transport.packet.TransportLayer;
import com.garmetor.wristband2.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class QueueOperation<T> implements Operation<T> {
    protected TransportLayer client;

    public QueueOperation(TransportLayer client) {
        this.client = client;
    }

    /**
     * Nothing runs until subscription. A Throwable escaping run goes to tryOnError, so an emitter
     * that has already terminated does not throw a second time.
     */
    @Override
    public final Observable<T> execute(final OperationLock lock) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    run(emitter, lock);
                } catch (Throwable throwable) {
                    emitter.tryOnError(throwable);
                    LogUtil.error(throwable, "QueueOperation terminated with an unexpected exception");
                }
            }
        });
    }

    /**
     * Implementations must release lock on every path themselves; the catch in execute does not
     * release it.
     */
    protected abstract void run(ObservableEmitter<T> emitter, OperationLock lock);
}
