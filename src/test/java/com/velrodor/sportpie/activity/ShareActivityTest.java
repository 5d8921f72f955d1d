/*
 * Robolectric test for the invite screen. It waits for the invite code and QR image, then opens
 * the share dialog. It checks that the six background buttons act as one choice with the first one
 * preset. Confirming must dismiss the dialog and start a chooser whose inner intent streams a Uri
 * under the app's share authority.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void showsTheInviteCodeAndSharesThePosterWithOneBackgroundChosen() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.code);
        TestBackend.await(() -> code.getText().toString().equals("SP1"));
        assertNotNull(((ImageView) activity.findViewById(R.id.qrcode)).getDrawable());

        activity.findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6};
        // b1 is checked when the dialog opens, so picking b4 must also clear it.
        assertTrue(((RadioButton) dialog.findViewById(R.id.b1)).isChecked());
        dialog.findViewById(R.id.b4).performClick();
        // Each button is checked in turn: after the click only b4 may be checked, so no two
        // backgrounds stay selected.
        for (int id : ids) {
            assertEquals(id == R.id.b4, ((RadioButton) dialog.findViewById(id)).isChecked());
        }
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and the image Uri sits in that
        // inner intent's EXTRA_STREAM.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velrodor.sportpie.share", image.getAuthority());
        TestBackend.await(() -> true);
    }
}
