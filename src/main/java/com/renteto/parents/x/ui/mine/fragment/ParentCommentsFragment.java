/*
 * Lists a parent's own comments in a RecyclerView inside a SwipeToLoadLayout with pull-to-refresh
 * and load-more. An EmptyPageLayout takes the list's place when the result is empty or the load
 * fails. onViewCreatedLazily wires the listeners and requests the first page. The presenter then
 * answers through fillParentComments, displayEmptyPage, displayErrorPage, displayNoMoreTip and
 * refreshCompleted. Each item offers a re-comment action that opens CommentOnLessonsActivity for
 * that comment.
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
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.CommentOnLessonsActivity;
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class ParentCommentsFragment extends BaseMvpLazyFragment<ParentCommentsView, ParentCommentsPresenter> implements ParentCommentsView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private ParentCommentsAdapter parentCommentsAdapter;


    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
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
                // Unlike the swipe refresh, this retry shows a processing dialog, because the
                // swipe layout and its spinner are hidden while the empty page is up.
                processingDialog();
                _presenter.refresh();
            }
        });
        // Scrolling near the end only puts the layout into its loading-more state. Its
        // OnLoadMoreListener then calls loadNextPage, so the scroll and the pull gesture share one
        // path.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        _presenter.loadParentComments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_parent_comments;
    }

    @Override
    protected ParentCommentsPresenter createPresenter() {
        return new ParentCommentsPresenter();
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void refreshComments() {
        _presenter.loadParentComments();
    }

    @Override
    public void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (parentCommentsAdapter == null) {
            parentCommentsAdapter = new ParentCommentsAdapter(parentComments, new ParentCommentsAdapter.Callback() {
                @Override
                public void onReComment(ParentCommentsResponse.Result.ParentComment parentComment) {
                    CommentOnLessonsActivity.reComment(visitActivity(), parentComment);
                }
            });
            swipeTarget.setAdapter(parentCommentsAdapter);
        } else if (isRefresh) {
            parentCommentsAdapter.refresh(parentComments);
        } else {
            parentCommentsAdapter.appendRefresh(parentComments);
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
        // Anchored on the swipe layout, so the tip shows while the loaded list stays on screen.
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }
}
