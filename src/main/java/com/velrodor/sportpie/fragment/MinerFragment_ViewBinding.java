/*
 * Wires MinerFragment's tab bar and pager fields and its earn button click, then undoes that in
 * unbind. The constructor checks each view's type and writes it straight into the fragment's
 * package-visible fields, and the click listener calls the no-argument onViewClicked. unbind sets
 * those fields to null, removes the listener, and throws if called twice.
 */
package com.velrodor.sportpie.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrodor.sportpie.R;
import com.google.android.material.tabs.TabLayout;

public class MinerFragment_ViewBinding implements Unbinder {
  private MinerFragment target;

  private View earnView;

  @UiThread
  public MinerFragment_ViewBinding(final MinerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.earn, "method 'onViewClicked'");
    earnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MinerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tablayout = null;
    target.tabViewpager = null;

    earnView.setOnClickListener(null);
    earnView = null;
  }
}
