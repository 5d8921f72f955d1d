/*
 * Binds FastNewsActivity's title and list fields to their views and sends taps on the back view to
 * onViewClicked through a debouncing listener; unbind reverses both steps. The lookups are
 * required, so a layout without one of these ids fails at bind time instead of leaving a null
 * field.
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

public class FastNewsActivity_ViewBinding implements Unbinder {
  private FastNewsActivity target;

  private View backView;

  @UiThread
  public FastNewsActivity_ViewBinding(FastNewsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastNewsActivity_ViewBinding(final FastNewsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FastNewsActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mListView = null;

    // Removing the listener drops the click callback's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
