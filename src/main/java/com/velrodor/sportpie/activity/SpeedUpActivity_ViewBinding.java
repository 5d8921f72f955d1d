/*
 * Binds SpeedUpActivity's views and click handlers to a view tree and releases them again. The
 * constructor assigns the amount, option and balance views to the activity's fields. Clicks on the
 * two option layouts, back and next all go to onViewClicked. The option layouts are both stored as
 * fields and made clickable, so each is looked up once and then cast. unbind clears every field
 * and removes every listener.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class SpeedUpActivity_ViewBinding implements Unbinder {
  private SpeedUpActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f090243;

  private View view7f090244;

  private View view7f090058;

  private View view7f0901a7;

  @UiThread
  public SpeedUpActivity_ViewBinding(SpeedUpActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedUpActivity_ViewBinding(final SpeedUpActivity target, View source) {
    this.target = target;

    View view;
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder_amount, "field 'holder'", TextView.class);
    // One lookup serves both the field and the click binding; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.speedUp1, "field 'speedUp1' and method 'onViewClicked'");
    target.speedUp1 = Utils.castView(view, R.id.speedUp1, "field 'speedUp1'", LinearLayout.class);
    view7f090243 = view;
    // Each click listener calls onViewClicked, where the view id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedUp2, "field 'speedUp2' and method 'onViewClicked'");
    target.speedUp2 = Utils.castView(view, R.id.speedUp2, "field 'speedUp2'", LinearLayout.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.speedUp = Utils.findRequiredViewAsType(source, R.id.speedUp_amount, "field 'speedUp'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedUpActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.holder = null;
    target.speedUp1 = null;
    target.speedUp2 = null;
    target.speedUp = null;
    target.balance = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
