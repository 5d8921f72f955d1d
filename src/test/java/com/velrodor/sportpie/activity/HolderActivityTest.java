package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        TestBackend.await(() -> list.getAdapter() != null && list.getCount() > 0 && total.length() > 0);

        String row = ((Map<?, ?>) list.getItemAtPosition(0)).get("amount").toString();
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(row.startsWith(String.valueOf(next.getDoubleExtra("amount", -1))));
        assertTrue(next.getStringExtra("orderId").length() > 0);
    }

    @Test
    public void cyclesStartTheHoldingAndTheTitleOpensTheTeam() {
        activity.findViewById(R.id.cycle14).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartHolderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("14天", next.getStringExtra("cycle"));

        TestBackend.await(() -> true);
        activity.findViewById(R.id.title_right).performClick();
        assertEquals(HolderShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
