/*
 * Shows one-to-one course goods that match the current search filter inside SearchListActivity,
 * which reports filter changes through FilterFactorsChangedCallback.refresh. A new filter first
 * clears the adapter and then asks the presenter to load results for that filter. Later
 * pull-to-refresh, retry and load-more requests go through the presenter's refresh and
 * loadNextPage. Pages come back through refreshOneToOne, and the empty and error pages take the
 * list's place when needed.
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
import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.adapter.OneToOneAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.OneToOneSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.OneToOneSearchListView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class OneToOneListFragment extends BaseMvpFragment<OneToOneSearchListView, OneToOneSearchListPresenter> implements OneToOneSearchListView, SearchListActivity.FilterFactorsChangedCallback {
    public static final String TAG = "CampusSearchListFragment";

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Created in onViewCreated, but refresh and refreshOneToOne can run before that, so both
     * handle a null adapter.
     */
    private OneToOneAdapter oneToOneAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchlist_onetoone;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        oneToOneAdapter = new OneToOneAdapter(visitActivity());
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        swipeTarget.setHasFixedSize(true);
        swipeTarget.setAdapter(oneToOneAdapter);
        
        // addOnScrollListener keeps any other scroll listeners. onLoadMore only sets the
        // loading-more state, and the request comes from the OnLoadMoreListener below.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A retry from the empty page also calls processingDialog, which the
                // pull-to-refresh listener does not.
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
        // Empties the list at once so old results are not shown while the new filter loads. Before
        // the view exists there is nothing to clear, but the load still starts.
        if (oneToOneAdapter != null) {
            oneToOneAdapter.refresh(new ArrayList<GetOtoGoodsListResponse.Result.GetOtoGoods>());
        }
        _presenter.loadCampuses(filter);
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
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
        // The Snackbar is anchored to the swipe layout, not the RecyclerView.
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_one_to_one, Snackbar.LENGTH_SHORT).show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getView()!=null){
            getView().setVisibility(isVisibleToUser?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected OneToOneSearchListPresenter createPresenter() {
        return new OneToOneSearchListPresenter();
    }

    @Override
    public void refreshOneToOne(List<GetOtoGoodsListResponse.Result.GetOtoGoods> list, boolean isRefresh) {
        // Shows the list in place of the empty page. If the adapter does not exist yet, it is
        // created and filled with this page whatever isRefresh says. Otherwise true replaces the
        // rows and false appends them.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (oneToOneAdapter == null) {
            oneToOneAdapter = new OneToOneAdapter(visitActivity());
            swipeTarget.setAdapter(oneToOneAdapter);
            oneToOneAdapter.refresh(list);
        } else if (isRefresh) {
            oneToOneAdapter.refresh(list);
        } else {
            oneToOneAdapter.addData(list);
        }
    }

    @Override
    public void refreshOto() {
        _presenter.refresh();
    }
}
