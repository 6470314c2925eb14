// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): a header that is
// told when the refresh runs.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
