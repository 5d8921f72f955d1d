/*
 * Exercises the withdrawal and transfer screens: each test builds one activity into the shared
 * field a, fills its inputs and reads toasts to follow the order of the validation checks. payWith
 * relies on that field, so a must be set before it is called; it clicks a submit button, types
 * into the pay password dialog that opens and waits for the backend's answer toast. Balances load
 * asynchronously, so each test waits for them before clicking, and waits again after a payment for
 * the refreshed balance.
 */
package com.velrodor.sportpie.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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
public class WithdrawalTransferTest {
    /**
     * Screen under test, set by each test and read by payWith.
     */
    private Activity a;

    @Test
    public void withdrawalChecksAmountsThenThePayPassword() throws Exception {
        Calls.login("demo@sportpie.test");
        // The coin extra selects which balance and fee rate the screen loads.
        a = Robolectric.buildActivity(WithdrawalActivity.class, new Intent().putExtra("coin", "HAH")).setup().get();
        TestBackend.await(() -> text(a, R.id.useful).equals("5000 HAH") && text(a, R.id.percent).length() > 0);
        // Fee rate of 1.0%, used below: 100 HAH costs 1.00HAH.
        assertEquals("手续费1.0%", text(a, R.id.percent));
        EditText amount = a.findViewById(R.id.edit_amount);
        amount.setText("5");
        Calls.click(a.findViewById(R.id.next));
        // 5 is below the 10.0HAH minimum, so the minimum toast appears rather than a balance
        // check.
        assertEquals("最小提币数量为10.0HAH", ShadowToast.getTextOfLatestToast());
        amount.setText("5001");
        Calls.click(a.findViewById(R.id.next));
        // 5001 exceeds the 5000 available.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        // A lone dot gives no usable amount: the fee preview shows 0.0 and submitting asks for an
        // amount.
        amount.setText(".");
        assertEquals("0.0 HAH", text(a, R.id.percent_move));
        Calls.click(a.findViewById(R.id.next));
        assertEquals("请输入提币数量", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        // The fee preview follows the text as it changes: 100 × 1.0% = 1.00HAH.
        assertEquals("1.00HAH", text(a, R.id.percent_move));
        ((EditText) a.findViewById(R.id.address)).setText("0x52908400098527886e0f7030069857d2e4169ee7");
        // The wrong password is refused by the backend, then the right one succeeds on the same
        // screen.
        payWith(R.id.next, "000000", "支付密码错误");
        payWith(R.id.next, "123456", "提币成功");
        // 5000 − 100 leaves 4900 once the balance reloads.
        TestBackend.await(() -> text(a, R.id.useful).equals("4900 HAH"));
    }

    @Test
    public void withdrawalWithoutABalanceIsRefused() throws Exception {
        // No login here; the wait ends on the first toast the screen shows while loading.
        TestBackend.start();
        a = Robolectric.buildActivity(WithdrawalActivity.class, new Intent().putExtra("coin", "HAH")).setup().get();
        TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        ((EditText) a.findViewById(R.id.edit_amount)).setText("20");
        Calls.click(a.findViewById(R.id.next));
        // With no balance known, even 20, above the 10 minimum, is refused as insufficient.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transferRefusesSelfAndUnknownAccounts() throws Exception {
        Calls.login("demo@sportpie.test");
        a = Robolectric.buildActivity(TransferActivity.class).setup().get();
        TestBackend.await(() -> text(a, R.id.balance).equals("账户余额：5000HAH"));
        // The coin button opens a picker dialog; choosing YDY switches the shown balance to
        // 800YDY.
        Calls.click(a.findViewById(R.id.coin));
        Calls.click(ShadowDialog.getLatestDialog().findViewById(R.id.ydy));
        TestBackend.await(() -> text(a, R.id.balance).equals("账户余额：800YDY"));
        EditText account = a.findViewById(R.id.account);
        ((EditText) a.findViewById(R.id.amount)).setText("50");
        account.setText("demo@sportpie.test");
        Calls.click(a.findViewById(R.id.transfer));
        // The self-transfer refusal is asserted without any wait, so it is decided on the screen
        // itself.
        assertEquals("请勿给自己转账", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.amount)).setText(".");
        // Still addressed to self, a dot amount gets the amount prompt instead, so the amount
        // check runs before the self check.
        Calls.click(a.findViewById(R.id.transfer));
        assertEquals("请输入转账数量", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.amount)).setText("50");
        account.setText("nobody@sportpie.test");
        // An unknown account passes the local checks and is refused only after the pay password.
        payWith(R.id.transfer, "123456", "对方账号不存在");
        account.setText("friend@sportpie.test");
        payWith(R.id.transfer, "123456", "转账成功");
        // 800 − 50 leaves 750YDY.
        TestBackend.await(() -> text(a, R.id.balance).equals("账户余额：750YDY"));

        // The title's right button opens the transfer history.
        Calls.click(a.findViewById(R.id.title_right));
        assertEquals(TransferHistoryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Activity history = Robolectric.buildActivity(TransferHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.mListView);
        TestBackend.await(() -> list.getAdapter() != null);
        // Two transfers are listed, so the empty-state view is hidden.
        assertEquals(2, list.getCount());
        assertEquals(View.GONE, history.findViewById(R.id.no_data).getVisibility());
    }

    /**
     * Clicks the button, types the password into the latest dialog and waits for the given toast;
     * nothing else is pressed, so the dialog must act on the entered text alone.
     */
    private void payWith(int button, String pwd, String toast) {
        Calls.click(a.findViewById(button));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_pwd)).setText(pwd);
        TestBackend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
