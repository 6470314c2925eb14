/*
 * Full-width filter popup that lets the user pick one sex option and one teaching-year option and,
 * on confirm, hands a filter built from those boxes' tags to a callback. Clicks arrive through the
 * binder's listeners at onClick, which routes them to reset, to confirm, or to single-choice
 * handling for each group. The window keeps one TeacherFilter for its whole life: reset clears it,
 * and confirm overwrites it from the checked boxes before dismissing.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

import java.util.List;

public class TeacherFilterPopupWindow extends BasePopupWindow {

    /**
     * The same instance is passed to the callback on every confirm, so a caller holding on to it
     * sees later edits unless it stores a clone.
     */
    private TeacherFilter filter = new TeacherFilter();

    private Callback callback;
    @Bind(R.id.teacherCounter) TextView teacherCounter;
    @Bind({R.id.ignore, R.id.male, R.id.female})
    List<CheckBox> sex;
    @Bind({R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15})
    List<CheckBox> years;

    public TeacherFilterPopupWindow(Activity activity) {
        super(activity);
    }

    @Override protected int getWindowLayoutId() {
        return R.layout.popupwindow_teacher_filter;
    }

    @Override protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override protected void onViewCreated(View contentView){
        ButterKnife.bind(this, contentView);
        // Binding must come first, since the counter field is null until ButterKnife.bind fills
        // it.
        teacherCounter.setVisibility(View.GONE);
    }

    @Override protected void otherAttrs() {
        super.otherAttrs();
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                // This runs on every dismissal, whether the window closed after confirm or in any
                // other way.
                Utils.becomeNormal(baseActivity);
            }
        });
    }

    @OnClick({R.id.reset, R.id.sure
            ,R.id.ignore, R.id.male, R.id.female
            ,R.id.ignoreTeachingYear, R.id.year1To5, R.id.year5To10, R.id.year10To15, R.id.yearOver15})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                resetImpl();
                break;
            case R.id.sure:
                sureImpl();
                break;
            case R.id.ignore:
            case R.id.male:
            case R.id.female:
                resetSex(v.getId());
                break;
            case R.id.ignoreTeachingYear:
            case R.id.year1To5:
            case R.id.year5To10:
            case R.id.year10To15:
            case R.id.yearOver15:
                resetYears(v.getId());
                break;
        }
    }

    private void resetSex(int mainId) {
        // Makes each group act like radio buttons: after every box is cleared, the tapped box ends
        // checked, even when the tap itself had just unchecked it.
        CheckBox target = (CheckBox) getContentView().findViewById(mainId);
        if (target == null) return;
        for (CheckBox c : sex) c.setChecked(false);
        target.setChecked(true);
    }

    private void resetYears(int mainId) {
        CheckBox target = (CheckBox) getContentView().findViewById(mainId);
        if (target == null) return;
        for (CheckBox c : years) c.setChecked(false);
        target.setChecked(true);
    }

    /**
     * Reset restores the ignore choices and empties the filter but neither dismisses nor notifies
     * the callback, so the change reaches the caller only on the next confirm.
     */
    private void resetImpl() {
        resetSex(R.id.ignore);
        resetYears(R.id.ignoreTeachingYear);
        filter.clear();
    }

    private void sureImpl() {
        for (CheckBox cb : sex) {
            if (cb.isChecked()) {
                // An untagged checked box yields null; if no box in a group is checked, the
                // previous value stays.
                filter.sex = (cb.getTag()) == null ? null : cb.getTag().toString();
                break;
            }
        }

        for (CheckBox cb : years) {
            if (cb.isChecked()) {
                filter.teacherYear = (cb.getTag()) == null ? null : cb.getTag().toString();
                break;
            }
        }

        dismiss();
        if (callback != null) {
            callback.filter(filter);
        }
    }

    @Override public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * For a total of 12 this sets the text "12位老师", but the counter stays hidden.
     */
    public void refreshTeacherCounter(int total) {
        teacherCounter.setVisibility(View.GONE);
        teacherCounter.setText(total + "位老师");
    }

    public interface Callback{
        void filter(TeacherFilter filter);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public static class TeacherFilter implements Cloneable{
        private String sex;
        private String teacherYear;

        public String getSex() {
            return sex;
        }

        public String getTeacherYear() {
            return teacherYear;
        }

        public void clear(){
            sex = null;
            teacherYear = null;
        }

        /**
         * Equality compares the concatenated strings from toString, so for sex "m" and year "5"
         * both filters must produce "m5"; a null value and an empty one count the same.
         */
        @Override public boolean equals(Object o) {
            if (o instanceof TeacherFilter) {
                return toString().equals(o.toString());
            }
            return false;
        }

        @Override public String toString() {
            String s = "";
            s += TextUtils.isEmpty(sex) ? "" : sex;
            s += TextUtils.isEmpty(teacherYear) ? "" : teacherYear;
            return s;
        }

        @Override
        public TeacherFilter clone() throws CloneNotSupportedException {
            TeacherFilter t = (TeacherFilter) super.clone();
            t.sex = sex;
            t.teacherYear = teacherYear;
            return t;
        }
    }
}
