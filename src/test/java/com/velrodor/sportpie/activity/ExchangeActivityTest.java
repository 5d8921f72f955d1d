/*
 * Tests the coin exchange screen. With the demo account logged in, the screen loads a balance and
 * a rate. A typed amount is clamped to the balance and multiplied by the rate into the target
 * field with two decimals. Zero or a lone dot is refused, and a commit lowers the balance. A
 * second test runs without a login, and a third switches the source and target coins through their
 * picker dialogs.
 */
package com.velrodor.sportpie.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.velrodor.sportpie.Calls.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExchangeActivityTest {

    @Test
    public void exchangesAtTheRateWithinTheBalance() throws Exception {
        Calls.login("demo@sportpie.test");
        Activity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        // The balance arriving means the first load is done: 5000 HAH at 5.0 YDY per HAH.
        TestBackend.await(() -> text(a, R.id.balance).equals("可用余额：5000HAH"));
        assertEquals("1HAH = 5.0YDY", text(a, R.id.percent));
        TextView amount = a.findViewById(R.id.amount1);
        amount.setText("2.5");
        // 2.5 × 5.0 = 12.50, shown with two decimals.
        assertEquals("12.50", text(a, R.id.amount2));
        amount.setText("6000");
        // 6000 exceeds the 5000 balance, so the field is rewritten to the balance as a double, and
        // the target becomes 5000 × 5.0 = 25000.00.
        assertEquals("5000.0", amount.getText().toString());
        assertEquals("25000.00", text(a, R.id.amount2));

        amount.setText("0");
        Calls.click(a.findViewById(R.id.commit));
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        // Like zero, a lone dot counts as no amount.
        amount.setText(".");
        Calls.click(a.findViewById(R.id.commit));
        assertEquals("请输入兑换数量", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        Calls.click(a.findViewById(R.id.commit));
        // Exchanging 100 leaves 5000 − 100 = 4900.
        TestBackend.await(() -> text(a, R.id.balance).equals("可用余额：4900HAH"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        Calls.click(a.findViewById(R.id.title_right));
        assertEquals(ExchangeHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The history screen is built without the started intent and loads the exchanges itself;
        // after this exchange it lists two entries.
        ListView history = Robolectric.buildActivity(ExchangeHistoryActivity.class).setup().get().findViewById(R.id.mListView);
        TestBackend.await(() -> history.getAdapter() != null);
        assertEquals(2, history.getAdapter().getCount());
    }

    @Test
    public void anAmountTypedWithoutTheRateIsLeftAsTyped() throws Exception {
        TestBackend.start();
        Activity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        TextView amount = a.findViewById(R.id.amount1);
        amount.setText("6000");
        // With no rate loaded, the field is neither clamped nor reformatted.
        assertEquals("6000", amount.getText().toString());
    }

    @Test
    public void sourceCoinDecidesTheTargetChoices() throws Exception {
        Calls.login("demo@sportpie.test");
        Activity a = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        TestBackend.await(() -> text(a, R.id.percent).equals("1HAH = 5.0YDY"));
        Calls.click(a.findViewById(R.id.coin1));
        Calls.click(ShadowDialog.getLatestDialog().findViewById(R.id.usdt));
        // Picking USDT as the source reloads the rate to 10.0 YDY per USDT and the balance to 200
        // USDT.
        TestBackend.await(() -> text(a, R.id.percent).equals("1USDT = 10.0YDY"));
        assertEquals("可用余额：200USDT", text(a, R.id.balance));
        Calls.click(a.findViewById(R.id.coin2));
        Calls.click(ShadowDialog.getLatestDialog().findViewById(R.id.hah));
        // With HAH as the target the rate becomes 1 USDT = 2.0 HAH.
        TestBackend.await(() -> text(a, R.id.percent).equals("1USDT = 2.0HAH"));

        Calls.click(a.findViewById(R.id.coin1));
        Calls.click(ShadowDialog.getLatestDialog().findViewById(R.id.hah));
        // Switching the source back to HAH resets the target to YDY.
        TestBackend.await(() -> text(a, R.id.percent).equals("1HAH = 5.0YDY"));
        Calls.click(a.findViewById(R.id.coin2));
        // The target dialog now labels its hah option YDY and hides USDT, so YDY is the only
        // target it offers.
        assertEquals("YDY", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.hah)).getText().toString());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.usdt).getVisibility());
    }
}
