// Stand-in for the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout): the steps a
// header or footer goes through while the user pulls and the layout refreshes or loads.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    /**
     * @param y          pulled distance (negative for the footer)
     * @param isComplete true while the finished state is shown
     */
    void onSwipe(int y, boolean isComplete);

    void onRelease();

    void complete();

    void onReset();
}
