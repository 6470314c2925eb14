package com.renteto.parents.x.widget.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;

/**
 * A full-width dialog at the top, centre or bottom of the screen whose content is a holder (e.g.
 * a list of the adapter's rows) with a header and a footer. Built with newDialog(...)...create().
 */
public class DialogPlus {

    public static Builder newDialog(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Holder holder = new ListHolder();
        private View header;
        private View footer;
        private BaseAdapter adapter;
        private boolean cancelable = true;
        private int gravity = Gravity.BOTTOM;
        private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean expanded;
        private OnItemClickListener onItemClickListener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setContentHolder(Holder holder) {
            this.holder = holder;
            return this;
        }

        public Builder setHeader(View header) {
            this.header = header;
            return this;
        }

        /**
         * The header inflated from a layout resource.
         */
        public Builder setHeader(int headerLayout) {
            this.header = LayoutInflater.from(context).inflate(headerLayout, null);
            return this;
        }

        public Builder setFooter(View footer) {
            this.footer = footer;
            return this;
        }

        public Builder setAdapter(BaseAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The content's height in px.
         */
        public Builder setContentHeight(int contentHeight) {
            this.contentHeight = contentHeight;
            return this;
        }

        /**
         * true opens the dialog at its full content height.
         */
        public Builder setExpanded(boolean expanded) {
            this.expanded = expanded;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public DialogPlus create() {
            return new DialogPlus(this);
        }
    }

    private final Dialog dialog;

    private DialogPlus(final Builder builder) {
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (builder.header != null) {
            builder.holder.addHeader(builder.header);
        }
        if (builder.footer != null) {
            builder.holder.addFooter(builder.footer);
        }
        if (builder.holder instanceof HolderAdapter) {
            HolderAdapter holderAdapter = (HolderAdapter) builder.holder;
            if (builder.adapter != null) {
                holderAdapter.setAdapter(builder.adapter);
            }
            holderAdapter.setOnItemClickListener(new OnHolderListener() {
                @Override
                public void onItemClick(Object item, View view, int position) {
                    if (builder.onItemClickListener != null) {
                        builder.onItemClickListener.onItemClick(DialogPlus.this, item, view, position);
                    }
                }
            });
        }
        View content = builder.holder.getView(LayoutInflater.from(builder.context), null);
        content.setBackgroundColor(Color.WHITE);
        dialog.setContentView(content);
        dialog.setCancelable(builder.cancelable);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    builder.expanded || builder.contentHeight > 0 ? builder.contentHeight : WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
