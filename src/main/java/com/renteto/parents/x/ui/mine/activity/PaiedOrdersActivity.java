/*
 * Shows the parent's order list for one status, with pull-to-refresh, paging, an empty or error
 * page and per-order actions, all driven through OrdersPresenter. startFrom packs the status into
 * an Arguments extra; initViews reads it back, stores it in the static
 * RequestOrderStatusHolder.currentStatus, sets the title, wires the listeners and asks for the
 * first page. Every later refresh, page load and empty-page message reads that static status, so
 * anything else writing it changes what this screen requests. The presenter answers through the
 * OrdersView methods here, while row taps arrive through the actions object, which opens other
 * screens, shows confirmation dialogs or calls the presenter.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.x.ui.mine.presenter.OrdersPresenter;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.view.OrdersView;
import com.renteto.parents.x.ui.mine.widget.EvaluationCoursesPopupWindow;
import com.renteto.parents.x.ui.mine.widget.OrderStatusFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.InstallmentOrderDetailActivity;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;

import rx.functions.Action1;

public class PaiedOrdersActivity extends BaseMvpActivity<OrdersView, OrdersPresenter> implements OrdersView {
    public static final String FINISHTAG = "PayOrderSuccessActivity";
    private static final String TAG = "PaiedOrdersActivity";
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    private OrderStatusFilterPopupWindow orderStatusFilterPopupWindow;
    private EvaluationCoursesPopupWindow evaluationCoursesPopupWindow;
    private ParentOrdersAdapter ordersAdapter;
    /**
     * Passed as the child argument on every refresh; the first load passes null directly instead.
     */
    private StudentsResponse.Student child;
    private String title;
    private SimpleTipDialog deleteOrderTipDialog;
    private String tmpDeleteOrderId;
    private String tmpCancelOrderId;
    private SimpleTipDialog cancelOrderTipDialog;
    private SimpleTipDialog stopEvaluatingTipDialog;
    private SimpleTipDialog stopRetractCourseTipDialog;
    private SimpleTipDialog simpleTipDialog;

    /**
     * Gates the toolbar's right button: while false, a tap only asks the presenter to load the
     * children and does not open the filter popup.
     */
    boolean isChildrenLoaded = false;
    //进入请求时传入的
    public static class Arguments implements Serializable {
        /**
         * Status code for the screen; going by the titles initViews sets, 0 is all orders, 1 paid,
         * 2 awaiting payment, and 3 and 4 cancelled.
         */
        public int status;

        public Arguments(int status) {
            this.status = status;
        }
    }

    //启动方法
    public static void startFrom(Activity activity, int status) {
        Arguments arguments = new Arguments(status);
        Intent intent = new Intent(activity, PaiedOrdersActivity.class);
        // Stored as a Serializable under the same key that initViews reads back with
        // getSerializableExtra, so the two strings must stay identical.
        intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
        activity.startActivity(intent);
    }

    @Override
    protected OrdersPresenter createPresenter() {
        return new OrdersPresenter();
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    //初始化view
    private void initViews() {
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        // A missing extra falls back to status 0, the all-orders view, so the screen still opens
        // when started some other way than startFrom.
        if (arguments == null) arguments = new Arguments(0);
        // Written to a static holder rather than a field, so the value is shared beyond this
        // instance; every refresh, page load and empty-page choice below reads it back.
        RequestOrderStatusHolder.currentStatus = arguments.status;
        // Statuses outside 0 to 4 match no case and leave title at its default null when
        // setCenterTitle is called.
        switch (RequestOrderStatusHolder.currentStatus) {
            case 0:
                title = "我的订单";
                break;
            case 1:
                title = "已付款";
                break;
            case 2:
                title = "待付款";
                break;
            case 3:
            case 4:
                title = "已取消";
                break;
        }
        toolbar.setCenterTitle(title);
        // Taps on the toolbar's right text button pass through RxExt.clickThrottle before the
        // handler runs.
        addViewSubscription(RxView.clicks(toolbar.getRightTextButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (!isChildrenLoaded)
                        {
                            _presenter.loadChildren();
                            return;
                        }
                        displayFilterPopupWindow();
                    }
                })
        );
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes only the status; unlike refresh it takes no child argument.
                _presenter.loadNextPage(RequestOrderStatusHolder.currentStatus);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe layout is hidden while the empty or error page shows, so a processing
                // dialog stands in for its indicator during the retry.
                processingDialog();
                _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
            }
        });
        // Near the end of the list the scroll listener sets the layout's loading-more flag, which
        // makes SwipeToLoadLayout run the onLoadMore listener above, so scrolling and pulling up
        // share one path.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // The first load takes the status straight from arguments and null in place of child.
        _presenter.loadOrders(arguments.status, null);
    }

    @Override
    public String host() {
        return FINISHTAG;
    }

    //获取布局id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders_paied;
    }

    @Override
    public void displayFilterWindows(List<StudentsResponse.Student> children) {
    }

    @Override
    public void provideSingatrueInfo(String orderId) {
        // Appends the order id as an order_id query parameter to the DOMAIN_XIAOHE page path, e.g.
        // order id 12 gives DOMAIN_XIAOHE + "view/Argement/argement.html?order_id=12", which is
        // then opened in SignatrueWebActivity.
        String originWithPath=Api.DOMAIN_XIAOHE+ "view/Argement/argement.html";
        String urlAddParam="?order_id="+orderId;
        String url=originWithPath+urlAddParam;
        Log.d("argement",url);
        SignatrueWebActivity.startFrom(visitActivity(),url);
}

    /**
     * Reached only from the right-button handler once isChildrenLoaded is true; the popup is
     * anchored to the toolbar.
     */
    private void displayFilterPopupWindow() {
        orderStatusFilterPopupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int status, boolean refresh) {
        // Any fill hides the empty or error page and shows the list again, undoing
        // displayEmptyPage or displayErrorPage.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A new adapter is built for the first fill or any refresh, replacing the old rows;
        // otherwise the page is appended. The shared OrderVH.TimeElapseBuffer is started only when
        // no adapter exists yet and restarted on every other fill: a first fill with refresh false
        // calls only start, a pull refresh calls reStart and rebuilds, a next page calls reStart
        // and appends; onDestroy stops it.
        if (ordersAdapter == null || refresh) {
            if (ordersAdapter == null)
                OrderVH.TimeElapseBuffer.start();
            if (refresh)
                OrderVH.TimeElapseBuffer.reStart();
            // Every adapter gets the same actions object, so row buttons land in the callbacks
            // defined below.
            ordersAdapter = new ParentOrdersAdapter(orders, status, actions);
            swipeTarget.setAdapter(ordersAdapter);
        } else {
            OrderVH.TimeElapseBuffer.reStart();
            ordersAdapter.appendRefresh(orders);
        }
    }

    /**
     * Shown by onPay for merchant type "2"; its message says campus-enrolled orders cannot be paid
     * in the app. A new dialog is built on each call, touching outside does not close it, and its
     * single right button just dismisses it.
     */
    public void displayErrorStateDialog() {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("校区报名的订单不能在APP支付哦~")
                .title("温馨提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }


    private void displayEvaluatingCoursesWindow(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> orders) {
        // Built once and reused: the callback reads the evaluationCoursesPopupWindow field to
        // dismiss it before opening CommentCourseSelectActivity for the chosen sub-order's id.
        // Each call refills the list with refresh before showing it centred over the toolbar.
        if (evaluationCoursesPopupWindow == null) {
            evaluationCoursesPopupWindow = new EvaluationCoursesPopupWindow(this, new EvaluationCoursesPopupWindow.Callback() {
                @Override
                public void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder order) {
                    evaluationCoursesPopupWindow.dismiss();
                    CommentCourseSelectActivity.startFrom(visitActivity(), order.sub_order_id);
                }
            });
        }
        evaluationCoursesPopupWindow.refresh(orders);
        evaluationCoursesPopupWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are cleared because the same callback ends either a pull refresh or a
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
        // The message follows the static status: 1, 2, 4 and 7 have their own text, while 0 and
        // any unlisted value use the all-orders text, e.g. status 3 has no case and falls to
        // default.
        switch (RequestOrderStatusHolder.currentStatus) {
            case 0:
            default:
                emptyPage.openEmptyPage(R.string.text_empty_order_all);
                break;
            case 1:
                emptyPage.openEmptyPage(R.string.text_empty_order_paied);
                break;
            case 2:
                emptyPage.openEmptyPage(R.string.text_empty_order_paying);
                break;
            case 4:
                emptyPage.openEmptyPage(R.string.text_empty_order_canceled);
                break;
            case 7:
                emptyPage.openEmptyPage(R.string.text_empty_order_evaluating);
                break;
        }
    }

    @Override
    public void displayErrorPage() {
        // Same swap as displayEmptyPage but with the error page, whose refresh listener from
        // initViews retries the load.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // Short Snackbar anchored to the swipe layout, which is the visible view while paging.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_orders, Snackbar.LENGTH_SHORT).show();
    }

    private void displayDeleteOrderTipDialog(String orderId) {
        // The id is kept in a field because the dialog and its delegate are created only on the
        // first call; the delegate reads tmpDeleteOrderId when confirm is tapped, so it acts on
        // the latest order passed in, not the first one.
        tmpDeleteOrderId = orderId;
        if (deleteOrderTipDialog == null) {
            deleteOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_delete_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_delete))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            // Dismisses first, then asks the presenter to delete;
                            // notifyOrderDeleteSuccess reloads the list afterwards.
                            _presenter.deleteOrder(tmpDeleteOrderId);
                        }
                    }).create();
        }
        deleteOrderTipDialog.show();
    }

    private void displayCancelOrderTipDialog(String orderId) {
        // Same pattern as the delete dialog: this field hands the latest order id to the delegate
        // built on the first call.
        tmpCancelOrderId = orderId;
        if (cancelOrderTipDialog == null) {
            cancelOrderTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_order))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.cancelOrder(tmpCancelOrderId);
                        }
                    }).create();

        }
        cancelOrderTipDialog.show();
    }

    private void displayStopEvaluatingTipDialog() {
        if (stopEvaluatingTipDialog == null) {
            stopEvaluatingTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_audition_course))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopEvaluatingTipDialog.show();
    }

    /**
     * Single-button notice, built once and reused, shown from the onRetractExtraInfo row action.
     */
    private void displayStopRetractCourseTipDialog() {
        if (stopRetractCourseTipDialog == null) {
            stopRetractCourseTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_no_retract_course_detail_information))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopRetractCourseTipDialog.show();
    }

    /**
     * Delete success, cancel success and refreshOrder all reload the current status and child
     * behind a processing dialog instead of editing the adapter's rows in place.
     */
    @Override
    public void notifyOrderDeleteSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }

    @Override
    public void notifyOrderCancelSuccess() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }

    @Override
    public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> details, String subOrderId) {
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(this)
                    .tipMsg(getString(R.string.tip_retract_course_message))
                    .singleActionButton(true)
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        simpleTipDialog.show();
    }

    @Override
    public void refreshOrder() {
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
    }


    /**
     * Row callbacks handed to every ParentOrdersAdapter; each one opens another screen, shows a
     * dialog or calls the presenter.
     */
    private ParentOrdersAdapter.OrderActions actions = new ParentOrdersAdapter.OrderActions() {
        @Override
        public void onCampusActivityStart(String activityId)
        {
            CampusDetailActivity.startFrom(visitActivity(),activityId);
        }
        @Override
        public void onOrderDetail(String orderId, int status,String type) {
            // Type "1" opens the installment detail screen, any other value the regular one; type
            // must not be null because equals is called on it.
            if(type.equals("1"))
                InstallmentOrderDetailActivity.startFrom(visitActivity(), orderId);
            else MyOrderDetailsActivity.startFrom(visitActivity(), orderId);
        }

        @Override
        public void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder order) {
            _presenter.queryRetractCoursesDetail(order.order_id,order.student_id);
        }

        @Override
        public void onRetractExtraInfo() {
            displayStopRetractCourseTipDialog();
        }

        @Override
        public void onComment(ParentOrdersResponse.Result.ParentOrder order) {
            // Opens a web page whose URL HybridUtils builds from its havepaid value.
            FrameWebActivity.startFrom(visitActivity(), "" + HybridUtils.buildHopeArtLoadUrl(HybridUtils.havepaid, null ));
        }

        @Override
        public void onDelete(String orderId) {
            displayDeleteOrderTipDialog(orderId);
        }

        @Override
        public void onPay(ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean payType, String orderId,
                          String merchientType, int status, String subject, String merchantId, String totalFee) {
            // Merchant type "2" stops at the error dialog; any other type opens the pay
            // confirmation screen with the order's pay type, id, subject and merchant id.
            if ("2".equals(merchientType)) {
                displayErrorStateDialog();
            } else {
                HopePayOrderConfirmActivity.startFrom(visitActivity(), payType, orderId, "", subject, merchantId, false);
            }
        }

        @Override
        public void onCancelOrder(String orderId) {
            displayCancelOrderTipDialog(orderId);
        }

        @Override
        public void onRefresh() {
            processingDialog();
            _presenter.refresh(RequestOrderStatusHolder.currentStatus, child);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful course comment, setting refreshing makes SwipeToLoadLayout run the
        // refresh listener, reloading the list for the current status.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE && resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the shared OrderVH.TimeElapseBuffer that fillParentOrders started, before the
        // activity is torn down.
        OrderVH.TimeElapseBuffer.stop();
        super.onDestroy();
    }

}
