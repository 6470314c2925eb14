// Stand-in for android-gif-drawable's MultiCallback (pl.droidsonroids.gif): one drawable shared by
// several views; a redraw of the drawable redraws every view added.
package pl.droidsonroids.gif;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public class MultiCallback implements Drawable.Callback {
    /**
     * This stub holds each view strongly until removeView is called. The library's MultiCallback
     * instead keeps weak references to its callbacks.
     */
    private final CopyOnWriteArrayList<View> views = new CopyOnWriteArrayList<>();

    public void addView(View view) {
        views.addIfAbsent(view);
    }

    public void removeView(View view) {
        views.remove(view);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        for (View view : views) {
            view.invalidate();
        }
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        for (View view : views) {
            view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        for (View view : views) {
            view.removeCallbacks(what);
        }
    }
}
