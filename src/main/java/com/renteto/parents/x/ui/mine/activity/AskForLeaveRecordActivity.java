/*
 * Shows the parent's leave records in a paged list that the presenter fills through the
 * LeaveRecordView callbacks. onViewCreated sets up the list and adapter, connects pull-to-refresh,
 * load-more and the empty page's retry to the presenter, then starts the first load. The presenter
 * then reports records, the empty or error state and the end of paging through the callbacks
 * below, and refreshCompleted stops whichever spinner is running.
 */
package com.renteto.parents.x.ui.mine.activity;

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
import com.renteto.parents.api.response.LeaveRecordResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.LeaveRecordPresenter;
import com.renteto.parents.x.ui.homepage.view.LeaveRecordView;
import com.renteto.parents.x.ui.mine.adapter.LeaveRecordAdapter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class AskForLeaveRecordActivity extends BaseMvpActivity<LeaveRecordView, LeaveRecordPresenter> implements LeaveRecordView{
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private LeaveRecordAdapter leaveRecordAdapter;

    public static void startFrom(Activity activity){
        Intent intent=new Intent(activity,AskForLeaveRecordActivity.class);
        LauncherManager.launcher.launch(activity,intent);
    }
    @Override
    protected LeaveRecordPresenter createPresenter() {
        return new LeaveRecordPresenter();
    }

    /**
     * Each batch goes to the adapter through refresh, and the empty page is hidden so the list
     * shows.
     */
    @Override
    public void fillLeaveRecord(List<LeaveRecordResponse.ResultBean.LeaveRecord> records,boolean hasNextPage) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        leaveRecordAdapter.refresh(records);
    }

    @Override
    public void refreshCompleted() {
        // Stops both indicators, since the same callback ends either a refresh or a load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }



    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        // In the empty state the swipe layout stays visible alongside the empty page; the error
        // state below hides it.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onViewCreated() {
        // The adapter must exist before loadLeaveRecord runs at the end of this method, since
        // fillLeaveRecord writes into it.
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        leaveRecordAdapter = new LeaveRecordAdapter();
        swipeTarget.setAdapter(leaveRecordAdapter);
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry from the empty or error page shows a progress dialog first; the swipe
                // refresh below relies on its own indicator instead.
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        _presenter.loadLeaveRecord();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_leave_record;
    }
}
