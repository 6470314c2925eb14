/*
 * Forwards every text change to one replaceable listener through a TextWatcher added in the
 * constructor, and can return the text with its separator spaces removed. The listener may be set
 * or replaced at any time, because each callback reads the field at the moment of the change.
 */
package com.renteto.parents.x.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An input field whose text may be shown with separating spaces (e.g. a phone number as
 * "138 0013 8000"); getNonSeparatorText gives it without them. Text changes go to the listener.
 */
public class XEditText extends AppCompatEditText {
    /**
     * getNonSeparatorText removes every occurrence, so spaces the user typed are removed too.
     */
    private static final String SEPARATOR = " ";

    public interface OnTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * A listener that ignores every change its subclass doesn't override.
     */
    public static abstract class OnTextChangeListenerImpl implements OnTextChangeListener {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * null, the default, means changes reach no one; each watcher callback checks it before
     * forwarding.
     */
    private OnTextChangeListener onTextChangeListener;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The watcher fires for text set in code as well as for typing, so the listener sees both.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    onTextChangeListener.afterTextChanged(s);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    /**
     * The text without separator spaces; "" when empty.
     */
    public String getNonSeparatorText() {
        Editable text = getText();
        // replace removes every literal space, so "138 0013 8000" becomes "13800138000". A null
        // getText gives "".
        return text == null ? "" : text.toString().replace(SEPARATOR, "");
    }
}
