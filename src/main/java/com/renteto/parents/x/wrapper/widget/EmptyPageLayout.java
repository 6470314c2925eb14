package com.renteto.parents.x.wrapper.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * The in-page placeholder of a list screen: an empty page (a message) or an error page (the
 * network message; a tap on it asks the OnRefreshListener to load again). The screen shows and
 * hides the layout itself.
 */
public class EmptyPageLayout extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView messageView;
    private OnRefreshListener onRefreshListener;
    private boolean errorPage = false;
    /**
     * What openEmptyPage() shows; setMessageText changes it.
     */
    private CharSequence emptyMessage;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyMessage = context.getString(R.string.text_no_data);
        messageView.setText(emptyMessage);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorPage && onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void openEmptyPage() {
        errorPage = false;
        messageView.setText(emptyMessage);
    }

    public void openEmptyPage(@StringRes int message) {
        errorPage = false;
        messageView.setText(message);
    }

    public void openErrorPage() {
        errorPage = true;
        messageView.setText(R.string.error_netwrok);
    }

    /**
     * Sets the empty page's message, shown now unless the error page is open.
     */
    public void setMessageText(String message) {
        emptyMessage = message;
        if (!errorPage) {
            messageView.setText(message);
        }
    }
}
