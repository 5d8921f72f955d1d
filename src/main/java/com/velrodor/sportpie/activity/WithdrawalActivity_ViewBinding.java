/*
 * Binds a WithdrawalActivity's views with ButterKnife. The constructor looks up eight text and
 * input views into the activity's fields. It also attaches debounced click listeners to four more
 * views, and every one of them routes to the activity's single onViewClicked method. unbind undoes
 * both steps. The four clicked views are kept in fields only so unbind can detach their listeners
 * later; a second unbind throws because the target is already cleared.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View view2131230769;

  private View view2131231020;

  private View view2131230788;

  private View view2131231099;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The one-argument form binds against the window's decor view, so the whole activity layout is
    // searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or the view has the wrong
    // type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.useful = Utils.findRequiredViewAsType(source, R.id.useful, "field 'useful'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.rules = Utils.findRequiredViewAsType(source, R.id.rules, "field 'rules'", TextView.class);
    target.percentMove = Utils.findRequiredViewAsType(source, R.id.percent_move, "field 'percentMove'", TextView.class);
    target.coinName = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131230769 = view;
    // The debouncing listener ignores a second click until the first has been dispatched, so a
    // rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners hand over the clicked view, so onViewClicked must tell them apart by
        // that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'onViewClicked'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    view2131231099 = view;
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
    WithdrawalActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.useful = null;
    target.address = null;
    target.editAmount = null;
    target.percent = null;
    target.rules = null;
    target.percentMove = null;
    target.coinName = null;

    // Removing the listeners drops the anonymous classes that hold target, so the view tree no
    // longer references the activity.
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
  }
}
