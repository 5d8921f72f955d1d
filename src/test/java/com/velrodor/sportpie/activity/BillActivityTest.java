/*
 * Tests the bill list screen, whose adapter mixes pinned month title rows with bill rows. The demo
 * account's bills are fetched page by page. open builds the screen and waits for an expected row
 * count; sections renders the rows as a compact string; loadMore scrolls to the end and reports an
 * idle scroll to ask for the next page. A date picker opened from a title row reloads the list for
 * a single month.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.adapter.BillAdapter;
import com.velrodor.sportpie.entity.Item;
import com.velrodor.sportpie.request.MinerRequest;
import com.velrodor.sportpie.view.PullStickyListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    private BillActivity activity;
    private PullStickyListView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    /**
     * rows counts title rows plus bill rows, as list.getCount reports them.
     */
    private void open(int rows) {
        activity = Robolectric.buildActivity(BillActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
        TestBackend.await(() -> list.getCount() == rows);
    }

    /** Each title row as " month:", each bill row as "|"; checks that only title rows are pinned. */
    private String sections() {
        StringBuilder s = new StringBuilder();
        BillAdapter adapter = (BillAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Item item = (Item) adapter.getItem(i);
            // Pinned must match type 1 exactly, so a bill row that sticks or a title row that does
            // not fails here.
            assertEquals(item.type == 1, adapter.isItemViewTypePinned(adapter.getItemViewType(i)));
            s.append(item.type == 1 ? " " + item.groupName + ":" : "|");
        }
        return s.toString();
    }

    private void loadMore() {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle scroll state is reported by hand after the selection has been laid out,
        // standing in for a user's fling ending at the last row.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void monthRowsHeadEachMonthNewestFirstAndLoadMoreAppendsPages() {
        for (int i = 0; i < 3; i++) {
            // These step submissions add bills in the current month, which head the list as the
            // newest group.
            Calls.ok(o -> MinerRequest.commitSteps(RuntimeEnvironment.getApplication(), "1000", "0.7", "AA:BB:CC:DD:EE:01", "50", "步行", o));
        }
        String now = new SimpleDateFormat("yyyy-MM").format(new Date());
        open(12);
        // First page: 12 rows, that is, a current-month title with six bills (7 rows) and a
        // 2026-11 title with four bills (5 rows).
        assertEquals(" " + now + ":|||||| 2026-11:||||", sections());
        loadMore();
        // The second page adds a 2026-10 title and two bills, 12 + 3 = 15.
        TestBackend.await(() -> list.getCount() == 15);
        assertEquals(" " + now + ":|||||| 2026-11:|||| 2026-10:||", sections());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
        loadMore();
        // A further load brings nothing new, so a toast reports no more data and the count stays
        // 15.
        TestBackend.await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(15, list.getCount());
    }

    @Test
    public void pickingAMonthShowsOnlyItsBills() {
        // Without the extra bills, the first page has 8 rows.
        open(8);
        list.getAdapter().getView(0, null, list).findViewById(R.id.date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month in updateDate is zero-based, so 9 picks October 2026, which matches the
        // 2026-10 title checked below.
        picker.updateDate(2026, 9, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.await(() -> list.getCount() == 3);
        assertEquals(" 2026-10:||", sections());
        // Outflows show a minus and inflows a plus, followed by the coin; row 0 is the title, so
        // the bills sit at rows 1 and 2.
        String[] shown = {"-100USDT", "+5000HAH"};
        for (int i = 1; i < 3; i++) {
            assertEquals(shown[i - 1], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.number)).getText().toString());
        }
    }
}
