/*
 * Edits a child's name in one of two launch modes and reports the result back through setResult.
 * The boolean overload opens an empty field whose text is returned unsaved under CHILD_NAME. The
 * student overload prefills from the student's name, caps the input length, and on save sends the
 * student id and text to EditChildNamePresenter. setSuccessResult, the view callback, then returns
 * the field's text and closes the screen. The two modes are told apart only by the EDIT_NAME_ONLY
 * extra, which is read in onViewCreated and again on every save.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildNamePresenter;
import com.renteto.parents.x.student.view.EditChildNameView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

public class EditChildNameActivity extends BaseMvpActivity<EditChildNameView, EditChildNamePresenter> implements EditChildNameView {

    XEditText childName;

    /**
     * Set only in edit mode and read only after the value-only branch has returned.
     */
    private StudentsResponse.Student student;

    public static void startFrom(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        intent.putExtra("EDIT_NAME_ONLY", valueOnly);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_NAME);
    }

    /**
     * BundleBuilder wraps the student into the intent under CHILD, the key onViewCreated reads
     * back.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, EditChildNameActivity.class);
        new BundleBuilder()
                .addParcelable("CHILD", student)
                .wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_NAME);
    }

    @Override
    protected EditChildNamePresenter createPresenter() {
        return new EditChildNamePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childname;
    }

    @Override
    protected void onViewCreated() {
        childName = (XEditText) findViewById(R.id.childName);

        //判定非空
        if (!getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            // With no student, the screen closes before the save listener is attached.
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            String childNameST = student.name;
            if (childNameST == null) {
                childNameST = "";
            }
            // Allow at least 10 characters, or the full length of an existing longer value
            int length = 10;
            // A stored name of 12 characters lifts the cap to 12 so it can be shown whole; one of
            // 8 characters keeps it at 10.
            if (childNameST.length() > 10) {
                length = childNameST.length();
            }
            childName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            childName.setText(childNameST);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入是否为空
                if (TextUtils.isEmpty(childName.getNonSeparatorText().replace(" ", ""))) {
                    // The test drops only ' ' characters, so a name made only of spaces counts as
                    // empty.
                    toastMsg(R.string.toast_empty_child_name);
                    return;
                }

                if (getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_NAME", childName.getNonSeparatorText());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS, intent);
                    finish();
                    return;
                }

                //判断数据是否已更改
                if (childName.getNonSeparatorText().equals(student.name)) {
                    // Unchanged text is not sent; the toast is shown and the screen stays open.
                    toastMsg(R.string.toast_nothing_changed);
                    return;
                }

                //编辑
                _presenter.editChildName(student.id, childName.getNonSeparatorText());
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Builds the same result as the value-only path, from the field's text at the time of the
        // call.
        Intent intent = new Intent();
        intent.putExtra("CHILD_NAME", childName.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS, intent);
        finish();
    }
}
