/*
 * Shows a paged list of one student's courses for one course status and routes all loading through
 * the presenter. The student id and status arrive as arguments and are read on the lazy view
 * creation, then passed with every refresh or next-page request. The presenter answers through the
 * view methods: fillCourses for data, refreshCompleted to stop the indicators, and the empty,
 * error or no-more calls otherwise. A course comment flow remembers the order id, launches the
 * comment screen, broadcasts success over RxBus, and reloads the list if it holds that order.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.CommentOnCourseSuccessEvent;
import com.renteto.parents.x.ui.mine.activity.AttendanceDetailsActivity;
import com.renteto.parents.x.ui.mine.activity.CommentCourseSelectActivity;
import com.renteto.parents.x.ui.mine.adapter.ChildCoursesAdapter;
import com.renteto.parents.x.ui.mine.presenter.ChildCoursesPresenter;
import com.renteto.parents.x.ui.mine.view.ChildCoursesView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class ChildCoursesFragment extends BaseMvpLazyFragment<ChildCoursesView, ChildCoursesPresenter> implements ChildCoursesView {

    private static final String TAG = "ChildCoursesFragment";

    /**
     * studentId and courseStatus are sent unchanged with every presenter request; both stay null
     * if the fragment has no arguments.
     */
    private String studentId;

    private String courseStatus;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    ListView swipeTarget;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private ChildCoursesAdapter coursesAdapter;

    private SimpleTipDialog stopEvaluatingTipDialog;

    /**
     * The bundle keys here must match the ones read in onViewCreatedLazily.
     */
    public static ChildCoursesFragment newInstance(String studentId, String courseStatus) {
        ChildCoursesFragment fragment = new ChildCoursesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STUDENT_ID", studentId);
        bundle.putString("COURSE_STATUS", courseStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void refreshCourse() {
        _presenter.refresh(studentId, courseStatus);
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            studentId = getArguments().getString("STUDENT_ID", null);
            courseStatus = getArguments().getString("COURSE_STATUS", null);
        }
        // Pulling down, the empty page's retry and refreshCourse all call refresh, while pulling
        // up asks for the next page.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(studentId, courseStatus);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(studentId, courseStatus);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(studentId, courseStatus);
            }
        });

        // Near the end of the list (threshold 10 given to the scroll helper) this only switches
        // the layout into loading-more state, and the layout's load-more listener then calls the
        // presenter.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        // Waits for the first layout pass before starting the refresh animation, which drives the
        // first load through the refresh listener; the listener removes itself so it runs once,
        // using the method name that matches the API level.
        swipeToLoadLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    swipeToLoadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    swipeToLoadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                swipeToLoadLayout.setRefreshing(true);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_courses;
    }

    @Override
    protected ChildCoursesPresenter createPresenter() {
        return new ChildCoursesPresenter();
    }

    @Override
    public void fillCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The adapter is created from the first result and set once, so isRefresh only matters
        // afterwards: true replaces the rows, false appends a page.
        if (coursesAdapter == null) {
            coursesAdapter = new ChildCoursesAdapter(courses, new ChildCoursesAdapter.Callback() {

                @Override
                public void onComment(StudentCourseResponse.Result.CourseDetail detail) {
                    // Only the exact string "1" allows commenting; null or any other value shows
                    // the tip dialog instead.
                    if ("1".equals(detail.is_allow_comment)) {
                        // Remembered so onActivityResult can report which order was commented on.
                        order_id = detail.order_id;
                        CommentCourseSelectActivity.startFrom(visitActivity(), detail.sub_order_id);
                    } else {
                        displayStopEvaluatingTipDialog();
                    }
                }

                @Override
                public void onAttendance(StudentCourseResponse.Result.CourseDetail detail) {
                    AttendanceDetailsActivity.startFrom(visitActivity(), detail.course_name, detail.student_id, detail.goods_id, detail.merchant_id);
                }
            });
            swipeTarget.setAdapter(coursesAdapter);
        } else {
            if (isRefresh) {
                coursesAdapter.refresh(courses);
            } else {
                coursesAdapter.appendRefresh(courses);
            }
        }
    }

    private void displayStopEvaluatingTipDialog() {
        // Built on first use and reused for later taps.
        if (stopEvaluatingTipDialog == null) {
            stopEvaluatingTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("\u672c\u8bfe\u7a0b\u6682\u65f6\u65e0\u6cd5\u8bc4\u8bba")
                    .singleActionButton(true)
                    .rightButtonText("\u786e\u5b9a")
                    .delegate(new SimpleTipDialog.EmptyClickDelegate())
                    .create();
        }
        stopEvaluatingTipDialog.show();
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are cleared because either a refresh or a load-more may be the request
        // that just ended.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorPage() {
        // Shows the same page as an empty result, so its retry listener reloads from the first
        // page.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout,R.string.toast_no_more_child_courses, Snackbar.LENGTH_SHORT).show();
    }


    /**
     * Order of the last course opened for commenting; stays null until an allowed course's comment
     * button is used.
     */
    private String order_id;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 35: comment course request, 37: comment succeeded
        if (requestCode == Constants.REQUEST_CODE_COMMENT_COURSE
                && resultCode == Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS) {
            // A success result is ignored if no comment was started from this fragment.
            if (order_id == null)
                return;
            RxBus.post(new CommentOnCourseSuccessEvent(order_id));
        }
    }

    @Override
    public void refreshCourseCommentStatus(String orderId) {
        // Reloads only when a comment was started here, rows are loaded and the adapter holds the
        // given order; setRefreshing(true) goes through the same refresh listener as a pull-down.
        if (order_id == null)
            return;
        if (coursesAdapter == null)
            return;
        if (coursesAdapter.getCount() == 0)
            return;
        if (coursesAdapter.contains(orderId)) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void onDestroyViewLay() {
        super.onDestroyViewLay();
    }
}
