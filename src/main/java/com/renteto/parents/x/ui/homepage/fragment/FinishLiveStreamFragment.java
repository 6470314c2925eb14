/*
 * Lists finished live-stream courses in a pull-to-refresh list that loads only when the fragment
 * is first shown. The lazy view callback builds the list and adapter, attaches the listeners and
 * asks the presenter for the first page. The presenter then calls fillFinishLiveStream with data
 * to replace or append, or calls the empty and error methods to hide the list. Tapping an item's
 * look-course action opens the course plan for that item.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.FinishLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.FinishLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FinisheLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.FinisheLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class FinishLiveStreamFragment extends BaseMvpLazyFragment<FinisheLiveStreamView , FinisheLiveStreamPresenter> implements FinisheLiveStreamView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Created in initView and never replaced, so all later fills and the listener setup use this
     * one instance.
     */
    private FinishLiveStreamAdapter finishLiveStreamAdapter;

    /**
     * Takes no arguments because the fragment needs no setup data.
     */
    public static FinishLiveStreamFragment newInstance(){
        FinishLiveStreamFragment fragment=new FinishLiveStreamFragment();
        return  fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finishe_live_stream;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // initView must run before setListener, because setListener registers a click listener on
        // the adapter created in initView. The first load comes last so its results find the list
        // ready.
        initView();
        setListener();
        _presenter.loadFininshLiveStream();
    }


    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        finishLiveStreamAdapter = new FinishLiveStreamAdapter();

        swipeTarget.setAdapter(finishLiveStreamAdapter);
    }

    private void setListener() {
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
                // The empty page's retry shows a progress dialog because the list and its refresh
                // indicator are hidden at that point.
                processingDialog();
                _presenter.refresh();
            }
        });
        //触底时自动加载下一页
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                // Scrolling to the bottom only sets the layout's load-more state and leaves the
                // actual page load to the load-more listener.
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        finishLiveStreamAdapter.setOnItemLookCourseClickListener(new FinishLiveStreamAdapter.OnItemLookCourseClickListener() {
            @Override
            public void OnItemLookCourseClick(FinishLiveStreamResponse.Result.Data data) {
                // Opens the plan for this row's goods and student ids.
                LookCoursePlanActivity.startFrom(getActivity(),data.getGoods_id(),data.getStudent_id());
            }
        });

    }
    @Override
    protected FinisheLiveStreamPresenter createPresenter() {
        return new FinisheLiveStreamPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are stopped, which covers the end of either a refresh or a next-page
        // load.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayNoMoreTip() {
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
    public void fillFinishLiveStream(FinishLiveStreamResponse response, boolean isRefresh) {
        // Arriving data restores the list if an empty or error page was showing.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A refresh replaces all rows with the new page. Otherwise the page is appended after the
        // existing rows.
        if (isRefresh){
            finishLiveStreamAdapter.refresh(response.getResult().getData());
        }else {
            finishLiveStreamAdapter.addDatas(response.getResult().getData());
        }
    }

}
