package com.garmetor.wristband2.queue;

import io.reactivex.Observable;

public interface OperationExecutor {

    /**
     * Queues operation; it runs when subscribed and the operations before it are done.
     */
    <T> Observable<T> enqueue2(Operation<T> operation);

    void connect2(String address);

    /**
     * Fails the queued operations; new ones fail until connect2.
     */
    void disconnect2();
}
