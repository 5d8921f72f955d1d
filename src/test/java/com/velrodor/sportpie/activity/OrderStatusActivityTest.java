package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.request.ShopRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static OrderStatusActivity open(Intent intent, String state) {
        OrderStatusActivity a = Robolectric.buildActivity(OrderStatusActivity.class, intent).setup().get();
        TestBackend.await(() -> text(a, R.id.order_state).equals(state));
        return a;
    }

    private static OrderStatusActivity newOrder(String gid) {
        String id = Calls.ok(o -> ShopRequest.commitOrder(RuntimeEnvironment.getApplication(), "11", gid, "1", "", "", o));
        return open(new Intent().putExtra("orderID", id), "等待付款");
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessageTheRightOnePays() {
        OrderStatusActivity a = newOrder("1");
        assertEquals("包邮", text(a, R.id.freight));
        assertEquals("付款", text(a, R.id.pay));
        a.findViewById(R.id.pay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView pwd = dialog.findViewById(R.id.pay_pwd);
        pwd.setText("000000");
        TestBackend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        pwd.setText("123456");
        TestBackend.await(() -> text(a, R.id.order_state).equals("等待发货"));
        assertFalse(dialog.isShowing());
        assertTrue(text(a, R.id.pay_time).startsWith("支付时间："));
        assertEquals(View.GONE, a.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void cancellingHidesBothActions() {
        OrderStatusActivity a = newOrder("2");
        assertEquals("5USDT", text(a, R.id.freight));
        a.findViewById(R.id.cancal).performClick();
        TestBackend.await(() -> text(a, R.id.order_state).equals("订单已取消"));
        assertEquals(View.GONE, a.findViewById(R.id.cancal).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void aShippedOrderFromMyOrdersOpensItsLogistics() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.mListView);
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals("交易完成", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.status)).getText().toString());
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent status = shadowOf(orders).getNextStartedActivity();
        assertEquals("SF1234567890", status.getStringExtra("logisticsNum"));

        OrderStatusActivity a = open(status, "已发货");
        assertEquals("发货时间：2026-11-02 09:00:00", text(a, R.id.send_time));
        assertEquals("查看物流", text(a, R.id.pay));
        a.findViewById(R.id.pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SF1234567890", next.getStringExtra("logisticsNum"));
        assertTrue(next.getStringExtra("image").endsWith("/files/goods-1-dialog.png"));
    }
}
