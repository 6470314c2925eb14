/*
 * Edits a child's school name through a plain EditText and returns it to the launching activity.
 * The boolean launch opens an empty field whose accepted text goes back under CHILD_SCHOOL with no
 * request made. The student launch prefills from student_school_name and sends a changed value
 * with the student id to EditChildSchoolPresenter, and setSuccessResult returns the text
 * afterwards. The VALUE_ONLY extra decides the mode in onViewCreated and again on each save.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.EditChildSchoolPresenter;
import com.renteto.parents.x.student.view.EditChildSchoolView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

public class EditChildSchoolActivity extends BaseMvpActivity<EditChildSchoolView, EditChildSchoolPresenter> implements EditChildSchoolView {

    EditText childSchool;

    /**
     * Filled in only in edit mode; the value-only save path returns before using it.
     */
    private StudentsResponse.Student student;

    public static void startFrom(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        intent.putExtra("VALUE_ONLY", valueOnly);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    /**
     * Does not set VALUE_ONLY, so the extra defaults to false and the student is read.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, EditChildSchoolActivity.class);
        new BundleBuilder()
                .addParcelable("CHILD", student)
                .wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    @Override
    protected EditChildSchoolPresenter createPresenter() {
        return new EditChildSchoolPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childschool;
    }

    @Override
    protected void onViewCreated() {
        childSchool = (EditText) findViewById(R.id.childSchool);

        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            // Without a student the activity finishes before the save listener exists, so no save
            // can run.
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            childSchool.setText(student.student_school_name);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入是否为空
                if (TextUtils.isEmpty(childSchool.getText().toString().replace(" ", ""))) {
                    // Spaces are stripped only for this check; the saved text keeps them, and no
                    // length filter limits it.
                    toastMsg(R.string.toast_empty_child_school);
                    return;
                }

                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_SCHOOL", childSchool.getText().toString());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, intent);
                    finish();
                    return;
                }

                //判断数据是否已更改
                if (childSchool.getText().toString().equals(student.student_school_name)) {
                    // A null stored school name never equals the text, so any non-empty entry is
                    // sent.
                    toastMsg(R.string.toast_nothing_changed);
                    return;
                }

                //编辑
                _presenter.editChildSchool(student.id, childSchool.getText().toString());
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Takes the text at call time and reuses the value-only result code and key.
        Intent intent = new Intent();
        intent.putExtra("CHILD_SCHOOL", childSchool.getText().toString());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, intent);
        finish();
    }
}
