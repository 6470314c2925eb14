/*
 * Lists the children loaded by the presenter. In select-only mode a tap marks a child; otherwise
 * it opens that child for editing. In select-only mode the selectOk button returns the marked
 * student to the caller, or null when the all-children row was chosen. Setting a default saves
 * that student through SpsActions and posts a ChangeStudentEvent on RxBus. Deleting asks for
 * confirmation and refuses the student currently stored in SpsActions. A successful edit, add or
 * delete leads to a new loadChildren call, and each load after the first refreshes the same
 * adapter.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.student.adapter.ChildrenAdapter;
import com.renteto.parents.x.student.adapter.holder.ChildVH;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {

    private static final String TAG = "MyChildrenActivity";
    ListView childrenList;
    Button selectOk;
    View childSelector;
    ImageView allChildrenChecker;

    /**
     * Read from SELECT_CHILD_ONLY. It decides what a row tap does and whether selectOk is shown
     * and wired.
     */
    private boolean selectOnly;//Only Select
    /**
     * The marked student, or null when the all-children row was chosen. It is sent back as
     * SELECTED_CHILD.
     */
    private StudentsResponse.Student selectedStudent;
    private ChildrenAdapter childrenAdapter;

    /**
     * currentStudent may be null and becomes the row marked at start. ALL_CHILDREN is not set
     * here, so the all-children row stays hidden when started through this method.
     */
    public static void startForResultFrom(Activity activity, boolean selectOnly, @Nullable StudentsResponse.Student currentStudent) {
        Intent intent = new Intent(activity, MyChildrenActivity.class);
        intent.putExtra("SELECTED_CHILD", currentStudent);
        intent.putExtra("SELECT_CHILD_ONLY", selectOnly);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    /**
     * Views are looked up by hand in onViewCreated, so the view fields stay null until it runs.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_my_children));
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadChildren();
    }

    @Override
    protected MyChildrenPresenter createPresenter() {
        return new MyChildrenPresenter();
    }

    @Override
    protected void onViewCreated() {
        childrenList = (ListView) findViewById(R.id.childrenList);
        selectOk = (Button) findViewById(R.id.selectOk);
        childSelector = findViewById(R.id.childSelector);
        allChildrenChecker = (ImageView) findViewById(R.id.allChildrenChecker);
        setEmptyIcon(R.mipmap.icon_empty_child);
        selectedStudent = getIntent().getParcelableExtra("SELECTED_CHILD");
        selectOnly = getIntent().getBooleanExtra("SELECT_CHILD_ONLY", false);
        // The all-children row is shown and wired only when the intent carries ALL_CHILDREN.
        if (getIntent().getBooleanExtra("ALL_CHILDREN", false)) {
            childSelector.setVisibility(View.VISIBLE);
            addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // Choosing all children clears selectedStudent, passes null to the adapter and
                    // shows the checker as selected. The adapter is only created by the first
                    // fillChildren call.
                    selectedStudent=null;
                    childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                }
            }));
        }
        // Only select-only mode wires selectOk. It returns whatever is marked when pressed, which
        // may be null.
        if (selectOnly) {
            findViewById(R.id.selectOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("SELECTED_CHILD", selectedStudent);
                    setResult(Constants.RESULT_CODE_SELECTED_CHILD_SUCCESS, intent);
                    finish();
                }
            });
        }

        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking one child sets the all-children checker to unselected, so only one
                // choice looks active.
                if (selectOnly) {
                    selectedStudent = MyChildrenActivity.this.childrenAdapter.getItem(position);
                    MyChildrenActivity.this.childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                } else {
                    // When editing succeeds, onActivityResult reloads the list.
                    EditChildActivity.startFrom(visitActivity(), MyChildrenActivity.this.childrenAdapter.getItem(position));
                }
            }
        });
        _presenter.loadChildren();
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        statusLayoutManager.showContent();
        // selectOk only becomes visible once a list has loaded, so nothing can be returned before
        // rows exist.
        if (selectOnly) {
            selectOk.setVisibility(View.VISIBLE);
        }
        if (childrenAdapter == null) {
            // The adapter gets the initial selectedStudent so it can mark that row on the first
            // load.
            childrenAdapter = new ChildrenAdapter(students, selectOnly, selectedStudent, new ChildrenAdapter.Callback() {
                @Override
                public void onDefault(StudentsResponse.Student student) {
                    // A student whose is_default is already "1" sends no request.
                    if ("1".equals(student.is_default)) return;
                    _presenter.setDefault(student);
                }
            }, new ChildVH.OnDeleteStudentListener() {
                @Override
                public void deleteStu(String stuId) {
                    displayDeleteDialog(stuId);
                }
            });
            childrenList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(students);
        }
    }


    private SimpleTipDialog dialog;

    public void displayDeleteDialog(final String studentId) {
        // rebuilt each time so the confirm action deletes the student just chosen
        dialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("您确定要删除吗？")
                .title("提示")
                .leftButtonText("确定")
                .rightButtonText("取消")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        // Compares against the student saved in SpsActions, so the child currently
                        // in use cannot be deleted. The dialog is dismissed in both cases.
                        if (studentId.equals(SpsActions.getStudent().student_id)) {
                            toastMsg("不能删除当前学员");
                        } else {
                            // On success the presenter calls deleteSuccess, which reloads the
                            // list.
                            _presenter.deleteStudent(studentId);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create();
        dialog.show();
    }

    @Override
    public void deleteSuccess() {
        // Reloads the whole list instead of removing the row locally.
        _presenter.loadChildren();
    }

    @Override
    public void setDefault(StudentsResponse.Student defaultStudent) {
        // Saves the new default as the current student before posting the event, so any listener
        // that reads SpsActions on the event already sees the new values.
        SpsActions.saveStudent(defaultStudent.id, defaultStudent.name, defaultStudent.avatar, defaultStudent.age, defaultStudent.student_num);
        RxBus.post(new ChangeStudentEvent());
        if (childrenAdapter != null) {
            // Only the adapter's rows are updated with the new default; no reload is requested.
            childrenAdapter.refresh(defaultStudent);
        }
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        // The empty text is set after the empty page is shown.
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_empty_child));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a successful edit and a successful add lead to the same full reload.
        if (requestCode == Constants.REQUEST_CODE_EDIT_CHILD && resultCode == Constants.RESULT_CODE_EDIT_CHILD_SUCCESS) {
            _presenter.loadChildren();
        } else if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
            _presenter.loadChildren();
        }
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }
}
