/*
 * Passes each scroll change of this ScrollView to one delegate after the ScrollView's own
 * handling. The delegate receives the new and old horizontal and vertical offsets.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The "mine" page's ScrollView: it reports each scroll position change to its delegate, which
 * fades the title bar.
 */
public class PullToZoomScrollView extends ScrollView {

    public interface OnScrollChangedDelegate {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedDelegate delegate;

    public PullToZoomScrollView(Context context) {
        super(context);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one delegate is kept: setting another replaces it, and null stops the calls.
     */
    public void setOnScrollChangedDelegate(OnScrollChangedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (delegate != null) {
            delegate.onScroll(l, t, oldl, oldt);
        }
    }
}
