package com.velrodor.sportpie;

import android.os.Looper;

import com.velrodor.sportpie.base.BaseApplication;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Test support: the backend stand-in on a free port of this machine, with the app pointed at it.
 */
public final class TestBackend {

    private static StubServer server;

    private TestBackend() {
    }

    /**
     * Starts the stand-in once per JVM, puts its state back to the seed and points the app at it.
     * Also turns ButterKnife's click debouncing back on: a test that ends right after a click
     * leaves it off, as Robolectric drops the pending main-looper task that would restore it.
     */
    public static StubServer start() throws IOException {
        setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        System.setProperty("sportpie.base_url", "http://127.0.0.1:" + server.getPort() + "/");
        return server;
    }

    public static StubServer server() {
        return server;
    }

    /** Stores the login as the login screen does, with a real token of the stand-in. */
    public static void login(String account) {
        SharedPreferencesUtils.saveObject(BaseApplication.instance, "login",
                new LoginEntity(account, server.tokenFor(account)));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
