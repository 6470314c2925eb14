/*
 * Builds a bottom sheet of choices on BaseNoticeWindow. The Builder holds the items and styling.
 * The private constructor lays out, in a vertical LinearLayout, an optional grey title, one white
 * row per item and a cancel row. Each row click first records the dismissal cause, then calls the
 * listener, then dismisses, so the base class's dismiss handler reports the matching cause. The
 * rows are built once, at construction; the list is not read again afterwards.
 */
package com.renteto.parents.x.widget.selectdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet of choices (e.g. "camera" / "from the album") with an optional title above and
 * a cancel button below. Built with the Builder.
 */
public class SelectDialog<T extends SelectModel> extends BaseNoticeWindow {

    public static class Builder<T extends SelectModel> {
        private final Context context;
        /**
         * Starts empty, so a dialog built without setDataList shows only the title and the cancel
         * row.
         */
        private List<T> dataList = new ArrayList<>();
        private int buttonColor = Color.parseColor("#333333");
        private int buttonSize = 16;
        private int lastButtonSize = 16;
        private String titleText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setDataList(List<T> dataList) {
            // Stored as passed, not copied; a null list fails in the constructor's loop.
            this.dataList = dataList;
            return this;
        }

        public Builder<T> setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        /** Text size (sp) of the choices. */
        public Builder<T> setButtonSize(int size) {
            this.buttonSize = size;
            return this;
        }

        /** Text size (sp) of the cancel button. */
        public Builder<T> setLastButtonSize(int size) {
            this.lastButtonSize = size;
            return this;
        }

        public Builder<T> setTitleText(String title) {
            this.titleText = title;
            return this;
        }

        public SelectDialog<T> build() {
            return new SelectDialog<>(this);
        }
    }

    private SelectDialog(final Builder<T> builder) {
        super(builder.context);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        // This grey background shows through the top margins: a 1px line between white rows and an
        // 8px gap above cancel.
        content.setBackgroundColor(Color.parseColor("#F0EFF5"));
        if (!TextUtils.isEmpty(builder.titleText)) {
            TextView title = item(builder.context, builder.titleText, Color.parseColor("#999999"), 13);
            content.addView(title, params(1));
        }
        for (final T model : builder.dataList) {
            // The row shows getName; the model object itself is what onSureListener receives.
            TextView choice = item(builder.context, model.getName(), builder.buttonColor, builder.buttonSize);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss so the dismiss handler reports DISMISS_SURE; that handler
                    // then resets the cause to DISMISS_OTHER.
                    dismissCause = DISMISS_SURE;
                    if (buttonListener != null) {
                        buttonListener.onSureListener(v, model);
                    }
                    dismiss();
                }
            });
            content.addView(choice, params(1));
        }
        TextView cancel = item(builder.context, "取消", builder.buttonColor, builder.lastButtonSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise DISMISS_DISCARD; closing any other way leaves the default
                // DISMISS_OTHER.
                dismissCause = DISMISS_DISCARD;
                if (buttonListener != null) {
                    buttonListener.onDiscardListener(v);
                }
                dismiss();
            }
        });
        content.addView(cancel, params(8));
        setContentView(content);
    }

    private static TextView item(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        // 14dp above and below the text sets each row's height, e.g. 28px of padding each side at
        // density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        return view;
    }

    /**
     * The margin is in raw pixels, not dp, so a value of 1 stays one pixel at any density.
     */
    private static LinearLayout.LayoutParams params(int topMarginPx) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMarginPx;
        return params;
    }
}
