package com.garmetor.wristband2.queue;

import com.polidea.rxandroidble2.internal.RxBleLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Queue lock
 */
public class OperationLock {

    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Waits until release has run. Interrupts do not end the wait, and the loop also absorbs
     * spurious wakeups.
     */
    public synchronized void awaitRelease() {
        while (!released.get()) {
            try {
                this.wait();
            } catch (InterruptedException e) {
                if (!released.get()) {
                    RxBleLog.w(e, "Queue's awaitRelease() has been interrupted abruptly while it wasn't released by the release() method.");
                }
            }
        }
    }

    public synchronized void release() {
        // One-shot: once released it stays released, and later calls are no-ops. notify wakes a
        // single waiter only.
        if (released.compareAndSet(false, true)) {
            notify();
        }
    }

    public synchronized boolean isReleased() {
        return released.get();
    }
}
