/*
 * On every draw, clips the canvas to a rounded rectangle the size of the view and lets ImageView
 * draw the picture inside it.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * An ImageView with rounded corners ({@value #RADIUS_DP} dp).
 */
public class RoundImageView extends AppCompatImageView {
    private static final float RADIUS_DP = 8;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is converted to pixels at draw time; for example, 8 dp is 24 px on a screen
        // with density 3.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP, getResources().getDisplayMetrics());
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // save and restore keep the clip from outliving this draw.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
