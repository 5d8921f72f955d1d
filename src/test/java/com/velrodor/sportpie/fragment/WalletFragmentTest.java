/*
 * Hosts the wallet fragment in a plain activity after logging into an account, then checks its
 * balances and where each button leads. open(account) waits for the USDT figure as the sign that
 * balances arrived; open(id, screen) and toastOn click repeatedly until the expected screen or
 * toast appears, because the account state that decides some destinations arrives later. The last
 * test changes the account's state through request calls, then pauses and resumes the host so the
 * fragment reloads it.
 */
package com.velrodor.sportpie.fragment;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.superluo.textbannerlibrary.TextBannerView;
import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.activity.*;
import com.velrodor.sportpie.request.PersonalRequest;
import com.velrodor.sportpie.request.UserRequest;
import com.velrodor.sportpie.request.WalletRequest;
import com.velrodor.sportpie.utils.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    /**
     * Kept so tests can pause and resume the host and read the intents it started.
     */
    private ActivityController<FragmentActivity> controller;
    private View root;

    private void open(String account) throws IOException {
        Calls.login(account);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WalletFragment fragment = new WalletFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // Non-empty USDT text marks the balance load as done.
        TestBackend.await(() -> text(R.id.usdt_amount).length() > 0);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks until the screen opens (the account state loads after the balances). */
    private Intent open(int id, Class<?> screen) {
        // A one-slot array lets the lambda hand the matching intent out.
        Intent[] next = {null};
        TestBackend.await(() -> {
            // Each round clicks again, since an early click may start nothing or a different
            // screen before the account state is known.
            Calls.click(root.findViewById(id));
            next[0] = shadowOf(controller.get()).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    private void toastOn(int id, String toast) {
        TestBackend.await(() -> {
            // Clicks each round until the latest toast is the expected text.
            Calls.click(root.findViewById(id));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void showsBalancesAndOpensItsScreens() throws IOException {
        open("demo@sportpie.test");
        assertEquals("6000.00", text(R.id.amount));
        // A 6000.00 total shown as about 21000.00 CNY is a rate of 3.5.
        assertEquals("≈21000.00CNY", text(R.id.money));
        // The 6000 splits into 1000 frozen and 5000 usable.
        assertEquals("6000 冻结：1000 可用：5000", text(R.id.move_amount) + " " + text(R.id.move_frozen) + " " + text(R.id.move_useful));
        assertEquals("800 200", text(R.id.cal_amount) + " " + text(R.id.usdt_amount));

        TextBannerView banner = root.findViewById(R.id.notice_banner);
        // Two notices once loaded; child 1 opens a web view on notice-1.
        TestBackend.await(() -> banner.getChildCount() == 2);
        banner.getChildAt(1).performClick();
        Intent notice = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertTrue(notice.getStringExtra("url").endsWith("/files/notice-1.html"));

        open(R.id.more, ExchangeActivity.class);
        open(R.id.recharge, RechargeActivity.class);
        open(R.id.holder, HolderActivity.class);
        open(R.id.market, MarketActivity.class);
        open(R.id.notice, NoticeActivity.class);
        open(R.id.history, WalletHistoryActivity.class);
        open(R.id.transfer, TransferActivity.class);
        // The withdrawal screen is opened for HAH.
        assertEquals("HAH", open(R.id.withdrawal, WithdrawalActivity.class).getStringExtra("coin"));

        // Fetches the wallet address directly so the QR dialog can be compared with it.
        String address = ok(o -> WalletRequest.getAddress(controller.get(), o));
        Calls.click(root.findViewById(R.id.qrcode));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(address, ((TextView) dialog.findViewById(R.id.address)).getText().toString());
        // Copy puts the same address on the system clipboard.
        dialog.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = controller.get().getSystemService(ClipboardManager.class);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void coldWalletOpensBindUntilOneIsBound() throws IOException {
        open("demo@sportpie.test");
        // With no cold wallet bound the button opens the bind screen; after bindWallet the same
        // button opens the offline wallet with the address.
        open(R.id.offline_wallet, BindWalletActivity.class);
        String cold = "0x8ba1f109551bd432803012645ac136ddd64dba72";
        ok(o -> WalletRequest.bindWallet(controller.get(), cold, o));
        assertEquals(cold, open(R.id.offline_wallet, OfflineWalletActivity.class).getStringExtra("address"));
    }

    @Test
    public void withdrawalNeedsAuthenticationAndTransferAPayPassword() throws IOException {
        open("friend@sportpie.test");
        // This account can transfer at once, yet withdrawal is blocked by a toast and starts
        // nothing.
        open(R.id.transfer, TransferActivity.class);
        toastOn(R.id.withdrawal, "请先实名认证");
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        File photo = File.createTempFile("photo", ".png");
        // Uploads three photos under the three labels; after the resume reloads the state, the
        // toast changes to one asking to wait for review.
        ok(o -> PersonalRequest.upLoadImg(controller.get(), Arrays.asList("handheld", "frontal", "behind"), Arrays.asList(photo, photo, photo), o));
        controller.pause().resume();
        toastOn(R.id.withdrawal, "实名认证中，请耐心等待");

        String email = "new@sportpie.test";
        ok(o -> UserRequest.sendMsg(controller.get(), email, "0", "sign", o));
        // Registers a new account with the code the test server last emailed; the outcome below
        // shows it has no pay password.
        ok(o -> UserRequest.doRegister(controller.get(), email, Security.getMd5("123456"), "", "android", TestBackend.server().lastEmailCode(email), o));
        TestBackend.login(email);
        controller.pause().resume();
        // A zero USDT balance confirms the new account's data has loaded.
        TestBackend.await(() -> "0".equals(text(R.id.usdt_amount)));
        // Transfer now opens the pay password screen with status 0 and a toast asking to set the
        // password first.
        Intent setPwd = open(R.id.transfer, PayPasswordActivity.class);
        assertEquals(0, setPwd.getIntExtra("status", -1));
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
    }
}
