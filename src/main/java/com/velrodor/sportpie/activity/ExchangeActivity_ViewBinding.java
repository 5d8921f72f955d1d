/*
 * Binds an ExchangeActivity to its layout. The constructor finds each required view and stores it
 * in the matching activity field. Clicks on title_right, coin1, coin2, commit and back all go to
 * the activity's single onViewClicked, which dispatches on the view id. Views that carry a
 * listener are also kept in private fields so unbind can detach the listeners; unbind nulls every
 * field it set and may run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View view7f090290;

  private View view7f09009c;

  private View view7f09009d;

  private View view7f0900a1;

  private View view7f090058;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is both a field and a click target. It is found once as a plain View, cast for the
    // field, and kept uncast for the listener. The description names both uses, so the error for a
    // missing view reports each.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view7f090290 = view;
    // Each listener passes the clicked view through, because onViewClicked tells the sources apart
    // by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin1, "field 'coin1' and method 'onViewClicked'");
    target.coin1 = Utils.castView(view, R.id.coin1, "field 'coin1'", TextView.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coin2, "field 'coin2' and method 'onViewClicked'");
    target.coin2 = Utils.castView(view, R.id.coin2, "field 'coin2'", TextView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", EditText.class);
    target.amount2 = Utils.findRequiredViewAsType(source, R.id.amount2, "field 'amount2'", TextView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    // commit and back are only click targets, so they are neither cast nor stored in the activity.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    // Throws on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.coin1 = null;
    target.coin2 = null;
    target.amount1 = null;
    target.amount2 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.percent = null;
    target.balance = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
