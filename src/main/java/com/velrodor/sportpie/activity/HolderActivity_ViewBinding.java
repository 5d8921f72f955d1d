/*
 * Wires HolderActivity's eight view fields and five clickable views. title_right, back and the
 * three cycle views each get a debouncing listener that passes the clicked view to onViewClicked,
 * which switches on its id. Each clickable view is kept in its own field so that unbind can remove
 * its listener. unbind then nulls the activity fields and refuses a second call.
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

public class HolderActivity_ViewBinding implements Unbinder {
  private HolderActivity target;

  private View titleRightView;

  private View backView;

  private View cycle7View;

  private View cycle14View;

  private View cycle28View;

  @UiThread
  public HolderActivity_ViewBinding(HolderActivity target) {
    // Binds against the decor view, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolderActivity_ViewBinding(final HolderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // title_right is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onViewClicked'");
    // If the layout's view is not a TextView, the cast fails here with a message naming
    // titleRight.
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single handler tell the five clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.holderTotal = Utils.findRequiredViewAsType(source, R.id.holder_total, "field 'holderTotal'", TextView.class);
    target.profit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'profit'", TextView.class);
    target.destroyCal = Utils.findRequiredViewAsType(source, R.id.destroy_cal, "field 'destroyCal'", TextView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invite, "field 'invite'", TextView.class);
    target.output = Utils.findRequiredViewAsType(source, R.id.output, "field 'output'", TextView.class);
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.mlistview, "field 'mlistview'", ListView.class);
    // The same local is reused for each clickable view. The field assigned right after each lookup
    // holds the reference that unbind needs later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle7, "method 'onViewClicked'");
    cycle7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle14, "method 'onViewClicked'");
    cycle14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cycle28, "method 'onViewClicked'");
    cycle28View = view;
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
    HolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.holderTotal = null;
    target.profit = null;
    target.destroyCal = null;
    target.invite = null;
    target.output = null;
    target.mlistview = null;

    // Clearing each listener drops the anonymous listener's hold on the activity. The five view
    // fields are set in the constructor, and the guard above stops a repeat call, so none is null
    // here.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    cycle7View.setOnClickListener(null);
    cycle7View = null;
    cycle14View.setOnClickListener(null);
    cycle14View = null;
    cycle28View.setOnClickListener(null);
    cycle28View = null;
  }
}
