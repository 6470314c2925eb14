/*
 * A confirm dialog for retreating a lesson, showing the refundable amount twice, the child's name
 * and the remaining lessons. The constructor sets the layout and binds the views, so the chained
 * setters can fill in text before show. Both buttons go through one listener that first dismisses
 * the dialog, then calls the sure or cancel listener set by the caller, if one is set.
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

public class RetreatLessonTipDialog extends Dialog{
    @Bind(R.id.retreatCoins)
    TextView retreatCoins;
    @Bind(R.id.lessonChildName)
    TextView lessonChildName;
    @Bind(R.id.surplusLessons)
    TextView surplusLessons;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.retreatCoins2)
    TextView retreatCoins2;

    private View.OnClickListener sureClickListener;
    private View.OnClickListener cancelClickListener;

    /**
     * Dismisses before calling the caller's listener for either button, so the dialog closes even
     * when no listener was set.
     */
    private View.OnClickListener onOnceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
            switch (view.getId()){
                case R.id.cancel:
                    if (cancelClickListener != null) cancelClickListener.onClick(view);
                    break;
                case R.id.ok:
                    if (sureClickListener != null) sureClickListener.onClick(view);
                    break;
            }
        }
    };

    /**
     * Button listeners are attached here, when the dialog is created, and not in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancel.setOnClickListener(onOnceClickListener);
        ok.setOnClickListener(onOnceClickListener);
    }

    public RetreatLessonTipDialog(Context context) {
        super(context, R.style.TipDialogStyle);
        setContentView(R.layout.dialog_retreat_lesson_sure);
        // Binding right after setContentView lets the setters below write to the views before the
        // dialog is shown.
        ButterKnife.bind(this);
    }

    public RetreatLessonTipDialog setOnSureClickListener(View.OnClickListener clickListener) {
        this.sureClickListener = clickListener;
        return this;
    }

    public RetreatLessonTipDialog setOnCancelClickListener(View.OnClickListener clickListener) {
        this.cancelClickListener = clickListener;
        return this;
    }

    /**
     * Writes the same amount into two views with different label formats.
     */
    public RetreatLessonTipDialog setRetreatConins(String coins){
        retreatCoins.setText("可退金额"+coins+"元");
        retreatCoins2.setText("可退金额: "+coins+"元");
        return this;
    }

    public RetreatLessonTipDialog setLessonChildName(String childName){
        lessonChildName.setText("上课孩子: "+childName);
        return this;
    }

    /**
     * The count is joined into the text as a plain decimal number.
     */
    public RetreatLessonTipDialog setSurplusLessons(int lessons){
        surplusLessons.setText("剩余课时: "+lessons+"课时");
        return this;
    }

}
