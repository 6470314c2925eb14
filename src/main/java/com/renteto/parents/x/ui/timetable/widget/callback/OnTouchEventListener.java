/*
 * A callback that passes a MotionEvent on to a listener.
 */
package com.renteto.parents.x.ui.timetable.widget.callback;

import android.view.MotionEvent;

public interface OnTouchEventListener {
    void onTouchEvent(MotionEvent event);
}
