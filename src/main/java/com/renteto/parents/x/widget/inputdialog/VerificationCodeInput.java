/*
 * Wraps one EditText in a FrameLayout to give the dialog a digits-only code field, and getText
 * reads the typed code back as a string.
 */
package com.renteto.parents.x.widget.inputdialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The code field of the input dialog: up to {@value #LENGTH} digits.
 */
public class VerificationCodeInput extends FrameLayout {
    private static final int LENGTH = 6;
    private final EditText input;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Edits that would push the text past LENGTH characters are cut to fit, so getText returns
        // at most six characters.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The digits entered.
     */
    public String getText() {
        return input.getText().toString();
    }
}
