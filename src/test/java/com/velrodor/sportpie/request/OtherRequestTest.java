package com.velrodor.sportpie.request;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AuctionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtherRequestTest {

    @Test
    public void everyCallSucceeds() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        Context c = RuntimeEnvironment.getApplication();
        assertFalse(Calls.<List<?>>ok(o -> OtherRequest.getNews(c, o)).isEmpty());
        assertEquals("SP1", ok(o -> OtherRequest.getInviteCode(c, o)));
        assertEquals("1", ok(o -> OtherRequest.getSharePerson(c, o)));
        assertEquals(3, Calls.<List<?>>ok(o -> OtherRequest.getMarket(c, o)).size());
        assertEquals(100, Calls.<List<?>>ok(o -> OtherRequest.getKLine(c, "1day", "HAH", o)).size());
        assertFalse(Calls.<List<?>>ok(o -> OtherRequest.getNotice(c, o)).isEmpty());
        ok(o -> OtherRequest.getWatchData(c, o));
        ok(o -> OtherRequest.updateVersion(c, "sportpie-android", "1.0.0", o));
        String apid = Calls.<AuctionEntity>ok(o -> OtherRequest.getAuctionInfo(c, o)).getApid();
        ok(o -> OtherRequest.commitAuction(c, apid, o));
        ok(o -> OtherRequest.getUpdateInfo(c, o));
        assertEquals(2, Calls.<List<?>>ok(o -> OtherRequest.getAuctionHistory(c, o)).size());
        assertEquals(1, Calls.<List<?>>ok(o -> OtherRequest.getLottery(c, o)).size());
        ok(o -> OtherRequest.commitInfo(c, "P101", "A101", "张三", "13800138000", "科技园路1号", o));
    }
}
