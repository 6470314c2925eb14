/*
 * Shows a paged list of installment orders, lets the user pick one, and passes the picked order to
 * a confirm screen for payment. The presenter drives loading: onResume asks it for orders, and
 * pull-to-refresh and load-more call refresh and loadNextPage. It reports back through
 * fillParentOrders, refreshCompleted and the empty, error and no-more methods. fillParentOrders
 * keeps the local orders list in step with the adapter's rows. The item click handler marks one
 * order as checked, updates the amount and pay button, and stores that order in dataBean, which
 * onViewClick hands on.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.InstallmentOrdersAdapter;
import com.renteto.parents.x.ui.mine.presenter.InstallmentOrdersPresenter;
import com.renteto.parents.x.ui.mine.view.InstallmentOrdersView;
import com.renteto.parents.x.ui.timetable.activity.InstallmentOrderConfirmActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 分期订单列表
 */
public class InstallmentOrderActivity extends BaseMvpActivity<InstallmentOrdersView, InstallmentOrdersPresenter> implements InstallmentOrdersView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.pay_back_sum_txt)
    TextView pay_back_sum_txt;
    @Bind(R.id.pay_money_txt)
    TextView pay_money_txt;
    @Bind(R.id.go_pay_btn)
    Button go_pay_btn;

    /**
     * Built on the first fill and again on every refresh; later pages are appended to it.
     */
    public InstallmentOrdersAdapter installmentOrdersAdapter;
    public InstallmentOrdersResponse.Result resultBean;
    /**
     * Stays null until a list item is tapped; the pay click passes whatever it holds at that
     * moment.
     */
    public InstallmentOrdersResponse.Result.DataBean dataBean;
    /**
     * Holds the orders of every loaded page in row order, so a click position indexes the same
     * order the row shows.
     */
    private final List<InstallmentOrdersResponse.Result.DataBean> orders = new ArrayList<>();

    /**
     * Starts the screen with no extras and, unlike the auditions screen, without a login check.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, InstallmentOrderActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_installment_order;
    }

    @Override
    protected InstallmentOrdersPresenter createPresenter() {
        return new InstallmentOrdersPresenter();
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    private void initViews() {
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
        // When scrolling nears the end, this only switches the layout into its loading-more state
        // rather than calling the presenter directly.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches orders again each time the screen returns to the front, for example after the
        // confirm screen closes.
        _presenter.loadOrders();
    }

    @OnClick({R.id.go_pay_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.go_pay_btn:
                InstallmentOrderConfirmActivity.startFrom(visitActivity(), dataBean);
                break;
        }
    }

    @Override
    public void refreshCompleted() {
        // Both states are cleared because this one callback ends either a refresh or a load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
        emptyPage.openEmptyPage(R.string.text_empty_order_all);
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

    @Override
    public void fillParentOrders(InstallmentOrdersResponse.Result result, boolean isRefresh) {
        // Any successful fill hides the empty or error page and shows the list again.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // This always holds the most recently received result; item clicks index into orders,
        // which holds every loaded page in list order.
        resultBean = result;
        pay_back_sum_txt.setText(result.pay_back_sum);
        // Results are appended only when an adapter already exists and this is not a refresh; a
        // first load or a refresh replaces both. Example: a first page of 10 creates the adapter,
        // and a second page of 10 appends to it. orders then holds 20, and position 15 is the
        // sixth order of page two.
        if (installmentOrdersAdapter != null && !isRefresh) {
            installmentOrdersAdapter.appendRefresh(result.data);
            orders.addAll(result.data);
        } else {
            orders.clear();
            orders.addAll(result.data);
            // The adapter gets result.data itself, while orders holds the same DataBean objects. A
            // check flag set through orders is therefore seen by the adapter once it is notified.
            installmentOrdersAdapter = new InstallmentOrdersAdapter(result.data, orderActions);
            swipeTarget.setAdapter(installmentOrdersAdapter);
        }
        // The listener is set again on every fill. It reads orders at click time, so the newest
        // listener sees all loaded pages.
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped order first, then dataUpdata clears all others, leaving exactly
                // one order checked.
                orders.get(position).check_order_status = true;
                dataUpdata(orders, position);
                // Only an is_plan equal to the string "1" shows plan_total_amount and enables the
                // pay button. Any other value, including null, shows "--" and disables it.
                if ("1".equals(orders.get(position).is_plan)) {
                    pay_money_txt.setText("￥" + orders.get(position).plan_total_amount);
                    go_pay_btn.setBackgroundResource(R.drawable.attendance_orange_bg);
                    go_pay_btn.setEnabled(true);
                } else {
                    pay_money_txt.setText("--");
                    go_pay_btn.setBackgroundResource(R.drawable.attendance_no_bg);
                    go_pay_btn.setEnabled(false);
                }
                dataBean = orders.get(position);
                installmentOrdersAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears check_order_status on every element except index num, whose flag is left untouched,
     * so the caller must set it.
     */
    private void dataUpdata(List<InstallmentOrdersResponse.Result.DataBean> list, int num) {
        for (int i = 0; i < list.size(); i++) {
            if (i != num) {
                list.get(i).check_order_status = false;
            }
        }
    }

    /**
     * An empty implementation, handed to each new adapter.
     */
    private InstallmentOrdersAdapter.OrderActions orderActions = new InstallmentOrdersAdapter.OrderActions() {

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code paired with this success result puts the layout into its
        // refreshing state; any other result is ignored.
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE && resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }
}
