/*
 * Confirmation dialog with cancel and ok text buttons that forward to optional listeners. The
 * constructor applies the style, sets the content view and binds both buttons. onCreate attaches
 * one shared click handler that sorts taps by id. Cancel runs its listener and then dismisses,
 * while ok only runs its listener and leaves closing to it.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonSureTipDialog extends Dialog {
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;

    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;

    public LessonSureTipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_lesson_sure);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancel.setOnClickListener(onOnceClickListener);
        ok.setOnClickListener(onOnceClickListener);
    }

    /**
     * Listener fields are read at tap time, so the chaining setters may be called before or after
     * the dialog is shown.
     */
    private View.OnClickListener onOnceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel:
                    if (cancelClickListener != null) {
                        cancelClickListener.onClick(v);
                    }
                    dismiss();
                    break;
                case R.id.ok:
                    if (sureClickListener != null) {
                        sureClickListener.onClick(v);
                    }
                    break;
            }

        }
    };

    public LessonSureTipDialog setOnSureClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    public LessonSureTipDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelClickListener = listener;
        return this;
    }
}
