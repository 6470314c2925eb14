/*
 * Edits a child's address details text in one of two modes, chosen by the "EDIT_NAME_ONLY" extra.
 * In that mode no record is needed and the typed text is returned to the caller at once. Otherwise
 * the child parcelled under "CHILD" is loaded, its address is prefilled, and saving goes through
 * the presenter. Both paths return the text under "CHILD_DETAILS" with
 * REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, which EditChildActivity reads for
 * REQUEST_CODE_EDIT_CHILD_ADDRESS.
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
import com.renteto.parents.x.student.presenter.EditChildAddressPresenter;
import com.renteto.parents.x.student.view.EditChildAddressView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

public class EditChildDetailsActivity extends BaseMvpActivity<EditChildAddressView, EditChildAddressPresenter> implements EditChildAddressView {
    XEditText childAddressDetails;
    private StudentsResponse.Student student;

    @Override
    protected EditChildAddressPresenter createPresenter() {
        return new EditChildAddressPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_childaddress;
    }

    /**
     * Mode without a record. Both starters use REQUEST_CODE_EDIT_CHILD_ADDRESS, so the caller
     * handles them the same way.
     */
    public static void startFrom(Activity from, boolean editFlag) {
        Intent intent = new Intent(from, EditChildDetailsActivity.class);
        intent.putExtra("EDIT_NAME_ONLY", editFlag);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS);
    }

    public static void startFrom(Activity from, StudentsResponse.Student student) {
        Intent intent = new Intent(from, EditChildDetailsActivity.class);
        new BundleBuilder().addParcelable("CHILD", student).wrapperTo(intent);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS);
    }

    @Override
    protected void onViewCreated() {
        childAddressDetails = (XEditText) findViewById(R.id.childAddressDetails);
        if (!getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
                return;
            }
            String detail = student.address;
            // The length limit is the larger of 10 and the current address length, so existing
            // text is not cut: 14 characters allow 14, and 6 allow 10. In the other mode no filter
            // is set here.
            int filtorSize;
            if (detail == null) detail = "";
            if (detail.length() > 10) filtorSize = detail.length();
            else filtorSize = 10;
            childAddressDetails.setFilters(new InputFilter[]{new InputFilter.LengthFilter(filtorSize)});
            childAddressDetails.setText(detail);
        }

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed only for the emptiness check; the text that is returned or
                // saved keeps them. Blank input shows a toast and stops.
                final String childName = childAddressDetails.getNonSeparatorText().replace(" ", "");
                if (TextUtils.isEmpty(childName)) {
                    toastMsg(R.string.toast_empty_child_name);
                    return;
                }
                if (getIntent().getBooleanExtra("EDIT_NAME_ONLY", false)) {
                    Intent intent = new Intent();
                    intent.putExtra("CHILD_DETAILS", childAddressDetails.getNonSeparatorText());
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, intent);
                    finish();
                } else {
                    _presenter.editChildAddress(student.id, childAddressDetails.getNonSeparatorText());
                }
            }
        });
    }


    /**
     * Returns the current field text and closes, in the same result shape as the no-record branch
     * of the save button.
     */
    @Override
    public void setSuccessResult() {
        Intent intent = new Intent();
        intent.putExtra("CHILD_DETAILS", childAddressDetails.getNonSeparatorText());
        setResult(Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS, intent);
        finish();
    }
}
