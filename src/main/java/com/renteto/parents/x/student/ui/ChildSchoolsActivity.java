/*
 * Lists schools for a child, filters them by a search term, and passes a chosen school back to the
 * calling screen. The launch intent picks the mode: with VALUE_ONLY true a tapped school's name
 * and id are returned at once; otherwise a Student parcel is required and the presenter is asked
 * to save the choice, and setSuccessResult then builds the result. The presenter reports through
 * fillSchools, displayEmptyPage and displayErrorPage. A school added in EditChildSchoolActivity is
 * forwarded to this screen's caller through onActivityResult.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.SchoolsAdapter;
import com.renteto.parents.x.student.presenter.ChildSchoolsPresenter;
import com.renteto.parents.x.student.view.ChildSchoolsView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class ChildSchoolsActivity extends BaseMvpStatusActivity<ChildSchoolsView, ChildSchoolsPresenter> implements ChildSchoolsView {

    @Bind(R.id.inputBox)    XEditText inputBox;
    /**
     * Not bound by annotation; it is looked up in onViewCreated, so it is null before that runs.
     */
    ListView schools;
    /**
     * Last search text, reused by onRetryClick; an empty string loads every school.
     */
    private String searchCondition = "";
    private SchoolsAdapter schoolsAdapter;
    private InputMethodManager imm;

    private StudentsResponse.Student student;
    /**
     * Last tapped row, read by setSuccessResult; while it is null no result is set.
     */
    private ChildSchoolsResponse.Result.School school;

    /**
     * Both launchers use the same request code, so the caller's onActivityResult handles both
     * modes in one branch.
     */
    public static void startFrom(Activity from, boolean value) {
        Intent mIntent = new Intent(from, ChildSchoolsActivity.class);
        mIntent.putExtra("VALUE_ONLY", value);
        from.startActivityForResult(mIntent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    /**
     * VALUE_ONLY is absent here and reads as false, which selects the save-through-presenter mode.
     */
    public static void startFrom(Activity from, StudentsResponse.Student student) {
        Intent mIntent = new Intent(from, ChildSchoolsActivity.class);
        new BundleBuilder().addParcelable("CHILD", student).wrapperTo(mIntent);
        from.startActivityForResult(mIntent, Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL);
    }

    @Override protected void initTitleBar() {
        setTitleCenter("选择生源校");
        // The button is hidden here, so the add-school click handler registered in onViewCreated
        // fires only if it is shown again.
        getRightImageButton().setVisibility(View.GONE);
        getRightImageButton().setImageResource(R.mipmap.ic_add_red);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_child_schools;
    }

    /**
     * Repeats the last search rather than reloading everything.
     */
    @Override protected void onRetryClick() {
        processingDialog();
        _presenter.loadSchools(searchCondition);
    }

    @Override protected ChildSchoolsPresenter createPresenter() {
        return new ChildSchoolsPresenter();
    }

    @Override protected void onViewCreated() {
        imm = (InputMethodManager) visitActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        initTitleBar();
        schools = (ListView) findViewById(R.id.swipe_target);
        // In save mode the student is required; finish() does not end this method, so the
        // listeners and the first load below still run.
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
            }
        }

        addViewSubscription(RxView.clicks(toolbar.getRightImageButton()).subscribe(new Action1<Void>() {
            @Override public void call(Void aVoid) {/* 添加生源校 */
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) { /*ONLY RETURN VALUES*/
                    EditChildSchoolActivity.startFrom(visitActivity(), true);
                } else {
                    EditChildSchoolActivity.startFrom(visitActivity(), student);
                }
            }
        }));

        addViewSubscription(RxAdapterView.itemClickEvents(schools).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override public void call(AdapterViewItemClickEvent event) {
                // The adapter exists only after fillSchools, and the position indexes the
                // currently filtered list.
                school = schoolsAdapter.getItem(event.position());
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) { /*ONLY RETURN VALUES*/
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("CHILD_SCHOOL", school.name);
                    returnIntent.putExtra("CHILD_SCHOOL_ID", school.id);
                    // A custom success code is used instead of RESULT_OK, so callers must compare
                    // against the same constant.
                    setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, returnIntent);
                    finish();
                    return;
                }
                // Any exception in the comparison is swallowed and the update still goes ahead;
                // for example, a null school.name throws here and the save proceeds.
                try {
                    // A match on either name or id counts as unchanged, so a school with the same
                    // name but a different id is not saved.
                    if (school.name.equals(student.student_school_name) || school.id.equals(student.student_school_id)) {/*NOTHING CHANGED */
                        toastMsg(R.string.toast_nothing_changed);
                        return;
                    }
                } catch (Exception e) {
                }
                // The school tapped above stays in the field, where setSuccessResult later reads
                // its name and id.
                _presenter.updateChildSchool(student.id, school.id, school.name);
            }
        }));

        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() { /*搜索*/
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    // Blank or whitespace-only input triggers no load, but the keyboard is still
                    // hidden and the action is still consumed.
                    if (!TextUtils.isEmpty(inputBox.getText().toString().trim())) {
                        searchCondition = inputBox.getText().toString().trim();
                        _presenter.loadSchools(searchCondition);
                    }
                    return true;
                }
                return false;
            }
        });
        /*清空后显示所有*/
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override public void afterTextChanged(Editable s) {
                // Only a fully empty box reloads the full list; typing spaces does not, since this
                // check does not trim.
                if (s != null && s.toString().length() == 0) {
                    searchCondition = "";
                    _presenter.loadSchools(searchCondition);
                }
            }
        });
        /* LOADING SCHOOLS */
        _presenter.loadSchools("");
    }

    @Override public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
    }

    @Override public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override public void refreshCompleted() {

    }

    @Override public void displayNoMoreTip() {

    }

    @Override public void fillSchools(List<ChildSchoolsResponse.Result.School> list) {
        statusLayoutManager.showContent();
        schools.setVisibility(View.VISIBLE);
        // The first call creates and attaches the adapter; later calls swap the data in the
        // existing one.
        if (schoolsAdapter == null) {
            schoolsAdapter = new SchoolsAdapter(list);
            schools.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(list);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In both modes a school created in EditChildSchoolActivity is passed straight to this
        // screen's caller without calling the presenter here.
        if (requestCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL && resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS) {
            if (data != null) {
                String school = data.getStringExtra("CHILD_SCHOOL");
                String id = data.getStringExtra("CHILD_SCHOOL_ID");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("CHILD_SCHOOL", school);
                returnIntent.putExtra("CHILD_SCHOOL_ID", id);
                setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, returnIntent);
                finish();
            }
        }
    }

    /*SET RESULT SUCCESS*/
    @Override public void setSuccessResult() {
        // Returns the tapped school in the same extras the value-only branch uses, so callers read
        // one format.
        if (school != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CHILD_SCHOOL", school.name);
            returnIntent.putExtra("CHILD_SCHOOL_ID", school.id);
            setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, returnIntent);
            finish();
        }
    }

}
