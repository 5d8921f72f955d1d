package com.velrodor.sportpie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.TestBackend;
import com.velrodor.sportpie.entity.AddressEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditAddressActivityTest {

    /**
     * Kept as a controller rather than just the activity, so reload can drive pause and resume.
     */
    private ActivityController<EditAddressActivity> controller;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        TestBackend.login("demo@sportpie.test");
        controller = Robolectric.buildActivity(EditAddressActivity.class).setup();
        list = controller.get().findViewById(R.id.mlistview);
        // The adapter is set only once the list request returns.
        TestBackend.await(() -> list.getAdapter() != null);
    }

    private ChangeAddressActivity fill(Intent intent, String name, String phone, String area, String detail) {
        // The intent sets the mode: no id extra means adding, an id means changing that address.
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText(name);
        ((EditText) activity.findViewById(R.id.phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.area)).setText(area);
        ((EditText) activity.findViewById(R.id.detail)).setText(detail);
        activity.findViewById(R.id.save).performClick();
        // Runs the work the save click posted; the request itself completes later, which callers
        // await through isFinishing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void reload() {
        ListAdapter old = list.getAdapter();
        // Resuming refetches the list; comparing against the old adapter object detects that the
        // next load has set a new one.
        controller.pause().resume();
        TestBackend.await(() -> list.getAdapter() != old);
    }

    private AddressEntity find(String name) {
        for (int i = 0; i < list.getCount(); i++) {
            AddressEntity entity = (AddressEntity) list.getAdapter().getItem(i);
            if (name.equals(entity.getName())) {
                return entity;
            }
        }
        // Returns null when no row has that name, which the edit test uses to check that the old
        // name is gone.
        return null;
    }

    private int position(AddressEntity entity) {
        for (int i = 0; i < list.getCount(); i++) {
            if (((AddressEntity) list.getAdapter().getItem(i)).getId() == entity.getId()) {
                return i;
            }
        }
        // Returns -1 when the id is not listed, which the delete test expects after removal.
        return -1;
    }

    @Test
    public void anAddedAddressIsListedAndCanBeEdited() {
        controller.get().findViewById(R.id.add_new_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = shadowOf(controller.get()).getNextStartedActivity();
        // The add button starts the edit screen with no id extra.
        assertNull(add.getStringExtra("id"));
        ChangeAddressActivity adding = fill(add, "赵六", "13800000000", "北京市", "长安街1号");
        // The edit screen finishes once the backend accepts the save; only then does reloading
        // show the new row.
        TestBackend.await(adding::isFinishing);
        reload();
        AddressEntity added = find("赵六");
        assertEquals("13800000000", added.getPhone());
        assertEquals("北京市", added.getCounty());
        assertEquals("长安街1号", added.getDetail());

        // Each row's change button starts the edit screen with that address's id as a string
        // extra.
        list.getAdapter().getView(position(added), null, list).findViewById(R.id.change).performClick();
        Intent change = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(String.valueOf(added.getId()), change.getStringExtra("id"));
        ChangeAddressActivity changing = fill(change, "钱七", "13800000000", "北京市", "长安街1号");
        TestBackend.await(changing::isFinishing);
        reload();
        AddressEntity changed = find("钱七");
        // The same id under the new name shows that the edit updated the record rather than adding
        // another one.
        assertEquals(added.getId(), changed.getId());
        assertEquals("13800000000", changed.getPhone());
        assertEquals("北京市", changed.getCounty());
        assertNull(find("赵六"));
    }

    @Test
    public void theChangeScreenIsPrefilledAndRefusesAnEmptyField() {
        // The screen prefills from these extras: name, phone, area and address fill the four
        // fields.
        Intent intent = new Intent().putExtra("id", "1").putExtra("name", "王五").putExtra("phone", "139")
                .putExtra("area", "上海市").putExtra("address", "南京路");
        ChangeAddressActivity activity = Robolectric.buildActivity(ChangeAddressActivity.class, intent).setup().get();
        EditText phone = activity.findViewById(R.id.phone);
        assertEquals("139", phone.getText().toString());
        assertEquals("南京路", ((EditText) activity.findViewById(R.id.detail)).getText().toString());

        // A single cleared field is enough for the save to be refused; the screen shows a prompt
        // and stays open.
        phone.setText("");
        activity.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRowCanBeMadeDefaultAndDeleted() {
        assertTrue(list.getCount() > 0);
        int last = list.getCount() - 1;
        AddressEntity entity = (AddressEntity) list.getAdapter().getItem(last);
        ListAdapter old = list.getAdapter();
        old.getView(last, null, list).findViewById(R.id.setDefault).performClick();
        // Setting the default reloads the list with a new adapter.
        TestBackend.await(() -> list.getAdapter() != old);
        for (int i = 0; i < list.getCount(); i++) {
            AddressEntity each = (AddressEntity) list.getAdapter().getItem(i);
            // Afterwards only the chosen address has isDefault 1; every other row has 0.
            assertEquals(each.getId() == entity.getId() ? 1 : 0, each.getIsDefault());
        }

        int count = list.getCount();
        ListAdapter shown = list.getAdapter();
        // The row is found again by id, since setting the default may have reordered the list.
        shown.getView(position(entity), null, list).findViewById(R.id.delete).performClick();
        TestBackend.await(() -> list.getAdapter() != shown);
        assertEquals(count - 1, list.getCount());
        // The deleted address is no longer listed, and the count fell by one.
        assertEquals(-1, position(entity));
    }
}
