package com.renteto.parents.x.widget.dialog.flycodialog;

import com.nineoldandroids.animation.AnimatorSet;
import android.view.View;

/**
 * An animation of a view built by the subclass into animatorSet and played on demand.
 */
public abstract class BaseAnimatorSet {
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    /**
     * Builds the animation for view and starts it.
     */
    public void playOn(View view) {
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.start();
    }
}
