/*
 * Shows one campus's courses in a paged list that a presenter fills. On lazy view creation it sets
 * up the list, the load-more gesture and the empty page's retry. It then reads the campus id from
 * the arguments and asks for the first page. The presenter answers through the view callbacks:
 * fillGoods for each page, the empty or error page, a tip when no pages remain, and
 * onRefreshCompleted to stop the load-more indicator.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.presenter.CampusCoursePagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusCoursePageView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class CampusCoursePageFragment extends BaseMvpLazyFragment<CampusCoursePageView, CampusCoursePagePresenter> implements CampusCoursePageView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private SearchCoursesAdapter courseAdapter;
    private String campusId;

    public CampusCoursePageFragment() {
    }

    @Override
    protected CampusCoursePagePresenter createPresenter() {
        return new CampusCoursePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_campus_course_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // The adapter belongs to the previous view. Clearing it makes the first fillGoods build a
        // new adapter and attach it to this RecyclerView, instead of appending to one that is no
        // longer shown.
        courseAdapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        //load more courses
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Every load-more, whether from a pull or from the scroll listener below, requests
                // the next page for the same campusId.
                _presenter.loadNextPage(campusId);
            }
        });
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                // Turns on the layout's loading-more state, which leads to the load-more listener
                // above.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        //empty page
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retry makes the same loadGoods call as the first load.
                _presenter.loadGoods(campusId);
            }
        });

        //load goods
        if (getArguments() != null) {
            // Missing arguments or a missing key leave campusId null, and loading is still
            // requested with null.
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        _presenter.loadGoods(campusId);
    }

    @Override
    public void fillGoods(List<GoodsResponse.Result.Goods> goods) {
        // Every delivered page, first or later, hides the empty page and shows the list again.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first page creates the adapter and its click handlers; later pages are added through
        // appendRefresh on the existing adapter.
        if (courseAdapter == null) {
            courseAdapter = new SearchCoursesAdapter(goods, null, true);
            courseAdapter.setCourseSearchClickImpl(new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods goods) {
                    // Passes the clicked course's teacher and campus ids.
                    TeacherDetailActivity.startFrom(visitActivity(), goods.teacher_id, goods.campus_id);
                }
            });
            courseAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int position) {
                    CourseDetailsActivity.startFrom(CampusCoursePageFragment.this, goods.goods_id);
                }
            });
            swipeTarget.setAdapter(courseAdapter);
        } else {
            courseAdapter.appendRefresh(goods);
        }
    }

    @Override
    public void displayEmptyPage() {
        // Empty and error states hide the whole list layout, leaving only the EmptyPageLayout,
        // whose refresh listener is the way back.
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
        // Anchored on the list, so it shows without replacing any content.
        Snackbar.make(swipeTarget, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshCompleted() {
        // Ends the loading-more state started by a pull or by the scroll listener.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
