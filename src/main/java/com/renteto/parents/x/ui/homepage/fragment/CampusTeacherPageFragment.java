/*
 * Sets up a load-more list for the teachers of the campus named in the arguments, asks the
 * presenter for them, and opens a teacher's detail page on a tap. Results come back through
 * fillGoods, which builds the adapter from the first list and appends every later one. Empty and
 * error results swap the list for the empty page, whose retry calls loadTeachers again.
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
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.CampusTeachersAdapter;
import com.renteto.parents.x.ui.homepage.presenter.CampusTeacherPagePresenter;
import com.renteto.parents.x.ui.homepage.view.CampusTeacherPageView;
import com.renteto.parents.x.widget.LightHorizontalItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 * Lists one campus's teachers, like CampusCoursePageFragment does its courses. Set-up waits for
 * the lazy first display, and the campus id comes from the "CAMPUS_ID" argument.
 */
public class CampusTeacherPageFragment extends BaseMvpLazyFragment<CampusTeacherPageView, CampusTeacherPagePresenter> implements CampusTeacherPageView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Null until the first fillGoods after each lazy set-up; the teacher click listener is
     * attached only when the adapter is made.
     */
    private CampusTeachersAdapter teachersAdapter;
    /**
     * Read from the arguments in onViewCreatedLazily. It stays null if there are none, and is then
     * passed on as null.
     */
    private String campusId;

    public CampusTeacherPageFragment() {
    }

    @Override
    protected CampusTeacherPagePresenter createPresenter() {
        return new CampusTeacherPagePresenter();
    }

    @Override
    protected int getLayoutId() {
        // The same list page as the campus's courses.
        return R.layout.fragment_campus_course_page;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Reset so that the first list after this set-up builds a new adapter and attaches it to
        // the list, instead of appending to one from an earlier view.
        teachersAdapter = null;
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        swipeTarget.addItemDecoration(new LightHorizontalItemDecoration(visitActivity()));
        // The listeners read campusId when they fire, not when they are registered, so they see
        // the value read further down.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId);
            }
        });
        // Scrolling near the end only turns on the loading state; the listener above loads.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.loadTeachers(campusId);
            }
        });
        if (getArguments() != null) {
            campusId = getArguments().getString("CAMPUS_ID", null);
        }
        // Only the first request is made here; later pages come through the load-more listener.
        _presenter.loadTeachers(campusId);
    }

    @Override
    public void fillGoods(List<TeachersResponse.Result.Teacher> data) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // Only the first list creates the adapter; each later list goes to appendRefresh.
        if (teachersAdapter == null) {
            teachersAdapter = new CampusTeachersAdapter(data);
            teachersAdapter.setOnItemClickListener(new CampusTeachersAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(TeachersResponse.Result.Teacher teacher) {
                    // Passes this page's campus id together with the teacher's id, so the detail
                    // page gets both.
                    TeacherDetailActivity.startFrom(CampusTeacherPageFragment.this, teacher.id, campusId);
                }
            });
            swipeTarget.setAdapter(teachersAdapter);
        } else {
            teachersAdapter.appendRefresh(data);
        }
    }

    @Override
    public void displayEmptyPage() {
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
        // The tip is a short snackbar, and the rows already loaded stay in place.
        Snackbar.make(swipeTarget, "没有更多老师了", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshCompleted() {
        // Only the load-more state is reset, because this fragment sets no pull-to-refresh
        // listener on the layout.
        swipeToLoadLayout.setLoadingMore(false);
    }
}
