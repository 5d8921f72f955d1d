/*
 * Checks the wallet record screens and the cold wallet binding flow, each test first logging into
 * the demo account through Calls. Lists fill asynchronously, so loaded waits for an adapter before
 * counting rows. Robolectric records started activities without launching them, so detail screens
 * are built by hand from the intents the list screens start. Binding feeds scanner results
 * straight back into the bind screen and then follows the intent it starts into the offline wallet
 * screen.
 */
package com.velrodor.sportpie.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.velrodor.sportpie.Calls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    /**
     * A well-formed cold wallet address; the bind test submits it and expects it back unchanged in
     * the next screen's intent and in the QR dialog.
     */
    private static final String COLD = "0x8ba1f109551bd432803012645ac136ddd64dba72";

    /**
     * Returns the list once its adapter is set; the adapter only appears after the backend
     * answers, so counting earlier would find no rows.
     */
    private static ListView loaded(Activity a, int id) {
        ListView list = a.findViewById(id);
        TestBackend.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void noticesAndDepositWithdrawalRecordsWithDetails() throws Exception {
        Calls.login("demo@sportpie.test");
        assertEquals(2, loaded(Robolectric.buildActivity(NoticeActivity.class).setup().get(), R.id.mlistview).getCount());
        Activity history = Robolectric.buildActivity(WalletHistoryActivity.class).setup().get();
        ListView list = loaded(history, R.id.mListView);
        assertEquals(2, list.getCount());
        // One entry per record: signed amount with coin, type (withdrawal, then deposit), fee and
        // status, joined by spaces in that order.
        String[][] shown = {{"-100USDT", "提币", "1.0USDT", "已完成"}, {"+5000HAH", "充币", "0.0HAH", "已到账"}};
        for (int row = 0; row < 2; row++) {
            // Position and id are both the row index; no view is passed.
            list.performItemClick(null, row, row);
            Intent details = shadowOf(history).getNextStartedActivity();
            assertEquals(WalletDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The details screen gets the exact intent the list built, so it reads its record from
            // those extras.
            Activity d = Robolectric.buildActivity(WalletDetailsActivity.class, details).setup().get();
            // The wait ends when the status text is non-empty; the other three fields are read at
            // that point.
            TestBackend.await(() -> text(d, R.id.status).length() > 0);
            assertEquals(String.join(" ", shown[row]), text(d, R.id.amount) + " " + text(d, R.id.type) + " " + text(d, R.id.poundage) + " " + text(d, R.id.status));
        }
    }

    /**
     * Starts the scanner through the scan button, checks it is the zxing capture screen, then
     * answers it with RESULT_OK and the content under the codedContent extra, as if a code had
     * been read.
     */
    private static void scan(Activity bind, String content) {
        Calls.click(bind.findViewById(R.id.scan));
        ShadowActivity.IntentForResult scan = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", content));
    }

    @Test
    public void bindsAScannedColdWalletAndShowsItsBalances() throws Exception {
        Calls.login("demo@sportpie.test");
        // The camera permission is granted on the application before the screen is built, so the
        // scan click finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity bind = Robolectric.buildActivity(BindWalletActivity.class).setup().get();
        // Text that is not an address is rejected with a format-error toast, and the same screen
        // then takes a second scan.
        scan(bind, "not-an-address");
        TestBackend.await(() -> "冷钱包地址格式错误".equals(ShadowToast.getTextOfLatestToast()));
        scan(bind, COLD);
        // A valid address gives a success toast, starts the offline wallet screen with the address
        // and finishes the bind screen.
        TestBackend.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent wallet = shadowOf(bind).getNextStartedActivity();
        assertEquals(COLD, wallet.getStringExtra("address"));
        assertTrue(bind.isFinishing());

        Activity a = Robolectric.buildActivity(OfflineWalletActivity.class, wallet).setup().get();
        // The offline wallet shows three balance rows for the bound address.
        assertEquals(3, loaded(a, R.id.mlistview).getCount());
        // The code button opens a dialog whose address field repeats the bound address.
        Calls.click(a.findViewById(R.id.code));
        assertEquals(COLD, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.address)).getText().toString());
    }
}
