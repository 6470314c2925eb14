/*
 * Order screen that implements MyOrdersView for a MyOrdersPresenter, with its toolbar, tab strip,
 * empty page, pull-to-refresh layout and list fields filled in by
 * NonPaymentOrderActivity$$ViewBinder. startFrom is the entry point: it packs the start position
 * and status into a Serializable Arguments object and launches the activity with it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentOrdersResponse;
import com.renteto.parents.api.response.QueryRetractCourseDetailResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.MyOrdersPresenter;
import com.renteto.parents.x.ui.mine.view.MyOrdersView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.io.Serializable;
import java.util.List;

public class NonPaymentOrderActivity extends BaseMvpActivity<MyOrdersView, MyOrdersPresenter> implements MyOrdersView {

    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.tabIndicator)
    TabLayout tabIndicator;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.ivArrow)
    ImageView ivArrow;
    @Bind(R.id.gifRunner)
    ImageView gifRunner;
    @Bind(R.id.tvRefresh)
    TextView tvRefresh;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;
    @Bind(R.id.ivSuccess)
    ImageView ivSuccess;
    @Bind(R.id.tvLoadMore)
    TextView tvLoadMore;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Parameters arrive as (initPosition, status) but Arguments takes (status, initPosition), and
     * the call below swaps them to match. For example, startFrom(a, 1, 5) yields status 5 and
     * initPosition 1.
     */
    public static void startFrom(Activity activity, int initPosition, int status) {
        Arguments arguments = new Arguments(status, initPosition);
        Intent intent = new Intent(activity, NonPaymentOrderActivity.class);
        // Arguments is Serializable, so this resolves to putExtra(String, Serializable) despite
        // the key's name. A reader must use getSerializableExtra with the same key and cast the
        // result to Arguments.
        intent.putExtra("PARCELABLE_ARGUMENTS", arguments);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nonpayment_order;
    }

    @Override
    protected MyOrdersPresenter createPresenter() {
        return new MyOrdersPresenter();
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void fillParentOrders(List<ParentOrdersResponse.Result.ParentOrder> parentOrders, int currentPageNo, boolean firstInit) {

    }

    @Override
    public void displayFilterWindows(List<StudentsResponse.Student> students) {

    }

    @Override
    public void refreshOrder() {

    }

    @Override
    public void notifyOrderDeleteSuccess() {

    }

    @Override
    public void notifyOrderCancelSuccess() {

    }

    @Override
    public void displayRetractCourseDetail(List<QueryRetractCourseDetailResponse.Result.RetractDetail> retractDetailList, String applyTime) {

    }

    @Override
    public void provideSingatrueInfo(String s) {

    }

    /**
     * Launch data carried in the intent; as a static nested class it serializes without an
     * enclosing activity instance. Both fields are public and mutable.
     */
    public static class Arguments implements Serializable {
        public int status;
        public int initPosition;

        /**
         * Takes status first, the reverse of startFrom's parameter order.
         */
        public Arguments(int status, int initPosition) {
            this.status = status;
            this.initPosition = initPosition;
        }


    }

}
