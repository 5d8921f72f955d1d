/*
 * Routes clicks on the scan view to BindWalletActivity.onViewClicked; no fields are injected. The
 * one-argument constructor uses the window decor view as the lookup root. unbind detaches the
 * listener and may run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class BindWalletActivity_ViewBinding implements Unbinder {
  private BindWalletActivity target;

  private View scanView;

  @UiThread
  public BindWalletActivity_ViewBinding(BindWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWalletActivity_ViewBinding(final BindWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
    scanView = view;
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
    // Clearing target before detaching the listener makes a repeated unbind throw rather than
    // touch the view a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captures the activity, so removing it releases that reference.
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
