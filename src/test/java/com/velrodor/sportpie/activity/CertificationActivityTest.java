/*
 * Walks the identity certification screen for the friend account through its three photo slots.
 * Each pick clicks a slot, checks that the picture selector was started with that slot's request
 * code, and feeds back a small temp JPEG as the selection. Commit names the first slot still
 * lacking a usable photo, until all three are filled; then the upload finishes the screen and
 * opens the result screen in its examining state.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    private CertificationActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("friend@sportpie.test");
        // pick expects a slot click to start the selector directly, so storage permissions are
        // granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(CertificationActivity.class).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int image, int requestCode, boolean compressed) throws Exception {
        click(image);
        ShadowActivity.IntentForResult open = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(requestCode, open.requestCode);
        File photo = File.createTempFile("photo", ".jpg");
        // A few bytes are enough for the file to exist with content under a .jpg name.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The second argument is the compressed path; null leaves the pick uncompressed, which the
        // screen treats as no photo, as the repeated first prompt shows.
        picked.add(new LocalMedia(photo.toURI().toString(), compressed ? photo.getPath() : null));
        // The result is delivered for the same request intent, so the screen sees that slot's
        // request code.
        shadowOf(activity).receiveResult(open.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private void commitSays(String toast) {
        click(R.id.commit);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeCompressedPhotosAreUploadedForExamination() throws Exception {
        commitSays("请上传手持身份证照片");
        pick(R.id.image1, 188, false);
        commitSays("请上传手持身份证照片");
        pick(R.id.image1, 188, true);
        commitSays("请上传身份证正面照片");
        pick(R.id.image2, 1000, true);
        commitSays("请上传身份证反面照片");
        pick(R.id.image3, 2000, true);

        click(R.id.commit);
        // The upload runs asynchronously; the screen finishing marks it done.
        TestBackend.await(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Builds the result screen from the intent the certification screen started, so that
        // intent's extras decide what it shows.
        CertificationResultActivity result = Robolectric.buildActivity(CertificationResultActivity.class, next).setup().get();
        // Examine visible and success gone mean the certification is shown as under review.
        assertEquals(View.VISIBLE, result.findViewById(R.id.examine).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.success).getVisibility());
    }
}
