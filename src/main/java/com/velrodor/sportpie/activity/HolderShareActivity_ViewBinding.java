/*
 * Binds the views of HolderShareActivity's layout to its fields and sends clicks on title_right
 * and on the back view to the activity's onViewClicked. unbind then undoes both. The constructors
 * run on the UI thread once the layout is in place, and unbind may be called only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class HolderShareActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null value here marks the bindings as already released.
     */
    private HolderShareActivity target;

    /**
     * The back view, kept only so unbind can remove its click listener.
     */
    private View view7f0900b9;
    /**
     * The title_right view, kept for the same reason.
     */
    private View view7f0900c9;

    @UiThread
    public HolderShareActivity_ViewBinding(HolderShareActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HolderShareActivity_ViewBinding(final HolderShareActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // title_right is both a field and a click source. It is looked up once as a plain View,
        // cast for the field, and kept in view7f0900c9 for the listener.
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.earn, "field 'earn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0900b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HolderShareActivity target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleRight = null;
        target.mlistview = null;
        target.noData = null;
        target.team = null;
        target.level = null;
        target.earn = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f0900b9.setOnClickListener(null);
        view7f0900b9 = null;
    }
}
