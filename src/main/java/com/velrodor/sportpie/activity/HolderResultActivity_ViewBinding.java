/*
 * Binds HolderResultActivity's title field and sends taps on the back view to onViewClicked
 * through a debouncing listener; unbind clears both.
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

public class HolderResultActivity_ViewBinding implements Unbinder {
  private HolderResultActivity target;

  private View backView;

  @UiThread
  public HolderResultActivity_ViewBinding(HolderResultActivity target) {
    // The one-argument form searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolderResultActivity_ViewBinding(final HolderResultActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
    HolderResultActivity target = this.target;
    // Stops a second unbind, which would otherwise reach a backView that has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Removing the listener ends its reference to the activity once bindings are cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
