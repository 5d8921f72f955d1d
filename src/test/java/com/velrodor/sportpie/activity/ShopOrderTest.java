/*
 * Robolectric tests for buying goods and following the order. The buy dialog clamps the quantity,
 * and the order screen shows the total and needs an address before it submits. The status screen
 * pays, cancels or leads to tracking. Three helpers share the work: click fires a view and returns
 * the next started intent, status builds the status screen and waits for a given state, and
 * newOrder places an order directly and opens its status.
 */
package com.velrodor.sportpie.activity;

import static com.velrodor.sportpie.Calls.text;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ShopActivity -> OrderDetailsActivity -> OrderStatusActivity, and MyOrderActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    /**
     * Idles the main looper after the click so any activity it starts is recorded. Returns null
     * when nothing was started.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The state label is set only from the order reply, so waiting for the expected text also
     * proves the right branch ran.
     */
    private static OrderStatusActivity status(Intent intent, String state) {
        OrderStatusActivity a = Robolectric.buildActivity(OrderStatusActivity.class, intent).setup().get();
        TestBackend.await(() -> text(a, R.id.order_state).equals(state));
        return a;
    }

    private static OrderStatusActivity newOrder(String gid) {
        // Calls.ok yields the new order id from commitOrder, with a null context, address id "11"
        // (the same id the address result uses below) and a quantity of 1.
        String id = Calls.ok(o -> ShopRequest.commitOrder(null, "11", gid, "1", "", "", o));
        return status(new Intent().putExtra("orderID", id), "等待付款");
    }

    @Test
    public void buyDialogKeepsTheQuantityWithinStock() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "2")).setup().get();
        // Goods 2 has a stock of 20, which is the dialog's upper bound.
        TestBackend.await(() -> text(shop, R.id.total_number).equals("库存：20"));
        click(shop, R.id.buy_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView number = dialog.findViewById(R.id.number);
        dialog.findViewById(R.id.reduce).performClick();
        assertEquals("1", number.getText().toString());
        number.setText("25");
        dialog.findViewById(R.id.add).performClick();
        // 25 is above the stock, and after add the field reads 20, so the quantity is clamped to
        // the stock. Reduce at 1 left 1, so the floor is one.
        assertEquals("20", number.getText().toString());
        number.setText("0");
        dialog.findViewById(R.id.add).performClick();
        // The order starts with amount "2", so the typed 0 must count as 1 before add raises it by
        // one.
        dialog.findViewById(R.id.buy).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        assertEquals("2", next.getStringExtra("amount"));

        ShopActivity soldOut = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "3")).setup().get();
        TestBackend.await(() -> text(soldOut, R.id.total_number).equals("库存：0"));
        click(soldOut, R.id.buy_button);
        TextView none = ShadowDialog.getLatestDialog().findViewById(R.id.number);
        none.setText("5");
        // With a stock of 0, typing 5 reads back 1 at once, so the field is corrected while typing
        // and one stays the floor.
        assertEquals("1", none.getText().toString());
    }

    @Test
    public void theTotalIsThePriceTimesTheQuantityInDecimals() {
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", "3").putExtra("amount", "3")).setup().get();
        TestBackend.await(() -> text(order, R.id.total_number).length() > 0);
        // The expected 59.7 for three pieces is an exact decimal figure, as the test name
        // requires; a binary double product can end in stray digits.
        assertEquals("59.7USDT", text(order, R.id.total_money));
    }

    @Test
    public void anOrderNeedsAnAddressThenOpensItsStatus() {
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("id", "2").putExtra("amount", "2")).setup().get();
        // Waits for the two-piece total of 160.0; the freight label is checked separately.
        TestBackend.await(() -> text(order, R.id.total_money).equals("160.0USDT"));
        assertEquals("快递运费：5USDT", text(order, R.id.express));
        click(order, R.id.commit);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(order, R.id.select_address);
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Returns the result the address picker would give, with the same keys, so the order
        // screen fills its address label without running the picker.
        shadowOf(order).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", "11")
                .putExtra("name", "张三").putExtra("phone", "13800138000").putExtra("address", "科技园路1号"));
        assertEquals("收货地址：科技园路1号", text(order, R.id.address));

        // A plain click here, because the order request is asynchronous; the test waits for the
        // finish before reading the started status intent.
        order.findViewById(R.id.commit).performClick();
        TestBackend.await(order::isFinishing);
        Intent next = shadowOf(order).getNextStartedActivity();
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        status(next, "等待付款");
    }

    @Test
    public void aWrongPayPasswordShowsTheServersMessageTheRightOnePays() {
        OrderStatusActivity a = newOrder("1");
        assertEquals("包邮", text(a, R.id.freight));
        click(a, R.id.pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView pwd = dialog.findViewById(R.id.pay_pwd);
        // Six digits in the pay field submit at once. A wrong password leaves the dialog open, so
        // the right one is typed into the same field.
        pwd.setText("000000");
        TestBackend.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pwd.setText("123456");
        TestBackend.await(() -> text(a, R.id.order_state).equals("等待发货"));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void cancellingHidesBothActions() {
        OrderStatusActivity a = newOrder("2");
        assertEquals("5USDT", text(a, R.id.freight));
        // Clicking cancal cancels the order; once the state reads cancelled, neither cancel nor
        // pay stays visible.
        click(a, R.id.cancal);
        TestBackend.await(() -> text(a, R.id.order_state).equals("订单已取消"));
        assertEquals(View.GONE, a.findViewById(R.id.cancal).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void aShippedOrderFromMyOrdersOpensItsLogistics() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ListView list = orders.findViewById(R.id.mListView);
        TestBackend.await(() -> list.getAdapter() != null);
        // Row 1 of the order list is the shipped order; it opens its status with the shipped state
        // and send time.
        list.performItemClick(list.getChildAt(1), 1, 1);
        OrderStatusActivity a = status(shadowOf(orders).getNextStartedActivity(), "已发货");
        assertEquals("发货时间：2026-11-02 09:00:00", text(a, R.id.send_time));
        // For a shipped order the pay button becomes the logistics action. Clicking it starts
        // tracking with the waybill number and the goods image.
        assertEquals("查看物流", text(a, R.id.pay));
        Intent next = click(a, R.id.pay);
        assertEquals(LogisticsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SF1234567890", next.getStringExtra("logisticsNum"));
        assertTrue(next.getStringExtra("image").endsWith("/files/goods-1-dialog.png"));
    }
}
