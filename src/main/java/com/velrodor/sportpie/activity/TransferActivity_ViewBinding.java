/*
 * Connects TransferActivity to its layout by storing the title, account, coin, amount, balance and
 * title-bar views in the activity's fields. Clicks on coin, back and transfer go to
 * onViewClicked(View), and clicks on the title-bar action go to the no-argument onViewClicked().
 * The one-argument constructor uses the window's decor view as the root. unbind clears the fields
 * and listeners, and throws if it is called twice.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class TransferActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is how a second unbind is detected.
   */
  private TransferActivity target;

  private View view7f09009b;

  private View view7f090290;

  private View view7f090058;

  private View view7f0902a0;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    // Coin is both a field and a click target. It is looked up once, then cast to TextView, so the
    // same view fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.coin, "field 'coin' and method 'onViewClicked'");
    target.coin = Utils.castView(view, R.id.coin, "field 'coin'", TextView.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // Title-bar action is handled the same way as coin. Its listener calls the no-argument
    // overload, which opens the history screen.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer, "method 'onViewClicked'");
    view7f0902a0 = view;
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
    TransferActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.account = null;
    target.coin = null;
    target.amount = null;
    target.balance = null;
    target.titleRight = null;

    // Listeners are removed before the view references are dropped, since each listener holds the
    // activity.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
