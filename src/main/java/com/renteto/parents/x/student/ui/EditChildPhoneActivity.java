/*
 * Edits a child's phone number and returns it to the launching activity. In value-only mode the
 * field starts blank and accepted text is returned under CHILD_PHONE without a request. In edit
 * mode it is prefilled from the student's telephone, and a changed value is passed with the
 * student id to EditChildPhonePresenter, after which setSuccessResult returns the field's text.
 * Unlike the name screens, no length filter is set, and save refuses a number equal to
 * RenteToParent.phone().
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildPhonePresenter;
import com.renteto.parents.x.student.view.EditChildPhoneView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

public class EditChildPhoneActivity extends BaseMvpActivity<EditChildPhoneView, EditChildPhonePresenter> implements EditChildPhoneView {


    XEditText childPhone;

    /**
     * Null in value-only mode; only the edit-mode part of the save handler reads it.
     */
    private StudentsResponse.Student student;

    /**
     * Called with false, no student is supplied, so onViewCreated reports the error and finishes.
     */
    public static void startFrom(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        intent.putExtra("EDIT_PHONE_ONLY", valueOnly);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_PHONE);
    }

    public static void startFrom(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, EditChildPhoneActivity.class);
        new BundleBuilder()
                .addParcelable("CHILD", student)
                .wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_PHONE);
    }

    @Override
    protected EditChildPhonePresenter createPresenter() {
        return new EditChildPhonePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childphone;
    }

    @Override
    protected void onViewCreated() {
        childPhone = (XEditText) findViewById(R.id.childPhone);

        //未修改不能保存

        if (!getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false)) {
            // A missing parcel ends the screen here, before the save listener is set.
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            childPhone.setText(student.telephone);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入是否为空
                if (TextUtils.isEmpty(childPhone.getNonSeparatorText().replace(" ", ""))) {
                    // Only ' ' is removed for this test, so input made of spaces is refused, while
                    // accepted text is passed on unchanged.
                    toastMsg(R.string.toast_empty_child_phone);
                    return;
                }

                // This runs before the value-only branch, so a number equal to
                // RenteToParent.phone() is refused in both modes.
                if(childPhone.getNonSeparatorText().equals(RenteToParent.phone())) {
                    // A refused number leaves the screen open for another try.
                    toastMsg(R.string.toast_telephone_error);
                    return;
                }

                if (getIntent().getBooleanExtra("EDIT_PHONE_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_PHONE", childPhone.getNonSeparatorText());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS, intent);
                    finish();
                    return;
                }

                //判断数据是否已更改
                if (childPhone.getNonSeparatorText().equals(student.telephone)) {
                    // Exact string match against the stored telephone; a null stored value never
                    // matches.
                    toastMsg(R.string.toast_nothing_changed);
                    return;
                }

                //编辑
                _presenter.editChildPhone(student.id, childPhone.getNonSeparatorText());
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Reads the field when called and uses the value-only path's result code and key.
        Intent intent = new Intent();
        intent.putExtra("CHILD_PHONE", childPhone.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS, intent);
        finish();
    }
}
