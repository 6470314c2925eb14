/*
 * Turns pages on a timer: a self-reposting Runnable on a main-thread Handler calls scrollOnce
 * every interval ms while auto scroll is on. startAutoScroll and stopAutoScroll set the
 * autoScrolling flag and replace or clear the pending post. Touches, detaching and reattaching
 * pause or resume the same Runnable without changing the flag.
 */
package com.renteto.parents.x.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns its pages by itself every interval (ms) while auto scroll runs, forwards
 * (direction 1) or backwards (direction 0), wrapping at the ends. A touch pauses it until the
 * finger lifts.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private long interval = 3000;
    private int direction = RIGHT;
    private boolean autoScrolling;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The Runnable reposts itself after each turn, so only removeCallbacks stops the chain. An
     * interval changed by setInterval applies from the next repost.
     */
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void startAutoScroll() {
        startAutoScroll(interval);
    }

    /**
     * Starts turning pages, the first turn after delayMillis.
     */
    public void startAutoScroll(long delayMillis) {
        autoScrolling = true;
        // Removing the pending post first keeps a single chain even when start is called twice.
        handler.removeCallbacks(scroll);
        handler.postDelayed(scroll, delayMillis);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(scroll);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With 0 or 1 pages nothing turns, but run still reposts, so the timer keeps ticking.
        if (count <= 1) {
            return;
        }
        // Only LEFT moves back; any other direction value moves forward. With 3 pages, forward
        // from 2 gives 3, which wraps to 0, and back from 0 gives -1, which wraps to 2.
        int next = getCurrentItem() + (direction == LEFT ? -1 : 1);
        if (next < 0) {
            next = count - 1;
        } else if (next >= count) {
            next = 0;
        }
        setCurrentItem(next, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrolling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(scroll);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(scroll);
                // The next turn comes a full interval after the finger lifts.
                handler.postDelayed(scroll, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending post is cleared but autoScrolling is kept, so onAttachedToWindow restarts
        // the turning.
        handler.removeCallbacks(scroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            handler.removeCallbacks(scroll);
            handler.postDelayed(scroll, interval);
        }
    }
}
