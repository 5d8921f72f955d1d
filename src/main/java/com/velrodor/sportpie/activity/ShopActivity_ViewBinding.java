/*
 * Binds ShopActivity's views and click handlers to a view tree and releases them again. The
 * constructor looks up each view by id, assigns it to the activity's field, and routes clicks on
 * back and buy_button to onViewClicked. unbind reverses this.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;
import com.youth.banner.Banner;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  /**
   * Click targets are held here so unbind can remove their listeners.
   */
  private View view7f090058;

  private View view7f090073;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Lookups are required: a missing id or a view of the wrong type fails here instead of leaving
    // a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
    // The debouncing listener lets the activity's switch decide what each click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_button, "method 'onViewClicked'");
    view7f090073 = view;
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
    ShopActivity target = this.target;
    // A second call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mainBanner = null;
    target.icon = null;
    target.name = null;
    target.price = null;
    target.totalNumber = null;
    target.detail = null;

    // Listeners are removed as well as the fields cleared, so the views no longer refer back to
    // the activity.
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
