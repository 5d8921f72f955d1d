/*
 * Binds WalletHistoryActivity's title, list and empty-state fields to views found by id. It also
 * gives the back button a debounced listener that calls onViewClicked. unbind clears those fields
 * and the listener. The constructor must run before the activity uses its fields, and unbind may
 * be called only once.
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

public class WalletHistoryActivity_ViewBinding implements Unbinder {
  private WalletHistoryActivity target;

  private View backView;

  @UiThread
  public WalletHistoryActivity_ViewBinding(WalletHistoryActivity target) {
    // Searches the whole decor view, so the ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletHistoryActivity_ViewBinding(final WalletHistoryActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    // The empty-state view must be a LinearLayout; any other type makes this lookup throw.
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    WalletHistoryActivity target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mListView = null;
    target.noData = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
