package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
    public void showsTheInviteCodeAndItsQrAndTheDialogKeepsOneBackgroundChosen() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.code);
        TestBackend.await(() -> code.getText().toString().equals("SP1"));
        assertNotNull(((ImageView) activity.findViewById(R.id.qrcode)).getDrawable());

        activity.findViewById(R.id.share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6};
        assertTrue(((RadioButton) dialog.findViewById(R.id.b1)).isChecked());
        dialog.findViewById(R.id.b4).performClick();
        for (int id : ids) {
            assertEquals(id == R.id.b4, ((RadioButton) dialog.findViewById(id)).isChecked());
        }
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        TestBackend.await(() -> true);
    }
}
