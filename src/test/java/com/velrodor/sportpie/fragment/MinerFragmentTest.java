package com.velrodor.sportpie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.SportHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MinerFragmentTest {

    @Test
    public void sixTabsShowTheirPagesAndEarnOpensTheHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MinerFragment fragment = new MinerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = fragment.getView().findViewById(R.id.tablayout);
        ViewPager pager = fragment.getView().findViewById(R.id.tab_viewpager);
        String[] titles = {"运动", "记步", "心率", "血压", "血氧", "睡眠"};
        Class<?>[] pages = {SportFragment.class, StepFragment.class, HeartFragment.class,
                BloodFragment.class, OxygenFragment.class, SleepFragment.class};
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            tabs.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
        }

        fragment.getView().findViewById(R.id.earn).performClick();
        assertEquals(SportHistoryActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
