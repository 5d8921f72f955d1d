package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ListView;
import android.widget.TextView;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.request.MinerRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SportHistoryActivityTest {
    private ActivityController<SportHistoryActivity> controller;
    private SportHistoryActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        controller = Robolectric.buildActivity(SportHistoryActivity.class).setup();
        activity = controller.get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void totalsScaleAndAreSummedAfreshOnResume() {
        TestBackend.await(() -> text(R.id.total_cal).equals("700"));
        String[] ids = {"3", "17.50", "1.75W", "12.20", "700.0"};
        int[] views = {R.id.time, R.id.total_bbc, R.id.total_foot, R.id.total_km, R.id.total_kal};
        for (int i = 0; i < 5; i++) {
            assertEquals(ids[i], text(views[i]));
        }
        ListView list = activity.findViewById(R.id.mlistview);
        assertEquals("20:45结算", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.time)).getText().toString());

        Calls.ok(o -> MinerRequest.commitSteps(activity, "2000", "1.4", "AA:BB:CC:DD:EE:01", "400", "步行", o));
        controller.pause().resume();
        TestBackend.await(() -> text(R.id.time).equals("4") && text(R.id.total_cal).equals("1100"));
        assertEquals("19.50", text(R.id.total_bbc));
        assertEquals("1.95W", text(R.id.total_foot));
        assertEquals("1.10K", text(R.id.total_kal));
    }

    @Test
    public void sharingARecordRendersItAndAsksForStorage() {
        ListView list = activity.findViewById(R.id.mlistview);
        TestBackend.await(() -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.share).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许打操作SDCard！！", ShadowToast.getTextOfLatestToast());
    }
}
