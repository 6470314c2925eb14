/*
 * Shows course search results in a pull-to-refresh list, and swaps in an empty or error page when
 * there is nothing to show. The hosting search screen calls the refresh methods with a filter. The
 * presenter then loads pages and calls back into the view methods here, which build the adapter on
 * the first result and afterwards replace or append rows. Paging comes from pull gestures, the
 * empty page's retry and scrolling to the bottom, and each is routed to the presenter's refresh or
 * loadNextPage. Row taps open teacher or course details, and an extras popup sends audition and
 * sign-up choices back to this fragment.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.ext.actions.ApplyIntroduceAction;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseSearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchListFragment extends BaseMvpFragment<CourseSearchListView, CourseSearchListPresenter> implements CourseSearchListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {
    public static final String TAG = "CourseSearchListFragment";

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.toApplyIntroduce)
    View toApplyIntroduce;
    private SearchCoursesAdapter searchCoursesAdapter;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;
    /**
     * Course total last reported by the presenter. It is 0 until the first report and is read back
     * through courseCounter.
     */
    private int total = 0;

    /**
     * 搜索结果是否是校区
     */
    private boolean isCampusSearchResult = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_course;
    }

    @Override
    protected CourseSearchListPresenter createPresenter() {
        return new CourseSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The apply-introduce entry starts hidden, but its click handler is still wired at the end
        // of this method.
        toApplyIntroduce.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));

        // Arguments are optional, and without them or without the key the results count as
        // non-campus. The flag must be read here, before any results arrive, because it is passed
        // to the adapter only when the adapter is first built.
        if (getArguments() != null)
            isCampusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);

        //事件
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying from the empty page shows a progress dialog because the list and its
                // refresh indicator are hidden at that point. A pull refresh skips the dialog
                // since the layout already shows its own indicator.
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
        //触底时自动加载下一页
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                // Reaching the bottom only puts the layout into its load-more state instead of
                // calling the presenter directly. The load then runs through the load-more
                // listener, and refreshCompleted clears its indicator.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The click subscription goes through addViewSubscription so it is held together with the
        // fragment's other view subscriptions.
        addViewSubscription(RxView.clicks(toApplyIntroduce).subscribe(new ApplyIntroduceAction(visitActivity())));
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are cleared because the presenter reports completion the same way after
        // a refresh and after a next-page load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void refresh(SearchFilter filter) {
        // The adapter is null until the first results arrive, so there is nothing to clear before
        // then. Old rows are cleared before the new search is requested, so they are not shown
        // while it loads.
        if (searchCoursesAdapter != null) {
            searchCoursesAdapter.refresh(null);
        }
        _presenter.loadCourse(filter);
    }

    @Override
    public void refresh(SearchFilter filter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Here the presenter decides whether to reload. The current rows are cleared only when it
        // returns true, so a false result leaves the list as it is.
        boolean isRefresh = _presenter.loadCourse(filter, courseFilter);
        if (!isRefresh) return;
        if (searchCoursesAdapter != null) {
            searchCoursesAdapter.refresh(null);
        }
    }

    //==================================CourseSearchListView=============================================

    @Override
    public void displayEmptyPage() {
        // The empty and error pages replace the list entirely, and refreshGoods swaps the list
        // back.
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGoodsCounter(int total) {
        this.total = total;
    }

    @Override
    public int courseCounter() {
        return total;
    }

    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> goodsList, boolean isRefresh) {
        // Any delivered batch brings the list back in case an empty or error page was showing.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first batch builds the adapter from goodsList no matter what isRefresh says. Later
        // batches replace the rows on a refresh and append them for a next page.
        if (searchCoursesAdapter == null) {
            searchCoursesAdapter = new SearchCoursesAdapter(goodsList, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View anchor) {
                    // The popup is built once and sized from the first anchor it opens on. For
                    // example, an anchor from left 20 to right 320 and top 100 to bottom 180 gives
                    // a 300 by 80 window, and later anchors reuse that size.
                    if (searchCourseExtrasPopupWindow == null) {
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), anchor.getRight() - anchor.getLeft(), anchor.getBottom() - anchor.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchListFragment.this);
                    }
                    int[] pos = new int[2];
                    anchor.getLocationOnScreen(pos);
                    searchCourseExtrasPopupWindow.refreshExtras(goods);
                    // With NO_GRAVITY the offsets set the popup's top-left corner in screen
                    // coordinates, so the popup covers the anchor from its top-left corner.
                    searchCourseExtrasPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, pos[0], pos[1]);
                }
            }, isCampusSearchResult);
            searchCoursesAdapter.setCourseSearchClickImpl(new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods goods) {
                    TeacherDetailActivity.startFrom(getActivity(), goods.teacher_id, goods.campus_id);
                }
            });
            searchCoursesAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int position) {
                    // A null item is ignored rather than opening details.
                    if (goods != null) {
                        CourseDetailsActivity.startFrom(CourseSearchListFragment.this, goods.goods_id);
                    }
                }
            });
            swipeTarget.setAdapter(searchCoursesAdapter);
        } else {
            if (isRefresh) {
                searchCoursesAdapter.refresh(goodsList);
            } else {
                searchCoursesAdapter.appendRefresh(goodsList);
            }
        }
    }

    //=================================SearchCourseExtrasPopupWindow.Callback=================================================

    @Override
    public void onAudition(GoodsResponse.Result.Goods goods) {
        AddAuditionActivity.startFrom(this, goods.goods_id, goods.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods goods) {
        // Signing up needs the parent id, so a user who is not logged in is sent to login instead.
        if (RenteToParent.hasLogined()) {
            // The order screen takes a list of goods ids, and here the list holds only this one
            // course.
            List<String> list = new ArrayList<>();
            list.add(goods.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), list, "2");
        } else {
            LoginActivity.startFrom(this, null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view exists or after it is destroyed, so visibility is
        // applied only to an existing view. Hiding the root keeps a page the user cannot see from
        // being drawn.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
