/*
 * Shows a list of received benedictions that supports pull-to-refresh and load-more, and leaves
 * all fetching to BenedictionPresenter. initView wires the RecyclerView, adapter and swipe
 * listeners, then asks the presenter for the first list. The presenter answers through the
 * BenedictionView callbacks, which switch the inherited statusLayoutManager between content, empty
 * and network-error states and stop the swipe indicators. _presenter is inherited from the base
 * class.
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
import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.BenedictionAdapter;
import com.renteto.parents.x.ui.homepage.presenter.BenedictionPresenter;
import com.renteto.parents.x.ui.homepage.view.BenedictionView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 收到祝福
 */
public class HopeArtBenedictionActivity extends BaseMvpStatusActivity<BenedictionView, BenedictionPresenter> implements BenedictionView {


    /**
     * No extras are put on the intent, because the presenter loads the whole list itself.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, HopeArtBenedictionActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("收到祝福");

    }

    @Override
    protected void onRetryClick() {
        // Retry from the error page repeats the initial list request rather than fetching a
        // further page.
        _presenter.getBenedictionList();
    }

    @Override
    protected BenedictionPresenter createPresenter() {
        return new BenedictionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Title first, then views. initView dereferences the bound swipeTarget and
        // swipeToLoadLayout fields, so it can only run once binding has filled them.
        initTitleBar();
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_benediction;
    }

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private BenedictionAdapter adapter;

    @Override
    public void refreshBenedictionList(List<BenedictionListResponse.ResultBean.DataBean> datas, boolean hasMore) {
        // Switches to the content state before replacing the adapter's items with the delivered
        // list, so the new rows are visible as soon as they are set.
        statusLayoutManager.showContent();
        adapter.refresh(datas);
    }

    @Override
    public void refreshCompleted() {
        // Clears both indicators because this one callback ends either a refresh or a load-more,
        // and the screen does not track which was in flight.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // Shows the empty state, then replaces its text with the shared no-data string.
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
        // RecyclerView lays out no rows until it has a layout manager; the default
        // LinearLayoutManager stacks them vertically.
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BenedictionAdapter();
        swipeTarget.setAdapter(adapter);
        // Pull-down is routed to the presenter's refresh and pull-up to loadNextPage; the screen
        // holds no paging state of its own.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.icon_empty_child);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i, Object o) {
            }
        });

        setEmptyIcon(R.mipmap.icon_empty_order);
        // The initial load is issued last, after the adapter and listeners exist, so the first
        // result callback has an adapter to fill.
        _presenter.getBenedictionList();
    }
}
