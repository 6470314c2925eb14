/*
 * Lists renewal offers in a pull-to-refresh, load-more list and opens the course detail web page
 * when one is bought. initView sets up the adapter and swipe listeners, then asks the presenter
 * for a coupon count and the first page. The presenter answers through the AHandView callbacks,
 * which fill the adapter, stop the swipe indicators, or switch the status layout to the empty or
 * error page.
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
import com.renteto.parents.api.response.RollRenewalResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.AHandAdapter;
import com.renteto.parents.x.ui.homepage.presenter.AHandPresenter;
import com.renteto.parents.x.ui.homepage.view.AHandView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HopeArtAHandActivity extends BaseMvpStatusActivity<AHandView, AHandPresenter> implements AHandView {

    @Bind(R.id.swipe_target)
    RecyclerView       swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout  swipeToLoadLayout;

    /**
     * Created in initView, before any request starts; refreshRollRenewalList replaces its
     * contents.
     */
    private AHandAdapter adapter;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, HopeArtAHandActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("续费");
    }

    @Override
    protected void onRetryClick() {
        _presenter.getRollRenewalList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_ahand;
    }

    @Override
    protected AHandPresenter createPresenter() {
        return new AHandPresenter();
    }

    /**
     * Sets the title, then builds the list; the first data requests go out at the end of initView.
     */
    @Override
    protected void onViewCreated() {
        initTitleBar();
        initView();
    }

    /**
     * Shows the content page and hands the whole renewals list to the adapter.
     */
    @Override
    public void refreshRollRenewalList(List<RollRenewalResponse.ResultBean.Renewal> renewals, boolean hasNext) {
        statusLayoutManager.showContent();
        adapter.refresh(renewals);
    }

    /**
     * Clears both the refreshing and the loading-more indicators, since either gesture may have
     * started the request.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * Uses the shared no-data text; the icon is the last one set in initView.
     */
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

    /**
     * The layout manager and adapter are attached before the presenter requests start, so replies
     * always find an adapter to fill.
     */
    private void initView() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AHandAdapter();
        // Buying opens the course detail web page with the renewal's goods id, current_time and
        // course_order_id; the two "1" arguments are passed as they stand.
        adapter.setBuyCourse(new AHandAdapter.OnBuyCourse() {
            @Override
            public void onBuy(RollRenewalResponse.ResultBean.Renewal data) {
                HybridUtils.toCourseDetailsWeb(HopeArtAHandActivity.this.visitActivity(),
                        data.goods_id, "1", "1",data.current_time,data.course_order_id);
            }
        });
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
            }
        });
        // A pull-down calls refresh and a pull-up calls loadNextPage on the presenter.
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
        // This second call replaces the icon set above, so the empty page shows icon_empty_order.
        setEmptyIcon(R.mipmap.icon_empty_order);
        // Both requests start together; the coupon count comes back through providerCouponCount.
        _presenter.loadCouponCount();
        _presenter.getRollRenewalList();
    }

    /**
     * Formats the count into the coupon text resource and shows it as a toast.
     */
    @Override
    public void providerCouponCount(int count) {
        toastMsg(getString(R.string.text_coupon_count, String.valueOf(count)));
    }
}
