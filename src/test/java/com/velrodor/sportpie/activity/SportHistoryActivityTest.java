/*
 * Drives the sport history screen under Robolectric against a test backend that is started and
 * logged into the demo account before each test, so every test sees the same seeded records. The
 * first test reads the totals and the list, commits one more step record through MinerRequest,
 * then pauses and resumes the activity to show the totals are loaded again rather than kept. The
 * second test follows the share flow from a list row, through the storage permission callback, to
 * the chooser intent and the saved image file.
 */
package com.velrodor.sportpie.activity;

import static com.velrodor.sportpie.Calls.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.velrodor.sportpie.Calls;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.request.MinerRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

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
        // setup() runs create, start and resume, so loading begins here; the tests still wait
        // because the answers arrive asynchronously.
        controller = Robolectric.buildActivity(SportHistoryActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void totalsScaleAndAreSummedAfreshOnResume() {
        // The record count and the sums come from getSportHistory, total_cal from getCal.
        TestBackend.await(() -> text(activity, R.id.time).equals("3") && text(activity, R.id.total_cal).equals("700"));
        // Expected texts in view order: record count, then the totals; 700 calories still shows in
        // plain form here, while 1100 later shows as 1.10K.
        String[] shown = {"3", "17.50", "1.75W", "12.20", "700.0"};
        int[] views = {R.id.time, R.id.total_bbc, R.id.total_foot, R.id.total_km, R.id.total_kal};
        for (int i = 0; i < 5; i++) {
            assertEquals(shown[i], text(activity, views[i]));
        }
        ListView list = activity.findViewById(R.id.mlistview);
        // The first row's time view shows the record's time followed by a settlement label.
        assertEquals("20:45结算", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.time)).getText().toString());

        // Calls.ok blocks until onSuccess; the new record adds 2000 steps and 400 calories.
        Calls.ok(o -> MinerRequest.commitSteps(activity, "2000", "1.4", "AA:BB:CC:DD:EE:01", "400", "步行", o));
        // Pause then resume triggers the reload; the wait below passes only once both the count
        // and getCal's total include the new record.
        controller.pause().resume();
        TestBackend.await(() -> text(activity, R.id.time).equals("4") && text(activity, R.id.total_cal).equals("1100"));
        assertEquals("19.50", text(activity, R.id.total_bbc));
        // 2000 extra steps move 1.75W to 1.95W, so one W is 10000 steps; the bbc total also rises
        // by 2.00, from 17.50 to 19.50.
        assertEquals("1.95W", text(activity, R.id.total_foot));
        // 700 + 400 = 1100 calories, now shown as 1.10K.
        assertEquals("1.10K", text(activity, R.id.total_kal));
    }

    @Test
    public void sharingARecordAsksForStorageThenHandsTheSavedImageToTheChooser() throws Exception {
        ListView list = activity.findViewById(R.id.mlistview);
        TestBackend.await(() -> list.getAdapter() != null);
        // The share view sits inside the first row built by the adapter; clicking it asks for
        // storage access before anything is saved.
        list.getAdapter().getView(0, null, list).findViewById(R.id.share).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The activity is answered with request code 1; a denial only shows a toast asking to
        // allow SD card access.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许打操作SDCard！！", ShadowToast.getTextOfLatestToast());

        // Granting the same request saves the image and starts a chooser that wraps an ACTION_SEND
        // intent.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        File saved = new File(Environment.getExternalStorageDirectory(), "myFolder/temp_cropped.jpg");
        // The stream is a FileProvider URI under the share authority, so the receiving app gets a
        // content URI, not a file path.
        assertEquals(FileProvider.getUriForFile(activity, "com.velrodor.sportpie.share", saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (InputStream in = new FileInputStream(saved)) {
            // The saved file must begin with the JPEG start-of-image marker, matching the
            // image/jpeg type.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
