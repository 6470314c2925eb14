/*
 * Lists the user's art courses with pull-to-refresh and load-more, driven by MyCoursePresenter
 * through the MyCourseView callbacks. onViewCreated wires the two gestures and the empty page's
 * retry to presenter calls, then asks for the first load. The presenter answers with
 * fillParentOrders, displayEmptyPage, displayErrorPage, displayNoMoreTip or refreshCompleted.
 * These switch the screen between the list and the empty page. Tapping a course row opens its
 * situation screen.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.MyArtCourseResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MyArtCourseAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MyCoursePresenter;
import com.renteto.parents.x.ui.homepage.view.MyCourseView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MyArtCourseActivity extends BaseMvpActivity<MyCourseView, MyCoursePresenter>
        implements MyCourseView {

    public static void startFrom(Activity activity) {
        final Intent intent = new Intent(activity, MyArtCourseActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private MyArtCourseAdapter courseAdapter;
    /**
     * Row action handed to every adapter built in fillParentOrders; it opens
     * CourseSituationActivity for the tapped course's id and course_name_id.
     */
    private MyArtCourseAdapter.ArtCourseActions artCourseActions = new MyArtCourseAdapter.ArtCourseActions() {
        @Override
        public void onOrderDetail(String id, String course_name_id) {
            CourseSituationActivity.startFrom(visitActivity(), id, course_name_id);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_artcourse;
    }

    @Override
    protected MyCoursePresenter createPresenter() {
        return new MyCoursePresenter();
    }

    @Override
    protected void onViewCreated() {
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
        // A retry from the empty or error page shows a processing dialog first, because no swipe
        // spinner is visible while the list is hidden.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });
        // First load; after this, loads come only from the refresh and load-more gestures or from
        // the empty-page retry.
        _presenter.loadCourse();
    }

    @Override
    public void refreshCompleted() {
        // Both spinners are stopped because the request that just finished may have been either a
        // refresh or a load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty and error pages replace the list by hiding swipeToLoadLayout; fillParentOrders
        // undoes this.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage(R.string.text_no_data);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // Anchored to the list layout, so the tip shows while the list stays in place.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void fillParentOrders(List<MyArtCourseResponse.ResultBean.ArtCourseBean> orderList,boolean isRefresh) {
        // Brings the list back in case an earlier empty or error page hid it. Example: page one
        // with isRefresh true builds a fresh adapter, and page two with false is appended to it.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one when none exists yet or isRefresh is true. Otherwise
        // rows go to appendRefresh.
        if (courseAdapter == null || isRefresh) {
            courseAdapter = new MyArtCourseAdapter(orderList, artCourseActions);
            swipeTarget.setAdapter(courseAdapter);
        } else {
            courseAdapter.appendRefresh(orderList);
        }
    }
}
