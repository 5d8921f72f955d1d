/*
 * Fills BillActivity's title and no_data fields from a root view and sends clicks on the back view
 * to onViewFinsh. The one-argument constructor uses the activity's window decor view as that root.
 * unbind undoes the wiring and may run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View backView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewFinsh'");
    backView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFinsh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_data = null;

    // Detaching the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
