/*
 * A second list-of-children screen on the same layout and presenter as MyChildrenActivity. Both
 * launchers set ALL_CHILDREN, so it shows the all-children row. It can be started from a Fragment,
 * and the result then goes back to that fragment. When a default is set here, only the adapter
 * rows are refreshed: nothing is saved to SpsActions and no event is posted. The toolbar also gets
 * an add button that opens the add-child screen, but onViewCreated hides it whenever ALL_CHILDREN
 * is set.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.ChildrenAdapter;
import com.renteto.parents.x.student.adapter.holder.ChildVH;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class MyChildrenGhostActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {

    private static final String TAG = "MyChildrenActivity";
    ListView childrenList;
    Button selectOk;
    View childSelector;
    ImageView allChildrenChecker;

    private boolean selectOnly;//Only Select
    private StudentsResponse.Student selectedStudent;
    private ChildrenAdapter childrenAdapter;

    /**
     * Starting through the fragment delivers the reply to that fragment's onActivityResult with
     * REQUEST_CODE_SELECTED_CHILD.
     */
    public static void startForResultFrom(Fragment fragment, boolean selectOnly, @Nullable StudentsResponse.Student currentStudent) {
        Intent intent = new Intent(fragment.getActivity(), MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", currentStudent);
        intent.putExtra("SELECT_CHILD_ONLY", selectOnly);
        intent.putExtra("ALL_CHILDREN", true);
        fragment.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    /**
     * Same extras as the fragment version, with the reply going to the activity instead.
     */
    public static void startForResultFrom(Activity activity, boolean selectOnly, @Nullable StudentsResponse.Student currentStudent) {
        Intent intent = new Intent(activity, MyChildrenGhostActivity.class);
        intent.putExtra("SELECTED_CHILD", currentStudent);
        intent.putExtra("SELECT_CHILD_ONLY", selectOnly);
        intent.putExtra("ALL_CHILDREN", true);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_CHILD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_children;
    }

    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_my_children));
        // Adds a right text button. onViewCreated hides it again when ALL_CHILDREN is set.
        setTitleRightText(CPResourceUtil.getString(this, R.string.button_add));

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
        // Always true for both launchers, so this block runs for every start from them.
        if (getIntent().getBooleanExtra("ALL_CHILDREN", false)) {
            childSelector.setVisibility(View.VISIBLE);
            addViewSubscription(RxView.clicks(childSelector).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    selectedStudent = null;
                    // The row can be tapped before the first load has created the adapter, hence
                    // the null check. selectedStudent is still cleared, so selectOk would return
                    // null.
                    if (childrenAdapter != null) {
                        childrenAdapter.markSelected(selectedStudent);
                    }
                    allChildrenChecker.setImageResource(R.mipmap.ic_selected);
                }
            }));
            // With no current student passed in, the all-children choice starts checked. Example:
            // a null currentStudent gives a null SELECTED_CHILD extra, so this branch runs.
            if (selectedStudent == null) {
                allChildrenChecker.setImageResource(R.mipmap.ic_selected);
            }
            // Hides the add button whenever the all-children row is shown; the listener below
            // stays attached.
            toolbar.getRightTextButton().setVisibility(View.GONE);
        }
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
        // After the add screen succeeds, onActivityResult reloads the list.
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddChildActivity.startForResultFrom(visitActivity());
            }
        });

        childrenList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In select-only mode a tap marks the child and unchecks all-children. In the
                // other mode it opens the edit screen.
                if (selectOnly) {
                    selectedStudent = MyChildrenGhostActivity.this.childrenAdapter.getItem(position);
                    MyChildrenGhostActivity.this.childrenAdapter.markSelected(selectedStudent);
                    allChildrenChecker.setImageResource(R.mipmap.ic_unselected);
                } else {
                    EditChildActivity.startFrom(visitActivity(), MyChildrenGhostActivity.this.childrenAdapter.getItem(position));
                }
            }
        });
        _presenter.loadChildren();
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {
        statusLayoutManager.showContent();
        // selectOk appears only after data loads and only in select-only mode, matching the
        // listener wired in onViewCreated.
        if (selectOnly) {
            selectOk.setVisibility(View.VISIBLE);
        }
        // The adapter is built once with the initially marked student. Later loads call refresh.
        if (childrenAdapter == null) {
            childrenAdapter = new ChildrenAdapter(students, selectOnly, selectedStudent, new ChildrenAdapter.Callback() {
                @Override
                public void onDefault(StudentsResponse.Student student) {
                    // Skips the request for a student whose is_default is already "1".
                    if ("1".equals(student.is_default)) return;
                    _presenter.setDefault(student);
                }
            }, new ChildVH.OnDeleteStudentListener() {
                @Override
                public void deleteStu(String stuId) {
                }
            });
            childrenList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(students);
        }
    }

    @Override
    public void deleteSuccess() {
    }

    @Override
    public void setDefault(StudentsResponse.Student defaultStudent) {
        // Only redraws the rows with the new default. Nothing is stored in SpsActions and no event
        // is posted.
        if (childrenAdapter != null) {
            childrenAdapter.refresh(defaultStudent);
        }
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        // Empty text is set after the empty page is shown.
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_empty_child));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful edit or add both reload the full list from the presenter.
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
