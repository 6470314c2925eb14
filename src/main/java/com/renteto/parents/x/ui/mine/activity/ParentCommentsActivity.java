/*
 * Lists the parent's comments in a RecyclerView with pull-to-refresh, load-more on scroll and an
 * empty or error page, all fed by ParentCommentsPresenter. onViewCreated sets the layout manager
 * and listeners, then asks for the first load; the presenter answers through fillParentComments,
 * refreshCompleted and the display methods. Each row's re-comment action opens
 * CommentOnLessonsActivity with that comment.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.renteto.parents.x.ui.mine.adapter.ParentCommentsAdapter;
import com.renteto.parents.x.ui.mine.presenter.ParentCommentsPresenter;
import com.renteto.parents.x.ui.mine.view.ParentCommentsView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class ParentCommentsActivity extends BaseMvpActivity<ParentCommentsView, ParentCommentsPresenter> implements ParentCommentsView {

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private ParentCommentsAdapter parentCommentsAdapter;

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, ParentCommentsActivity.class));
    }

    @Override
    public void refreshCompleted() {
        // Both flags are cleared because the same callback ends either a refresh or a load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // Hides the list and shows the empty page; fillParentComments swaps them back on the next
        // data.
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

    @Override
    public void fillParentComments(List<ParentCommentsResponse.Result.ParentComment> parentComments, boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // The first fill always builds the adapter with its re-comment callback, even when refresh
        // is true; later fills replace the rows on refresh or append a page otherwise. E.g. first
        // load, next page, pull refresh gives create, appendRefresh, refresh.
        if (parentCommentsAdapter == null) {
            parentCommentsAdapter = new ParentCommentsAdapter(parentComments, new ParentCommentsAdapter.Callback() {
                @Override
                public void onReComment(ParentCommentsResponse.Result.ParentComment parentComment) {
                    CommentOnLessonsActivity.reComment(visitActivity(), parentComment);
                }
            });
            swipeTarget.setAdapter(parentCommentsAdapter);
        } else if (refresh) {
            parentCommentsAdapter.refresh(parentComments);
        } else {
            parentCommentsAdapter.appendRefresh(parentComments);
        }
    }

    @Override
    public void refreshComments() {
        // Reloads through loadParentComments, the same call that makes the first load, not through
        // refresh.
        _presenter.loadParentComments();
    }

    @Override
    protected ParentCommentsPresenter createPresenter() {
        return new ParentCommentsPresenter();
    }

    @Override
    protected void onViewCreated() {

        //初始化视图
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        // Set before any adapter arrives, since a RecyclerView lays out no rows without a layout
        // manager.
        swipeTarget.setLayoutManager(linearLayoutManager);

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
                // With the list hidden behind the empty or error page, a processing dialog stands
                // in for the swipe indicator during the retry.
                processingDialog();
                _presenter.refresh();
            }
        });

        // Scrolling near the end sets the loading-more flag, which makes SwipeToLoadLayout run the
        // onLoadMore listener above.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // First load, made only after all listeners are in place.
        _presenter.loadParentComments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parent_comments;
    }
}
