package com.velrodor.sportpie.http;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's result. A success without data reaches onSuccess with null. onFailure
 * gets the backend's msg or the network error's message.
 */
public abstract class MyObserver<T> implements Observer<T> {
    private boolean received;

    public MyObserver(Context context) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e, String message);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        received = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, e.getMessage());
    }

    @Override
    public void onComplete() {
        if (!received) {
            onSuccess(null);
        }
    }
}
