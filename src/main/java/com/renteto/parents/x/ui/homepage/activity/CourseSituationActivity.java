/*
 * Lists course situation records for one goods id and sub-order id in a pull-to-refresh list.
 * onViewCreated reads both ids from the intent and asks the presenter to load; pull-to-refresh and
 * the retry button repeat the same load. The presenter reports back through the view methods here,
 * which switch the status layout between content, empty and error and fill the adapter.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CourseSituationResponse;
import com.renteto.parents.api.response.RollingCourseListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.CourseSituationPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseSituationView;
import com.renteto.parents.x.ui.mine.adapter.CourseSituationAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 上课情况
 */

public class CourseSituationActivity extends BaseMvpStatusActivity<CourseSituationView, CourseSituationPresenter> implements CourseSituationView {

    private CourseSituationAdapter courseSituationAdapter;

    /**
     * Takes the sub-order id before the goods id; both travel as string extras under SUB_ORDER_ID
     * and GOODS_ID.
     */
    public static void startFrom(Activity activity, String sub_order_id, String goods_id) {
        Intent intent = new Intent(activity, CourseSituationActivity.class);
        intent.putExtra("GOODS_ID", goods_id);
        intent.putExtra("SUB_ORDER_ID", sub_order_id);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    private String goodsId;
    private String subOrderId;
    private List<RollingCourseListResponse.ResultBean.RollingCourse> list = new ArrayList<>();


    /**
     * Stops both the refresh and the load-more indicators, whichever is active.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The empty page uses the icon set in onViewCreated together with the no-data text.
     */
    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showError();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected CourseSituationPresenter createPresenter() {
        return new CourseSituationPresenter();
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        goodsId = getIntent().getStringExtra("GOODS_ID");
        subOrderId = getIntent().getStringExtra("SUB_ORDER_ID");
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        // Initial load; the refresh listener below repeats the same request with the same ids, and
        // so does onRetryClick.
        _presenter.loadCourseSituation(goodsId,subOrderId);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadCourseSituation(goodsId,subOrderId);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("上课情况");
    }

    @Override
    public void providerCourseSituation(List<CourseSituationResponse.ResultBean.CourseSituation> courseSituations) {
        // Switches from any loading, empty or error state to the list before filling it.
        statusLayoutManager.showContent();
        // The adapter is created and attached on the first result only; later results refresh the
        // same adapter's data.
        if (courseSituationAdapter == null) {
            courseSituationAdapter = new CourseSituationAdapter();
            swipeTarget.setAdapter(courseSituationAdapter);
        }
        courseSituationAdapter.refresh(courseSituations);
    }


    @Override
    protected void onRetryClick() {
        _presenter.loadCourseSituation(goodsId,subOrderId);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain swipeToLoadLayout and swipe_target so they can be bound.
        return R.layout.activity_course_situation;
    }
}
