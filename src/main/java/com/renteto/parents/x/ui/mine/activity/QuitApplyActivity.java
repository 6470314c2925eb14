/*
 * Shows the parent's paged list of refund entries and lets each row either start a withdrawal
 * request or offer a call to the service line. The presenter is asked for the first page on every
 * resume, on retry and on pull-to-refresh, and for the next page on load-more. It answers through
 * refreshRefundList, refreshCompleted and the empty, error and no-more callbacks. The adapter and
 * its header are built from the first delivered page and reused afterwards. A call goes through a
 * cached dialog, a runtime CALL_PHONE check and the permission callback before an ACTION_CALL
 * intent starts.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.mine.adapter.QuitApplyAdapter;
import com.renteto.parents.x.ui.mine.presenter.QuitApplyPresenter;
import com.renteto.parents.x.ui.mine.view.QuitApplyView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class QuitApplyActivity extends BaseMvpStatusActivity<QuitApplyView, QuitApplyPresenter> implements QuitApplyView {

    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    private QuitApplyAdapter quitApplyAdapter;

    /**
     * Row callbacks given to the adapter. The first opens the refund form with the row's goods id,
     * class ids and package class id; the second shows the call dialog instead.
     */
    private QuitApplyAdapter.QuitApplyActions actions = new QuitApplyAdapter.QuitApplyActions() {
        @Override
        public void quitApply(String goodsId,List<String> classIds,String packageCourseClassId) {
            ApplyRefundActivity.startFrom(visitActivity(), goodsId,classIds,packageCourseClassId);
        }

        @Override
        public void callServicePhone() {
            callPhoneDialog();

        }

    };

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, QuitApplyActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        // Pull-to-refresh asks for the first page and load-more for the next one, both with the
        // current parent id and the same second argument 5 that getOrderRefundList uses.
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RenteToParent.getParentId(), 5);
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RenteToParent.getParentId(), 5);
            }
        });
    }

    /**
     * Restarts the list from its first page. It runs on resume and on retry, so returning from the
     * refund form shows current data.
     */
    public void getOrderRefundList() {
        _presenter.refresh(RenteToParent.getParentId(), 5);
    }


    @Override
    public void refreshRefundList(List<OrderRefundListResponse.ResultBean.DataBean> beanArrayList, boolean isRefresh) {

        // The list and content state are shown again because an earlier empty or error page may
        // have replaced them.
        stl_load_more.setVisibility(View.VISIBLE);
        statusLayoutManager.showContent();

        // For the first page the adapter is built directly from that page, so isRefresh is
        // ignored. The header is inflated only here, so later refreshes never add it twice.
        if (quitApplyAdapter == null){
            View view = View.inflate(visitActivity(), R.layout.refund_apply_head, null);
            quitApplyAdapter = new QuitApplyAdapter(beanArrayList, actions);
            swipeTarget.setAdapter(quitApplyAdapter);
            swipeTarget.addHeaderView(view);

        } else {
            if (isRefresh){
                quitApplyAdapter.refresh(beanArrayList);
            } else {
                quitApplyAdapter.appendRefresh(beanArrayList);
            }
        }
    }

    @Override
    public void refreshCompleted() {
        stl_load_more.setLoadingMore(false);
        stl_load_more.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.toast_empty_refund_apply));
    }

    @Override
    public void displayNoMoreTips() {
        Snackbar.make(stl_load_more,R.string.toast_no_more_data,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }


    /**
     * The first resume after creation also performs the initial load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderRefundList();

    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("退班申请");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quit_apply;
    }

    @Override
    protected void onRetryClick() {
        getOrderRefundList();
    }

    @Override
    protected QuitApplyPresenter createPresenter() {
        return new QuitApplyPresenter();
    }
    /**
     * Built on first use and reused on later calls, so its delegate is created only once.
     */
    private SimpleTipDialog dialog;
    public void callPhoneDialog() {
        if (dialog == null){
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("抱歉，该课程无法退班，如有疑问可联系校方客服人员。")
                    .title("提示")
                    .leftButtonText("取消")
                    .rightButtonText("联系客服")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // If permission still has to be requested, the call is placed later
                            // from onRequestPermissionsResult.
                            requestPermission();
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    }).create();
        }
        dialog.show();
    }

    private void requestPermission() {
        // Before Android 6.0 permissions are granted at install, so the call is placed directly.
        // From 6.0 a missing CALL_PHONE grant leads to a request instead, because ACTION_CALL
        // without the grant throws a SecurityException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int check = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (check != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the case in onRequestPermissionsResult, which then
                // places the call if permission is granted.
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;
            }
            callPhone();
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // the results are empty when the permission request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            // Other request codes go to the base activity so its own permission requests still
            // receive their results.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // The number is read from AppInitialize.initContactPhone() on each call. ACTION_CALL dials
        // it at once rather than only showing the dialer.
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }

}
