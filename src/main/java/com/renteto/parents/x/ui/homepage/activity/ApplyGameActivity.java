/*
 * Paged list of competitions open for sign-up, with pull-to-refresh and load-more handled by a
 * SwipeToLoadLayout wrapping a RecyclerView. ApplyGamePresenter fetches the data and calls back
 * into this view to fill the adapter, show empty, error or no-more states, and stop the spinners.
 * The initial load, retry and refreshData all call getMatcheList. Tapping an item opens the exam
 * detail page for its goods id.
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
import com.renteto.parents.api.response.MatcheListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MatchListAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ApplyGamePresenter;
import com.renteto.parents.x.ui.homepage.view.ApplyGameView;
import com.renteto.parents.x.ui.timetable.activity.ArtExamDetailWebActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 比赛报名
 */

public class ApplyGameActivity extends BaseMvpStatusActivity<ApplyGameView, ApplyGamePresenter> implements ApplyGameView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * adapter
     */
    private MatchListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_yxy;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("比赛报名");
    }

    @Override
    protected void onRetryClick() {
        // Retry from the error page repeats the initial list request rather than a refresh.
        _presenter.getMatcheList();
    }

    @Override
    protected ApplyGamePresenter createPresenter() {
        return new ApplyGamePresenter();
    }

    /**
     * 路由跳转
     *
     * @param activity
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ApplyGameActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Runs after the views are bound, since initView uses swipeTarget and swipeToLoadLayout.
        initTitleBar();
        initView();
    }

    @Override
    public void refreshMatchList(List<MatcheListResponse.ResultBean.DataBean> datas, boolean hasMore) {
        // Switches the status layout to content before the adapter's refresh replaces the list
        // with datas.
        statusLayoutManager.showContent();
        adapter.refresh(datas);
    }

    /**
     * 刷新完毕
     */
    @Override
    public void refreshCompleted() {
        // Both spinners are stopped because this one callback ends either a pull-to-refresh or a
        // load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 展示空页面
     */
    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        // The empty text is set after switching state, with the icon chosen in initView.
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    /**
     * 展示错误页面
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * 展示加载到底呢了
     */
    @Override
    public void displayNoMoreTip() {
        // Anchored to swipeToLoadLayout, so the tip appears over the list without changing the
        // status layout.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The adapter and listeners are set up before getMatcheList at the end, since the presenter's
     * callbacks write into the adapter.
     */
    private void initView() {
        //初始化RecyclerView
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        //绑定适配器
        adapter = new MatchListAdapter();
        swipeTarget.setAdapter(adapter);
        //RecyclerView点击事件
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Items are cast to the list's DataBean type; the detail page opens with its
                // goods_id and the fixed type argument "3".
                MatcheListResponse.ResultBean.DataBean dataBean = (MatcheListResponse.ResultBean.DataBean) item;
                ArtExamDetailWebActivity.startFrom(visitActivity(), dataBean.goods_id,"3");
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes to the presenter's refresh, which is separate from the
                // initial getMatcheList.
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_course);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more asks the presenter for the next page; the end of data is reported back
                // through displayNoMoreTip.
                _presenter.loadNextPage();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_order);
        // First fetch, issued only after the adapter and listeners exist.
        _presenter.getMatcheList();
    }

    @Override
    public void refreshData() {
        // An external refresh request reruns the same full list request as the initial load.
        _presenter.getMatcheList();
    }
}
