package com.velrodor.sportpie;

import static org.junit.Assert.assertNull;

import com.velrodor.sportpie.http.MyObserver;

import java.util.function.Consumer;

/** Runs one request of the app against the stand-in and hands back its outcome. */
public final class RequestCall {

    private RequestCall() {
    }

    /** The request's data (null when it has none); fails with the message if it fails. */
    @SuppressWarnings("unchecked")
    public static <T> T ok(Consumer<MyObserver<T>> request) {
        Object[] result = run(request);
        assertNull(String.valueOf(result[1]), result[1]);
        return (T) result[0];
    }

    /** The failure message of a request that must fail; null if it succeeded. */
    public static <T> String failure(Consumer<MyObserver<T>> request) {
        return (String) run(request)[1];
    }

    private static <T> Object[] run(Consumer<MyObserver<T>> request) {
        Object[] result = new Object[3];
        request.accept(new MyObserver<T>(null) {
            @Override
            public void onSuccess(T t) {
                result[0] = t;
                result[2] = true;
            }

            @Override
            public void onFailure(Throwable e, String message) {
                result[1] = String.valueOf(message);
                result[2] = true;
            }
        });
        TestBackend.await(() -> result[2] != null);
        return result;
    }
}
