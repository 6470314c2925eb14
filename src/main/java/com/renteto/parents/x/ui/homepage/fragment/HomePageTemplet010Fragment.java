/*
 * Runs one home page layout: it sizes and fills an image banner, fills a grid of shortcut
 * functions, shows the city and a message-count badge, and turns clicks and bus events into screen
 * launches or presenter reloads. onViewCreated sets up listeners, default banner images and the
 * city label, then asks the presenter to load merchant data. The presenter answers through the
 * view callbacks, chiefly fillBanner, provideFunctionInfo and refreshCompleted. The isCompleted
 * flag is shared between the pull-to-refresh header callbacks to decide when the toolbar comes
 * back, and isInited lets later visibility changes retry failed requests.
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
 * Serves both as the view the presenter calls back with loaded data and as the banner's click
 * listener.
 */
public class HomePageTemplet010Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private final static String TAG = "HomePageTemplet010Fragment";
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;

    //下拉刷新是否已完成
    boolean isCompleted = true;
    private int screenWidth;
    private int bannerHeight;
    /**
     * Set in onAttach by casting the host context, so hosting this fragment in any activity other
     * than MainActivity throws ClassCastException there.
     */
    private PageRedirectCallback pageRedirectCallback;
    /**
     * Stays false until the fragment is first shown with a view; after that, each time it becomes
     * visible again the presenter retries failed requests.
     */
    private boolean isInited = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_010;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.pageRedirectCallback = (MainActivity) context;
    }


    /**
     * Keeps the banner at the given width:height ratio while stretching it to the screen width.
     * For example, 750 by 300 on a 1080-pixel-wide screen gives 1080 * 300 / 750 = 432 pixels
     * high, with integer division truncating. A zero width or height makes the product zero, so
     * the old layout size is kept.
     */
    private void initBannerWidget(int width, int height) {
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            bannerHeight = screenWidth * height / width;
            ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
            params.width = screenWidth;
            params.height = bannerHeight;
            convenientBanner.setLayoutParams(params);
        }
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bannerBean) {
        // Banners without a link do nothing when tapped.
        if (!TextUtils.isEmpty(bannerBean.link)) {
            WebClientActivity.startFrom(this, bannerBean.title, bannerBean.link, false);
        }
    }

    /**
     * Meant to run once per view from onViewCreated; each further call adds another set of
     * subscriptions and so repeats every action. Click streams are throttled by RxExt to drop
     * rapid repeat taps.
     */
    public void setListener() {
        //选择城市
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launchForResult(HomePageTemplet010Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        // A merchant switch reloads the same two things as pull-to-refresh.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.getAppConfig();
                        _presenter.getHomeSlogan();
                    }
                }));

        //搜索
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTemplet010Fragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        //小数字监听
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class)
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        setNum();
                    }
                }));

        //消息
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without a login the tap opens the login screen instead of the message
                        // list.
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageTemplet010Fragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }
                    }
                }));

        //点击快捷菜单
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        int position = adapterViewItemClickEvent.position();
                        // The cast requires the grid's adapter to hold PageFunction items, which
                        // provideFunctionInfo sets up.
                        FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), pageFunction);
                    }
                }));

        // The spinner started by a pull keeps turning until the presenter calls refreshCompleted.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.getAppConfig();
                _presenter.getHomeSlogan();
            }
        });
    }

    //数字
    public void setNum() {
        // Null, zero or negative counts hide the badge; 1 to 9 show the digit, and anything larger
        // is capped as text, so 3 shows "3" and 12 shows "9+".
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
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are registered before the presenter load below, so bus events sent while
        // loading are handled.
        search.setHint(URenteTo.getSearchString());
        setListener();
        //初始化轮播图
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource()).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        //初始化显示城市信息
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));


        //下拉刷新时隐藏/显示工具栏
        reflectSwipeToLoadHeaderActions();

        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * Reaches the private mHeaderView field of SwipeToLoadLayout by reflection to attach a trigger
     * that hides the toolbar while the header is pulled down. If the field is absent, the header
     * is not a RefreshHeaderView or any exception occurs, nothing is attached and the toolbar
     * simply stays visible.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field mHead = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!mHead.isAccessible()) {
                mHead.setAccessible(true);
            }
            View actualTrigger = (View) mHead.get(swipeToLoadLayout);
            if (actualTrigger instanceof RefreshHeaderView) {
                ((RefreshHeaderView) actualTrigger).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // A pull starts with isCompleted true, so a pull that is cancelled without
                        // release still shows the toolbar again in onReset.
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onRelease() {
                        // After release the refresh is running; onReset must not show the toolbar
                        // until complete() sets the flag back.
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;
                    }

                    @Override
                    public void onSwipe(int y, boolean isComplete) {
                    }

                    @Override
                    public void onReset() {
                        // Trace: pull sets true and hides the toolbar, release sets false,
                        // complete sets true, reset shows the toolbar again.
                        if (isCompleted) {
                            toolbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Do nothing!
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result that reports a real city change updates the label and reloads; a cancelled
        // picker leaves everything as it was.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {

            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }


    @Override
    public void refreshCompleted() {
        // Called by the presenter when loading ends, to stop the pull-to-refresh spinner.
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> data, int width, int height) {
        // Resizing runs before the update so the new images are shown at the ratio the server
        // sent.
        initBannerWidget(width, height);
        convenientBanner.update(data);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> data) {

    }

    @Override
    public void fillSlogan(List<String> data) {

    }

    private HomeFunctionAdapter homeFunctionAdapter;

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> data) {
        // The adapter is built once from the first data; later calls reuse it and pass the new
        // list to refresh, while the adapter is set on the grid again every time.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(data);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(data);
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> data) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse data) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean bean) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> data) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse data) {

    }

    @Override
    public void refreshAppConfig(boolean loadBanner, boolean loadFunctionSet, boolean loadArticle) {

    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay starts in onResume but stops in onStop, so it keeps running while the fragment
        // is paused but still started.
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
        // With no view yet, nothing happens and isInited is left unchanged. Hidden fragments have
        // their root view set to GONE; the first visible call only marks the fragment as
        // initialised, and each later one retries the requests that failed.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (isInited) {
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
