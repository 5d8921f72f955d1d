/*
 * Binds MarketActivity's header title, list view and back button from a root view, and releases
 * them in unbind. The one-argument constructor uses the window's decor view as that root. The
 * two-argument constructor looks up each id and fails if a view is missing or has the wrong type.
 * It then sends back clicks to onViewClicked.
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

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f090058;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's handler.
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
    MarketActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mlistview = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
