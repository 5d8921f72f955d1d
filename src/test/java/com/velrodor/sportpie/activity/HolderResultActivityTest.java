/*
 * Robolectric test that builds the result screen through setup, clicks its back view and expects
 * the activity to be finishing.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrodor.sportpie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HolderResultActivityTest {

    @Test
    public void backCloses() {
        HolderResultActivity activity = Robolectric.buildActivity(HolderResultActivity.class).setup().get();
        activity.findViewById(R.id.back).performClick();
        // The click may post work to the main looper, so idling runs that work before isFinishing
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
