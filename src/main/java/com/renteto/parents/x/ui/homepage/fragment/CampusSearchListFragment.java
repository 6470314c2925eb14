/*
 * Shows a paged list of campus search results, with pull-to-refresh, load-more on scrolling and an
 * empty or error page. A filter change arrives through refresh(SearchFilter), which clears the
 * current rows and asks the presenter for campuses. Results come back through the
 * CampusSearchListView methods refreshCampus, refreshCompleted, displayNoMoreTip and the two page
 * displays. The adapter is made once, on the first result, and is only fed after that, so it keeps
 * the isCampusSearchResult flag read from the arguments in onViewCreated.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCampusTempleteAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchListView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 * Shows campus search results inside SearchListActivity (and CampusSearchActivity). When the
 * filters change, the activity calls refresh(SearchFilter).
 */
public class CampusSearchListFragment extends BaseMvpFragment<CampusSearchListView, CampusSearchListPresenter> implements CampusSearchListView, SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "CampusSearchListFragment";

    /**
     * These three views are set by CampusSearchListFragment$$ViewBinder and can only be used while
     * the view is bound.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Null until the first refreshCampus call, which creates it with its click callback and
     * attaches it to the list.
     */
    private SearchCampusTempleteAdapter campusAdapter;
    /**
     * 搜索结果是否是校区
     */
    private boolean isCampusSearchResult = false;

    @Override
    protected int getLayoutId() {
        // The same list page as the one-to-one results.
        return R.layout.fragment_searchlist_onetoone;
    }

    @Override
    protected CampusSearchListPresenter createPresenter() {
        return new CampusSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, or without this key, the flag stays false.
        if (getArguments() != null)
            isCampusSearchResult = getArguments().getBoolean("CAMPUS_SEARCH_RESULT", false);
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        // Reaching the end of the list only switches the layout into its loading-more state; the
        // load-more listener set below is what calls loadNextPage.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty or error page also opens the processing dialog, which the
                // pull-to-refresh listener below does not.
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
    }

    @Override
    public void refresh(SearchFilter filter) {
        // Old rows are cleared before the new filter loads.
        if (campusAdapter != null) {
            // The check is needed because no adapter exists before the first result.
            campusAdapter.refresh(null);
        }
        _presenter.loadCampuses(filter);
    }

    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> data, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first result list builds the adapter whatever isRefresh says. Only later lists
        // choose between replacing the rows (isRefresh true) and appending them as the next page.
        if (campusAdapter == null) {
            campusAdapter = new SearchCampusTempleteAdapter(data, null, isCampusSearchResult);
            campusAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<SearchCampusResponse.Result.Campus>() {
                @Override
                public void onItemClicked(SearchCampusResponse.Result.Campus campus, int position) {
                    // A click on a row whose item is null opens nothing.
                    if (campus != null) {
                        CampusDetailActivity.startFrom(CampusSearchListFragment.this, campus.id);
                    }
                }
            });
            swipeTarget.setAdapter(campusAdapter);
        } else if (isRefresh) {
            campusAdapter.refresh(data);
        } else {
            campusAdapter.appendRefresh(data);
        }
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are reset because this one callback ends either a pull refresh or a
        // load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list and the empty page are shown one at a time, and refreshCampus makes the list
        // visible again.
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
        // Shown as a short snackbar rather than the empty page, so the rows already loaded stay
        // visible.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view is created and after it is destroyed; then only super
        // stores the hint. Otherwise the whole root view is hidden while the fragment is not
        // visible to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
