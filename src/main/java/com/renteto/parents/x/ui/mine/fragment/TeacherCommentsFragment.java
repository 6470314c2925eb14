/*
 * Lists comments from TeacherCommentsResponse, using the same flow as the parent comments page.
 * Swipe refresh and load-more act on a RecyclerView, and an EmptyPageLayout replaces the list when
 * nothing is found or the load fails. onViewCreatedLazily wires the listeners and requests the
 * first page, and the presenter answers through the fill, display and refreshCompleted methods.
 * Unlike the parent page, the items have no callback, and the empty-page retry shows no dialog.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.TeacherCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.TeacherCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.TeacherCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.TeacherCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class TeacherCommentsFragment extends BaseMvpLazyFragment<TeacherCommentsView, TeacherCommentsPresenter> implements TeacherCommentsView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private TeacherCommentsAdapter teacherCommentsAdapter;

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(),LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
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
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retries without a processing dialog, even though the swipe layout and its
                // spinner are hidden while the empty page is up.
                _presenter.refresh();
            }
        });
        // Reaching the end only sets the loading-more state. The OnLoadMoreListener above then
        // calls loadNextPage.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        _presenter.loadTeacherComments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comments;
    }

    @Override
    protected TeacherCommentsPresenter createPresenter() {
        return new TeacherCommentsPresenter();
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void fillTeacherComments(List<TeacherCommentsResponse.Result.TeacherComment> teacherComments, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (teacherCommentsAdapter == null) {
            teacherCommentsAdapter = new TeacherCommentsAdapter(teacherComments);
            swipeTarget.setAdapter(teacherCommentsAdapter);
        } else if (isRefresh) {
            teacherCommentsAdapter.refresh(teacherComments);
        } else {
            teacherCommentsAdapter.appendRefresh(teacherComments);
        }
    }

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
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
