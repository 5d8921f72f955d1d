/*
 * Binds an ExchangeHistoryActivity to its layout. It finds the title and list views into the
 * activity's fields and wires a debounced click on back to onViewClicked. The back view is kept so
 * unbind can remove its listener, and unbind clears every reference it set.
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

public class ExchangeHistoryActivity_ViewBinding implements Unbinder {
  private ExchangeHistoryActivity target;

  private View view7f090058;

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(ExchangeHistoryActivity target) {
    // Uses the decor view as the search root; findRequiredView fails with the quoted description
    // if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeHistoryActivity_ViewBinding(final ExchangeHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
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
    ExchangeHistoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mListView = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
