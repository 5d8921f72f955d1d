package com.garmetor.wristband2.queue;

import io.reactivex.Observable;

public interface OperationExecutor {

    /**
     * Queues operation; it runs when subscribed and the operations before it are done.
     */
    <T> Observable<T> enqueue(Operation<T> operation);

    void connect(String address);

    /**
     * Fails the queued operations; new ones fail until connect.
     */
    void disconnect();
}
