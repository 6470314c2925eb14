/*
 * Builds a one-button notice dialog. The Builder collects the context, message, button label,
 * delegate and two dismissal flags, and create hands the whole Builder to the private constructor,
 * which keeps it. The constructor applies the flags and routes every dismissal to the delegate.
 * onCreate runs when the dialog is first shown and builds the white rounded card, with its message
 * and button, in code. A button tap goes to the delegate's onRightClick, which then decides
 * whether to close the dialog; with no delegate, the tap simply dismisses.
 */
package com.renteto.parents.x.widget.publicdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A notice dialog with a message and one confirm button; the tap and the dismissal go to the
 * delegate.
 */
public class PublicDialog extends Dialog {

    /**
     * The delegate: the confirm tap, and the dismissal (ignored unless overridden).
     */
    public static abstract class PublicDelegate {
        public abstract void onRightClick(DialogInterface dialog);

        public void onDismiss(DialogInterface dialog) {
        }
    }

    public static class Builder {
        private Context context;
        private String tipMsg;
        /**
         * Default label used when rightButtonText is never called; passing null later shows an
         * empty button.
         */
        private String rightButtonText = "确认";
        private PublicDelegate delegate;
        private boolean canceledOnTouchOutside = true;
        private boolean backPressDismissEnable = true;

        /**
         * Required before create, because the dialog is constructed from this context.
         */
        public Builder attach(Context context) {
            this.context = context;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder rightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder delegate(PublicDelegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder backPressDismissEnable(boolean enable) {
            this.backPressDismissEnable = enable;
            return this;
        }

        public PublicDialog create() {
            return new PublicDialog(this);
        }
    }

    private final Builder builder;

    private PublicDialog(Builder builder) {
        // The window look comes from TipDialogStyle; only the two dismissal flags are applied
        // here, before any view exists.
        super(builder.context, R.style.TipDialogStyle);
        this.builder = builder;
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // setCancelable runs second because Dialog's setCanceledOnTouchOutside(true) also makes
        // the dialog cancelable; in the other order, backPressDismissEnable(false) would be
        // overridden.
        setCancelable(builder.backPressDismissEnable);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Every way of closing reaches this point: back key, outside tap, or a dismiss
                // call from the delegate. Without a delegate it does nothing.
                if (PublicDialog.this.builder.delegate != null) {
                    PublicDialog.this.builder.delegate.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // 8dp corners, converted to whole pixels by dp.
        background.setCornerRadius(dp(8));
        content.setBackground(background);
        TextView msg = new TextView(getContext());
        msg.setText(builder.tipMsg);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msg.setTextColor(Color.parseColor("#333333"));
        msg.setPadding(dp(16), dp(20), dp(16), dp(20));
        msg.setGravity(Gravity.CENTER);
        content.addView(msg);
        TextView right = new TextView(getContext());
        right.setText(builder.rightButtonText);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        right.setTextColor(getContext().getResources().getColor(R.color.themeColor));
        right.setGravity(Gravity.CENTER);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a delegate set, the dialog stays open unless onRightClick dismisses it; the
                // dialog passed in is this one.
                if (builder.delegate != null) {
                    builder.delegate.onRightClick(PublicDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        content.addView(right, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
        // The card is fixed at 280dp wide and as tall as its two rows: the padded message above a
        // 48dp button row.
        setContentView(content, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels and truncates the fraction, e.g. dp(8) at density 2.75 gives 22.0, and
     * dp(20) at density 1.5 gives 30.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
