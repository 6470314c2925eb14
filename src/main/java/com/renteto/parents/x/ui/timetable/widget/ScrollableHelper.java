package com.renteto.parents.x.ui.timetable.widget;

import android.view.View;

/**
 * Knows the scrolling view below a ScrollableLayout's header, so the layout can tell whether that
 * view is at its top.
 */
public class ScrollableHelper {

    /**
     * A screen or page whose scrolling view sits below the header.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * True when there is no scrolling view, or it cannot scroll further up.
     */
    public boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
