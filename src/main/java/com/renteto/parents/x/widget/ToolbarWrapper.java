/*
 * Extends the support Toolbar with three child views it creates itself: a single-line centred
 * title, plus an image button and a text button at the end, both hidden at first. The constructor
 * adds them, then reads the layout attributes and fills them through the same setters callers use.
 * setTitle and getTitle are rerouted to the centred TextView, so these overrides leave the
 * Toolbar's own title unset.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The app's title bar: a Toolbar with the title in the centre and, on the right, a text button
 * and an image button. Layout attributes centerTitle, rightText and rightImage fill them; the
 * right buttons show only when they have a text or an image.
 */
public class ToolbarWrapper extends Toolbar {
    private TextView centerTitle;
    private TextView rightTextButton;
    private ImageView rightImageButton;

    public ToolbarWrapper(Context context) {
        this(context, null);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerTitle = new TextView(context);
        centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTitle.setTextColor(Color.parseColor("#333333"));
        centerTitle.setSingleLine(true);
        centerTitle.setEllipsize(TextUtils.TruncateAt.END);
        // CENTER gravity in Toolbar.LayoutParams lays the title out in the middle of the bar
        // rather than after the navigation icon.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        addView(centerTitle, titleParams);

        rightImageButton = new ImageView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        rightImageButton.setPadding(padding, 0, padding, 0);
        rightImageButton.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imageParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(rightImageButton, imageParams);

        rightTextButton = new TextView(context);
        rightTextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextButton.setTextColor(Color.parseColor("#333333"));
        rightTextButton.setGravity(Gravity.CENTER);
        rightTextButton.setPadding(padding, 0, padding, 0);
        rightTextButton.setVisibility(GONE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        addView(rightTextButton, textParams);

        // A view built in code passes no attrs, so nothing is read and both right buttons stay
        // hidden.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ToolbarWrapper);
            String title = array.getString(R.styleable.ToolbarWrapper_centerTitle);
            if (title != null) {
                setCenterTitle(title);
            }
            String rightText = array.getString(R.styleable.ToolbarWrapper_rightText);
            if (rightText != null) {
                // An empty rightText keeps the button hidden, because setRightButtonText shows it
                // only for non-empty text.
                setRightButtonText(rightText);
            }
            Drawable rightImage = array.getDrawable(R.styleable.ToolbarWrapper_rightImage);
            if (rightImage != null) {
                // The image button has no setter of its own, so only this attribute or a caller
                // working through getRightImageButton can show it.
                rightImageButton.setImageDrawable(rightImage);
                rightImageButton.setVisibility(VISIBLE);
            }
            // recycle hands the TypedArray back for reuse, so it must not be read after this.
            array.recycle();
        }
    }

    public void setCenterTitle(String title) {
        centerTitle.setText(title);
    }

    /**
     * The centre title (the Toolbar's own title stays empty).
     */
    @Override
    public CharSequence getTitle() {
        // centerTitle is still null while the Toolbar super constructor runs, since subclass
        // fields are assigned only after it returns. Calls from there get an empty title.
        return centerTitle == null ? "" : centerTitle.getText().toString();
    }

    /**
     * Titles given to the Toolbar (e.g. the activity label by setSupportActionBar) go to the
     * centre too.
     */
    @Override
    public void setTitle(CharSequence title) {
        // During the super constructor centerTitle does not exist yet, so a title passed then is
        // dropped, and super's title is not set either.
        if (centerTitle != null) {
            centerTitle.setText(title);
        }
    }

    /**
     * The title colour, as "#rrggbb" or "#aarrggbb".
     */
    public void setTitleColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example "333333" without the leading #.
        centerTitle.setTextColor(Color.parseColor(color));
    }

    public void titleVisibility(boolean visible) {
        centerTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows text as the right button; empty text hides it.
     */
    public void setRightButtonText(String text) {
        rightTextButton.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button, while a
        // single space still shows it.
        rightTextButton.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public TextView getCenterTitle() {
        return centerTitle;
    }

    public TextView getRightTextButton() {
        return rightTextButton;
    }

    public ImageView getRightImageButton() {
        return rightImageButton;
    }
}
