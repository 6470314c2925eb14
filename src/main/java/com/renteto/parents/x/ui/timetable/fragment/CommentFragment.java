/*
 * Shows a paged list of comments for one item at one campus, filtered by a degree value; all three
 * are read from the arguments and passed unchanged to CommentPresenter. Pull-to-refresh and the
 * empty page's retry call refresh, and pulling up calls loadNextPage. The presenter answers
 * through the CommentView methods: fillComments shows rows, displayEmptyPage or displayErrorPage
 * swaps the list for the empty page, refreshCompleted stops both spinners, and fillCommentsCounter
 * hands the four counts to the host.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.adapter.CommentsAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CommentPresenter;
import com.renteto.parents.x.ui.timetable.view.CommentView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class CommentFragment extends BaseMvpLazyFragment<CommentView, CommentPresenter> implements CommentView {
    private String degree;
    private String campusId;
    private String goodsId;
    private CommentsAdapter commentsAdapter;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Taken from the host context in onAttach, and receives the comment counts.
     */
    private CommentsLoadedCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // A missing key leaves its field null, and missing arguments leave all three null; the
            // values reach the presenter as they are.
            campusId = getArguments().getString("CAMPUS_ID", null);
            goodsId = getArguments().getString("GOODS_ID", null);
            degree = getArguments().getString("degree", null);
        }
        // The host context must implement CommentsLoadedCallback, or this cast throws
        // ClassCastException when the fragment attaches.
        callback = (CommentsLoadedCallback) context;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty or error page reloads from the first page with the same
                // three filters.
                _presenter.refresh(campusId, goodsId, degree);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(campusId, goodsId, degree);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(campusId, goodsId, degree);
            }
        });
        // OnAbsImpl is given 10, and its onLoadMore here only puts the layout into its
        // loading-more state instead of calling the presenter directly.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // Posting runs setRefreshing on a later pass of the UI message queue, after this method
        // has returned.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Both states are cleared because this one callback ends either a refresh or a next-page
        // load.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayNoMoreTips() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_comments, Snackbar.LENGTH_SHORT).show();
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
    public void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> data, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first batch creates the adapter whatever isRefresh is. Later batches replace the
        // rows on a refresh or add them after the current rows for a next page.
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(data);
            swipeTarget.setAdapter(commentsAdapter);
        } else {
            if (isRefresh) {
                commentsAdapter.refresh(data);
            } else {
                commentsAdapter.appendRefresh(data);
            }
        }
    }

    @Override
    public void fillCommentsCounter(String commendNum, String goodNum, String moderateNum, String poorNum) {
        // Null or empty counts are sent as "0", so the host always gets four non-empty strings.
        if (callback != null) {
            callback.onCommentsLoaded(
                    TextUtils.isEmpty(commendNum) ? "0" : commendNum,
                    TextUtils.isEmpty(goodNum) ? "0" : goodNum,
                    TextUtils.isEmpty(moderateNum) ? "0" : moderateNum,
                    TextUtils.isEmpty(poorNum) ? "0" : poorNum
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comments;
    }

    /**
     * Implemented by the host activity to receive the four counts after a load.
     */
    public interface CommentsLoadedCallback {
        void onCommentsLoaded(String commendNum, String goodNum, String moderateNum, String poorNum);
    }
}
