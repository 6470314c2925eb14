/*
 * Draws a rating clamped to 0..MAX as MAX text stars in a row. Each star is drawn grey first, then
 * the same glyph is drawn orange under a clip covering the rated share of its width. The view
 * sizes itself from the glyph width and font spacing of its one paint.
 */
package com.renteto.parents.x.widget.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows a rating of 0 to {@value #MAX} as a row of stars, filled in proportion (3.5 fills three
 * and a half).
 */
public class RatingView extends View {
    private static final int MAX = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setRating(float rating) {
        // Out-of-range values are clamped, e.g. 7 becomes 5 and -1 becomes 0; invalidate schedules
        // the redraw.
        this.rating = Math.max(0, Math.min(MAX, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float star = paint.measureText("★");
        // The wanted width is MAX glyph widths plus horizontal padding; resolveSize lets the
        // parent's spec shrink or override it.
        int width = (int) (star * MAX) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getFontSpacing()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float star = paint.measureText("★");
        // ascent is negative, so the baseline lands one ascent below the top padding and the glyph
        // tops line up with the padding.
        float y = getPaddingTop() - paint.ascent();
        for (int i = 0; i < MAX; i++) {
            float x = getPaddingLeft() + i * star;
            paint.setColor(Color.parseColor("#D6D6D6"));
            canvas.drawText("★", x, y, paint);
            // The share of star i to fill, e.g. rating 3.5 gives 1 for i = 0..2, 0.5 for i = 3 and
            // 0 for i = 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the orange copy to the left fill part; save and restore stop it
                // from cutting off later stars.
                canvas.clipRect(x, 0, x + star * fill, getHeight());
                paint.setColor(Color.parseColor("#FFA726"));
                canvas.drawText("★", x, y, paint);
                canvas.restore();
            }
        }
    }
}
