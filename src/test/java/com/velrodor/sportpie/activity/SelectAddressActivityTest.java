/*
 * Robolectric tests for the address picker. Picking a row finishes the screen with RESULT_OK and
 * returns the row's id, name, phone and detail as string extras. The header's right action opens
 * the edit list. These are the same keys that ShopOrderTest feeds back to the order screen as a
 * result.
 */
package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AddressEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
    }

    @Test
    public void aRowIsReturnedToTheOrder() {
        SelectAddressActivity activity = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mlistview);
        TestBackend.await(() -> list.getAdapter() != null && list.getCount() > 0);
        // The entity is read before the click so its fields can be compared with the result
        // extras.
        AddressEntity first = (AddressEntity) list.getAdapter().getItem(0);

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        // The id is compared through String.valueOf, so the extra must be a string whatever type
        // the entity's id has.
        assertEquals(String.valueOf(first.getId()), data.getStringExtra("id"));
        assertEquals(first.getName(), data.getStringExtra("name"));
        assertEquals(first.getPhone(), data.getStringExtra("phone"));
        assertEquals(first.getDetail(), data.getStringExtra("address"));
    }

    @Test
    public void manageOpensTheEditList() {
        SelectAddressActivity activity = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        activity.findViewById(R.id.title_right).performClick();
        // Idling lets the click's work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EditAddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
