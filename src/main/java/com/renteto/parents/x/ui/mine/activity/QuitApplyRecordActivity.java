/*
 * Shows the parent's refund application records, filtered by a status picked in a popup window,
 * with pull-to-refresh and load-more. Each row can open its details or cancel its application. The
 * chosen status is kept in quitStatus and reused by every reload: the first load, refresh,
 * load-more, retry, a new filter choice and the reload after a cancellation. Cancelling goes
 * through a cached confirmation dialog that asks the presenter to cancel. The presenter reports
 * back through provideEditApplyStatus, which shows its message and reloads page one.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyRecordAdapter;
import com.renteto.parents.x.ui.mine.presenter.QuitApplyRecordPresenter;
import com.renteto.parents.x.ui.mine.view.QuitApplyRecordView;
import com.renteto.parents.x.ui.mine.widget.ApplyRefundStatusWindow;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class QuitApplyRecordActivity extends BaseMvpStatusActivity<QuitApplyRecordView, QuitApplyRecordPresenter> implements QuitApplyRecordView {

    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    private QuitApplyRecordAdapter quitApplyAdapter;
    private ApplyRefundStatusWindow applyRefundStatusWindow;
    /**
     * The status filter sent with every request. It stays 0 until the filter window reports a
     * choice.
     */
    private int quitStatus = 0;

    /**
     * Row callbacks. One opens the details screen for the service number; the other asks for
     * confirmation before cancelling that application.
     */
    private QuitApplyRecordAdapter.QuitApplyDetailsActions actions = new QuitApplyRecordAdapter.QuitApplyDetailsActions() {
        @Override
        public void toApplyDetails(String serviceNum) {
            ApplyRefundDetailActivity.startFrom(visitActivity(),serviceNum);
        }

        @Override
        public void cancelApply(String serviceNum) {
            displayDeleteApplyTipDialog(serviceNum);
        }
    };

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, QuitApplyRecordActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void setTitleRightText(String content) {
        super.setTitleRightText(content);
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        setTitleRightText("筛选");
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RenteToParent.getParentId(), quitStatus);
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RenteToParent.getParentId(), quitStatus);
            }
        });
        // The filter window is created on the first tap and reused on later taps. A choice is
        // stored in quitStatus before the reload, so later load-more requests use the same filter.
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyRefundStatusWindow == null){
                    applyRefundStatusWindow = new ApplyRefundStatusWindow(visitActivity(), new ApplyRefundStatusWindow.OnApplyRefundStatusListener() {
                        @Override
                        public void onStatusSelect(int status) {
                            quitStatus = status;
                            getRefundRecord(status);
                        }
                    });
                }
                applyRefundStatusWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
            }
        });

        // The first page is requested once at creation, using the initial status.
        getRefundRecord(quitStatus);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("申请记录");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_apply_record;
    }

    @Override
    protected void onRetryClick() {
        getRefundRecord(quitStatus);

    }

    /**
     * Always restarts from the first page. Callers pass quitStatus, or in the filter callback the
     * value just stored in it.
     */
    public void getRefundRecord(int status) {
        _presenter.refresh(RenteToParent.getParentId(),status);
    }

    @Override
    public void refreshCompleted() {
        stl_load_more.setLoadingMore(false);
        stl_load_more.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.toast_empty_refund_record));
    }

    @Override
    public void displayNoMoreTips() {
        Snackbar.make(stl_load_more,R.string.toast_no_more_data,Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();

    }

    @Override
    public void refreshRefundRecordList(List<OrderRefundRecordListResponse.ResultBean.DataBean> beanList, boolean isRefresh) {
        stl_load_more.setVisibility(View.VISIBLE);
        statusLayoutManager.showContent();
        if (quitApplyAdapter == null){
            quitApplyAdapter = new QuitApplyRecordAdapter(beanList,actions);
            swipeTarget.setAdapter(quitApplyAdapter);

        } else {
            if (isRefresh){
                quitApplyAdapter.refresh(beanList);
            } else {
                quitApplyAdapter.appendRefresh(beanList);
            }
        }
    }

    @Override
    public void provideEditApplyStatus(String errMsg) {
        toastMsg(errMsg);
        getRefundRecord(quitStatus);
    }

    private SimpleTipDialog deleteApplyTipDialog;
    /**
     * Holds the service number of the row whose cancel dialog was opened last. The cached dialog's
     * delegate reads this field at click time, so a reused dialog cancels the latest row rather
     * than the first.
     */
    private String deleteServiceNum;
    private void displayDeleteApplyTipDialog(String deleteServiceNum) {
        this.deleteServiceNum = deleteServiceNum;
        if (deleteApplyTipDialog == null) {
            deleteApplyTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_apply_refund))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // The outcome of the cancellation arrives later in
                            // provideEditApplyStatus.
                            dialog.dismiss();
                            _presenter.cancelApplyRefund(QuitApplyRecordActivity.this.deleteServiceNum);
                        }
                    }).create();
        }
        deleteApplyTipDialog.show();
    }
    @Override
    protected QuitApplyRecordPresenter createPresenter() {
        return new QuitApplyRecordPresenter();
    }
}
