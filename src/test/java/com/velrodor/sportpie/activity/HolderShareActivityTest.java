/*
 * Robolectric tests for the team screen, with the backend started before each test. An account
 * with one member lists that row, shows a team count of 1 and hides the empty view. An account
 * without members shows only the empty view. The header's right action opens the invite screen.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
public class HolderShareActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void showsTheTeamAndItsMembersAndOpensTheInvite() {
        TestBackend.login("demo@sportpie.test");
        HolderShareActivity activity = Robolectric.buildActivity(HolderShareActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mlistview);
        // The adapter is set only once the member reply arrives, so its presence marks the load as
        // done.
        TestBackend.await(() -> list.getAdapter() != null);
        assertEquals(1, list.getCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.team)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());

        activity.findViewById(R.id.title_right).performClick();
        TestBackend.await(() -> true);
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeamWithoutMembersShowsNoData() {
        TestBackend.login("friend@sportpie.test");
        HolderShareActivity activity = Robolectric.buildActivity(HolderShareActivity.class).setup().get();
        // Here the empty view becomes visible only after the reply, so the wait is on that view
        // rather than on the adapter.
        TestBackend.await(() -> activity.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.mlistview).getVisibility());
    }
}
