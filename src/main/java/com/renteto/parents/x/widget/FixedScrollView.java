package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that doesn't jump to a child taking focus (e.g. a list or an input field inside
 * it), so the page stays where the user scrolled it.
 */
public class FixedScrollView extends ScrollView {

    public FixedScrollView(Context context) {
        super(context);
    }

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(android.graphics.Rect rect) {
        return 0;
    }
}
