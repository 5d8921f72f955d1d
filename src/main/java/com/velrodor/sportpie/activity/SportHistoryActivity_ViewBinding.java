/*
 * Connects SportHistoryActivity to its layout. The constructor finds each annotated view by id,
 * casts it and assigns it into the activity's fields, then attaches a debounced click listener to
 * the back view that calls onViewClicked. unbind reverses this by nulling the fields and removing
 * the listener, and it may run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;
import com.velrodor.sportpie.view.MyTextView;

public class SportHistoryActivity_ViewBinding implements Unbinder {
  private SportHistoryActivity target;

  private View view7f090058;

  @UiThread
  public SportHistoryActivity_ViewBinding(SportHistoryActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view has
    // to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHistoryActivity_ViewBinding(final SportHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type, and the description string
    // names the field in that error.
    target.totalBbc = Utils.findRequiredViewAsType(source, R.id.total_bbc, "field 'totalBbc'", MyTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", MyTextView.class);
    target.totalFoot = Utils.findRequiredViewAsType(source, R.id.total_foot, "field 'totalFoot'", MyTextView.class);
    target.totalKm = Utils.findRequiredViewAsType(source, R.id.total_km, "field 'totalKm'", MyTextView.class);
    target.totalKal = Utils.findRequiredViewAsType(source, R.id.total_kal, "field 'totalKal'", MyTextView.class);
    target.totalCal = Utils.findRequiredViewAsType(source, R.id.total_cal, "field 'totalCal'", MyTextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view is kept so that unbind can remove its listener.
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportHistoryActivity target = this.target;
    // target also marks whether the binding is live: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalBbc = null;
    target.time = null;
    target.totalFoot = null;
    target.totalKm = null;
    target.totalKal = null;
    target.totalCal = null;
    target.mlistview = null;
    target.title = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
