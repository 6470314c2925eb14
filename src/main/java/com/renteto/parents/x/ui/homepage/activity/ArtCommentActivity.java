/*
 * Shows one art collection page: a vertical banner of content works above a list of comments, with
 * a date label that follows the selected banner page. onViewCreated sets up the title bar and
 * views, then asks the presenter for data. The presenter answers through the IArtCollectionView
 * callbacks, and refreshArtList fills the banner and comment list. Paging the banner swaps the
 * date and comments to those of the matching work in showList. A banner page's onLangClick action
 * opens a dialog that hands saveView to UView.saveImage.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.HopeArtViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.IArtCollectionView;
import com.renteto.parents.x.utils.UView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.VerticalViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.List;

public class ArtCommentActivity extends BaseMvpStatusActivity<IArtCollectionView,ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.swipe_target)
    NestedScrollView swipeTarget;
    @Bind(R.id.banner)
    VerticalViewPager banner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tvDate)
    TextView tvDate;
    /**
     * Works behind the banner pages; refreshArtList sets it and the page listener reads it, so it
     * stays null until the first result arrives.
     */
    private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList;
    /**
     * Every onLangClick from a banner page opens the save dialog, whatever link or title it
     * carries.
     */
    private HopeArtViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new HopeArtViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onLangClick(String adLink, String adTitle) {
            displayDialog();
        }
    };
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 2000;
    private HopeArtViewPagerAdapter autoScrollViewPagerAdapter;
    private ArtCommentAdapter commentAdapter;
    @Bind(R.id.saveView)
    FrameLayout saveView;


    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(CPResourceUtil.getString(visitActivity(), R.string.text_no_data));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void refreshArtList(List<ArtCollectionResponse.ResultBean.DataBean> dataList, List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> showList, boolean noMore) {
        this.showList = showList;
        ArtCollectionResponse.ResultBean.DataBean dataBean = dataList.get(0);
        tvDate.setText(dataBean.upload_date);
        fillBanner(showList);
        commentAdapter.refresh(dataBean.comment_work);

    }

    @Override
    public String providerArtType() {
        // Returns the fixed type "1", the same value the "more" button passes to
        // ArtCollectionActivity.
        return "1";
    }

    @Override
    protected ArtCollectionPresenter createPresenter() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Content shows at once; the empty and error callbacks replace it later if the request
        // fails or returns nothing.
        statusLayoutManager.showContent();
        initTitleBar();
        initView();
    }


    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is disabled, so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // On each page change, the pager position is mapped back into showList so the date and
        // comments follow the visible work.
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int releayPosition = getReleayPosition(position);
                tvDate.setText(showList.get(releayPosition).date);
                commentAdapter.refresh(showList.get(releayPosition).commentWork);
            }
        });
        // The adapter is created before the presenter request at the end of this method, which
        // refreshArtList relies on when it calls commentAdapter.refresh.
        commentAdapter = new ArtCommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        getRightTitleButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArtCollectionActivity.startFrom(visitActivity(),"1");
            }
        });

        _presenter.getArtCollection();

    }
    /**
     * Maps a pager position onto an index into showList; the position can exceed the list size
     * when the adapter loops. Example: with 3 works, positions 0 to 2 come back unchanged, and
     * position 7 gives 7 % 3 = 1. With an empty showList the modulo divides by zero.
     */
    public int getReleayPosition(int position) {
        if (position < showList.size()) {//Viewpager向右滑动时，小于（自动轮播情况下有可能等于）pagercount的都是正常的,实际中的position即修正后的position，或者直接返回position
            return position;
        }
        return position % showList.size();//取余，防止溢出
    }
    @SuppressLint("NewApi")
    @Override
    protected void initTitleBar() {
        // Activity.getDrawable(int) needs API 21, which the NewApi suppression covers.
        setTitleLeftIcon(getDrawable(R.mipmap.back_white));
        setTitleBackgroundColor(getResources().getColor(R.color.themeColor));
        setTitleCenter("作品集");
        setTitleRightText("更多");
        getRightTitleButton().setTextColor(Color.parseColor("#ffffff"));
        setTitleColor("#ffffff");
    }
    /**
     * Builds the adapter once, with the click delegate and infinite looping. Later calls reuse
     * that adapter and refresh its data only when isLoopWithDefault reports true; otherwise the
     * existing pages stay. Auto scroll is stopped first and restarted on every path.
     */
    public void fillBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> bannerWrapbeans) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) { // first time
            autoScrollViewPagerAdapter = new HopeArtViewPagerAdapter(bannerWrapbeans, visitActivity());
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            startAutoScroll();
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(bannerWrapbeans);
                startAutoScroll();
            } else {
                startAutoScroll();
            }
        }
    }


    // Auto scrolling is currently a no-op.
    private void startAutoScroll() {
    }

    // Auto scrolling is currently a no-op.
    private void stopAutoScroll() {
    }

    /**
     * Builds a two-button tip dialog that a touch outside cannot cancel. The right button passes
     * saveView to UView.saveImage, shows a "saved" toast and dismisses the dialog, while the left
     * button only dismisses it.
     */
    public void displayDialog() {
        new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg("是否保存图片到本地相册？")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        UView.saveImage(saveView,visitActivity());
                        toastMsg("图片已保存");
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create()
                .show();
    }
    @Override
    protected void onRetryClick() {
        // A retry repeats the same request as the first load.
        _presenter.getArtCollection();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcomment;
    }
    /**
     * Opens this screen through LauncherManager with no extras, so all of its content comes from
     * the presenter.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, ArtCommentActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }



}
