/*
 * Shows a list of grades or classes and returns the one the user taps. The presenter loads the
 * list for the mode passed in PARAMS. The VALUE_ONLY extra picks one of two flows. In value-only
 * mode a tap returns the name and id at once. Otherwise the tap sends an update for the CHILD
 * student through the presenter, and the screen returns the same data only when the presenter
 * calls setSuccessResult, which reads the row kept in the school field. A school picked in the
 * school editor opened from the toolbar is passed back up through onActivityResult.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renteto.parents.api.response.ChildSchoolsResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.SchoolsAdapter;
import com.renteto.parents.x.student.presenter.GradeSelectPresenter;
import com.renteto.parents.x.student.view.GradeSelectView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

/**
 * 学生年级选择
 * return  {CHILD_GRADE}    GRADETYPE
 */
public class GradeSelectActivity extends BaseMvpStatusActivity<GradeSelectView, GradeSelectPresenter> implements GradeSelectView {

    /**
     * Mode values carried in PARAMS. Code only ever compares type with CLASSTYPE, so any value
     * other than 1, GRADETYPE included, means grade mode.
     */
    public static final int GRADETYPE = 2;
    public static final int CLASSTYPE = 1;
    ListView schools;

    private SchoolsAdapter schoolsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_grade;
    }

    /**
     * Starts in value-only mode, where a tap returns the picked name and id without any update
     * request. The resultCode argument only goes into the RESULTCODE extra.
     */
    public static void startFrom(Activity activity, int resultCode, int params, boolean valueOnly) {
        Intent intent = new Intent(activity, GradeSelectActivity.class);
        intent.putExtra("VALUE_ONLY", valueOnly);
        intent.putExtra("PARAMS", params);
        intent.putExtra("RESULTCODE", resultCode);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GRADE);
    }

    /**
     * Starts in update mode for the given student. VALUE_ONLY is not put on the intent, so it
     * reads as false, and onViewCreated then needs the CHILD parcelable.
     */
    public static void startFrom(Activity activity, int params, StudentsResponse.Student student) {
        Intent intent = new Intent(activity, GradeSelectActivity.class);
        intent.putExtra("PARAMS", params);
        new BundleBuilder()
                .addParcelable("CHILD", student)
                .wrapperTo(intent);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD_GRADE);
    }

    /**
     * Last tapped row. setSuccessResult reads it after the update succeeds, so it is assigned
     * before updateChildSchool is called.
     */
    private ChildSchoolsResponse.Result.School school;

    @Override
    protected void initTitleBar() {
        // Reads type, so the title is only right once onViewCreated has read PARAMS. While type is
        // still 0 this shows the grade title.
        setTitleCenter(CLASSTYPE == type ? "选择就读班级" : "选择就读年级");
    }

    @Override
    protected void onRetryClick() {
        // Shows the progress dialog, then reloads the list for the same mode after a failed load.
        processingDialog();
        _presenter.loadGrade(type);
    }

    @Override
    protected GradeSelectPresenter createPresenter() {
        return new GradeSelectPresenter();
    }


    private StudentsResponse.Student student;

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    private int type;
    private int resultCode;

    @Override
    protected void onViewCreated() {
        schools = (ListView) findViewById(R.id.swipe_target);
        resultCode = getIntent().getIntExtra("RESULTCODE", 66);
        // A missing PARAMS defaults to 1, which equals CLASSTYPE, so the screen then lists
        // classes.
        type = getIntent().getIntExtra("PARAMS", 1);
        initTitleBar();
        // In update mode the student is needed both for the no-change check and for the update
        // call. Without it the user gets an error toast and the screen finishes.
        if (!getIntent().getBooleanExtra("VALUE_ONLY", false)) {
            student = getIntent().getParcelableExtra("CHILD");
            if (student == null) {
                toastMsg(R.string.toast_error_child);
                finish();
            }
        }
        // The toolbar's right image button opens the school editor in the same flow this screen
        // runs in: value-only, or with the student.
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    EditChildSchoolActivity.startFrom(visitActivity(), true);
                } else {
                    EditChildSchoolActivity.startFrom(visitActivity(), student);
                }
            }
        }));
        addViewSubscription(RxAdapterView.itemClickEvents(schools).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                // The event position indexes the adapter directly.
                school = schoolsAdapter.getItem(adapterViewItemClickEvent.position());
                // Value-only flow: the result is set and the screen closes right away, with no
                // request.
                if (getIntent().getBooleanExtra("VALUE_ONLY", false)) {
                    Intent intent = new Intent();
                    if (CLASSTYPE == type) {
                        intent.putExtra("CHILD_CLASS", school.name);
                        intent.putExtra("CHILD_CLASS_ID", school.id);
                        setResult(Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, intent);
                    } else {
                        intent.putExtra("CHILD_GRADE", school.name);
                        intent.putExtra("CHILD_GRADE_ID", school.id);
                        setResult(Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, intent);
                    }
                    finish();
                } else {
                    try {
                        // Skips the request when either the name or the id of the picked row
                        // matches the student's stored school values. One match is enough to count
                        // as unchanged.
                        if (school.name.equals(student.student_school_name) || school.id.equals(student.student_school_id)) {
                            toastMsg(R.string.toast_nothing_changed);
                            return;
                        }
                    } catch (Exception e) {
                        // missing fields: fall through to the update
                    }

                    // No result is set here. The screen stays open until the presenter reports
                    // success through setSuccessResult.
                    _presenter.updateChildSchool(type, student.id, school.id, school.name);
                }
            }
        }));
        _presenter.loadGrade(type);
    }

    @Override
    public void fillGradeClass(List<ChildSchoolsResponse.Result.School> schoolList) {
        statusLayoutManager.showContent();
        schools.setVisibility(View.VISIBLE);
        // Creates the adapter on the first load and reuses it after that, so a retry refreshes the
        // rows in place.
        if (schoolsAdapter == null) {
            schoolsAdapter = new SchoolsAdapter(schoolList);
            schools.setAdapter(schoolsAdapter);
        } else {
            schoolsAdapter.refresh(schoolList);
        }
    }

    @Override
    public void setSuccessResult() {
        // Does nothing while no row has been tapped, so a success with no selection leaves the
        // screen open.
        if (school != null) {
            Intent intent = new Intent();
            if (CLASSTYPE == type) {
                intent.putExtra("CHILD_CLASS", school.name);
                intent.putExtra("CHILD_CLASS_ID", school.id);
                setResult(Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, intent);
            } else {
                intent.putExtra("CHILD_GRADE", school.name);
                intent.putExtra("CHILD_GRADE_ID", school.id);
                setResult(Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, intent);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a school chosen in the editor to this screen's caller under the school-success
        // code and closes. The caller then gets a school instead of a grade or class.
        if (requestCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE && resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS && data != null) {
            String schoolName = data.getStringExtra("CHILD_SCHOOL");
            String schoolId = data.getStringExtra("CHILD_SCHOOL_ID");
            Intent intent = new Intent();
            intent.putExtra("CHILD_SCHOOL", schoolName);
            intent.putExtra("CHILD_SCHOOL_ID", schoolId);
            setResult(Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS, intent);
            finish();
        }
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }
}
