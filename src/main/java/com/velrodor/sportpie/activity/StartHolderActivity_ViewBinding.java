/*
 * Connects StartHolderActivity to its layout: it looks up six text views and stores them in the
 * activity's fields, and it sends clicks on the back, reduce, add and next controls to the
 * activity's single onViewClicked(View) method. That method tells the four controls apart by the
 * view it receives. The one-argument constructor uses the window's decor view as the root for
 * every lookup. unbind undoes all of this: it clears the activity's fields and removes the
 * listeners. Each clickable view is kept in a field so that unbind can reach it after setup.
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

public class StartHolderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. When this is null, the bindings have been cleared,
   * and a second unbind throws.
   */
  private StartHolderActivity target;

  /**
   * Holds the back view so unbind can remove its listener. The other three view fields below do
   * the same for reduce, add and next.
   */
  private View view7f090058;

  private View view7f0901f7;

  private View view7f090044;

  private View view7f0901a7;

  @UiThread
  public StartHolderActivity_ViewBinding(StartHolderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartHolderActivity_ViewBinding(final StartHolderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", TextView.class);
    target.balance1 = Utils.findRequiredViewAsType(source, R.id.balance1, "field 'balance1'", TextView.class);
    target.balance2 = Utils.findRequiredViewAsType(source, R.id.balance2, "field 'balance2'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    // The debouncing listener drops a repeat tap that comes before the previous click has been
    // handled. The view itself is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view7f0901a7 = view;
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
    StartHolderActivity target = this.target;
    // This check makes unbind usable only once. The state is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.amount1 = null;
    target.amount2 = null;
    target.balance1 = null;
    target.balance2 = null;
    target.rule = null;

    // Removing each listener breaks the link from the view back to the activity, since the
    // listener holds the activity.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
