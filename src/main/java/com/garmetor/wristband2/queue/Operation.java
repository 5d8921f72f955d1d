package com.garmetor.wristband2.queue;

import io.reactivex.Observable;

/**
 * Work for the operation queue; it must release lock when it finishes, fails or is disposed.
 */
public interface Operation<T> {

    Observable<T> execute(OperationLock lock);
}
