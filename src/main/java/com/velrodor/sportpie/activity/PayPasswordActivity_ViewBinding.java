/*
 * Binds PayPasswordActivity's title and password box, and sends clicks on back to its no-argument
 * onViewClicked. The constructor fills the fields from the source view and keeps the back view so
 * unbind can detach its listener. unbind nulls everything and throws if it is called a second
 * time.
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
import com.velrodor.sportpie.view.PayPwdEditText;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  private View backView;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if pay_pwd is missing from the layout or is not a PayPwdEditText.
    target.payPwd = Utils.findRequiredViewAsType(source, R.id.pay_pwd, "field 'payPwd'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is dropped here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.payPwd = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
