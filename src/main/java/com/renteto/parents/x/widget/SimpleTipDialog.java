/*
 * Builds a dialog from settings collected in a Builder. The constructor applies the cancel rules
 * and routes dismissal to the delegate. onCreate, which runs when the dialog is first shown,
 * builds or inflates the content and wires the buttons. The Builder is kept as the dialog's state,
 * so its values are read when onCreate runs. With no delegate, either button just dismisses. Three
 * ready-made delegates cover common cases; the two abstract ones leave onRightClick to the caller.
 */
package com.renteto.parents.x.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.R;

/**
 * A confirmation dialog: an optional title, a message and one or two buttons (left and right).
 * Taps go to the delegate, which decides whether to dismiss. A layout given to the builder is
 * used instead of the built-in one; its views with ids title, tipMsg, leftButton and rightButton
 * are filled.
 */
public class SimpleTipDialog extends Dialog {

    public interface Delegate {
        void onLeftClick(DialogInterface dialog);

        void onRightClick(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    /**
     * A delegate for dialogs where only the right button acts: the left one closes the dialog.
     */
    public static abstract class SimpleRightClickDelegate implements Delegate {
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * A delegate whose left button cancels (closes) the dialog and which ignores the dismissal.
     */
    public static abstract class SimpleCanceledDelegate implements Delegate {
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * A delegate for notices: either button only closes the dialog.
     */
    public static class EmptyClickDelegate implements Delegate {
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onRightClick(DialogInterface dialog) {
            dialog.dismiss();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * Collects the dialog's settings through chained setters. attach must supply the context
     * before create or show, since the dialog is built on it.
     */
    public static class Builder {
        private Context context;
        /**
         * Layout resource id; 0, the default, selects the built-in layout.
         */
        private int layout;
        private String title;
        private String tipMsg;
        /**
         * Default left and right button texts, used unless the setters replace them.
         */
        private String leftButtonText = "取消";
        private String rightButtonText = "确定";
        private Delegate delegate;
        /**
         * canceledOnTouchOutside and backPressDismissEnable both default to true, so a plain
         * dialog closes on an outside tap or on Back.
         */
        private boolean singleActionButton;
        private boolean canceledOnTouchOutside = true;
        private boolean backPressDismissEnable = true;

        public Builder attach(Context context) {
            this.context = context;
            return this;
        }

        public Builder layout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder leftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder rightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        /**
         * true shows only the right button.
         */
        public Builder singleActionButton(boolean single) {
            this.singleActionButton = single;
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

        public SimpleTipDialog create() {
            return new SimpleTipDialog(this);
        }

        /**
         * Creates and shows the dialog in one step, and returns it so the caller can dismiss it
         * later.
         */
        public SimpleTipDialog show() {
            SimpleTipDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    private final Builder builder;

    /**
     * Private, so dialogs are made only through Builder.create.
     */
    private SimpleTipDialog(Builder builder) {
        super(builder.context, R.style.TipDialogStyle);
        this.builder = builder;
        // Order matters: Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable,
        // so calling setCancelable afterwards lets backPressDismissEnable(false) hold. With it
        // false, outside taps do not close the dialog either.
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setCancelable(builder.backPressDismissEnable);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Each dismissal, whether by a button, Back, an outside tap or code, reaches the
                // delegate here.
                if (SimpleTipDialog.this.builder.delegate != null) {
                    SimpleTipDialog.this.builder.delegate.onDismiss(dialog);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title;
        TextView msg;
        TextView left;
        TextView right;
        // A custom layout is inflated as it is. Any of the four views may be absent; find then
        // returns null and that part is skipped below.
        if (builder.layout != 0) {
            View content = LayoutInflater.from(getContext()).inflate(builder.layout, null);
            setContentView(content);
            title = find(content, "title");
            msg = find(content, "tipMsg");
            left = find(content, "leftButton");
            right = find(content, "rightButton");
        } else {
            // The built-in layout is made in code: a white card with rounded corners holding the
            // title, the message and a row of two buttons.
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(8));
            content.setBackground(background);
            int padding = dp(16);
            title = text(17, Color.parseColor("#333333"));
            title.setPadding(padding, padding, padding, 0);
            content.addView(title);
            msg = text(15, Color.parseColor("#666666"));
            msg.setPadding(padding, padding, padding, padding);
            content.addView(msg);
            LinearLayout buttons = new LinearLayout(getContext());
            left = text(16, Color.parseColor("#666666"));
            right = text(16, getContext().getResources().getColor(R.color.themeColor));
            // Zero width with weight 1 splits the row evenly between the two buttons. When the
            // left one is GONE, the right one takes the whole row.
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, dp(48), 1);
            buttons.addView(left, buttonParams);
            buttons.addView(right, new LinearLayout.LayoutParams(0, dp(48), 1));
            content.addView(buttons);
            // The content is 280 dp wide and as tall as it needs to be.
            setContentView(content, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (title != null) {
            title.setText(builder.title);
            // An empty or null title hides the title view, so no blank gap remains.
            title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        }
        if (msg != null) {
            msg.setText(builder.tipMsg);
        }
        if (left != null) {
            left.setText(builder.leftButtonText);
            // In single-button mode only the left button is hidden; the right one stays.
            left.setVisibility(builder.singleActionButton ? View.GONE : View.VISIBLE);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a delegate, the dialog stays open unless the delegate dismisses it.
                    if (builder.delegate != null) {
                        builder.delegate.onLeftClick(SimpleTipDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }
        if (right != null) {
            right.setText(builder.rightButtonText);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.delegate != null) {
                        builder.delegate.onRightClick(SimpleTipDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Looks up an id by name in the app's package, so a custom layout only needs to use those id
     * names. An unknown name gives id 0, and a view that is not a TextView counts as absent; both
     * cases return null.
     */
    private TextView find(View content, String idName) {
        int id = getContext().getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : content.findViewById(id);
        return view instanceof TextView ? (TextView) view : null;
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Converts dp to pixels, truncating the result: 8 dp at density 1.5 is 12 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }
}
