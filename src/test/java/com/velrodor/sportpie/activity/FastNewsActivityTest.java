package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;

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
public class FastNewsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void listsTheNewsAsTitleAndTime() {
        FastNewsActivity activity = Robolectric.buildActivity(FastNewsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mListView);
        // The adapter is set only after the news response arrives.
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getCount());

        // getView builds row 0 directly, so no layout pass is needed to read it.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("运动挖矿用户突破十万", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("2026-12-10 09:00", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
