/*
 * Drives the second home page template: a banner sized from the screen width, a flipper of article
 * titles, a grid of function entries, a city label and a message badge, all filled by
 * HomePagePresenter through the HomePageView callbacks. onViewCreated sizes the banner, wires the
 * click, RxBus and pull-to-refresh listeners, then asks the presenter for the merchant's default
 * info. The presenter answers through fillBanner, provideArticleInfo, provideFunctionInfo and
 * refreshCompleted. The other view callbacks are empty and drop their data. The host activity must
 * be MainActivity, because onAttach casts to it.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.List;

import rx.functions.Action1;

public class HomePageTempleteSecondFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTempleteSecondFragment";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;

    private HomeFunctionAdapter homeFunctionAdapter;

    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    /**
     * Banner height in pixels, screenWidth * 410 / 750, computed in onViewCreated.
     * initBannerWidget also uses it to place the marquee card, so it must be set before that call.
     */
    private int bannerHeight;

    @Bind(R.id.marqueeCardView)
    CardView marqueeCardView;

    private PageRedirectCallback pageRedirectCallback;
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;

    private int screenWidth;
    private int height;

    /**
     * Becomes true the first time the fragment is shown with a view attached and is never reset to
     * false.
     */
    private boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any activity other than
        // MainActivity.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_second_templete;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void refreshAppConfig(boolean isAutoRefresh, boolean firstShow, boolean showSwitch) {
    }


    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bannerBean) {
        // TextUtils.isEmpty treats null and "" alike, so a banner without a link ignores the click
        // instead of opening an empty page.
        if (!TextUtils.isEmpty(bannerBean.link)) {
            WebClientActivity.startFrom(this, bannerBean.title, bannerBean.link, false);
        }
    }

    public void setListener() {
        //切换城市
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen city comes back through onActivityResult, which matches on this same
                // request code.
                LauncherManager.launcher.launchForResult(HomePageTempleteSecondFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));

        //跳转到家长必读
        addViewSubscription(RxView.clicks(viewBy(R.id.marqueeLayout)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                boolean isLogin = RenteToParent.hasLogined();
                // When logged out, both token values are empty strings, so the URL still carries
                // token_key= and token_val= with no values. All parts are joined by plain
                // concatenation, without URL encoding.
                String token_key = isLogin ? ApiConfig.tokenVisitor.key() : "";
                String token_val = isLogin ? ApiConfig.tokenVisitor.value() : "";
                String url = Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + token_key + "&token_val=" + token_val + "&merchant_id=" + ApiConfig.getMerchantId();
                NewsListActivity.startFrom(visitActivity(), url);
            }
        }));

        //点击某项功能
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        int position = adapterViewItemClickEvent.position();
                        // Looks up the clicked item from the grid's current adapter by position.
                        // Actions.doAction then decides where the PageFunction leads.
                        FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), pageFunction);
                    }
                }));

        //多教育机构切换
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.pullToRefresh(true, true);
            }
        }));

        //红点更改
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                // setNum ignores the event object and reads the static MessageEvent.num.
                setNum();
            }
        }));

        //通知中心
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (RenteToParent.hasLogined()) {
                    MessageWebActivity.startFrom(visitActivity());
                } else {
                    // Logged-out users are sent to the login screen instead of the message center.
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.pullToRefresh(true, true);
            }
        });
    }

    /**
     * Updates the badge from the static unread count. A null, zero or negative count hides it, 1
     * to 9 shows the number, and anything above 9 is capped. For example, 12 shows "9+" and 0
     * hides the badge.
     */
    public void setNum() {
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                if (MessageEvent.num > 9) {
                    homeMessageNum.setText("9+");
                } else {
                    homeMessageNum.setText(MessageEvent.num.toString());
                }
                homeMessageNum.setVisibility(View.VISIBLE);
            } else {
                homeMessageNum.setVisibility(View.GONE);
            }
        } else {
            homeMessageNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //调整广告Banner大小
        screenWidth = Utils.getWidth(visitActivity());
        height = screenWidth * 28 / 75;
        // Integer arithmetic truncates. For a 1080 px wide screen, bannerHeight = 1080 * 410 / 750
        // = 590.
        bannerHeight = screenWidth * 410 / 750;

        // Shows the stored city name, or the default city's name when none is stored.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The banner is sized before the listeners are attached and the first load starts, so
        // presenter callbacks always find a configured banner.
        initBannerWidget();
        setListener();
        _presenter.loadMerchantDefaultInfo(false, true, true);
    }


    private void initBannerWidget() {
        final ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        final RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) marqueeCardView.getLayoutParams();

        layoutParams.width = screenWidth;
        layoutParams.height = bannerHeight;
        // The card's top margin is 80 px less than the banner height, so it overlaps the bottom of
        // the banner. With bannerHeight 590, the margin is 510.
        lParams.setMargins(0, bannerHeight - 80, 0, 0);

        convenientBanner.setLayoutParams(layoutParams);
        marqueeCardView.setLayoutParams(lParams);

        //设置图片加载器
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int totalPage, int totalCount) {
        // Paging values are ignored, and the banner shows the whole list it receives.
        convenientBanner.update(banners);
    }

    @Override
    public void fillSlogan(List<String> list) {
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> resultBeanList) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {
        // Clears previous entries first, so repeated refreshes replace the titles rather than
        // append to them.
        viewFlipper.removeAllViews();
        if (DataUtils.getSize(articleInfos) > 0) {
            for (ArticleInfoResponse.ArticleInfo articleInfo : articleInfos) {
                View view = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                TextView tvInfos = (TextView) view.findViewById(R.id.tvInfos);
                tvInfos.setText(articleInfo.name);
                viewFlipper.addView(view);
            }
        } else {
            View view = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            TextView tvInfos = (TextView) view.findViewById(R.id.tvInfos);
            tvInfos.setText("暂无资讯");
            viewFlipper.addView(view);
        }
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions) {
        // The adapter is built once, from the first list. Later calls reuse it and pass the new
        // list through refresh.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(pageFunctions);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(pageFunctions);
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean resultBean) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse hotCampusResponse) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> resultBeanList) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //切换城市后刷新
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // Re-reads the city name from storage, because the picker saves the new city there
            // rather than returning it in the Intent.
            _presenter.refreshAfterSwitchCity(true, true);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh spinner once the presenter reports that loading is done.
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Autoplay restarts on every resume and stops in onStop. A paused but still visible
        // fragment keeps playing.
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, so visibility is toggled only once
        // a view has been created.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (!isInited) {
                    isInited = true;
                }
            }
        }
    }
}
