/*
 * Shows the signed-in parent's orders in a five-tab list that can be narrowed by status, child and
 * lesson type, and routes each order action to a detail, payment, comment, delete or cancel flow.
 * The current status and lesson type are kept in static fields of RequestOrderStatusHolder, and
 * the chosen child is kept in the child field. Every reload passes these three values to the
 * presenter, so they must be updated before the presenter is called. Tabs, the filter popup,
 * pull-to-refresh and load-more all lead to the presenter's loadOrders, refresh or loadNextPage.
 * Results come back through the MyOrdersView methods implemented here, such as fillParentOrders,
 * displayEmptyPage, displayErrorPage and refreshCompleted.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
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
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentOrdersAdapter;
import com.renteto.parents.x.ui.mine.adapter.viewholder.OrderVH;
import com.renteto.parents.x.ui.mine.presenter.MyOrdersPresenter;
import com.renteto.parents.x.ui.mine.source.RequestOrderStatusHolder;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.ui.mine.widget.EvaluationCoursesPopupWindow;
import com.renteto.parents.x.ui.mine.widget.OrderStatusFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.MyOrderDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的订单页面
 */

public class MyOrdersActivity extends BaseMvpActivity<MyOrdersView,MyOrdersPresenter> implements MyOrdersView {

    /**
     * Becomes true once displayFilterWindows receives a non-null student list. Until then, a tap
     * on the toolbar's right button asks the presenter for the children instead of opening the
     * filter popup.
     */
    boolean isChildrenLoaded = false;

    public static final String FINISHTAG = "PayOrderSuccessActivity";
    private static final String TAG = "MyOrdersActivity";
    /**
     * The child chosen in the filter popup. It is null until a filter is applied, and it is passed
     * unchanged to every presenter reload.
     */
    private StudentsResponse.Student child;

