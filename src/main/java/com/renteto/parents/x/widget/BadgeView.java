/*
 * Shows a small red rounded count over a target view. The constructor styles this text view, hides
 * it and calls attach. attach puts a FrameLayout in the target's place in its parent, holding both
 * the target and the badge. applyPosition turns badgePosition into the badge's gravity inside that
 * frame, and setBadgePosition reapplies it. A target with no parent leaves the badge unattached,
 * and later positions are stored but not applied.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small round count (e.g. the items in the shopping cart) shown over a target view. The target
 * is wrapped in a FrameLayout in its parent, and the badge sits in a corner or the centre of it.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Kept as a field so that setBadgeBackgroundColor recolours the same rounded shape the
     * constructor installs.
     */
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Top right unless changed; applyPosition also uses top right for any value outside 1 to 5.
     */
    private int badgePosition = POSITION_TOP_RIGHT;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setGravity(Gravity.CENTER);
        // With a 16 dp minimum size and an 8 dp radius, a single digit shows as a 16 dp circle,
        // and longer counts stretch into a pill with 4 dp side padding.
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        background.setCornerRadius(dp(8));
        background.setColor(Color.RED);
        setBackground(background);
        // Hidden from the start; only show or toggle make it visible.
        setVisibility(GONE);
        attach(target);
    }

    private void attach(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        // The index and layout params are read before removeView, so the container takes the
        // target's exact slot and size. A target that was the third child stays third.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        parent.addView(container, index, targetParams);
        // The target fills the container, and the badge wraps its text and is placed by gravity on
        // top, since it is added last.
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Runs only now, because the badge has its FrameLayout params only after addView; before
        // that applyPosition returns without change.
        applyPosition();
    }

    /**
     * Where the badge sits on the target: one of the POSITION_ constants.
     */
    public void setBadgePosition(int position) {
        this.badgePosition = position;
        applyPosition();
    }

    public void setBadgeBackgroundColor(int color) {
        background.setColor(color);
        setBackground(background);
    }

    public void show() {
        clearAnimation();
        setVisibility(VISIBLE);
    }

    public void hide(boolean animate) {
        clearAnimation();
        setVisibility(GONE);
    }

    /**
     * Shows the badge with animIn when it is hidden, hides it with animOut when shown; a null
     * animation switches at once.
     */
    public void toggle(Animation animIn, Animation animOut) {
        // Decides by the current visibility: VISIBLE hides the badge, and both INVISIBLE and GONE
        // show it.
        if (getVisibility() == VISIBLE) {
            if (animOut != null) {
                startAnimation(animOut);
            }
            setVisibility(GONE);
        } else {
            // Made visible before animIn starts, so the animation runs on a view that is drawn.
            setVisibility(VISIBLE);
            if (animIn != null) {
                startAnimation(animIn);
            }
        }
    }

    private void applyPosition() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.TOP | Gravity.START;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.START;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.END;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                params.gravity = Gravity.TOP | Gravity.END;
                break;
        }
        // Setting the params again makes the frame lay the badge out with the new gravity.
        setLayoutParams(params);
    }

    private int dp(float value) {
        // Truncates to whole pixels, so 4 dp at density 2.625 gives 10 px, not 10.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
