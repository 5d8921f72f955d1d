/*
 * Extends the load-more list with a pinned header. onScroll finds the pinned row at or above the
 * first visible row, binds and lays out a private copy of it, and computes how far the next pinned
 * row pushes that copy up. dispatchDraw paints the copy over the children. dispatchTouchEvent lets
 * a short tap on the copy click it, while other gestures go to the list.
 */
package com.velrodor.sportpie.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Load-more list whose pinned rows (see PinnedSectionListAdapter) stay at the top while their
 * section scrolls by; the next pinned row pushes the current one up. A tap on the pinned copy
 * clicks the view under it, a drag scrolls the list.
 */
public class PullStickyListView extends PullFreshListView {

    /**
     * Copy of the pinned row, reused as convertView on each scroll; null when nothing is pinned.
     */
    private View pinnedView;
    private int pinnedPosition;
    /**
     * Zero or a negative number of pixels by which the copy is shifted up.
     */
    private int pinnedOffset;
    /**
     * True while a touch that began on the copy still counts as a tap.
     */
    private boolean pinnedTouch;
    private float downX, downY;
    /**
     * Distance in pixels a finger may move before a touch stops counting as a tap.
     */
    private final int touchSlop;

    public PullStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListAdapter adapter = getAdapter();
        // -1 when no rows are shown or the adapter has no pinned types. With header or footer
        // views, getAdapter returns a wrapper, so nothing is pinned.
        int section = visibleItemCount > 0 && adapter instanceof PinnedSectionListAdapter ? firstVisibleItem : -1;
        // Walks up from the first visible row to the nearest pinned row at or above it.
        while (section >= 0 && !isPinned(adapter, section)) {
            section--;
        }
        if (section < 0) {
            pinnedView = null;
            return;
        }
        // Binding through getView with the old copy reuses that view, so the copy follows the
        // adapter's current data.
        pinnedView = adapter.getView(section, pinnedView, this);
        // The width matches the list's inner width exactly; the height is whatever the row asks
        // for.
        pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        pinnedPosition = section;
        pinnedOffset = 0;
        // Child 0 is the first visible row, so the search starts at the next child and stops at
        // the first pinned row below.
        for (int i = 1; i < getChildCount(); i++) {
            if (isPinned(adapter, firstVisibleItem + i)) {
                // Example: the next pinned row's top is 30 px below the padding and the copy is 50
                // px tall, so the offset is -20. Once that row is 50 px or more down, min keeps
                // the offset at 0.
                pinnedOffset = Math.min(0, getChildAt(i).getTop() - getPaddingTop() - pinnedView.getHeight());
                break;
            }
        }
        invalidate();
    }

    /**
     * Only called after the adapter is known to be a PinnedSectionListAdapter. The count check
     * keeps positions past the end from being queried.
     */
    private boolean isPinned(ListAdapter adapter, int position) {
        return position < adapter.getCount()
                && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(adapter.getItemViewType(position));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the copy covers the row beneath it.
        super.dispatchDraw(canvas);
        if (pinnedView != null) {
            canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            // The clip keeps the copy's content inside its own bounds.
            canvas.clipRect(0, 0, pinnedView.getWidth(), pinnedView.getHeight());
            pinnedView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Only y is tested because the copy spans the full inner width; its bottom edge
                // moves with pinnedOffset.
                pinnedTouch = pinnedView != null && downY < getPaddingTop() + pinnedOffset + pinnedView.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the slop turns the touch into a drag. The list has received every
                // event so far, so it scrolls as usual.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    pinnedTouch = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pinnedTouch && pinnedView != null) {
                    pinnedTouch = false;
                    // The list saw the down event and may have pressed the row under the copy. A
                    // cancel clears that, so that row is not clicked as well.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    // Converts the touch to the copy's coordinates, undoing the translation used
                    // in dispatchDraw. If no child view takes the click, the row itself is clicked
                    // as a list item.
                    if (!clickAt(pinnedView, ev.getX() - getPaddingLeft(), ev.getY() - getPaddingTop() - pinnedOffset)) {
                        performItemClick(pinnedView, pinnedPosition, getAdapter().getItemId(pinnedPosition));
                    }
                    // Consumed, so the list does not also handle the up event.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clicks the deepest clickable view at (x, y), in v's coordinates.
     */
    private boolean clickAt(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            // Children are tried from last to first, because later children are drawn on top.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View c = group.getChildAt(i);
                if (c.getVisibility() == VISIBLE && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()
                        && clickAt(c, x - c.getLeft(), y - c.getTop())) {
                    return true;
                }
            }
        }
        // performClick returns false when no click listener ran, which leaves the click to the
        // parent or to the item click.
        return v.isClickable() && v.performClick();
    }

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }
}
