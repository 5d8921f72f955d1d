/*
 * Tests PullStickyListView inside a 400 px tall Activity. The first test checks that, after
 * scrolling away from the top, a tap where the first row's date view sat still reaches the
 * BillAdapter's click listener with a view whose id is R.id.date. The second checks that the
 * load-more listener fires on reaching the last row, and fires again only after stopLoadMore. The
 * main looper is idled after each change so that layout and scrolling actually run.
 */
package com.velrodor.sportpie.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.adapter.BillAdapter;
import com.velrodor.sportpie.entity.Bill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullStickyListViewTest {

    private Activity activity;
    private PullStickyListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new PullStickyListView(activity, null);
        activity.setContentView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400));
    }

    @Test
    public void scrolledPastItsTitleTheMonthRowStaysPinnedAndTakesTaps() {
        ArrayList<Bill> bills = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            // All thirty bills fall within thirty minutes of one start time, so any grouping by
            // date puts them together under a single header.
            bills.add(new Bill("-1.5", 1714550400000L + i * 60000L, "bill " + i, null, "转账", "HAH"));
        }
        List<View> picked = new ArrayList<>();
        BillAdapter adapter = new BillAdapter(activity, bills, new BillAdapter.MyClickListener() {
            @Override
            public void myOnClick(View view) {
                picked.add(view);
            }
        });
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        idle();
        View date = list.getChildAt(0).findViewById(R.id.date);
        int[] at = new int[2];
        int[] listAt = new int[2];
        date.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // The tap point is the centre of the first row's date view in list coordinates, measured
        // before scrolling; for example, a 100 px wide date view starting at the list's left edge
        // gives x = 50.
        float x = at[0] - listAt[0] + date.getWidth() / 2f;
        float y = at[1] - listAt[1] + date.getHeight() / 2f;

        // With row 10 at the top, the first row is off-screen, so only the pinned header can be
        // under the tap point.
        list.setSelectionFromTop(10, 0);
        idle();
        tap(x, y);

        assertEquals(1, picked.size());
        assertEquals(R.id.date, picked.get(0).getId());
    }

    @Test
    public void loadMoreAsksAtTheEndAndAgainOnlyAfterStop() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            rows.add("row " + i);
        }
        // A one-element array lets the lambda increment the count, since a plain local variable
        // would have to be effectively final.
        int[] asked = {0};
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        list.setLoadEnable(true);
        list.setListViewPlusListener(() -> asked[0]++);
        idle();

        // Row 20 is not the end, so there is no request yet; reaching row 59, the last, asks once.
        scrollTo(20);
        assertEquals(0, asked[0]);
        scrollTo(59);
        assertEquals(1, asked[0]);
        // Going back and reaching the end again while the first load is still open must not ask a
        // second time.
        scrollTo(40);
        scrollTo(59);
        assertEquals(1, asked[0]);

        // stopLoadMore closes the pending load, so the next arrival at the end asks again and the
        // count becomes 2.
        list.stopLoadMore();
        scrollTo(40);
        scrollTo(59);
        assertEquals(2, asked[0]);
    }

    private void scrollTo(int position) {
        list.smoothScrollToPosition(position);
        // Five seconds of looper time lets the smooth scroll finish before anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up come 50 ms apart at one point, well inside the long-press timeout, so the
        // list treats them as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
