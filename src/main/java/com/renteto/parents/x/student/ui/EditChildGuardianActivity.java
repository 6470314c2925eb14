/*
 * Collects a guardian name for a child and returns it to the launching activity as an activity
 * result. With only the boolean flag set, it starts blank and hands the typed text straight back.
 * With a student parcel, it prefills from the student's contacter and, on save, passes the student
 * id and new text to EditChildGuardianPresenter, finishing once setSuccessResult is called. The
 * save handler re-reads the launch flag from the intent each time instead of storing it.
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
import com.renteto.parents.x.student.presenter.EditChildGuardianPresenter;
import com.renteto.parents.x.student.view.EditChildGuardianView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

public class EditChildGuardianActivity extends BaseMvpActivity<EditChildGuardianView, EditChildGuardianPresenter> implements EditChildGuardianView {

    XEditText childGuardian;

    /**
     * Stays null in value-only mode; the save handler returns before touching it there.
     */
    private StudentsResponse.Student student;

    /**
     * Passing false leaves no student extra, so onViewCreated shows the error toast and finishes
     * at once.
     */
    public static void startFrom(Activity activity, boolean valueOnly) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        intent.putExtra("EDIT_GUARDIAN_NAME_ONLY", valueOnly);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME);
    }

    /**
     * The flag is never put here, so getBooleanExtra falls back to false and the student branch
     * runs.
     */
    public static void startFrom(Activity activity, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, EditChildGuardianActivity.class);
        new BundleBuilder()
                .addParcelable("CHILD", student)
                .wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME);
    }

    @Override
    protected EditChildGuardianPresenter createPresenter() {
        return new EditChildGuardianPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_guardian;
    }

    @Override
    protected void onViewCreated() {
        childGuardian = (XEditText) findViewById(R.id.childGuardian);

        //判定非空
        if (!getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }

            // A null contacter becomes empty text so the length check below cannot throw.
            String childGuardianST = student.contacter;
            if (childGuardianST == null) {
                childGuardianST = "";
            }
            // Allow at least 10 characters, or the full length of an existing longer value
            int length = 10;
            if (childGuardianST.length() > 10) {
                length = childGuardianST.length();
            }
            // For example, an existing 14-character name gives a limit of 14, and a 6-character
            // one gives 10.
            childGuardian.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
            childGuardian.setText(childGuardianST);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断输入是否为空
                if (TextUtils.isEmpty(childGuardian.getNonSeparatorText().replace(" ", ""))) {
                    // Only plain spaces are stripped for this test, so input of spaces alone is
                    // refused, though accepted text keeps its spaces.
                    toastMsg(R.string.toast_empty_child_guardian);
                    return;
                }

                if (getIntent().getBooleanExtra("EDIT_GUARDIAN_NAME_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_GUARDIAN_NAME", childGuardian.getNonSeparatorText());
                    setResult(Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS, intent);
                    finish();
                    return;
                }

                //判断数据是否已更改
                if (childGuardian.getNonSeparatorText().equals(student.contacter)) {
                    // With a null contacter, equals is false, so any non-empty input reaches the
                    // presenter.
                    toastMsg(R.string.toast_nothing_changed);
                    return;
                }

                //编辑
                _presenter.editChildGuardian(student.id, childGuardian.getNonSeparatorText());
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Reads the field again when called and reuses the value-only result code and key, so the
        // caller handles both paths alike.
        Intent intent = new Intent();
        intent.putExtra("CHILD_GUARDIAN_NAME", childGuardian.getNonSeparatorText());
        setResult(Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS, intent);
        finish();
    }
}