    @Override
    protected MyOrdersPresenter createPresenter() {
        return new MyOrdersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    /**
     * Reports FINISHTAG, not TAG, as this screen's host value.
     */
    @Override
    public String host() {
        return FINISHTAG;
    }

    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The list that holds the order rows inside swipeToLoadLayout. SwipeToLoadLayout finds its
     * content view by the swipe_target id.
     */
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    /**
     * Takes the list's place when there are no orders or loading failed. The two views are toggled
     * so that only one of them is visible at a time.
     */
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private ParentOrdersAdapter ordersAdapter;
    private OrderStatusFilterPopupWindow orderStatusFilterPopupWindow;
    private EvaluationCoursesPopupWindow evaluationCoursesPopupWindow;

    /**
     * These dialogs are built on first use and then reused.
     */
    private SimpleTipDialog deleteOrderTipDialog;
    private SimpleTipDialog stopEvaluatingTipDialog;
    private SimpleTipDialog stopRetractCourseTipDialog;
    private SimpleTipDialog cancelOrderTipDialog;
    private SimpleTipDialog simpleTipDialog;

    /**
     * Ids captured when a delete or cancel dialog opens. The reused dialogs read these fields when
     * the user confirms, because their click delegates are created only once and would otherwise
     * act on the first order.
     */
    private String tmpDeleteOrderId;
    private String tmpCancelOrderId;

    /**
     * Opens the order list on tab initPosition with the given status when a user is logged in.
     * Otherwise it passes LoginActivity a Target that carries the same Arguments and this class as
     * its target. Callers should pair the tab and the status as the tab listener does, for example
     * tab 1 with status 2, because the two values are never reconciled here.
     */
    public static void startFrom(Activity activity, int initPosition, int status) {
        Arguments arguments = new Arguments(status, initPosition);
        if (RenteToParent.hasLogined()) {
            Intent newIntent = new Intent(activity, MyOrdersActivity.class);
            newIntent.putExtra("PARCELABLE_ARGUMENTS", arguments);
            activity.startActivity(newIntent);
        } else {
            LoginActivity.Target<Arguments> target = new LoginActivity.Target<>();
            target.arguments = arguments;
            target.target = MyOrdersActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
        // If the extra is missing, the screen falls back to status 0 on tab 0, the All tab.
        Arguments arguments = (Arguments) getIntent().getSerializableExtra("PARCELABLE_ARGUMENTS");
        if (arguments == null) {
            arguments = new Arguments(0,0);
        }
        // The holder fields are static, so they are reset here; otherwise a status or lesson type
        // left over from an earlier screen would carry into this one.
        RequestOrderStatusHolder.currentStatus = arguments.status;
        RequestOrderStatusHolder.lessonType = 0;
        // The tabs are added with their selection flag before the listener below is set, so the
        // initial selection fires no callback. The first load is requested explicitly at the end
        // of this method.
        TabLayout.Tab all = tabIndicator.newTab();
        all.setText(R.string.text_order_all);
        tabIndicator.addTab(all, 0, arguments.initPosition == 0);

        TabLayout.Tab paying = tabIndicator.newTab();
        paying.setText(R.string.text_order_paying);
        tabIndicator.addTab(paying, 1, arguments.initPosition == 1);

        TabLayout.Tab evaluating = tabIndicator.newTab();
        evaluating.setText(R.string.text_order_evaluating);
        tabIndicator.addTab(evaluating, 2, arguments.initPosition == 2);

        TabLayout.Tab paid = tabIndicator.newTab();
        paid.setText(R.string.text_order_paid);
        tabIndicator.addTab(paid, 3, arguments.initPosition == 3);

        TabLayout.Tab canceled = tabIndicator.newTab();
        canceled.setText(R.string.text_order_canceled);
        tabIndicator.addTab(canceled, 4, arguments.initPosition == 4);

        tabIndicator.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map to status codes as follows: 0→0 (all), 1→2 (paying), 2→7
                // (evaluating), 3→1 (paid) and 4→4 (canceled). An unknown position keeps the
                // current status.
                int status = RequestOrderStatusHolder.currentStatus;
                switch (tab.getPosition()) {
                    case 0:
                        status = 0;
                        break;
                    case 1:
                        status = 2;
                        break;
                    case 2:
                        status = 7;
                        break;
                    case 3:
                        status = 1;
                        break;
                    case 4:
                        status = 4;
                        break;
                }
                RequestOrderStatusHolder.currentStatus = status;
                // Switching to a new tab uses loadOrders and shows no progress dialog.
                _presenter.loadOrders(status, child, RequestOrderStatusHolder.lessonType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab applies the same mapping and snaps the indicator onto the tab.
                // It then shows the progress dialog and refreshes the list.
                int status = RequestOrderStatusHolder.currentStatus;
                switch (tab.getPosition()) {
                    case 0:
                        tabIndicator.setScrollPosition(0, 0, true);
                        status = 0;
                        break;
                    case 1:
                        tabIndicator.setScrollPosition(1, 0, true);
                        status = 2;
                        break;
                    case 2:
                        status = 7;
                        tabIndicator.setScrollPosition(2, 0, true);
                        break;
                    case 3:
                        tabIndicator.setScrollPosition(3, 0, true);
                        status = 1;
                        break;
                    case 4:
                        tabIndicator.setScrollPosition(4, 0, true);
                        status = 4;
                        break;
                }
                RequestOrderStatusHolder.currentStatus = status;
                processingDialog();
                _presenter.refresh(status, child, RequestOrderStatusHolder.lessonType);
            }
        });
        // Clicks on the toolbar's right text button are throttled through RxExt.clickThrottle, and
        // the subscription is handed to addViewSubscription.
        addViewSubscription(RxView.clicks(((ToolbarWrapper) toolbar).getRightTextButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap fetches the children. displayFilterWindows then sets
                        // isChildrenLoaded and opens the popup, so later taps only reopen it.
                        if (!isChildrenLoaded) {
                            _presenter.loadChildren();
                        } else {
                            displayFilterPopupWindow();
                        }
                    }
                }));
        // Pull-down refresh and load-more both reuse the stored status, child and lesson type, so
        // they stay on the filter currently shown.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
            }
        });
        // When OnAbsImpl, built with 10, judges the list to be near its end, the layout is
        // switched into the loading-more state, which drives the onLoadMore listener above.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The initial load uses the requested status with no child and lesson type 0, which
        // matches the holder values set above.
        _presenter.loadOrders(arguments.status, null, 0);

        //设置tabLayout指示器内容宽度
        reflectFieldToReLayout();
    }

    /**
     * Posted so that it runs after the TabLayout has been laid out and its tab views have sizes to
     * measure.
     */
    private void reflectFieldToReLayout() {
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabIndicator);
            }
        });
    }

    @Override
    public void provideSingatrueInfo(String orderId) {
        // Builds the page address from Api.DOMAIN_XIAOHE, a fixed path and the order id as the
        // order_id query value, then opens it in SignatrueWebActivity.
        String url = Api.DOMAIN_XIAOHE + "view/Argement/argement.html?order_id=" + orderId;
        Log.d("argement",url);
        SignatrueWebActivity.startFrom(visitActivity(),url);
    }

    /**
     * Callbacks for the buttons on each order row. Each one opens another screen, shows a tip
     * dialog, or asks the presenter to act and reload.
     */
    private ParentOrdersAdapter.OrderActions actions = new ParentOrdersAdapter.OrderActions() {

        @Override
        public void onOrderDetail(String orderId, int classType, String subOrderId) {
            // CourseType orders open MyOrderDetailsActivity. FullTimeClassType, OtoType and
            // RollingType orders open OneToOneOrderDetailActivity with their class type. Any other
            // type does nothing.
            if (Constants.OrderType.CourseType.getClassType() == classType) {
                MyOrderDetailsActivity.startFrom(visitActivity(), orderId);
            } else if (Constants.OrderType.FullTimeClassType.getClassType() == classType ||
                    Constants.OrderType.OtoType.getClassType() == classType ||
                    Constants.OrderType.RollingType.getClassType() == classType) {
                OneToOneOrderDetailActivity.start(visitActivity(), orderId, classType);
            }
        }

        @Override
        public void onReferRetractDetail(ParentOrdersResponse.Result.ParentOrder parentOrder) {
            _presenter.queryRetractCoursesDetail(parentOrder.order_id, parentOrder.student_id);
        }

        @Override
        public void onRetractExtraInfo() {
            displayStopRetractCourseTipDialog();
        }

        @Override
        public void onComment(ParentOrdersResponse.Result.ParentOrder parentOrder) {
            // Only sub-orders whose is_finished is "1" can be rated. For example, three sub-goods
            // marked "1", "0" and "1" leave two, so the selection popup opens. If one is left, it
            // goes straight to CommentCourseSelectActivity. If none are left, or there are no
            // sub-goods at all, the tip dialog is shown.
            if (parentOrder.sub_goods == null || parentOrder.sub_goods.size() == 0) {
                displayStopEvaluatingTipDialog();
                return;
            }
            List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> availables = new ArrayList<>();
            for (ParentOrdersResponse.Result.ParentOrder.ParentSubOrder subOrder : parentOrder.sub_goods) {
                if ("1".equals(subOrder.is_finished)) {
                    availables.add(subOrder);
                }
            }
            if (availables.size() == 0) {
                displayStopEvaluatingTipDialog();
            } else if (availables.size() == 1) {
                CommentCourseSelectActivity.startFrom(visitActivity(), availables.get(0).sub_order_id);
            } else {
                displayEvaluatingCoursesWindow(availables);
            }
        }

        @Override
        public void onDelete(String subOrderId) {
            displayDeleteOrderTipDialog(subOrderId);
        }

        @Override
        public void onPay(ParentOrdersResponse.Result.ParentOrder.MerchantPayTypeBean merchantPayType, String orderId, String orderStatus, int orderType, String subPayStatus, String subStudentId, String subCampusId) {
            // An order with status "2" is refused with a dialog saying that orders enrolled at a
            // campus cannot be paid in the app.
            if ("2".equals(orderStatus)) {
                displayErrorStateDialog();
            } else {
                // The class type maps to the pay screen's order type: CourseType "1", OtoType "2",
                // RollingType "3" and FullTimeClassType "4". An unmatched type passes null.
                String payOrderType = null;
                if (Constants.OrderType.CourseType.getClassType() == orderType) {
                    payOrderType = "1";
                } else if (Constants.OrderType.OtoType.getClassType() == orderType) {
                    payOrderType = "2";
                } else if (Constants.OrderType.RollingType.getClassType() == orderType) {
                    payOrderType = "3";
                } else if (Constants.OrderType.FullTimeClassType.getClassType() == orderType) {
                    payOrderType = "4";
                }
                PayOrderConfirmActivity.startFrom(visitActivity(),orderId,false,payOrderType);
            }
        }

        @Override
        public void onCancelOrder(String orderId) {
            displayCancelOrderTipDialog(orderId);
        }

        @Override
        public void onRefresh() {
            // Lets a row request a reload of the current filter, with the progress dialog shown.
            processingDialog();
            _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
        }

        @Override
        public void onCampusActivityStart(String campusId) {
            CampusDetailActivity.startFrom(visitActivity(),campusId);
        }
    };

    @Override
    public void displayFilterWindows(List<StudentsResponse.Student> students) {
        // A null list leaves isChildrenLoaded false, so the next toolbar tap fetches the children
        // again. The popup is still built and shown with that list.
        if (students == null) {
            isChildrenLoaded = false;
        } else {
            isChildrenLoaded = true;
        }
        // The popup and its delegate are created once. Later calls only pass it the new student
        // list.
        if (orderStatusFilterPopupWindow == null) {
            orderStatusFilterPopupWindow = new OrderStatusFilterPopupWindow(MyOrdersActivity.this, students, new OrderStatusFilterPopupWindow.FilterOkDelegate() {
                @Override
                public void onFilter(StudentsResponse.Student child, int status, int lessonType) {
                    // The filter stores status, lesson type and child before reloading, so that
                    // tabs, pull-to-refresh and load-more reuse them. The indicator then moves to
                    // the tab for that status, the reverse of the tab mapping. Statuses 0, 6 and 8
                    // all show under the All tab, and any other value leaves the indicator where
                    // it is. setScrollPosition only moves the indicator, so onTabSelected does not
                    // fire and the refresh below is the only load.
                    RequestOrderStatusHolder.currentStatus = status;
                    RequestOrderStatusHolder.lessonType = lessonType;
                    MyOrdersActivity.this.child = child;
                    switch (status) {
                        case 1:
                            tabIndicator.setScrollPosition(3, 0, true);
                            break;
                        case 2:
                            tabIndicator.setScrollPosition(1, 0, true);
                            break;
                        case 4:
                            tabIndicator.setScrollPosition(4, 0, true);
                            break;
                        case 7:
                            tabIndicator.setScrollPosition(2, 0, true);
                            break;
                        case 0:
                        case 6:
                        case 8:
                            tabIndicator.setScrollPosition(0, 0, true);
                            break;
                        default:
                            break;
                    }
                    processingDialog();
                    _presenter.refresh(status, child, lessonType);
                }
            });
        } else {
            orderStatusFilterPopupWindow.refresh(students);
        }
        displayFilterPopupWindow();
    }

    private void displayFilterPopupWindow() {
        // Expects the popup to exist. This point is reached only after displayFilterWindows has
        // created the popup, because that method is where isChildrenLoaded is set.
        orderStatusFilterPopupWindow.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> orders, int emptyIconRes, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A first load or a refresh replaces the adapter with the given orders; any other call
        // appends them as the next page. OrderVH.TimeElapseBuffer is started on the very first
        // fill and restarted on every refresh and append. A first fill that is also a refresh does
        // both.
        if (ordersAdapter == null || isRefresh) {
            if (ordersAdapter == null) OrderVH.TimeElapseBuffer.start();
            if (isRefresh) OrderVH.TimeElapseBuffer.reStart();
            ordersAdapter = new ParentOrdersAdapter(orders, emptyIconRes, actions);
            swipeTarget.setAdapter(ordersAdapter);
        } else {
            OrderVH.TimeElapseBuffer.reStart();
            ordersAdapter.appendRefresh(orders);
        }
    }

    public void displayErrorStateDialog() {
        // A single-button dialog that touching outside cannot dismiss; its right button just
        // closes it.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg("校区报名的订单不能在APP支付哦~")
                .title("温馨提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create().show();
    }

    @Override
    public void displayEmptyPage() {
        // The empty page replaces the list, and its message follows the current status. Statuses
        // without a case, such as 6 or 8 from the filter, get the All message, because default
        // matches only when no other case does.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
        switch (RequestOrderStatusHolder.currentStatus) {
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

    private void displayEvaluatingCoursesWindow(List<ParentOrdersResponse.Result.ParentOrder.ParentSubOrder> subOrders) {
        // The popup and its callback are built once. Each call swaps in the new sub-order list
        // before the popup is shown centred over the toolbar.
        if (evaluationCoursesPopupWindow == null) {
            evaluationCoursesPopupWindow = new EvaluationCoursesPopupWindow(MyOrdersActivity.this, new EvaluationCoursesPopupWindow.Callback() {
                @Override
                public void onEvaluateCourse(ParentOrdersResponse.Result.ParentOrder.ParentSubOrder parentSubOrder) {
                    // Dismissed first so that the popup is not left open behind the comment
                    // screen.
                    evaluationCoursesPopupWindow.dismiss();
                    CommentCourseSelectActivity.startFrom(visitActivity(), parentSubOrder.sub_order_id);
                }
            });
        }
        evaluationCoursesPopupWindow.refresh(subOrders);
        evaluationCoursesPopupWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    @Override
    public void refreshCompleted() {
        // One callback ends both the refresh indicator and the load-more indicator, whichever of
        // them started the load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_orders, Snackbar.LENGTH_SHORT).show();
    }

    private void displayDeleteOrderTipDialog(String subOrderId) {
        // The argument is a sub-order id from onDelete. Confirming dismisses the dialog, then asks
        // the presenter to delete that id.
        tmpDeleteOrderId = subOrderId;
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
                            _presenter.deleteOrder(tmpDeleteOrderId);
                        }
                    })
                    .create();
        }
        deleteOrderTipDialog.show();
    }

    private void displayCancelOrderTipDialog(String subOrderId) {
        // Confirming sends tmpCancelOrderId, the id from the latest call, to the presenter.
        tmpCancelOrderId = subOrderId;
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
                    })
                    .create();
        }
        cancelOrderTipDialog.show();
    }

    private void displayStopEvaluatingTipDialog() {
        // Shown when an order has no finished sub-orders to rate. Its single button uses
        // EmptyClickDelegate.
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

    private void displayStopRetractCourseTipDialog() {
        // Shown by onRetractExtraInfo, built once and reused.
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

    @Override
    public void notifyOrderDeleteSuccess() {
        // After a delete, the list reloads under the current filter with the progress dialog
        // shown.
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    public void notifyOrderCancelSuccess() {
        // After a cancel, the list reloads under the same filter, in the same way as after a
        // delete.
        processingDialog();
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> details, String orderId) {
        // Shows a fixed retract-course message in a dialog that is built once and attached to this
        // activity.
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
        _presenter.refresh(RequestOrderStatusHolder.currentStatus, child, RequestOrderStatusHolder.lessonType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful comment, the layout is put into its refreshing state, and that
        // state's listener reloads the current filter.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE && resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer started in fillParentOrders before the activity is torn down.
        OrderVH.TimeElapseBuffer.stop();
        super.onDestroy();
    }

    /**
     * Launch parameters passed as a Serializable extra. status is a status code and initPosition
     * is a tab index, paired as in the tab listener, for example status 7 with position 2.
     */
    public static class Arguments implements Serializable{
        public int status;
        public int initPosition;
        public Arguments(int status, int initPosition) {
            this.status = status;
            this.initPosition = initPosition;
        }
    }
}
