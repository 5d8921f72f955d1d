/*
 * Wires a WalletDetailsActivity's seven text fields and its back button to views found in a
 * layout, and undoes that wiring on unbind. The constructor fills each TextView field from the
 * source view and gives the back view a debounced click listener that calls onViewClicked. unbind
 * clears the target's fields and that listener, and may run only once per binding.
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

public class WalletDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a second call.
   */
  private WalletDetailsActivity target;

  /**
   * Kept only so unbind can detach the listener it set.
   */
  private View backView;

  @UiThread
  public WalletDetailsActivity_ViewBinding(WalletDetailsActivity target) {
    // Searches the window's decor view, so every id must exist somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailsActivity_ViewBinding(final WalletDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted string
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.poundage = Utils.findRequiredViewAsType(source, R.id.poundage, "field 'poundage'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still
    // pending, so a fast double tap calls onViewClicked once.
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
    WalletDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind hits the exception above instead of clearing
    // again.
    this.target = null;

    target.title = null;
    target.amount = null;
    target.type = null;
    target.status = null;
    target.address = null;
    target.poundage = null;
    target.time = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
