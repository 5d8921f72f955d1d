/*
 * Calls each request method against the test backend, logged into the demo account, through
 * Calls.ok, which hands the lambda an observer and returns the delivered data. Some calls need
 * data from earlier ones, so order within a test matters: email codes come from the test server,
 * auction and address ids from list calls, and order ids from commitOrder. The personal test
 * switches to the friend account first.
 */
package com.velrodor.sportpie.request;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.AuctionEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every public call of UserRequest, OtherRequest, PersonalRequest and ShopRequest reaches onSuccess. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    /**
     * Application context passed to every request.
     */
    private final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    /**
     * Passwords and signatures are sent as the MD5 hex of the plain text.
     */
    private static String md5(String s) {
        return com.velrodor.sportpie.utils.Security.getMd5(s);
    }

    @Test
    public void userRequest() {
        // The signature is the MD5 of the email followed by the timestamp.
        String email = "new@sportpie.test", ts = "1765950000", sign = md5(email + ts);
        ok(o -> UserRequest.checkEmail(c, email, o));
        ok(o -> UserRequest.sendMsg(c, email, ts, sign, o));
        // The code the server last emailed to this address, read straight from the test server.
        String code = TestBackend.server().lastEmailCode(email);
        ok(o -> UserRequest.checkMsg(c, email, code, ts, sign, o));
        ok(o -> UserRequest.doRegister(c, email, md5("abc123"), "SP1", "android", code, o));
        // A second code is requested for forgetPwd; the first went to registration.
        ok(o -> UserRequest.sendMsg(c, email, ts, sign, o));
        String again = TestBackend.server().lastEmailCode(email);
        ok(o -> UserRequest.forgetPwd(c, email, md5("def456"), ts, again, sign, o));
        TestBackend.login(email);
        // resetPwd takes the current password, def456 from forgetPwd, and sets ghi789, which
        // doLogin then uses.
        ok(o -> UserRequest.resetPwd(c, md5("def456"), md5("ghi789"), o));
        assertNotNull(ok(o -> UserRequest.doLogin(c, email, md5("ghi789"), o)));
    }

    @Test
    public void otherRequest() {
        ok(o -> OtherRequest.getNews(c, o));
        ok(o -> OtherRequest.getInviteCode(c, o));
        ok(o -> OtherRequest.getSharePerson(c, o));
        ok(o -> OtherRequest.getMarket(c, o));
        ok(o -> OtherRequest.getKLine(c, "1day", "HAH", o));
        ok(o -> OtherRequest.getNotice(c, o));
        ok(o -> OtherRequest.getWatchData(c, o));
        ok(o -> OtherRequest.updateVersion(c, "sportpie-android", "1.0.0", o));
        // The auction id from getAuctionInfo is the one commitAuction submits.
        String apid = Calls.<AuctionEntity>ok(o -> OtherRequest.getAuctionInfo(c, o)).getApid();
        ok(o -> OtherRequest.commitAuction(c, apid, o));
        ok(o -> OtherRequest.getUpdateInfo(c, o));
        ok(o -> OtherRequest.getAuctionHistory(c, o));
        ok(o -> OtherRequest.getLottery(c, o));
        ok(o -> OtherRequest.commitInfo(c, "P101", "A101", "张三", "13800138000", "科技园路1号", o));
    }

    @Test
    public void personalRequest() throws Exception {
        TestBackend.login("friend@sportpie.test");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each temp file holds only the two JPEG start bytes, uploaded as a photo.
            files.add(Files.write(File.createTempFile("photo", ".jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8}).toFile());
        }
        ok(o -> PersonalRequest.commitHeightWeight(c, "180", "70", o));
        ok(o -> PersonalRequest.upLoadPersonalInfo(c, "跑者", "1", "1990-01-01", "深圳", o));
        ok(o -> PersonalRequest.upLoadImg(c, Arrays.asList("handheld", "frontal", "behind"), files, o));
        ok(o -> PersonalRequest.upLoadIcon(c, files.get(0), o));
        ok(o -> PersonalRequest.setPayPassword(c, md5("111111"), o));
        ok(o -> PersonalRequest.getPersonalInfo(c, o));
        ok(o -> PersonalRequest.getBill(c, "", "0", o));
    }

    @Test
    public void shopRequest() {
        ok(o -> ShopRequest.getShopBanner(c, o));
        ok(o -> ShopRequest.getShop(c, o));
        ok(o -> ShopRequest.getShopDetails(c, "1", o));
        ok(o -> ShopRequest.addAddress(c, "李四", "13900139000", "广东省 广州市 天河区", "体育西路2号", o));
        // Index 1 is the second address in the list; its id drives the default, change, order and
        // delete calls.
        String aid = String.valueOf(Calls.<List<AddressEntity>>ok(o -> ShopRequest.getAddress(c, o)).get(1).getId());
        ok(o -> ShopRequest.updateDefault(c, aid, "1", o));
        ok(o -> ShopRequest.changeAddress(c, aid, "13900139001", "李四", "广东省 广州市 天河区", "体育西路3号", o));
        // Two orders on that address: the first is paid and the second cancelled, each by the id
        // commitOrder returned.
        String paid = ok(o -> ShopRequest.commitOrder(c, aid, "1", "1", "", "", o));
        String cancelled = ok(o -> ShopRequest.commitOrder(c, aid, "1", "2", "", "", o));
        ok(o -> ShopRequest.doPay(c, md5("123456"), paid, o));
        ok(o -> ShopRequest.cancelOrder(c, cancelled, o));
        ok(o -> ShopRequest.getOrderInfo(c, paid, o));
        ok(o -> ShopRequest.getMyOrder(c, o));
        ok(o -> ShopRequest.getLogistics(c, "SF1234567890", o));
        // The address is deleted last, after every call that uses it.
        ok(o -> ShopRequest.deleteAddress(c, aid, o));
    }
}
