/*
 * Keeps an image view's measured size at a fixed integer ratio scale_x:scale_y, both read from XML
 * attributes. The axis attribute picks which side comes from the parent's measure spec. With axis
 * 0 the height is kept and the width is derived; with axis 1, the default, the width is kept and
 * the height is derived.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

public class ScaleImageView extends AppCompatImageView {
    /**
     * The defaults give a 1:1 square whose size follows the width.
     */
    private int Default_ScaleX = 1;
    private int Default_ScaleY = 1;
    private int Default_ScaleAxis = 1;

    private int scaleX;
    private int scaleY;
    private int axis;


    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
        scaleX = typedArray.getInt(R.styleable.ScaleImageView_scale_x, Default_ScaleX);
        scaleY = typedArray.getInt(R.styleable.ScaleImageView_scale_y, Default_ScaleY);
        axis = typedArray.getInt(R.styleable.ScaleImageView_scale_axis, Default_ScaleAxis);
        // scale_x and scale_y are divisors in onMeasure, so zero would throw ArithmeticException
        // or give a zero size. Both fall back to 1.
        if (scaleX == 0) {
            scaleX = Default_ScaleX;
        }
        if (scaleY == 0) {
            scaleY = Default_ScaleY;
        }
        // only axis 0 (height-based) and 1 (width-based) are valid
        if (axis != 0 && axis != 1) {
            axis = Default_ScaleAxis;
        }
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec's size for AT_MOST and EXACTLY but 0 for
        // UNSPECIFIED, so an unbounded driving side produces a zero size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (axis == 0) {
            int childHeightSize = getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize * scaleX / scaleY, MeasureSpec.EXACTLY);
        } else {
            // Example: a width of 300 with scale_x 4 and scale_y 3 gives a height of 300*3/4 =
            // 225; integer division truncates, so a width of 301 also gives 225.
            int childWidthSize = getMeasuredWidth();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize * scaleY / scaleX, MeasureSpec.EXACTLY);
        }
        // Both specs are now EXACTLY, so the superclass measures to exactly these sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
