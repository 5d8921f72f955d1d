package com.velrodor.sportpie.request;

import static com.velrodor.sportpie.Calls.ok;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AddressEntity;
import com.velrodor.sportpie.entity.LogisticsEntity;
import com.velrodor.sportpie.entity.OrderStatusEntity;
import com.velrodor.sportpie.entity.ShopDetailsEntity;
import com.velrodor.sportpie.entity.ShopEntity;
import com.velrodor.sportpie.utils.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopRequestTest {

    @Test
    public void everyCallSucceeds() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(2, Calls.<List<?>>ok(o -> ShopRequest.getShopBanner(c, o)).size());
        String gid = Calls.<List<ShopEntity>>ok(o -> ShopRequest.getShop(c, o)).get(0).getId();
        assertEquals(50, Calls.<ShopDetailsEntity>ok(o -> ShopRequest.getShopDetails(c, gid, o)).getCount());
        ok(o -> ShopRequest.addAddress(c, "李四", "13900139000", "广东省 广州市 天河区", "体育西路2号", o));
        List<AddressEntity> addresses = ok(o -> ShopRequest.getAddress(c, o));
        String aid = String.valueOf(addresses.get(1).getId());
        ok(o -> ShopRequest.updateDefault(c, aid, "1", o));
        ok(o -> ShopRequest.changeAddress(c, aid, "13900139001", "李四", "广东省 广州市 天河区", "体育西路3号", o));
        String paid = ok(o -> ShopRequest.commitOrder(c, aid, gid, "1", "", "", o));
        String cancelled = ok(o -> ShopRequest.commitOrder(c, aid, gid, "2", "", "", o));
        ok(o -> ShopRequest.doPay(c, Security.getMd5("123456"), paid, o));
        ok(o -> ShopRequest.cancelOrder(c, cancelled, o));
        assertEquals(1, Calls.<OrderStatusEntity>ok(o -> ShopRequest.getOrderInfo(c, paid, o)).getOrderStatus());
        assertEquals(4, Calls.<List<?>>ok(o -> ShopRequest.getMyOrder(c, o)).size());
        assertEquals(3, Calls.<LogisticsEntity>ok(o -> ShopRequest.getLogistics(c, "SF1234567890", o)).getList().size());
        ok(o -> ShopRequest.deleteAddress(c, aid, o));
    }
}
