/*
 * Robolectric test that follows a shipped order from its status screen to the tracking list. Once
 * the order is loaded, the status screen relabels its pay button as the logistics action. Clicking
 * it yields an intent, and that same intent starts the tracking screen, so the extras set here
 * travel through to it.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogisticsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void aShippedOrdersTrackingIsListed() {
        Intent order = new Intent().putExtra("orderID", "SP2026110100031").putExtra("logisticsNum", "SF1234567890");
        OrderStatusActivity status = Robolectric.buildActivity(OrderStatusActivity.class, order).setup().get();
        TextView pay = status.findViewById(R.id.pay);
        // The label changes only after the order reply, so the click must wait for it.
        TestBackend.await(() -> "查看物流".contentEquals(pay.getText()));
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(status).getNextStartedActivity();

        LogisticsActivity activity = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.mlistview);
        TestBackend.await(() -> list.getAdapter() != null);
        // Three tracking entries are expected. The row built for position 0 carries the first
        // entry's text.
        assertEquals(3, list.getCount());
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.state_detail);
        assertEquals("快件已到达深圳南山营业点，正在派送", first.getText().toString());
        assertEquals("运单号：SF1234567890", ((TextView) activity.findViewById(R.id.logistics_num)).getText().toString());
    }
}
