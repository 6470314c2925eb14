/*
 * Two scroll listeners that call onLoadMore when the user reaches the end of a list, one for
 * AbsListView subclasses and one for RecyclerView. Subclasses supply onLoadMore; the listeners
 * only detect the end position and keep no loading state.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

public class OnAutoLoadScrollListenerCompat {

    public static abstract class OnAbsImpl implements AbsListView.OnScrollListener {

        /** 最后一个可见条目的索引 */
        private int lastItemIndex;
        /** 默认要求加载更多的数目 */
        private final int DEFAULT_PAGE_SIZE;

        public OnAbsImpl(int pageSize) {
            DEFAULT_PAGE_SIZE = pageSize;
        }

        /**
         * Checks only when scrolling turns idle, using the index saved by the latest onScroll; for
         * a ListView with headers or footers, getAdapter returns the wrapping adapter, so its
         * count includes them.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // lastItemIndex >= DEFAULT_PAGE_SIZE - 1 skips lists shorter than one page. For example,
            // with page size 10, a 10-item list ends at index 9 and loads more.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                    lastItemIndex == view.getAdapter().getCount() - 1 &&
                    lastItemIndex >= DEFAULT_PAGE_SIZE - 1) {
                onLoadMore();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // With firstVisibleItem 5 and 6 visible rows this stores 10.
            lastItemIndex = firstVisibleItem + visibleItemCount - 1;
        }

        public abstract void onLoadMore();

    }

    public static abstract class OnRecyclerViewImpl extends RecyclerView.OnScrollListener {

        private static final String TAG = "OnRecyclerViewImpl";

        public OnRecyclerViewImpl(Context context) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any
            // other manager throws ClassCastException.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int last = manager.findLastVisibleItemPosition();
            int lastCompleted = manager.findLastCompletelyVisibleItemPosition();
            int total = manager.getItemCount();
//        加载更多
            if (dy > 0 && total - last == 1 && lastCompleted == last) {
                // Reached only on a downward scroll when the final position, total - 1, is the
                // last visible one and fully shown: with 20 items, last and lastCompleted must
                // both be 19.
                onLoadMore();
            }
        }

        protected abstract void onLoadMore();
    }

}
