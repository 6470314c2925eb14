/*
 * Pull-to-refresh header that switches an arrow, a label, a running GIF and a success icon as the
 * swipe layout moves through prepare, swipe, release, refresh, complete and reset. During the drag
 * the arrow rotates once each time the pull crosses the header height, with the rotated flag
 * keeping it from restarting on every move event. Each hook also notifies an optional SwipeTrigger
 * delegate when one is set. All instances share one GifDrawable and one MultiCallback from a
 * static holder; each view registers on inflate and is removed on detach.
 */
package com.renteto.parents.x.widget.pulltorefresh;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.x.widget.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public class RefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView tvRefresh;
    private ImageView ivArrow;
    private ImageView ivSuccess;
    private ImageView gifRunner;

    /**
     * Drag distance in pixels at which the label and arrow switch to the release state.
     */
    private int mHeaderHeight = 0;
    /**
     * True after rotateUp has started and until rotateDown, complete or onReset clears it.
     */
    private boolean rotated = false;

    private Animation rotateUp;
    private Animation rotateDown;

    /**
     * Optional observer; when null, hooks only update this header's own views.
     */
    private SwipeTrigger triggerDelegate;

    /**
     * The other two constructors delegate here, so the threshold and both animations are loaded
     * however the view is created.
     */
    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_twitter);
        rotateUp = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDown = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        gifRunner = (ImageView) findViewById(R.id.gifRunner);
        // The drawable is shared by every header; if decoding failed the holder returns null and
        // the image is left empty.
        gifRunner.setImageDrawable(RefreshHeaderRunnerHolder.getGifDrawable(getResources()));
        // Undone in onDetachedFromWindow.
        RefreshHeaderRunnerHolder.getMultiCallback().addView(gifRunner);
    }

    /**
     * While refreshing only the GIF is visible; the arrow's animation is cleared before it is
     * hidden.
     */
    @Override
    public void onRefresh() {
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        gifRunner.setVisibility(VISIBLE);
        tvRefresh.setVisibility(GONE);
        if (triggerDelegate != null) {
            triggerDelegate.onReset();
        }
    }

    @Override
    public void onPrepare() {
        Log.d("TwitterRefreshHeader", "onPrepare()");
        if (triggerDelegate != null) {
            triggerDelegate.onPrepare();
        }
    }

    @Override
    public void onSwipe(int i, boolean b) {
        // When the flag is false the arrow is shown and the GIF and success icon hidden; when it
        // is true only the delegate is notified.
        if (!b) {
            ivArrow.setVisibility(VISIBLE);
            gifRunner.setVisibility(GONE);
            ivSuccess.setVisibility(GONE);

            // With a 100px header, i = 120 shows the release prompt and starts rotateUp once;
            // dropping to 80 starts rotateDown once. At exactly 100 neither branch runs, so label
            // and arrow stay as they were.
            if (i > mHeaderHeight) {
                tvRefresh.setText("松开刷新内容");
                if (!rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateUp);
                    rotated = true;
                }
            } else if (i < mHeaderHeight) {
                if (rotated) {
                    ivArrow.clearAnimation();
                    ivArrow.startAnimation(rotateDown);
                    rotated = false;
                }
                tvRefresh.setText("下拉刷新");
            }
        }
        if (triggerDelegate != null) {
            triggerDelegate.onSwipe(i, b);
        }
    }

    @Override
    public void onRelease() {
        Log.d("TwitterRefreshHeader", "onRelease()");
        if (triggerDelegate != null) {
            triggerDelegate.onRelease();
        }
    }

    @Override
    public void complete() {
        // Clearing the flag means the next pull past the height starts rotateUp again.
        rotated = false;
        ivSuccess.setVisibility(VISIBLE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        gifRunner.setVisibility(GONE);
        tvRefresh.setVisibility(GONE);
        // The text is set while the label is hidden; it shows again only in onReset.
        tvRefresh.setText("完成");
        if (triggerDelegate != null) {
            triggerDelegate.complete();
        }
    }

    @Override
    public void onReset() {
        rotated = false;
        ivSuccess.setVisibility(GONE);
        ivArrow.clearAnimation();
        ivArrow.setVisibility(GONE);
        gifRunner.setVisibility(GONE);
        // The only hook that makes the label visible again after onRefresh or complete hid it.
        tvRefresh.setVisibility(VISIBLE);
        if (triggerDelegate != null) {
            triggerDelegate.onReset();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the addView in onFinishInflate so the static callback drops this view once
        // detached.
        RefreshHeaderRunnerHolder.getMultiCallback().removeView(gifRunner);
    }

    public void setTriggerDelegate(SwipeTrigger triggerDelegate) {
        this.triggerDelegate = triggerDelegate;
    }

    /**
     * Static holder so every header shares one decoded GIF and one MultiCallback instead of
     * decoding per instance.
     */
    private static class RefreshHeaderRunnerHolder {
        private static GifDrawable gifDrawable;
        /**
         * Created once with the class; views join it in onFinishInflate and leave on detach.
         */
        private static final MultiCallback multiCallback = new MultiCallback();

        /**
         * Builds the drawable lazily under a class lock, checking again inside the lock, and
         * rebuilds it if the existing one was recycled. Exceptions while decoding are swallowed
         * and leave the field null, so callers can get null and a later call tries again.
         */
        public static GifDrawable getGifDrawable(Resources res) {
            if (gifDrawable == null) {
                synchronized (RefreshHeaderRunnerHolder.class) {
                    if (gifDrawable == null) {
                        try {
                            gifDrawable = new GifDrawable(res, R.drawable.ic_refresh_header_runner);
                            // Resetting and restarting after every completed loop keeps the
                            // animation running, whatever loop count the GIF itself has.
                            gifDrawable.addAnimationListener(new AnimationListener() {
                                @Override
                                public void onAnimationCompleted(int loopNumber) {
                                    System.out.println("gif重置");
                                    gifDrawable.reset();
                                    gifDrawable.start();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            } else if (gifDrawable.isRecycled()) {
                gifDrawable = null;
                synchronized (RefreshHeaderRunnerHolder.class) {
                    if (gifDrawable == null) {
                        try {
                            gifDrawable = new GifDrawable(res, R.drawable.ic_refresh_header_runner);
                            // Same restart-on-completion listener as the first-creation branch,
                            // for the rebuilt drawable.
                            gifDrawable.addAnimationListener(new AnimationListener() {

                                @Override
                                public void onAnimationCompleted(int loopNumber) {
                                    gifDrawable.reset();
                                    gifDrawable.start();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return gifDrawable;
        }

        public static MultiCallback getMultiCallback() {
            return multiCallback;
        }
    }
}
