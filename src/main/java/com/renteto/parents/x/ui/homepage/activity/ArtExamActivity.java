/*
 * Lists exams for grade registration with pull-to-refresh and load-more, filtered by two static
 * strings. onViewCreated sets the title bar, whose right button opens ExamFirstLevelActivity, then
 * wires the list and requests the first page with the current filters. The presenter replies
 * through ArtExamView. refreshExamList shows the content and replaces the data, refreshCompleted
 * stops both swipe indicators, and the other callbacks show empty, error or no-more states.
 * Tapping a row opens that exam's detail web page by goods_id.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ExamListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ArtExamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtExamPresenter;
import com.renteto.parents.x.ui.homepage.view.ArtExamView;
import com.renteto.parents.x.ui.mine.activity.ExamFirstLevelActivity;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ArtExamActivity extends BaseMvpStatusActivity<ArtExamView, ArtExamPresenter> implements ArtExamView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Static, so the values persist across instances and go unchanged to getExamList. onDestroy
     * resets both to null.
     */
    public static String exam_level_ids;
    public static String exam_speciality_id;
    private ArtExamAdapter adapter;


    @Override
    protected void initTitleBar() {
        setTitleCenter("考级报名");
        setTitleRightText("筛选");
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamFirstLevelActivity.startFrom(visitActivity());

            }
        });
    }

    @Override
    protected void onRetryClick() {
        // A retry reuses whatever filters are currently set.
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    @Override
    protected ArtExamPresenter createPresenter() {
        return new ArtExamPresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    @Override
    public void refreshExamList(List<ExamListResponse.ResultBean.Exam> data, boolean hasMore) {
        // Switches from any status page to content before the adapter's list is replaced.
        statusLayoutManager.showContent();
        adapter.refresh(data);
    }

    @Override
    public void refreshCompleted() {
        // Both flags are cleared because this same callback ends either a refresh or a load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        // The snackbar is anchored on swipeToLoadLayout, so it appears over the list.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtExamAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Items arrive as Object and are cast to Exam; the "1" passed with goods_id is the
                // same for every row.
                ExamListResponse.ResultBean.Exam itemBean= (ExamListResponse.ResultBean.Exam) item;
                ArtExamDetailWebActivity.startFrom(visitActivity(),itemBean.goods_id,"1");
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh and load-more call the presenter's own paging methods, which
                // take no filter arguments here.
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_course);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        // This call comes after the earlier setEmptyIcon call, so it is the last icon set before
        // any empty page.
        setEmptyIcon(R.mipmap.icon_empty_order);
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    /**
     * Reloads with the current static filters, the same request as the first load and a retry.
     */
    @Override
    public void refreshData() {
        _presenter.getExamList(exam_level_ids,exam_speciality_id);
    }

    @Override
    protected void onDestroy() {
        // The static filters are cleared before super.onDestroy, so the next launch starts
        // unfiltered unless something sets them again.
        exam_level_ids = null;
        exam_speciality_id = null;
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_exam;
    }

    /**
     * Launches through LauncherManager with no extras; filtering relies only on the static fields.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ArtExamActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

}
