/*
 * Connects OrderDetailsActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each view by id, casts it to the field's type and stores it on the target.
 * It also gives the commit, select-address and back views a debounced listener that forwards to
 * target.onViewClicked. unbind undoes all of this and may run only once; afterwards the target's
 * view fields are null and those views no longer call back into the activity.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, then set to null so that a second unbind can be
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; back has no field on the
   * activity, so this reference is the only one held for it.
   */
  private View commitClickView;

  private View selectAddressClickView;

  private View backClickView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.machineName = Utils.findRequiredViewAsType(source, R.id.machine_name, "field 'machineName'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", ImageView.class);
    target.machineDetail = Utils.findRequiredViewAsType(source, R.id.machine_detail, "field 'machineDetail'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.totalNumber = Utils.findRequiredViewAsType(source, R.id.total_number, "field 'totalNumber'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    // The commit view is both stored as a field and wired for clicks, so it is found once and then
    // cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onViewClicked'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitClickView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the view to the
    // activity's shared click handler, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", RelativeLayout.class);
    selectAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shouju = Utils.findRequiredViewAsType(source, R.id.shouju, "field 'shouju'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Back is only wired to the click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of running again on a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind; any later use of
    // these fields would hit null.
    target.name = null;
    target.address = null;
    target.phone = null;
    target.icon = null;
    target.machineName = null;
    target.shopLogo = null;
    target.machineDetail = null;
    target.price = null;
    target.number = null;
    target.express = null;
    target.service = null;
    target.message = null;
    target.totalNumber = null;
    target.totalMoney = null;
    target.commit = null;
    target.first = null;
    target.selectAddress = null;
    target.shouju = null;
    target.title = null;

    // The listeners are removed so the views no longer reference this binding or the activity.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    selectAddressClickView.setOnClickListener(null);
    selectAddressClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
