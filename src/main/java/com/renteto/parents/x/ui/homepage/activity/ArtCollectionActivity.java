/*
 * Shows art highlight entries in a two-column grid with section-aware spans, loading once with
 * both pull-to-refresh and load-more switched off. The activity type passed as the PARAMS extra is
 * read in initView and handed to the presenter through providerArtType. The presenter's results
 * arrive in refreshArtList, which sets the adapter data. Tapping an image inside an entry opens a
 * photo viewer over that entry's image URLs at the tapped index.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.WorkPhotoViewActivity;
import com.renteto.parents.x.ui.homepage.adapter.ArtCollectAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.widget.adapter.SectionedSpanSizeLookup;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 艺术精彩瞬间界面
 */

public class ArtCollectionActivity extends BaseMvpStatusActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private ArtCollectAdapter mAdapter;
    /**
     * Read from the PARAMS extra in initView before the first fetch, so providerArtType has it
     * once loading starts; null if the extra is missing.
     */
    private String mActivityType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcollection;
    }

    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> data, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> content_works, boolean hasMore) {
        // The adapter's data is replaced with the section list from the presenter.
        mAdapter.setData(data);
    }

    @Override
    public String providerArtType() {
        // The presenter queries this to pick which collection to load.
        return mActivityType;
    }

    /**
     * 展示空页面
     */
    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    /**
     * 展示错误页面
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    /**
     * 展示加载到底呢了
     */
    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_data, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * No spinner to stop: refresh and load-more are disabled in onViewCreated.
     */
    @Override
    public void refreshCompleted() {

    }

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    /**
     * 路由跳转
     *
     * @param activity
     */
    public static void startFrom(Activity activity, String type) {
        Intent intent = new Intent(activity, ArtCollectionActivity.class);
        // The type travels as the PARAMS extra and is read back in initView.
        intent.putExtra("PARAMS",type);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        // Both swipe gestures are disabled, so the only load is the one initView starts; the
        // content state is shown up front.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }

    /**
     * Order matters: mActivityType and the adapter are set before getNewArtCollection, because the
     * presenter reads the type and its callback fills the adapter.
     */
    private void initView() {
        //获取tag
        mActivityType = getIntent().getStringExtra("PARAMS");
        //初始化适配器
        mAdapter = new ArtCollectAdapter(this);
        //初始化布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        //RecyclerView子Item单跨度
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(mAdapter, layoutManager);
        // SectionedSpanSizeLookup decides per position how many of the 2 grid columns an entry
        // takes, using the adapter's layout.
        layoutManager.setSpanSizeLookup(lookup);
        // Icon used when displayEmptyPage switches to the empty state.
        setEmptyIcon(R.mipmap.icon_empty_order);
        //初始化RecyclerView
        swipeTarget.setLayoutManager(layoutManager);
        //绑定适配器
        swipeTarget.setAdapter(mAdapter);
        //加载数据
        _presenter.getNewArtCollection();
        //RecyclerView点击事件
        mAdapter.setOnItemClickListener(new ArtCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean bean, int position, int index, ArrayList<String> imgUrls) {
                // Opens the photo viewer on the entry's image URL list, starting at the tapped
                // image's index.
                WorkPhotoViewActivity.startFrom(visitActivity(), imgUrls, index);
            }
        });
    }

    /**
     * NewApi is suppressed for getDrawable(int), a Context method that needs API 21. The bar uses
     * the theme colour with white title text, white right-side text and a white back icon.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initTitleBar() {
        setTitleCenter("精彩瞬间");
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        //设置titleTextColor
        setTitleColor("#ffffff");
        //设置titleRightTextColor
        setTitleRightTextColor("#ffffff");
        //设置titleLeftImg
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
    }

    @Override
    protected void onRetryClick() {

    }
}
