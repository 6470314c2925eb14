/*
 * Pages through one teacher's goods with load-more and an empty or error page, and a tap opens a
 * course's details. onViewCreatedLazily wires the list and its listeners, reads the teacher id and
 * asks the presenter for the first page. The presenter then calls fillGoods for each page,
 * refreshCompleted when a load ends, and the display methods for an empty result, an error or the
 * last page. Each request passes teacherId and null. No refresh listener is set, so reloading
 * starts only from emptyPage.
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
import com.renteto.parents.x.ui.homepage.adapter.TeacherCourseAdapter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherCoursePagePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherCoursePageView;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 * Lists one teacher's courses page by page. Set-up waits for the lazy first display, and the
 * teacher id comes from the "TEACHER_ID" argument.
 */
public class TeacherCoursePageFragment extends BaseMvpLazyFragment<TeacherCoursePageView, TeacherCoursePagePresenter> implements TeacherCoursePageView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Null until the first page arrives; fillGoods uses that null to decide whether to create the
     * adapter or append to it.
     */
    private TeacherCourseAdapter courseAdapter;
    /**
     * Read by the listeners each time they fire, so they always send the id taken from the
     * arguments.
     */
    private String teacherId;

    /**
     * The empty public constructor lets the framework re-create the fragment; the teacher id
     * arrives through the arguments, not here.
     */
    public TeacherCoursePageFragment() {
    }

    @Override
    protected TeacherCoursePagePresenter createPresenter() {
        return new TeacherCoursePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        // The same list page as a campus's courses.
        return R.layout.fragment_campus_course_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Resets the adapter so the first fillGoods after this set-up builds a fresh one for this
        // RecyclerView, instead of appending to an adapter from an earlier view.
        courseAdapter = null;
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        // Load-more asks for the next page of the same teacher. The scroll listener below switches
        // the layout into its load-more state.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(teacherId, null);
            }
        });
        // setOnScrollListener replaces any earlier scroll listener rather than adding one, unlike
        // addOnScrollListener in OtoSearchFragment.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // A retry from the empty or error page reloads the first page, with no progress dialog.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadGoods(teacherId, null);
            }
        });
        // Read before the first load below. Without arguments, or without the key, teacherId stays
        // null and the presenter receives that null.
        if (getArguments() != null) {
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        _presenter.loadGoods(teacherId, null);
    }

    @Override
    public void fillGoods(List<GoodsResponse.Result.Goods> data) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first page creates the adapter with its rows and attaches it. Every later page,
        // including a reload started from emptyPage, goes through appendRefresh.
        if (courseAdapter == null) {
            courseAdapter = new TeacherCourseAdapter(data, new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int position) {
                    // Passes goods_id to CourseDetailsActivity, started from this fragment.
                    CourseDetailsActivity.startFrom(TeacherCoursePageFragment.this, goods.goods_id);
                }
            }, null);
            swipeTarget.setAdapter(courseAdapter);
        } else {
            courseAdapter.appendRefresh(data);
        }
    }

    @Override
    public void fillGoodsCounter(int total) {
        // The teacher's course count is already in the detail screen's header.
    }

    /**
     * Only the load-more spinner needs stopping, since this screen starts no refresh.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the list and opens emptyPage in its empty state; its retry calls loadGoods again.
     */
    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    /**
     * Same swap as for an empty result, but emptyPage opens its error state.
     */
    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    /**
     * A short Snackbar anchored on the list; the pages already loaded stay on screen.
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeTarget, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }
}
