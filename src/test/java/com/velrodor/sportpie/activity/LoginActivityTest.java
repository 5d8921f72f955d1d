/*
 * Robolectric tests for the login screen. A successful login stores the login object and starts
 * the main screen. A refused or unreachable backend shows a toast and the screen stays open. An
 * empty field is refused before any reply is needed, and a login that is already stored skips the
 * form. The first test also sends a later request, to check that what login stored travels with
 * it.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.LoginEntity;
import com.velrodor.sportpie.http.MyObserver;
import com.velrodor.sportpie.request.ShopRequest;
import com.velrodor.sportpie.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Fills both fields, clicks login and idles the main looper so the click handler runs. It does
     * not wait for the reply, so each test waits for its own outcome.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void loginStoresTheTokenAndTheNextRequestCarriesIt() {
        LoginActivity activity = login("demo@sportpie.test", "123456");
        TestBackend.await(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The stored object is read back under the "login" key, the same key that the refused case
        // expects to stay empty.
        LoginEntity entity = (LoginEntity) SharedPreferencesUtils.readObject(activity, "login");
        assertEquals("demo@sportpie.test", entity.getEmail());

        // A one-slot array lets the anonymous observer record the outcome. Both callbacks fill it,
        // so the wait ends on success or failure alike.
        Object[] result = new Object[1];
        ShopRequest.getAddress(activity, new MyObserver<List<AddressEntity>>(activity) {
            @Override
            public void onSuccess(List<AddressEntity> data) {
                result[0] = data;
            }

            @Override
            public void onFailure(Throwable e, String message) {
                result[0] = message;
            }
        });
        TestBackend.await(() -> result[0] != null);
        // On failure the slot holds the message string, which fails the type check and is shown as
        // the assertion message.
        assertTrue(String.valueOf(result[0]), result[0] instanceof List);
    }

    @Test
    public void aRefusedLoginShowsTheBackendsMessage() {
        LoginActivity activity = login("demo@sportpie.test", "wrong");
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(activity.isFinishing());
        assertNull(SharedPreferencesUtils.readObject(activity, "login"));
    }

    @Test
    public void anUnreachableBackendIsReportedAsTheConnectionError() throws Exception {
        // Binding port 0 gets a free port. Closing the socket at once leaves nothing listening
        // there, so a connection to it is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("sportpie.base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        login("demo@sportpie.test", "123456");
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
    }

    @Test
    public void anEmptyFieldIsRefused() {
        LoginActivity activity = login("demo@sportpie.test", "");
        // The empty password is refused without a request, so the toast already exists after the
        // idle in login and no wait is needed.
        assertEquals("请输入邮箱和密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoredLoginGoesStraightToMain() {
        TestBackend.login("demo@sportpie.test");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a login already stored, setup alone finishes the screen and starts main, with no
        // click.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
