/*
 * Base for observers that bridge a packet stream into an operation's emitter and release the
 * OperationLock on completion, error or cancellation.
 */
package com.garmetor.wristband2.queue;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResultObserver<T, U> implements Observer<T>, Cancellable {
    protected final ObservableEmitter<U> emitter;
    protected final OperationLock lock;
    private Disposable disposable;
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public ResultObserver(ObservableEmitter<U> emitter, OperationLock lock) {
        this.emitter = emitter;
        this.lock = lock;
        // Registering as the cancellable means that disposal by the caller runs cancel, which
        // stops the upstream and frees the lock.
        emitter.setCancellable(this);
    }

    private void disposeUpstream() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void fail(Throwable throwable) {
        cancelled.set(true);
        onError(throwable);
    }

    @Override
    public synchronized void cancel() {
        cancelled.set(true);
        disposeUpstream();
        lock.release();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onComplete() {
        // The order is dispose, release, then notify; a repeated release is harmless because
        // OperationLock acts only on the first call.
        disposeUpstream();
        lock.release();
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        disposeUpstream();
        lock.release();
        // tryOnError drops an error that arrives after the emitter has terminated, instead of
        // passing it to the global handler.
        emitter.tryOnError(e);
    }
}
