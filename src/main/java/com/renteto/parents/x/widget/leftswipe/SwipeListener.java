/*
 * Callback with a single hook for the end of a swipe.
 */
package com.renteto.parents.x.widget.leftswipe;

public interface SwipeListener {
    void onSwipeEnd();
}
