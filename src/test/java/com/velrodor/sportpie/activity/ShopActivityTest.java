package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyDialogKeepsTheQuantityWithinStockAndOrdersIt() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "2")).setup().get();
        TestBackend.await(() -> text(shop, R.id.total_number).equals("库存：20"));
        assertEquals("80USDT", text(shop, R.id.price));
        shop.findViewById(R.id.buy_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.number);
        assertEquals("库存20件", ((TextView) dialog.findViewById(R.id.total_number)).getText().toString());
        dialog.findViewById(R.id.reduce).performClick();
        assertEquals("1", number.getText().toString());
        number.setText("25");
        dialog.findViewById(R.id.add).performClick();
        assertEquals("20", number.getText().toString());
        number.setText("0");
        dialog.findViewById(R.id.add).performClick();
        dialog.findViewById(R.id.buy).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("amount"));
    }

    @Test
    public void anOrderNeedsAnAddressThenOpensItsStatus() {
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", "2").putExtra("amount", "2")).setup().get();
        TestBackend.await(() -> text(order, R.id.total_money).equals("160.0USDT"));
        assertEquals("快递运费：5USDT", text(order, R.id.express));
        order.findViewById(R.id.commit).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        order.findViewById(R.id.select_address).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", "11")
                .putExtra("name", "张三").putExtra("phone", "13800138000").putExtra("address", "科技园路1号"));
        assertEquals("张三", text(order, R.id.name));
        assertEquals("收货地址：科技园路1号", text(order, R.id.address));
        shadowOf(Looper.getMainLooper()).idle();

        order.findViewById(R.id.commit).performClick();
        TestBackend.await(order::isFinishing);
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals(OrderStatusActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("orderID").startsWith("SP"));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
    }
}
