/*
 * Draws a filled circle with a white number centred in it, measured at 20dp square unless the
 * parent's spec decides otherwise. Until setText runs, the text is empty and only the circle
 * shows.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A round number mark, e.g. the lesson's number in a course plan: white digits on a theme
 * coloured circle.
 */
public class TipView extends View {
    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String number = "";

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setColor(Color.parseColor("#00B38A"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Shows number in the mark.
     */
    public void setText(int number) {
        this.number = String.valueOf(number);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // resolveSize keeps the 20dp (40px at density 2) under an unspecified spec, caps it at an
        // at-most spec and takes an exact spec as given.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is the smaller half-side, so a non-square view still shows a whole circle.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circle);
        // ascent is negative. With ascent -11 and descent 3 the baseline is cy + 4, which centres
        // the glyphs' box on cy.
        canvas.drawText(number, cx, cy - (text.ascent() + text.descent()) / 2, text);
    }
}
