/*
 * Robolectric tests for the main screen with a logged-in account. Each bottom tab must leave
 * exactly one visible fragment of the tab's class in the content container. Tapping the first row
 * of the home list opens the shop with that row's goods id.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.ShopEntity;
import com.velrodor.sportpie.fragment.FindFragment;
import com.velrodor.sportpie.fragment.HomeFragment;
import com.velrodor.sportpie.fragment.MineFragment;
import com.velrodor.sportpie.fragment.MinerFragment;
import com.velrodor.sportpie.fragment.WalletFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order starts away from home and ends on it, so every click changes the shown
        // fragment, including the return to home.
        int[] tabs = {R.id.tab_miner, R.id.tab_wallet, R.id.tab_find, R.id.tab_mine, R.id.tab_home};
        Class<?>[] fragments = {MinerFragment.class, WalletFragment.class, FindFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                // The manager can hold several fragments for this container, so only the visible
                // one counts. assertNull fails the test if a second visible one is found.
                if (fragment.getId() == R.id.main_content && fragment.isVisible()) {
                    assertNull(shown);
                    shown = fragment;
                }
            }
            assertEquals(fragments[i], shown.getClass());
        }
    }

    @Test
    public void aHomeRowOpensTheShopWithItsGoodsId() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mlistview);
        // The list fills after the goods reply, so the test waits for both the adapter and at
        // least one row before clicking position 0.
        TestBackend.await(() -> list.getAdapter() != null && list.getCount() > 0);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        String id = ((ShopEntity) list.getAdapter().getItem(0)).getId();
        // The id must be non-empty, so an absent extra cannot pass by matching an absent id.
        assertTrue(id != null && !id.isEmpty());
        assertEquals(id, next.getStringExtra("id"));
    }
}
