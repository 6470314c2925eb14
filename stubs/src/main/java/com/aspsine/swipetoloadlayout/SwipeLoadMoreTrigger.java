// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): a footer that is
// told when loading more runs.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
