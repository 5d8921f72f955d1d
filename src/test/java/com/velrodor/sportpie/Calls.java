package com.velrodor.sportpie;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrodor.sportpie.http.MyObserver;

import java.io.IOException;
import java.util.function.Consumer;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the screens: login, shown text, clicks and one request at a time. */
public final class Calls {

    private Calls() {
    }

    /** Starts the stand-in afresh and logs the account in. */
    public static void login(String account) throws IOException {
        TestBackend.start();
        TestBackend.login(account);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one request against the stand-in and returns its data; fails on its failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T ok(Consumer<MyObserver> call) {
        Object[] out = new Object[3];
        call.accept(new MyObserver<Object>(null) {
            @Override
            public void onSuccess(Object data) {
                out[0] = data;
                out[2] = true;
            }

            @Override
            public void onFailure(Throwable e, String message) {
                out[1] = message;
                out[2] = true;
            }
        });
        TestBackend.await(() -> out[2] != null);
        assertNull("request failed: " + out[1], out[1]);
        return (T) out[0];
    }
}
