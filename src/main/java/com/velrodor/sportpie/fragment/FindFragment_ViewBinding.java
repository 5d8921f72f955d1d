/*
 * Connects FindFragment's five clickable views to its onViewClicked(View) handler and later
 * disconnects them. The constructor looks up each view by id in the inflated layout, keeps a
 * reference to it, and sets a DebouncingOnClickListener that passes the clicked view to the
 * fragment. unbind clears those listeners and references, and it may run only once.
 */
package com.velrodor.sportpie.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View newsView;
  private View fastNewsView;
  private View exchangeView;
  private View insuranceView;
  private View lotteryView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts the description string
    // in the message. A layout missing any of these five ids therefore fails when binding, not on
    // the first click.
    view = Utils.findRequiredView(source, R.id.news, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_news, "method 'onViewClicked'");
    fastNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange, "method 'onViewClicked'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.insurance, "method 'onViewClicked'");
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery, "method 'onViewClicked'");
    lotteryView = view;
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
    FindFragment target = this.target;
    // On a second unbind the target is already null, so the call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the listeners, so any later call trips the guard above even if a step below
    // fails.
    this.target = null;

    newsView.setOnClickListener(null);
    newsView = null;
    fastNewsView.setOnClickListener(null);
    fastNewsView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    lotteryView.setOnClickListener(null);
    lotteryView = null;
  }
}
