/*
 * Robolectric test for the deposit screen. After the server reply it shows an address starting
 * with 0x and a QR image. The copy button puts exactly that address on the clipboard and shows a
 * success toast.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void showsTheDepositAddressWithItsQrAndCopiesIt() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView address = activity.findViewById(R.id.address);
        // The address arrives asynchronously, so the wait is on the label's text length becoming
        // non-zero.
        TestBackend.await(() -> address.length() > 0);
        assertTrue(address.getText().toString().startsWith("0x"));
        assertNotNull(((ImageView) activity.findViewById(R.id.qrcode)).getDrawable());

        activity.findViewById(R.id.copy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item is compared with the shown label, so a copied value that differs
        // from the display fails.
        assertEquals(address.getText().toString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }
}
