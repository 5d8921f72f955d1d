/*
 * Hosts the miner and find fragments in a bare FragmentActivity and checks where their tabs and
 * entries lead. show attaches a fragment synchronously so its view exists at once, and click runs
 * posted work on the main looper before reading the next activity the host started. Started
 * intents are only recorded, not launched, so targets are compared by class name or URL.
 */
package com.velrodor.sportpie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrodor.sportpie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinerFindFragmentTest {
    /**
     * Built per test, since JUnit makes a new instance for each test method.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private View show(Fragment fragment) {
        // commitNow makes getView non-null on return; a plain commit would leave the fragment
        // pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private Intent click(View view) {
        view.performClick();
        // Idling lets posted click handlers run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void minerShowsSixTabsAndEarnOpensTheHistory() {
        View view = show(new MinerFragment());
        TabLayout tabs = view.findViewById(R.id.tablayout);
        ViewPager pager = view.findViewById(R.id.tab_viewpager);
        // Tab titles in order: sport, steps, heart rate, blood pressure, blood oxygen, sleep.
        String[] titles = {"运动", "记步", "心率", "血压", "血氧", "睡眠"};
        Class<?>[] pages = {SportFragment.class, StepFragment.class, HeartFragment.class,
                BloodFragment.class, OxygenFragment.class, SleepFragment.class};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Asks the adapter for the fragment at the pager's current item, which the tab
            // selection changed once the looper idled.
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
        }
        // Earn opens the sport history screen.
        assertEquals("com.velrodor.sportpie.activity.SportHistoryActivity",
                click(view.findViewById(R.id.earn)).getComponent().getClassName());
    }

    @Test
    public void findEntriesOpenTheirScreensOrWebPages() {
        View view = show(new FindFragment());
        // These three entries open in-app screens; the two after them open web pages through
        // ACTION_VIEW.
        int[] screens = {R.id.news, R.id.fast_news, R.id.lottery};
        String[] names = {"NewsActivity", "FastNewsActivity", "AuctionActivity"};
        for (int i = 0; i < 3; i++) {
            assertEquals("com.velrodor.sportpie.activity." + names[i], click(view.findViewById(screens[i])).getComponent().getClassName());
        }
        Intent exchange = click(view.findViewById(R.id.exchange));
        assertEquals(Intent.ACTION_VIEW, exchange.getAction());
        assertEquals("https://www.loex.io/index", exchange.getDataString());
        assertEquals("http://www.djbx.com/", click(view.findViewById(R.id.insurance)).getDataString());
    }
}
