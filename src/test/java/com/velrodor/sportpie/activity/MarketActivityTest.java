/*
 * Robolectric test that waits for the market list, clicks its second coin row and expects the
 * K-line screen to start with that row's coin name as the type extra.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.MarketEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarketActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void aCoinRowOpensItsKLine() {
        MarketActivity activity = Robolectric.buildActivity(MarketActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mlistview);
        // At least two rows are needed because position 1 is clicked. No row view is passed to the
        // click, only the position and the id.
        TestBackend.await(() -> list.getAdapter() != null && list.getCount() > 1);

        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KLineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((MarketEntity) list.getItemAtPosition(1)).getCoinName(), next.getStringExtra("type"));
    }
}
