package com.renteto.parents.x.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view that counts down to a deadline, showing the time left as "mm:ss" after its own
 * text, and tells its delegate when the count starts, ticks (seconds left), ends, or is cancelled
 * by the view leaving the screen.
 */
public class CountDownTimerView extends AppCompatTextView {

    public interface CountDownDelegate {
        void onStart();

        void onStop();

        void onCountDown(int currentValue);

        void onCancel();
    }

    private CountDownDelegate delegate;
    private CountDownTimer timer;
    private CharSequence label;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownDelegate(CountDownDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Counts down millisInFuture; a time already past ends at once.
     */
    public void start(long millisInFuture) {
        if (timer == null) {
            label = getText();
        }
        stopOnly();
        if (delegate != null) {
            delegate.onStart();
        }
        if (millisInFuture <= 0) {
            if (delegate != null) {
                delegate.onStop();
            }
            return;
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                setText(String.format("%s %02d:%02d", label == null ? "" : label, seconds / 60, seconds % 60));
                if (delegate != null) {
                    delegate.onCountDown(seconds);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(label);
                if (delegate != null) {
                    delegate.onStop();
                }
            }
        };
        timer.start();
    }

    /**
     * Stops the count without telling the delegate.
     */
    public void stopOnly() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // leaving the screen cancels a running count
        boolean running = timer != null;
        stopOnly();
        if (running && delegate != null) {
            delegate.onCancel();
        }
        super.onDetachedFromWindow();
    }
}
