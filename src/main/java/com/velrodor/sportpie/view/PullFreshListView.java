/*
 * Registers itself as its own scroll listener and uses the loading flag as a one-request latch. An
 * idle scroll at the last row sets the flag and calls onLoadMore; stopLoadMore clears it.
 */
package com.velrodor.sportpie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks its listener for more rows when a scroll stops at the last row. It asks once
 * and waits for stopLoadMore before asking again.
 */
public class PullFreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * False by default, so no load is asked for until setLoadEnable(true) is called.
     */
    private boolean loadEnable;
    private boolean loading;
    private ListViewPlusListener listener;

    public PullFreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting another scroll listener from outside would replace this one and stop load-more.
        setOnScrollListener(this);
    }

    public void setLoadEnable(boolean loadEnable) {
        this.loadEnable = loadEnable;
    }

    public void setListViewPlusListener(ListViewPlusListener listener) {
        this.listener = listener;
    }

    /**
     * Call after each onLoadMore, whether the load succeeded or failed; otherwise no further
     * request is made.
     */
    public void stopLoadMore() {
        loading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && loadEnable && !loading && listener != null
                && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            listener.onLoadMore();
        }
    }

    /**
     * Empty here; PullStickyListView overrides it to track the pinned row.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface ListViewPlusListener {
        void onLoadMore();
    }
}
