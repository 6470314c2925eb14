/*
 * Builds the home screen for one layout template: a city picker, a search box, a message badge, an
 * image banner and a grid of function shortcuts, inside a swipe-to-refresh scroll view. After the
 * view is created it registers throttled click handlers and event-bus subscriptions, sizes and
 * starts the banner with bundled images, and asks the presenter for the merchant's default info.
 * The presenter answers through the HomePageView callbacks; this template acts on the banner,
 * function grid, app config and refresh-completed callbacks, and leaves the other display
 * callbacks empty. A private refresh-header hook hides the toolbar while a pull-to-refresh is in
 * progress.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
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
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as both the MVP view for HomePagePresenter and the click listener for its own banner, so
 * banner taps come back to OnBannerClick.
 */
public class HomePageTemplet007Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    /**
     * Created on the first provideFunctionInfo call and reused after that, so later data updates
     * go into the same adapter.
     */
    private HomeFunctionAdapter homeFunctionAdapter;
    /**
     * Set in onAttach from the host context. It is stored here but not read anywhere in this
     * class.
     */
    private PageRedirectCallback pageRedirectCallback;
    /**
     * Banner height in pixels, scaled so the banner keeps the server's aspect ratio at the full
     * screen width; set in initBannerWidget.
     */
    private int bannerHeight;
    private int screenWidth;
    private static final String TAG = "HomePageTemplet007Fragment";

    @Override
    protected HomePagePresenter createPresenter() {
        return  new HomePagePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is attached to any host other than
        // MainActivity.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_007;
    }

    /**
     * Sizes the banner to the full screen width and scales its height by the given aspect ratio,
     * for example width 750, height 300 on a 1080-pixel screen gives 300 * 1080 / 750 = 432.
     */
    private void initBannerWidget(int width, int height) {
        // A zero width or height makes the product zero, so the banner keeps its current layout
        // size. This also avoids dividing by zero on the next lines.
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            // Integer division drops any fraction, so the height is rounded down to a whole pixel.
            bannerHeight = (height * screenWidth) / width;
            ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = bannerHeight;
            convenientBanner.setLayoutParams(layoutParams);
        }
    }

    /**
     * The empty HomePageView callbacks below let the shared presenter drive every home template;
     * this template shows none of those sections.
     */
    @Override
    public void hideTempleteView() {

    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bean) {
        // Banners with a null or empty link do nothing when tapped.
        if (!TextUtils.isEmpty(bean.link)) {
            WebClientActivity.startFrom(this, bean.title, bean.link, false);
        }
    }

    /**
     * Clicks on views are tied to the view through addViewSubscription, while event-bus
     * subscriptions are handed to the presenter. Click streams are throttled so a fast double tap
     * opens only one screen.
     */
    public void setListener() {
        // Uses the city request code so that onActivityResult can recognise the reply from the
        // city picker.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launchForResult(HomePageTemplet007Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        // A merchant change anywhere in the app reloads this page's config, page layout and
        // slogan.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                refresh();
            }
        }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startFrom(HomePageTemplet007Fragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));
        // Any message event re-reads the shared static MessageEvent.num count into the badge.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                setNum();
            }
        }));
        // The message screen needs a signed-in user; otherwise the tap goes to login.
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Only the message screen is opened from here when the user is already signed in.
                if (RenteToParent.hasLogined()) {
                    MessageActivity.startFrom(HomePageTemplet007Fragment.this);
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));
        // Each grid cell maps to a function item from the adapter, and Actions.doAction decides
        // where it leads.
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                int position = adapterViewItemClickEvent.position();
                // Relies on the grid's adapter holding PageFunction items, which
                // provideFunctionInfo ensures by setting HomeFunctionAdapter.
                FunctionSetResponse.ResultBean.PageFunction item = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                Actions.doAction(getActivity(), item);
            }
        }));
        // A pull-down reload keeps its spinner turning until the presenter calls refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    /**
     * Starts three presenter loads, which reach the UI through refreshAppConfig, fillBanner,
     * provideFunctionInfo and the other view callbacks.
     */
    public void refresh() {
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.getHomeSlogan();
    }


    /**
     * A null or non-positive count hides the badge. A count from 1 to 9 is shown as that digit.
     */
    public void setNum() {
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                // Larger counts are capped to fit the badge, so 12 is shown as "9+".
                if (MessageEvent.num > 9) {
                    homeMessageNum.setText("9+");
                } else {
                    homeMessageNum.setText(MessageEvent.num + "");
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
    public void fillSlogan(List<String> strings) {

    }

    /**
     * Toggled by the refresh header's trigger callbacks so that onReset shows the toolbar again
     * only after a refresh completed, not after a pull that was released without one.
     */
    boolean isCompleted = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hint text comes from URenteTo, not from the layout.
        search.setHint(URenteTo.getSearchString());
        setListener();
        // The default size is used until fillBanner supplies the server's banner dimensions.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        // Starts with bundled images so the banner is not blank; fillBanner later replaces them
        // with server data.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Must run after the views are bound, because it reads the header that swipeToLoadLayout
        // holds.
        reflectSwipeToLoadHeaderActions();
        // Starts the first data load. Results come back through the HomePageView callbacks rather
        // than through refresh.
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }


    /**
     * Reaches into SwipeToLoadLayout for its header view so this fragment can react to the pull
     * and hide or show the toolbar.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Class swipeToLoadLayoutClass = swipeToLoadLayout.getClass();
            // Reads the private header field by its name. If the field is missing or cannot be
            // read, the catch below swallows the exception and the toolbar is simply never hidden.
            Field declaredField = swipeToLoadLayoutClass.getDeclaredField("mHeaderView");
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            View refreshHeaderView = (View) declaredField.get(swipeToLoadLayout);
            // Only the app's own RefreshHeaderView offers a trigger delegate. Any other header
            // type is left alone.
            if (refreshHeaderView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) refreshHeaderView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // A fresh pull starts in the completed state and hides the toolbar while
                        // the header is pulled down.
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int yScrolled, boolean isComplete) {

                    }

                    @Override
                    public void onRelease() {
                        // Once the user lets go the refresh is running, so a reset now must not
                        // show the toolbar yet.
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;
                    }

                    @Override
                    public void onReset() {
                        // The toolbar comes back only when the last pull finished through complete
                        // or never reached release.
                        if (isCompleted) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. A cancelled or unrelated result leaves the city label and data
        // unchanged.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void displayHotCampus(HotCampusResponse hotCampusResponse) {
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean discount) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse excellentTeacherResponse) {

    }

    /**
     * The presenter calls this when its loads end, which stops the pull-to-refresh spinner started
     * in setListener.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> studentLesson) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Resizes the banner to the server's aspect ratio before swapping in the new images, so they
     * are laid out at the new height.
     */
    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> list, int banner_width, int banner_height) {
        initBannerWidget(banner_width,banner_height);
        convenientBanner.update(list);
    }

    /**
     * Only the search flag is used by this template. The sign and add flags have no effect here.
     */
    @Override
    public void refreshAppConfig(boolean signVisibility, boolean searchVisibility, boolean addVisibility) {
        ViewUtils.setVisible(searchContainer,searchVisibility);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functionInfos) {
        // The adapter is created once. Every call attaches it to the grid and swaps its data.
        if(homeFunctionAdapter == null){
            homeFunctionAdapter = new HomeFunctionAdapter(functionInfos);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(functionInfos);
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> list) {

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startAutoPlay();
    }

    /**
     * Autoplay stops in onStop rather than onPause, so a partly covered screen keeps turning pages
     * until it is fully hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止自动翻页
        convenientBanner.stopAutoPlay();
    }

    /**
     * Turns true on the first time the page becomes visible to the user after its view exists, and
     * is not reset afterwards.
     */
    private boolean isInited = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView has run there is no view, so an early visibility hint only reaches
        // super.
        if(getView() != null){
            // Hides the whole page when it is not the page the user sees, so it takes no layout
            // space.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if(isVisibleToUser && !isInited){
                isInited = true;
            }
        }
    }
}
