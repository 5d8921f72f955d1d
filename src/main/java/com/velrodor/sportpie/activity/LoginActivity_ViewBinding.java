/*
 * Binds LoginActivity's email and password fields and sends taps on the login view to doLogin
 * through a debouncing listener, which suppresses rapid repeat taps. unbind nulls both fields,
 * detaches the listener and throws if called again.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The login view is not an activity field, so this class keeps it in loginClickView only to
    // detach its listener in unbind.
    view = Utils.findRequiredView(source, R.id.login, "method 'doLogin'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws; target is nulled first, so the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;

    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
