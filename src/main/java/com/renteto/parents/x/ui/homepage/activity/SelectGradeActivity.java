/*
 * Lets the user choose a grade from a list. onViewCreated sets up a vertical RecyclerView with
 * GradesAdapter and asks SelectGradePresenter for the grades, which come back through
 * refreshGrade; retry repeats the same request.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.GradesAdapter;
import com.renteto.parents.x.ui.homepage.presenter.SelectGradePresenter;
import com.renteto.parents.x.ui.homepage.view.SelectGradeView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 选择年级. Lists all grades; a pick is stored as the current grade and reported with result
 * code 7 (the caller starts this screen with request code 8).
 */
public class SelectGradeActivity extends BaseMvpStatusActivity<SelectGradeView, SelectGradePresenter> implements SelectGradeView {
    /**
     * No result Intent is attached; the chosen grade goes only through SpsActions.saveGrade.
     */
    public static final int RESULT_GRADE_SELECTED = 7;

    private RecyclerView swipe_target;
    private GradesAdapter gradesAdapter;

    @Override
    protected SelectGradePresenter createPresenter() {
        return new SelectGradePresenter();
    }

    @Override
    protected int getLayoutId() {
        // The same single-list layout as the province step.
        return R.layout.activity_select_province;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("选择年级");
    }

    @Override
    protected void onViewCreated() {
        swipe_target = (RecyclerView) findViewById(R.id.swipe_target);
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        gradesAdapter = new GradesAdapter();
        swipe_target.setAdapter(gradesAdapter);
        gradesAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GradeListResponse.ResultBean.Grade>() {
            @Override
            public void onItemClick(int position, GradeListResponse.ResultBean.Grade grade) {
                // The grade is saved before setResult and finish, so it is stored by the time the
                // screen closes.
                SpsActions.saveGrade(grade.name, grade.id);
                setResult(RESULT_GRADE_SELECTED);
                finish();
            }
        });
        // An empty name asks for every grade.
        _presenter.getGradeList("");
    }

    @Override
    public void refreshGrade(List<GradeListResponse.ResultBean.Grade> result) {
        statusLayoutManager.showContent();
        // Content is shown before the adapter receives the list, and the result is passed on as it
        // arrives.
        gradesAdapter.refresh(result);
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the unfiltered request made in onViewCreated.
        _presenter.getGradeList("");
    }
}
