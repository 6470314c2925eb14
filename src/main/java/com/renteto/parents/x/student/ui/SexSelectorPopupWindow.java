/*
 * Popup for choosing a sex: two selector rows each toggle a pair of checked views, and the ok view
 * hands the chosen Sex to a delegate and closes the popup. The current choice lives in one field;
 * showAtLocation dims the activity and pushes that field into the widgets before showing, and the
 * dismiss listener from otherAttrs restores brightness. The Sex enum's numeric codes are also read
 * by RelationFactory.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.BasePopupWindow;

public class SexSelectorPopupWindow extends BasePopupWindow {

    CheckedTextView male;
    CheckBox maleChecker;
    CheckedTextView female;
    CheckBox femaleChecker;
    private Sex sex;
    private SexChangedDelegate sexChangedDelegate;
    /**
     * One listener is shared by both selector rows and the ok view and dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener onClickListener;

    public SexSelectorPopupWindow(Activity activity, Sex initSex, SexChangedDelegate sexChangedDelegate) {
        super(activity);
        this.sex = initSex;
        this.sexChangedDelegate = sexChangedDelegate;
    }


    @Override
    protected int getWindowWidth() {
        return Utils.getWidth(baseActivity) / 2;
    }


    @Override
    protected void onViewCreated(View view) {
        male = (CheckedTextView) view.findViewById(R.id.male);
        maleChecker = (CheckBox) view.findViewById(R.id.maleChecker);
        female = (CheckedTextView) view.findViewById(R.id.female);
        femaleChecker = (CheckBox) view.findViewById(R.id.femaleChecker);
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.maleSelector) {
                    maleSelected();
                }
                if (v.getId() == R.id.femaleSelector) {
                    femaleSelected();
                }
                if (v.getId() == R.id.ok) {
                    // Only the ok click reports; row clicks just change the field and the widgets,
                    // so closing the popup any other way sends nothing to the delegate.
                    sexChangedDelegate.onChanged(sex);
                    dismiss();
                }
            }
        };
        View maleSelector = view.findViewById(R.id.maleSelector);
        maleSelector.setOnClickListener(onClickListener);
        View femaleSelector = view.findViewById(R.id.femaleSelector);
        femaleSelector.setOnClickListener(onClickListener);
        view.findViewById(R.id.ok).setOnClickListener(onClickListener);
    }


    @Override
    protected void otherAttrs() {
        super.otherAttrs();
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Utils.becomeNormal(baseActivity);
            }
        });
    }


    @Override
    protected int getWindowHeight() {
        // Height follows the layout's content while the width is half the screen.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }


    /**
     * Each selection sets the field and flips both the text view and the checkbox of each row,
     * keeping the two rows mutually exclusive.
     */
    private void maleSelected() {
        sex = Sex.Male;
        female.setChecked(false);
        male.setChecked(true);
        femaleChecker.setChecked(false);
        maleChecker.setChecked(true);
    }

    private void femaleSelected() {
        sex = Sex.Female;
        female.setChecked(true);
        male.setChecked(false);
        femaleChecker.setChecked(true);
        maleChecker.setChecked(false);
    }

    /**
     * Changes only the field; the widgets pick it up on the next showAtLocation through
     * updateSexStatus.
     */
    public void setSex(Sex sex) {
        this.sex = sex;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        Utils.becomeDark(baseActivity, 0.5f);
        // Runs before the window appears so the rows reflect the current field, including a value
        // set through setSex while the popup was hidden.
        updateSexStatus();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void updateSexStatus() {
        switch (sex) {
            case Male:
                maleSelected();
                break;
            case Female:
                femaleSelected();
                break;
            // Others checks neither row itself and leaves the widgets as they were.
            case Others:
                break;
        }
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_sex_selector_window;
    }

    public interface SexChangedDelegate {
        void onChanged(Sex sex);
    }

    public enum Sex {
        /**
         * Codes are Male 1, Female 2, Others 3; RelationFactory.getRelationName compares against
         * Female's code.
         */
        Female("女", 2), Male("男", 1), Others("未知", 3);
        private String tag;
        private int code;

        Sex(String tag, int code) {
            this.tag = tag;
            this.code = code;
        }

        public String getTag() {
            return tag;
        }

        public int getCode() {
            return code;
        }
    }

}
