/*
 * Runs every WalletRequest and MinerRequest call against a TestBackend that is started and logged
 * in before each test. Each request is wrapped in Calls.ok with a callback o. Where that backend
 * fixes the answer, the test compares what ok returns, or the size of the returned list after a
 * cast to List<?>. The other calls only have to get through ok.
 */
package com.velrodor.sportpie.request;

import android.content.Context;

import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.WalletDetailsEntity;
import com.velrodor.sportpie.utils.Security;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class WalletMinerRequestTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * The payment password is sent as the Security.getMd5 hash of the digits, the form
     * SecurityTest pins down, not as the digits themselves.
     */
    private final String pay = Security.getMd5("123456");

    @Before
    public void login() throws IOException {
        // Both run before every test, so each request below is made as the demo account on a
        // freshly started backend.
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void everyWalletRequestSucceeds() {
        // getBindStatus is asserted after bindWallet with this same address, and getLQBInfo is
        // queried for it, so these three calls depend on their order.
        String cold = "0x8ba1f109551bd432803012645ac136ddd64dba72";
        assertEquals(3, ((List<?>) ok(o -> WalletRequest.getAllCoin(c, o))).size());
        assertEquals("5000", ok(o -> WalletRequest.getBalance(c, o)));
        assertEquals("800", ok(o -> WalletRequest.getCalBalance(c, o)));
        assertEquals("200", ok(o -> WalletRequest.getCoinBalance(c, "USDT", o)));
        // Calls without an assertEquals, here and below, only check that ok completes for them.
        ok(o -> WalletRequest.getPercent(c, o));
        ok(o -> WalletRequest.getAddress(c, o));
        assertEquals(2, ((List<?>) ok(o -> WalletRequest.walletHistory(c, o))).size());
        // The details are looked up by the record id "22" and the type "W", and only the status
        // text of the returned entity is compared.
        assertEquals("已完成", ((WalletDetailsEntity) ok(o -> WalletRequest.getWalletDetails(c, "22", "W", o))).getStatusDesc());
        assertEquals(cold, ok(o -> WalletRequest.bindWallet(c, cold, o)));
        assertEquals(cold, ok(o -> WalletRequest.getBindStatus(c, o)));
        assertEquals(3, ((List<?>) ok(o -> WalletRequest.getLQBInfo(c, cold, o))).size());
        ok(o -> WalletRequest.holderInfo(c, o));
        ok(o -> WalletRequest.myPoolInfo(c, o));
        assertEquals(1, ((List<?>) ok(o -> WalletRequest.myPoolBill(c, o))).size());
        ok(o -> WalletRequest.speedUp(c, "200", "H101", o));
        ok(o -> WalletRequest.doHolder(c, "7", o));
        ok(o -> WalletRequest.getHolderShare(c, o));
        ok(o -> WalletRequest.getExchangeInfo(c, "HAH", "YDY", o));
        ok(o -> WalletRequest.doExchange(c, "HAH", "YDY", "10", o));
        assertEquals(2, ((List<?>) ok(o -> WalletRequest.getExchangeHistory(c, "1", "10", o))).size());
        ok(o -> WalletRequest.commitTransfer(c, "friend@sportpie.test", "HAH", "10", pay, o));
        assertEquals(2, ((List<?>) ok(o -> WalletRequest.getTransferHistory(c, o))).size());
        ok(o -> WalletRequest.commitWithdrawal(c, "HAH", "20", "0x52908400098527886e0f7030069857d2e4169ee7", pay, "sign", o));
    }

    @Test
    public void everyMinerRequestSucceeds() {
        // The step count, distance, device address, calorie figure and sport name all go out as
        // strings; getCal below is expected to return 1020 after this commit.
        ok(o -> MinerRequest.commitSteps(c, "8000", "5.6", "AA:BB:CC:DD:EE:01", "320", "跑步", o));
        assertEquals(4, ((List<?>) ok(o -> MinerRequest.getSportHistory(c, o))).size());
        ok(o -> MinerRequest.getEarn(c, o));
        assertEquals("1020", ok(o -> MinerRequest.getCal(c, o)));
    }
}
