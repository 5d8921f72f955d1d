/*
 * Checks that a PayPwdEditText set up for six cells rejects a letter and keeps at most six
 * characters. It also checks that the finish listener fires exactly once, with the whole text,
 * when the sixth digit arrives.
 */
package com.velrodor.sportpie.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.velrodor.sportpie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayPwdEditTextTest {

    @Test
    public void finishesOnceWithTheWholeTextAtSixDigits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPwdEditText pwd = new PayPwdEditText(activity, null);
        // The 6 passed here is the cell count that the five- and six-character checks below rely
        // on.
        pwd.initStyle(R.mipmap.set_pay_pwd_dialog, 6, 0, R.color.deep_gray, R.color.text_black, 18);
        List<String> finished = new ArrayList<>();
        pwd.setOnTextFinishListener(finished::add);

        // The letter "a" is appended after five digits and must be dropped, leaving 12345 and no
        // finish call yet.
        for (String key : new String[]{"1", "2", "3", "4", "5", "a"}) {
            pwd.getText().append(key);
        }
        assertEquals("12345", pwd.getText().toString());
        assertEquals(0, finished.size());

        // The sixth digit completes the text; the seventh is refused and does not trigger a second
        // call to the listener.
        pwd.getText().append("6");
        pwd.getText().append("7");
        assertEquals("123456", pwd.getText().toString());
        assertEquals(1, finished.size());
        assertEquals("123456", finished.get(0));
    }
}
