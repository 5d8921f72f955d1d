package com.velrodor.sportpie.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.activity.AuctionActivity;
import com.velrodor.sportpie.activity.FastNewsActivity;
import com.velrodor.sportpie.activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    @Test
    public void eachEntryOpensItsScreenOrPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindFragment fragment = new FindFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        int[] entries = {R.id.news, R.id.fast_news, R.id.lottery, R.id.exchange, R.id.insurance};
        String[] opened = {NewsActivity.class.getName(), FastNewsActivity.class.getName(),
                AuctionActivity.class.getName(), "https://www.loex.io/index", "http://www.djbx.com/"};
        for (int i = 0; i < entries.length; i++) {
            fragment.getView().findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (i < 3) {
                assertEquals(opened[i], next.getComponent().getClassName());
            } else {
                assertEquals(Intent.ACTION_VIEW, next.getAction());
                assertEquals(opened[i], next.getDataString());
            }
        }
    }
}
