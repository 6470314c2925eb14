/*
 * Lists the course plan for one goods item and student, with pull-to-refresh, load-more and an
 * empty/error page that can retry. The presenter loads the data and calls back into
 * fillCoursePlanData, refreshCompleted and the display methods. Tapping an item checks its live
 * status and shows a toast for each status the screen cannot open. The six live-room strings come
 * only from the longer startFrom overload.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.LookCoursePlanAdapter;
import com.renteto.parents.x.ui.homepage.presenter.LookCoursePlanPresenter;
import com.renteto.parents.x.ui.homepage.view.LookCoursePlanView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class LookCoursePlanActivity extends BaseMvpActivity<LookCoursePlanView, LookCoursePlanPresenter> implements LookCoursePlanView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.ivBack)
    ImageView ivBack;

    LookCoursePlanAdapter lookCoursePlanAdapter;
    /**
     * Live-room values copied from the intent in onViewCreated; with the short startFrom they all
     * stay null.
     */
    String serverName;
    String userType;
    String serial;
    String userName;
    String domain;
    String userPassword;

    /**
     * Leaves the six live-room extras unset, so every tapped item whose status is "1" ends in the
     * live-data-error toast.
     */
    public static void startFrom(Activity context, String goodId,String studentId) {
        Intent intent = new Intent(context, LookCoursePlanActivity.class);
        intent.putExtra("GOODS_ID", goodId);
        intent.putExtra("STUDENT_ID", studentId);
        context.startActivity(intent);
    }
    public static void startFrom(Activity context, String goodId, String studentId,String serverName,String userType,
                                 String serial, String userName, String domain, String userPassword) {
        Intent intent = new Intent(context, LookCoursePlanActivity.class);
        intent.putExtra("GOODS_ID", goodId);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("serverName", serverName);
        intent.putExtra("userType", userType);
        intent.putExtra("serial", serial);
        intent.putExtra("userName", userName);
        intent.putExtra("domain", domain);
        intent.putExtra("userPassword", userPassword);
        context.startActivity(intent);
    }

    @Override
    protected LookCoursePlanPresenter createPresenter() {
        return new LookCoursePlanPresenter();
    }

    @Override
    protected void onViewCreated() {
        initViews();
        setListener();
        // The load starts before the live-room fields are read, which is fine because those fields
        // are only used later, when an item is tapped.
        _presenter.loadLookCoursePlan(getIntent().getStringExtra("GOODS_ID"),getIntent().getStringExtra("STUDENT_ID"));
        serverName = getIntent().getStringExtra("serverName");
        userType = getIntent().getStringExtra("userType");
        serial = getIntent().getStringExtra("serial");
        userName = getIntent().getStringExtra("userName");
        domain = getIntent().getStringExtra("domain");
        userPassword = getIntent().getStringExtra("userPassword");
    }

    /**
     * Must run before setListener, which registers a click listener on lookCoursePlanAdapter
     * created here.
     */
    private void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL,false);
        swipeTarget.setLayoutManager(layoutManager);
        lookCoursePlanAdapter = new LookCoursePlanAdapter();
        swipeTarget.setAdapter(lookCoursePlanAdapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setListener() {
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
        // A retry from the empty or error page shows the processing dialog before refreshing,
        // unlike the pull gesture, which shows its own indicator.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });
        // Scrolling near the end switches swipeToLoadLayout into its loading-more state rather
        // than calling the presenter directly.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        lookCoursePlanAdapter.setOnItemLookCourseClickListener(new LookCoursePlanAdapter.OnItemLookCoursePlayBackClickListener() {
            @Override
            public void OnItemLookCoursePlayBackClick(LookCoursePlanResponse.Result result) {
                // Status "3" needs both a serial and a record path, or the user is told there is
                // no playback video yet; status "1" needs all six live-room strings, or a
                // live-data-error toast appears; status "4" shows that the course was refunded and
                // cannot be viewed; a null result or any other status shows that the course has
                // not started.
                if (result != null && "3".equals(result.getLive_status())) {
                    if (!TextUtils.isEmpty(result.getSerial()) && !TextUtils.isEmpty(result.getRecordpath())){
                    }else{
                        toastMsg("暂无课程回放视频，请稍后再试");
                    }
                } else if (result != null && "1".equals(result.getLive_status())) {
                    if (!TextUtils.isEmpty(serverName) && !TextUtils.isEmpty(userType) && !TextUtils.isEmpty(serial) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(domain) && !TextUtils.isEmpty(userPassword)) {

                    } else {
                        toastMsg("直播数据错误");
                    }
                } else if (result != null && "4".equals(result.getLive_status())) {
                    toastMsg("您的课程已退费,无法查看");
                } else {
                    toastMsg("课程暂未开始");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_course_plan;
    }

    /**
     * Clears both the refresh and the load-more indicators, because the same callback ends either
     * kind of request.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The list is hidden while the placeholder is shown, and fillCoursePlanData reverses this.
     */
    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
    }

    /**
     * When isRefreshOrLoad is true, the adapter's rows are replaced; when it is false, the new
     * page is appended. The placeholder is hidden first either way.
     */
    @Override
    public void fillCoursePlanData(LookCoursePlanResponse s, boolean isRefreshOrLoad) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if(isRefreshOrLoad) {
            lookCoursePlanAdapter.refresh(s.getResult());
        } else {
            lookCoursePlanAdapter.addDatas(s.getResult());
        }
    }
}
