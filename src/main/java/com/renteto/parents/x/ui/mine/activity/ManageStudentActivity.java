/*
 * Sets up a RecyclerView screen whose title comes from title_manage_children and whose right title
 * text comes from button_add. onViewCreated attaches a vertical LinearLayoutManager and a
 * ManageStudentAdapter, switches the status layout to its content state, and fills the adapter
 * with ten empty RollingCourse objects built locally. No presenter data reaches the list: the
 * retry handler and every view callback below have empty bodies.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.presenter.MyChildrenPresenter;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.ui.mine.adapter.ManageStudentAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class ManageStudentActivity extends BaseMvpStatusActivity<MyChildrenView, MyChildrenPresenter> implements MyChildrenView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private ManageStudentAdapter adapter;
    /**
     * Filled once in onViewCreated and never cleared. It holds RollingCourse items, not the
     * Student objects the callbacks receive.
     */
    private List<RollingCourseListResponse.ResultBean.RollingCourse> list = new ArrayList<>();

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ManageStudentActivity.class);
        // Launches through LauncherManager instead of calling startActivity directly.
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_student;
    }

    @Override
    protected MyChildrenPresenter createPresenter() {
        return new MyChildrenPresenter();
    }

    @Override
    protected void onViewCreated() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        adapter = new ManageStudentAdapter();
        swipeTarget.setAdapter(adapter);

        // Content is shown right away, since nothing here ever switches to a loading, empty or
        // error state.
        statusLayoutManager.showContent();

        // Ten blank items are added, so the adapter renders ten rows with default field values.
        for (int i = 0; i < 10; i++) {
            RollingCourseListResponse.ResultBean.RollingCourse roll = new RollingCourseListResponse.ResultBean.RollingCourse();
            list.add(roll);
        }

        adapter.refresh(list);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_manage_children));
        setTitleRightText(CPResourceUtil.getString(this, R.string.button_add));
    }

    @Override
    protected void onRetryClick() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {

    }

    @Override
    public void setDefault(StudentsResponse.Student student) {

    }

    @Override
    public void deleteSuccess() {

    }
}
