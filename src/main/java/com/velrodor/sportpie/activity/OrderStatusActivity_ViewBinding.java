/*
 * Binds OrderStatusActivity's views to its fields and routes three clicks to it, as generated
 * Butter Knife binding code. The constructor looks up each view by id in the source view, which is
 * the window's decor view by default. It fills the required fields and attaches debouncing
 * listeners to the cancal, pay and back views. The binding keeps the activity and the three
 * clickable views so that unbind can null the fields and detach the listeners. It can be unbound
 * only once.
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

public class OrderStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private OrderStatusActivity target;

  /**
   * view7f09007b, view7f0901c6 and view7f090058 hold the cancal, pay and back views, so unbind can
   * remove their listeners.
   */
  private View view7f09007b;

  private View view7f0901c6;

  private View view7f090058;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    // Binding against the decor view lets the lookups reach every view in the activity's window,
    // so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not the given class. A
    // layout that drops one of these ids therefore fails here, not later with a null field.
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.machineName = Utils.findRequiredViewAsType(source, R.id.machine_name, "field 'machineName'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.machineDetail = Utils.findRequiredViewAsType(source, R.id.machine_detail, "field 'machineDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.shopTotal = Utils.findRequiredViewAsType(source, R.id.shop_total, "field 'shopTotal'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pay_total, "field 'payTotal'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    // cancal and pay are both fields and click targets. The view is found once, cast into the
    // field, remembered for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.cancal, "field 'cancal' and method 'onViewClicked'");
    target.cancal = Utils.castView(view, R.id.cancal, "field 'cancal'", TextView.class);
    view7f09007b = view;
    // All three listeners pass the clicked view to the same onViewClicked(View), which must tell
    // cancal, pay and back apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // back has no field on the activity; it is looked up only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090058 = view;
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
    OrderStatusActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views while the activity object
    // still exists.
    target.orderState = null;
    target.name = null;
    target.payTime = null;
    target.sendTime = null;
    target.freight = null;
    target.address = null;
    target.phone = null;
    target.icon = null;
    target.machineName = null;
    target.shopLogo = null;
    target.machineDetail = null;
    target.price = null;
    target.number = null;
    target.shopTotal = null;
    target.orderTotal = null;
    target.payTotal = null;
    target.orderNumber = null;
    target.orderTime = null;
    target.cancal = null;
    target.pay = null;
    target.title = null;

    // Detaching the listeners drops the anonymous listener objects, which reach the activity
    // through the captured target.
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
