/*
 * Binds CertificationResultActivity's title, success image and review panel, and sends clicks on
 * the image, panel and back views to onViewClicked with the clicked view. The one-argument
 * constructor looks the views up from the window decor view. The clicked views are kept in fields
 * so unbind can detach their listeners. unbind clears the bound fields and may run only once.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  private View successView;

  private View examineView;

  private View backView;

  @UiThread
  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationResultActivity_ViewBinding(final CertificationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the success field and its listener. castView requires an ImageView
    // and reports the description on a mismatch.
    view = Utils.findRequiredView(source, R.id.success, "field 'success' and method 'onViewClicked'");
    target.success = Utils.castView(view, R.id.success, "field 'success'", ImageView.class);
    successView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The review panel is bound as a LinearLayout and also receives clicks through the same
    // handler.
    view = Utils.findRequiredView(source, R.id.examine, "field 'examine' and method 'onViewClicked'");
    target.examine = Utils.castView(view, R.id.examine, "field 'examine'", LinearLayout.class);
    examineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back has no field in the activity, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled. It also makes a repeated unbind throw.
    CertificationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.success = null;
    target.examine = null;

    // The listeners capture the activity, so they are removed before the view references are
    // dropped.
    successView.setOnClickListener(null);
    successView = null;
    examineView.setOnClickListener(null);
    examineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
