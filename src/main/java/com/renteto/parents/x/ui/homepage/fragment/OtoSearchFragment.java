/*
 * Shows a paged list of one-to-one goods with pull-to-refresh, load-more and an empty or error
 * page. onViewCreatedLazily reads the filter, wires the list and three listeners to the presenter,
 * and starts the first load. The presenter answers through the OneToOneSearchListView callbacks
 * below. refreshOneToOne replaces or appends rows, displayEmptyPage and displayErrorPage swap the
 * list for emptyPage, and refreshCompleted stops both spinners. The bound views and _presenter
 * must be ready before onViewCreatedLazily runs.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneSearchListView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

/**
 * The one-to-one tab of the course collection: lists the one-to-one goods of the filter it was
 * created with (newInstance, "SEARCH_FILTER"), once the tab is first shown.
 */
public class OtoSearchFragment extends BaseMvpLazyFragment<OneToOneSearchListView, OneToOneSearchListPresenter> implements OneToOneSearchListView {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Created in onViewCreatedLazily, so refreshOneToOne must not be called before that method has
     * run.
     */
    private OneToOneAdapter oneToOneAdapter;
    /**
     * The filter read back from the arguments; it is null when no arguments were set.
     */
    private SearchFilter searchFilter;

    /**
     * Stores the filter as a parcelable under "SEARCH_FILTER", the key onViewCreatedLazily reads
     * back. Passing null stores null, and that reaches the presenter unchanged.
     */
    public static OtoSearchFragment newInstance(SearchFilter filter) {
        OtoSearchFragment fragment = new OtoSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("SEARCH_FILTER", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_onetoone;
    }

    @Override
    protected OneToOneSearchListPresenter createPresenter() {
        return new OneToOneSearchListPresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Without arguments, searchFilter keeps its null default.
        if (getArguments() != null) {
            searchFilter = getArguments().getParcelable("SEARCH_FILTER");
        }
        oneToOneAdapter = new OneToOneAdapter(visitActivity());
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setAdapter(oneToOneAdapter);
        // Reaching the end of the list only switches the swipe layout into its load-more state.
        // The next page itself is requested by the OnLoadMoreListener set below.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // A retry from the empty or error page shows the processing dialog first. Pull-to-refresh
        // below does not, as the layout shows its own spinner.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // Load-more asks the presenter for the page after the last one it loaded. It passes no
        // filter; the filter is given once, to loadCampuses.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        // A null filter becomes the default one-to-one filter in the presenter.
        _presenter.loadCampuses(searchFilter);
    }

    /**
     * Shows the list again and hides emptyPage, which undoes displayEmptyPage or displayErrorPage.
     * isRefresh true replaces all rows, for example after a pull-to-refresh. False appends the
     * rows as the next page.
     */
    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> list, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (isRefresh) {
            oneToOneAdapter.refresh(list);
        } else {
            oneToOneAdapter.addData(list);
        }
    }

    /**
     * Reloads from the first page through the presenter, the same call that pull-to-refresh makes.
     */
    @Override
    public void refreshOto() {
        _presenter.refresh();
    }

    /**
     * Clears both spinners whichever one started the load, so one callback serves both refresh and
     * load-more.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Hides the list and opens emptyPage in its empty state. Its retry goes to the listener set in
     * onViewCreatedLazily.
     */
    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    /**
     * Same swap as for an empty result, but emptyPage opens its error state. Retry again goes
     * through the processing dialog and a refresh.
     */
    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    /**
     * Shows only a short Snackbar on the swipe layout; the rows already loaded stay on screen.
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }
}
