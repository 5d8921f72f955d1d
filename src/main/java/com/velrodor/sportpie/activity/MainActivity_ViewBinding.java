/*
 * Binds MainActivity's main_tabs field and sets a debouncing click listener on each of the five
 * tab views. Each listener passes the clicked view to onViewClicked, which works out the tab index
 * from it. The tab views are not activity fields, so they are held here only for unbind to detach
 * their listeners. unbind nulls mainTabs, clears the five listeners and throws if called twice.
 */
package com.velrodor.sportpie.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabHomeClickView;

  private View tabMinerClickView;

  private View tabWalletClickView;

  private View tabFindClickView;

  private View tabMineClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", LinearLayout.class);
    // All five tabs share one handler and differ only by the view passed in. The handler maps that
    // view to an index by its position in mainTabs, not by its id.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onViewClicked'");
    tabHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_miner, "method 'onViewClicked'");
    tabMinerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_wallet, "method 'onViewClicked'");
    tabWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_find, "method 'onViewClicked'");
    tabFindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onViewClicked'");
    tabMineClickView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabs = null;

    // Each tab view loses its listener, so a late tap after unbind reaches nothing and the
    // activity is no longer referenced.
    tabHomeClickView.setOnClickListener(null);
    tabHomeClickView = null;
    tabMinerClickView.setOnClickListener(null);
    tabMinerClickView = null;
    tabWalletClickView.setOnClickListener(null);
    tabWalletClickView = null;
    tabFindClickView.setOnClickListener(null);
    tabFindClickView = null;
    tabMineClickView.setOnClickListener(null);
    tabMineClickView = null;
  }
}
