/*
 * Runs BLE operations one after another. enqueue wraps an operation in an Entry when the returned
 * Observable is subscribed. A single background thread takes entries in queue order and runs each,
 * blocking until that operation releases its lock. The connected flag, set by connect and cleared
 * by disconnect, is checked both when queuing and again when running. disconnect also fails every
 * entry still waiting, with a BleDisconnectedException carrying the address stored at that moment.
 */
package com.garmetor.wristband2.queue;

import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the queued operations one at a time on its own thread, each with a fresh OperationLock;
 * the next one starts when that lock is released.
 */
public class DefaultOperationExecutor implements OperationExecutor {

    private final LinkedBlockingQueue<Entry<?>> queue = new LinkedBlockingQueue<>();
    private volatile boolean connected = false;
    private volatile String address;

    public DefaultOperationExecutor() {
        // The thread is never shut down. take blocks while the queue is empty, and an interrupt is
        // only printed before the loop waits again.
        Executors.newSingleThreadExecutor().submit(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        queue.take().run();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public <T> Observable<T> enqueue(final Operation<T> operation) {
        return Observable.create(emitter -> {
            Entry<T> entry = new Entry<>(operation, emitter);
            // Disposing before the entry runs removes it from the queue. Once run calls
            // setDisposable, that replaces this cancellable, so later disposal reaches the running
            // operation instead.
            emitter.setCancellable(() -> queue.remove(entry));
            if (connected) {
                queue.put(entry);
            } else {
                entry.fail();
            }
        });
    }

    @Override
    public void connect(String address) {
        this.address = address;
        connected = true;
    }

    @Override
    public void disconnect() {
        connected = false;
        Entry<?> entry;
        while ((entry = queue.poll()) != null) {
            entry.fail();
        }
    }

    private class Entry<T> {
        private final Operation<T> operation;
        private final ObservableEmitter<T> emitter;

        private Entry(Operation<T> operation, ObservableEmitter<T> emitter) {
            this.operation = operation;
            this.emitter = emitter;
        }

        private void fail() {
            emitter.tryOnError(new BleDisconnectedException(address));
        }

        /**
         * Runs on the queue thread and returns when the operation's lock is released.
         */
        private void run() {
            // Skips an entry whose subscriber disposed after it was taken off the queue but before
            // it ran.
            if (emitter.isDisposed()) {
                return;
            }
            // A disconnect can come after the entry was queued but before this thread took it, so
            // connected is checked again here.
            if (!connected) {
                fail();
                return;
            }
            OperationLock lock = new OperationLock();
            emitter.setDisposable(operation.execute(lock).subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete));
            // Blocks the queue thread, so the next entry cannot start until this operation
            // releases its lock.
            lock.awaitRelease();
        }
    }
}
