/*
 * Connects TransferHistoryActivity to its layout by storing the title, list and no-data views in
 * the activity's fields. A tap on back goes to the activity's no-argument onViewClicked. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls those fields and
 * removes the back listener, and a second call throws IllegalStateException.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class TransferHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private TransferHistoryActivity target;

  private View view7f090058;

  @UiThread
  public TransferHistoryActivity_ViewBinding(TransferHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferHistoryActivity_ViewBinding(final TransferHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    // Only back gets a listener. It calls the no-argument overload, so the tapped view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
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
    TransferHistoryActivity target = this.target;
    // Guards against a repeat unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mListView = null;
    target.noData = null;

    // Removing the listener drops its reference to the activity.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
