/*
 * Connects WalletFragment to its inflated layout. The constructor looks up twelve required views
 * by id and assigns them to the fragment's fields, then attaches debouncing click listeners to ten
 * buttons that forward to the fragment's onViewClicked overloads. Each button view is kept in its
 * own field so unbind can later detach its listener. unbind nulls the fragment's view fields,
 * removes the listeners and drops the target, so each binding can be unbound only once.
 */
package com.velrodor.sportpie.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class WalletFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private WalletFragment target;

  /**
   * Each of these ten fields holds one clicked button assigned in the constructor, kept only so
   * unbind can remove its listener.
   */
  private View view7f0901ed;

  private View view7f0901f5;

  private View view7f0902d7;

  private View view7f090172;

  private View view7f09010b;

  private View view7f0901ba;

  private View view7f090188;

  private View view7f0901ad;

  private View view7f0902a0;

  private View view7f09010a;

  @UiThread
  public WalletFragment_ViewBinding(final WalletFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // from the layout or the view has a different class, so a layout change surfaces at bind time.
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.noticeBanner = Utils.findRequiredViewAsType(source, R.id.notice_banner, "field 'noticeBanner'", TextBannerView.class);
    target.moveAmount = Utils.findRequiredViewAsType(source, R.id.move_amount, "field 'moveAmount'", TextView.class);
    target.moveFrozen = Utils.findRequiredViewAsType(source, R.id.move_frozen, "field 'moveFrozen'", TextView.class);
    target.moveUseful = Utils.findRequiredViewAsType(source, R.id.move_useful, "field 'moveUseful'", TextView.class);
    target.calAmount = Utils.findRequiredViewAsType(source, R.id.cal_amount, "field 'calAmount'", TextView.class);
    target.calFrozen = Utils.findRequiredViewAsType(source, R.id.cal_frozen, "field 'calFrozen'", TextView.class);
    target.calUseful = Utils.findRequiredViewAsType(source, R.id.cal_useful, "field 'calUseful'", TextView.class);
    target.usdtAmount = Utils.findRequiredViewAsType(source, R.id.usdt_amount, "field 'usdtAmount'", TextView.class);
    target.usdtFrozen = Utils.findRequiredViewAsType(source, R.id.usdt_frozen, "field 'usdtFrozen'", TextView.class);
    target.usdtUseful = Utils.findRequiredViewAsType(source, R.id.usdt_useful, "field 'usdtUseful'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "method 'onViewClicked'");
    view7f0901ed = view;
    // DebouncingOnClickListener ignores further clicks until the main thread finishes handling the
    // current one, so a quick double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the fragment can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onViewClicked'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal, "method 'onViewClicked'");
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market, "method 'onViewClicked'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holder, "method 'onViewClicked'");
    view7f09010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.offline_wallet, "method 'onViewClicked'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "method 'onViewClicked'");
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer, "method 'onViewClicked'");
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'onViewClicked'");
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // History calls the no-argument overload, unlike the other nine buttons, which pass the
        // view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind throws because target is already null from the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the fragment that touches these fields sees null, which is why its
    // asynchronous callbacks must check them.
    target.amount = null;
    target.money = null;
    target.noticeBanner = null;
    target.moveAmount = null;
    target.moveFrozen = null;
    target.moveUseful = null;
    target.calAmount = null;
    target.calFrozen = null;
    target.calUseful = null;
    target.usdtAmount = null;
    target.usdtFrozen = null;
    target.usdtUseful = null;

    // Removing the listeners means the old views no longer hold references to this binding or the
    // fragment.
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f09010b.setOnClickListener(null);
    view7f09010b = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
  }
}
