/*
 * Lists online live-stream courses in a RecyclerView inside a SwipeToLoadLayout, with an
 * EmptyPageLayout shown instead for the empty and error states. Because it extends the lazy base
 * fragment, setup and the first load happen in onViewCreatedLazily rather than onViewCreated. The
 * presenter returns pages through fillOnLineLiveStream and ends loading through refreshCompleted
 * or the display methods. The item buttons either open LookCoursePlanActivity with the item's live
 * fields or check the live status and connection fields before entering a classroom.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.OnLineLiveStreamResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.LookCoursePlanActivity;
import com.renteto.parents.x.ui.homepage.adapter.OnLineLiveStreamAdapter;
import com.renteto.parents.x.ui.homepage.presenter.OnLineLiveStreamPresenter;
import com.renteto.parents.x.ui.homepage.view.OnLineLiveStreamView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class OnLineLiveStreamFragment extends BaseMvpLazyFragment<OnLineLiveStreamView, OnLineLiveStreamPresenter> implements OnLineLiveStreamView {

    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    private OnLineLiveStreamAdapter onLineLiveStreamAdapter;

    /**
     * Takes no arguments and sets no Bundle; the fragment needs nothing beyond its presenter.
     */
    public static OnLineLiveStreamFragment newInstance() {
        OnLineLiveStreamFragment fragment = new OnLineLiveStreamFragment();
        return fragment;
    }

    @Override
    protected OnLineLiveStreamPresenter createPresenter() {
        return new OnLineLiveStreamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_on_line_live_stream;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        initView();
        setListener();
        _presenter.loadOnLineLiveStream();
    }

    private void initView() {
        // Vertical, not reversed, so the first item of the data appears at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(linearLayoutManager);

        onLineLiveStreamAdapter = new OnLineLiveStreamAdapter();
        swipeTarget.setAdapter(onLineLiveStreamAdapter);
    }

    private void setListener(){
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
                // Unlike the pull-to-refresh path, a retry from the empty page calls
                // processingDialog before reloading.
                processingDialog();
                _presenter.refresh();
            }
        });

        // setOnScrollListener replaces any single previously set listener, rather than adding one
        // as addOnScrollListener does. Here it only turns on the loading-more state, and the
        // load-more listener above then requests the next page.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        onLineLiveStreamAdapter.setOnItemLookCourseClickListener(new OnLineLiveStreamAdapter.OnItemLookCourseClickListener() {
            @Override
            public void OnItemLookCourseClick(OnLineLiveStreamResponse.Result.Data currentLiveData) {
                // Passes eight fields of the tapped item positionally, so their order must match
                // LookCoursePlanActivity.startFrom's parameter list.
                LookCoursePlanActivity.startFrom(getActivity(),currentLiveData.getGoods_id(),currentLiveData.getStudent_id(),currentLiveData.getServername(),
                        currentLiveData.getUsertype(),currentLiveData.getSerial(),currentLiveData.getUsername(),currentLiveData.getDomain(),currentLiveData.getUserpassword());
            }
        });

        onLineLiveStreamAdapter.setOnItemInToClassRoomClickListener(new OnLineLiveStreamAdapter.OnItemInToClassRoomClickListener() {
            @Override
            public void OnItemInToClassRoom(OnLineLiveStreamResponse.Result.Data currentLiveData) {
                // Only a live status of exactly "1" counts as live. For that case, an empty server
                // name, user type, serial, user name or domain shows a toast and stops.
                if (currentLiveData.getLive_status().equals("1")){
                    if (TextUtils.isEmpty(currentLiveData.getServername())||TextUtils.isEmpty(currentLiveData.getUsertype())||
                            TextUtils.isEmpty(currentLiveData.getSerial())||TextUtils.isEmpty(currentLiveData.getUsername())||
                            TextUtils.isEmpty(currentLiveData.getDomain())||TextUtils.isEmpty(currentLiveData.getDomain())){
                        toastMsg("直播数据错误");
                        return;
                    }
                }else {
                    // Any other status, including an empty string, shows a not-started toast
                    // instead.
                    toastMsg("直播课程暂未开始");
                }

            }
        });
    }

    @Override
    public void refreshCompleted() {
        // Clears both indicators, because the presenter uses this one callback to finish a refresh
        // or a load-more.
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
        
    }

    @Override
    public void fillOnLineLiveStream(OnLineLiveStreamResponse onLineLiveStreamResponse, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        if (isRefresh){
            onLineLiveStreamAdapter.refresh(onLineLiveStreamResponse.getResult().getData());
        }else {
            onLineLiveStreamAdapter.addDatas(onLineLiveStreamResponse.getResult().getData());
        }
    }
}
