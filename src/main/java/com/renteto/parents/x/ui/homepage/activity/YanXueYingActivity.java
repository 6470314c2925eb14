/*
 * Lists study camps in a RecyclerView that supports pull-to-refresh and load-more. onViewCreated
 * sets the title and calls initView, which attaches the adapter, registers the click, refresh and
 * load-more listeners, and then asks the presenter for the first page. The presenter answers
 * through the YxyView callbacks: list data, end of loading, empty, error or no-more. Retry and
 * refreshData both request the list again.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.CampListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CampListAdapter;
import com.renteto.parents.x.ui.homepage.presenter.YxyPresenter;
import com.renteto.parents.x.ui.homepage.view.YxyView;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * desc 研学营
 */

public class YanXueYingActivity extends BaseMvpStatusActivity<YxyView, YxyPresenter> implements YxyView {

    /**
     * The binder sets these two fields; their ids must match the ones it looks up.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    private CampListAdapter adapter;

    /**
     * Starts the screen through LauncherManager instead of calling startActivity directly.
     */
    public static void startFrom(Activity from) {
        Intent intent = new Intent(from, YanXueYingActivity.class);
        LauncherManager.launcher.launch(from, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("研学营");
    }

    @Override
    protected void onRetryClick() {
        // A retry from the status page repeats the same request as the first load.
        _presenter.getCampList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_yxy;
    }

    @Override
    protected YxyPresenter createPresenter() {
        return new YxyPresenter();
    }

    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    @Override
    public void refreshCampList(List<CampListResponse.ResultBean.DataBean> list, boolean hasMore) {
        // Switches the status layout back to content first, so an earlier empty or error page is
        // cleared, then passes the list to adapter.refresh.
        statusLayoutManager.showContent();
        adapter.refresh(list);
    }

    @Override
    public void refreshCompleted() {
        // Clears both flags, so a single callback ends the spinner whichever gesture started the
        // request.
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
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    private void initView() {
        //列表
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CampListAdapter();
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The cast relies on the adapter holding DataBean items; goods_id and the type
                // code "2" are passed to the detail page.
                CampListResponse.ResultBean.DataBean data = (CampListResponse.ResultBean.DataBean) item;
                //跳转到研学营详情
                ArtExamDetailWebActivity.startFrom(visitActivity(), data.goods_id, "2");
            }
        });
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_course);
        //上拉加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        // This later call decides the empty-page icon, because it overrides the one set above.
        setEmptyIcon(R.mipmap.icon_empty_order);
        // Runs after the adapter and listeners are in place, so the response has somewhere to go.
        _presenter.getCampList();
    }

    @Override
    public void refreshData() {
        _presenter.getCampList();
    }
}
