/*
 * Tests the holding screen for the demo account: its list of pool bills, where clicking a bill
 * opens a speed-up screen for it, and the cycle and title buttons that start other screens. The
 * extras on each started intent carry what the next screen needs.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HolderActivityTest {

    private HolderActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        activity = Robolectric.buildActivity(HolderActivity.class).setup().get();
    }

    @Test
    public void aPoolBillOpensItsSpeedUpWithAmountAndOrderId() {
        ListView list = activity.findViewById(R.id.mlistview);
        TextView total = activity.findViewById(R.id.holder_total);
        // The list and the total each come from a request, so the test waits for both to be
        // filled.
        TestBackend.await(() -> list.getAdapter() != null && total.length() > 0);
        assertEquals(1, list.getCount());
        // Rows are maps, and the amount is already formatted with one decimal and the coin.
        assertEquals("1000.0HAH", ((Map<?, ?>) list.getItemAtPosition(0)).get("amount"));

        // A null view and id 0 suffice here; the click is handled from the position.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), next.getComponent().getClassName());
        // The amount travels as a double, 1000.0, alongside the order id H101.
        assertEquals(1000.0, next.getDoubleExtra("amount", -1), 0);
        assertEquals("H101", next.getStringExtra("orderId"));
    }

    @Test
    public void cyclesStartTheHoldingAndTheTitleOpensTheTeam() {
        activity.findViewById(R.id.cycle14).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartHolderActivity.class.getName(), next.getComponent().getClassName());
        // The cycle button passes its label text as the cycle extra.
        assertEquals("14天", next.getStringExtra("cycle"));

        // await with a condition that is already true just idles the main looper once, running
        // pending tasks such as ButterKnife's posted debounce reset, so the next click is not
        // dropped.
        TestBackend.await(() -> true);
        activity.findViewById(R.id.title_right).performClick();
        TestBackend.await(() -> true);
        assertEquals(HolderShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
