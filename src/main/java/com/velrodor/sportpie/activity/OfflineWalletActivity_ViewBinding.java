/*
 * Binds OfflineWalletActivity's title, address text and list from a root view. It also wires three
 * clickable views, back, code and history, to the activity's single onViewClicked(View). The
 * one-argument constructor uses the window's decor view as the root. Each lookup throws if the id
 * is missing or the view's type differs. unbind clears the fields and all three listeners and may
 * run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class OfflineWalletActivity_ViewBinding implements Unbinder {
  private OfflineWalletActivity target;

  /**
   * These three fields hold the back, code and history views so unbind can remove their listeners.
   */
  private View view7f090058;

  private View view7f09009a;

  private View view7f09010a;

  @UiThread
  public OfflineWalletActivity_ViewBinding(OfflineWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineWalletActivity_ViewBinding(final OfflineWalletActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view on, so the activity can tell the three apart by
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code, "method 'onViewClicked'");
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    view7f09010a = view;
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
    OfflineWalletActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.address = null;
    target.mlistview = null;

    // Each of the three listeners is removed so none of the views keeps the activity reachable.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
