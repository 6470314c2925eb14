package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renteto.parents.x.R;

/**
 * The sign-up button under a course package: theme coloured when it can be tapped, in the given
 * colour when disabled.
 */
public class CarouseButton extends AppCompatTextView {

    public CarouseButton(Context context) {
        super(context);
    }

    public CarouseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Enables or disables the button; disabledColorRes is the colour resource of its disabled
     * background.
     */
    public void setEnabled(boolean enabled, int disabledColorRes) {
        setEnabled(enabled);
        setBackgroundColor(ContextCompat.getColor(getContext(), enabled ? R.color.themeColor : disabledColorRes));
    }
}
