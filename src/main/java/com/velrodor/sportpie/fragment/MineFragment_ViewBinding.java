/*
 * ButterKnife binding for MineFragment. The constructor finds each of the six required views by id
 * and gives it a DebouncingOnClickListener that calls onViewClicked. Every view is kept in a field
 * so that unbind can remove its listener and drop the reference. unbind also clears target, so it
 * can run only once.
 */
package com.velrodor.sportpie.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per bound view, kept only so that unbind can reach the same views again.
   */
  private View myOrderView;
  private View billView;
  private View certificationView;
  private View addressView;
  private View payPasswordView;
  private View shareView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The text is used in the exception message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
    myOrderView = view;
    // DebouncingOnClickListener ignores a click that closely follows an earlier one, so a fast
    // double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill, "method 'onViewClicked'");
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.certification, "method 'onViewClicked'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_password, "method 'onViewClicked'");
    payPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The listeners are removed before the references are dropped, so that views outliving the
    // binding no longer call into the fragment.
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    billView.setOnClickListener(null);
    billView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    payPasswordView.setOnClickListener(null);
    payPasswordView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
