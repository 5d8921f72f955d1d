package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuctionActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void aBidRaisesTheShownPrice() {
        AuctionActivity activity = Robolectric.buildActivity(AuctionActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.name);
        TextView price = activity.findViewById(R.id.price);
        TestBackend.await(() -> name.length() > 0);
        String before = price.getText().toString();

        activity.findViewById(R.id.auction).performClick();
        TestBackend.await(() -> !price.getText().toString().equals(before));
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, price.getText().toString());
    }
}
