/*
 * Drives a home screen with a banner carousel and indicator dots, a grid of feature shortcuts, a
 * hot-goods list with a header, a category popup and a message badge. onViewCreated builds the
 * views and listeners, then asks the presenter to load images, app config, page config and
 * merchant info. The results reach the screen through the HomePageTemFifthView methods, such as
 * fillBanner, provideFunctionInfo, displayRecommed and refreshAppConfig. A pull to refresh, a
 * merchant change and a city change all call pullToRefresh, and refreshCompleted ends the spinner.
 * Location permission is requested on demand, and each location fix received is saved as longitude
 * and latitude.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.AutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotGoodsAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePageTemFifthPresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFifthView;
import com.renteto.parents.x.ui.homepage.widget.CategoryPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePageTempletefifthFragment extends BaseMvpFragment<HomePageTemFifthView,HomePageTemFifthPresenter> implements HomePageTemFifthView {

    public static final String TAG = "HomePageTempletefifthFragment";
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.titleArea)
    LinearLayout titleArea;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.autoScrollDotsContainer)
    LinearLayout autoScrollDotsContainer;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.searchOutContainer)
    LinearLayout searchOutContainer;
    @Bind(R.id.titleAreaOut)
    LinearLayout titleAreaOut;
    @Bind(R.id.searchHead)
    RelativeLayout searchHead;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    /**
     * Built in initViews. fillCategories, the menu click and fitPopupWindowOverStatusBar all use
     * it, so they need initViews to have run first.
     */
    CategoryPopupWindow categoryPopupWindow;
    private PageRedirectCallback pageRedirectCallback;
    private HomeFunctionAdapter homeFunctionAdapter;
    private AutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    /**
     * The same host as in onAttach, cast to MainActivity in initViews; the popup's show and
     * dismiss handlers use it to switch the host's transparency.
     */
    private MainActivity activity;
    /**
     * Set by refreshAppConfig; while it is false the scroll listener leaves titleAreaOut as it is.
     */
    private boolean searchView = false;
    private HotGoodsAdapter hotGoodsAdapter;
    private List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> hotGoodsBeen;
    /**
     * The height of searchHead, read in onViewCreated; once the scroller's top offset reaches this
     * value, titleAreaOut is shown.
     */
    private int fadingHeight;
    private Drawable drawable;
    double offset;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast the fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        pageRedirectCallback = (MainActivity) context;

    }

    @Override protected HomePageTemFifthPresenter createPresenter() {
        return new HomePageTemFifthPresenter();
    }

    /**
     * Connects user input and bus events to actions. It is called once from onViewCreated, after
     * initViews. Click streams are throttled with RxExt.clickThrottle, and bus subscriptions are
     * held by _presenter while click subscriptions go through addViewSubscription.
     */
    public void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                // The spinner that the swipe gesture starts stays on until refreshCompleted sets
                // refreshing to false.
                _presenter.pullToRefresh();
            }
        });
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override public void call(ChangeMerchantEvent event) {
                // A merchant change reloads the page the same way a pull to refresh does.
                _presenter.pullToRefresh();
            }
        }));
        //搜索按钮
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTempletefifthFragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        //外部搜索按钮
        addViewSubscription(RxView.clicks(searchOutContainer)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTempletefifthFragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        // 触发首页消息
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        // The message page opens only for a logged-in user; otherwise the login
                        // screen opens with a null second argument.
                        if (RenteToParent.hasLogined()) {
                            MessageWebActivity.startFrom(getActivity());
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }

                    }
                }));
        //发布 消息
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override public void call(MessageEvent messageEvent) {
                // Each MessageEvent redraws the badge from the static MessageEvent.num, not from
                // the event object.
                setNum();
            }
        }));
        //点击城市 跳转
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        // Started for a result with REQUEST_CODE_CHANGE_CITY, which
                        // onActivityResult matches to reload the city name and the page.
                        LauncherManager.launcher.launchForResult(HomePageTempletefifthFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override public void call(MessageEvent messageEvent) {
            }
        }));
        //推荐分类 清单
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        // The clicked item is read from the grid's current adapter by position and
                        // cast to PageFunction, so the adapter set in provideFunctionInfo must
                        // return PageFunction items or the cast throws ClassCastException.
                        int postion = adapterViewItemClickEvent.position();
                        FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter()
                                .getItem(postion);
                        Actions.doAction(getActivity(), pageFunction);
                    }
                }));
    }


    /**
     * Reached through the debounced listener that the binder attaches to the menu view; only the
     * menu id is handled, and any other id does nothing.
     */
    @OnClick(R.id.menu)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                displayCategoryPopupWindow();
                break;
        }
    }

    /**
     * Shows the unread badge from the static MessageEvent.num. A null value, or one of zero or
     * less, hides it; 1 to 9 show the number; anything above 9 shows 9+. So 12 reads 9+, and 5
     * reads 5.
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

    @Override public void fillCategories(ArrayList<MultiItemEntity> multiItemList) {
        // Relies on the categoryPopupWindow that initViews builds.
        categoryPopupWindow.setData(multiItemList);
    }

    /**
     * The adapter, its item click and its header are set up only on the first call. Every call
     * then stores the list, shows the header only when DataUtils.getSize reports at least one
     * item, attaches the adapter again and refreshes it with the list. A tap opens the course
     * detail page for the tapped item's id, and the header view must already exist from initViews.
     */
    @Override public void displayRecommed(List<DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean> datas) {
        this.hotGoodsBeen = datas;
        if (hotGoodsAdapter == null) {
            hotGoodsAdapter = new HotGoodsAdapter();
            hotGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override public void onItemClick(int position, Object data) {
                    DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean hotGoodsBean = (DiscountHotRecommendGoodsResponse.ResultBean.HotGoodsBean) data;
                    HybridUtils.toCourseDetailsWeb(visitActivity(), hotGoodsBean.id);
                }
            });
            hotGoodsAdapter.setHeaderView(header);
        }
        ViewUtils.setVisible(header, DataUtils.getSize(hotGoodsBeen) > 0);
        recyclerView.setAdapter(hotGoodsAdapter);
        hotGoodsAdapter.refresh(hotGoodsBeen);
    }

    /**
     * Opens the popup over the banner's window at the left edge and turns on the host's
     * transparency; the dismiss listener set in initViews turns it off again, so the two stay
     * paired.
     */
    private void displayCategoryPopupWindow() {
        categoryPopupWindow.showAtLocation(banner, Gravity.LEFT, 0, 0);
        activity.setTransparent(true);
    }

    private View header;

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListener();
        // searchHead's height, as ViewUtils.getViewHeight reports it at this point, becomes the
        // scroll distance past which titleAreaOut appears.
        fadingHeight = ViewUtils.getViewHeight(searchHead);
        drawable = getResources().getDrawable(R.color.themeColor);
        titleArea.setBackgroundDrawable(drawable);
        scroller.addOnScrollChangedListener(scrollChangedListener);
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The loads start only after the views, listeners, popup and list header exist, because
        // their results are written into those objects.
        _presenter.getHomeImg();
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.loadMerchantDefaultInfo();
    }

    @Override
    public void refreshAppConfig(boolean showMenu, boolean searchView, boolean showSearch) {
        this.searchView = searchView;
        ViewUtils.setVisible(menu, showMenu);
        ViewUtils.setVisible(searchContainer, this.searchView);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        // The adapter is created only on the first call. Every call, the first included, then
        // attaches it to the grid and refreshes it with the given list.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(functions);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(functions);
    }

    /**
     * Acts only while searchView is true. Scrolling down to fadingHeight or beyond shows
     * titleAreaOut and paints the status bar placeholder in the theme colour. Scrolling back above
     * it hides titleAreaOut again, while the placeholder keeps that colour. With fadingHeight 120,
     * t = 130 shows the bar and t = 80 hides it.
     */
    private CallbackableScrollView.OnScrollChangedListener scrollChangedListener = new CallbackableScrollView.OnScrollChangedListener() {
        @Override public void onScrollChanged(int l, int t, int oldl, int oldt) {
            if (searchView) {
                if (t >= fadingHeight) {
                    titleAreaOut.setVisibility(View.VISIBLE);
                    statusBarPlaceHolder.setBackgroundColor(getResources().getColor(R.color.themeColor));
                } else {
                    titleAreaOut.setVisibility(View.GONE);
                }
            }
        }
    };

    public void initViews() {
        // The same cast as in onAttach; the popup's show and dismiss handlers use activity later.
        activity = (MainActivity) getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // Inflated with recyclerView as parent for its layout parameters but not attached;
        // displayRecommed adds it to the adapter as the list header.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_fifth, recyclerView, false);
        banner.setDirection(1);
        banner.setInterval(8000);//设置自动播放间隔8秒
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                // The pager's position goes through autoScrollViewPagerAdapter.getPosition before
                // a dot is chosen, and resetAutoScrollDots ignores any result past the last dot.
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });

        // Choosing a course search in the popup opens the course list page with the chosen filter;
        // searchName and isLive are not passed on.
        categoryPopupWindow = new CategoryPopupWindow(getActivity(), new CourseCategoryAdapter.OnCourseSearchListener() {
            @Override public void onCourseSearch(SearchFilter filter, String searchName, boolean isLive) {
                CourseListWebViewActivity.startFrom(visitActivity(), filter);
            }
        });
        // Must follow the popup's construction, because the reflective write in
        // fitPopupWindowOverStatusBar targets categoryPopupWindow.
        fitPopupWindowOverStatusBar(true);
        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity.setTransparent(false);
            }
        });
    }

    /**
     * Sizes for the banner indicator bars. Up to INDICATOR_MAX_WIDTH_USEFUL_SIZE dots get the full
     * width, and more dots get half of it.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;

    /** 更新默认图片滚动 dots 状态 */
    private void resetAutoScrollDots(int position) {
        // Selects one dot and clears the rest. A null container, an empty container, or a position
        // past the last dot leaves the dots unchanged. With 3 dots, position 5 returns early,
        // while position 1 clears all three and selects the second.
        if (autoScrollDotsContainer == null) {
            return;
        }
        int dotsSize = autoScrollDotsContainer.getChildCount();
        if (dotsSize == 0) {
            return;
        }

        if (position > dotsSize - 1) {
            return;
        }
        for (int i = 0; i < dotsSize; i++) {
            autoScrollDotsContainer.getChildAt(i).setSelected(false);
        }
        autoScrollDotsContainer.getChildAt(position).setSelected(true);
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> datas) {
        // Stops the carousel before changing anything. The first call builds a looping adapter
        // from datas, adds one dot per item and starts scrolling. Later calls replace the data and
        // rebuild the dots only while the adapter is looping its default images; otherwise datas
        // is not applied and scrolling just resumes.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(datas);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            initAutoScrollDots(DataUtils.getSize(datas));
            startAutoScroll();
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(datas);
                initAutoScrollDots(DataUtils.getSize(datas));
                startAutoScroll();
            } else {
                startAutoScroll();
            }
        }
    }


    /**
     * Opens the web page for a tapped banner only when it carries a goods id; a null or empty id
     * is ignored.
     */
    private AutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new AutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String goodsID, String name) {
            if (!TextUtils.isEmpty(goodsID)) {
                WebClientActivity.startFrom(HomePageTempletefifthFragment.this, name, goodsID, false);
            }
        }
    };

    @Override
    public void displayDefaultBanner() {
        // On first use the adapter is built with null data so that it shows its local images. If
        // an existing adapter already loops the defaults, scrolling simply resumes. Otherwise the
        // existing adapter is set to loop, attached to the banner again and given one dot per
        // local image.
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                startAutoScroll();
                return;
            }
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }


    /**
     * On API 21 and above, sets PopupWindow's private mLayoutInScreen field on the category popup
     * to needFullScreen by reflection. On lower levels it does nothing. If the field is missing or
     * not writable, the stack trace is printed and the popup keeps its default layout.
     */
    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(categoryPopupWindow, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override public void requestFeaturedCampus() {
        requestLocationPermissions();
    }

    private void requestLocationPermissions() {
        // Request code 3 must match the requestCode on the @PermissionGranted and
        // @PermissionDenied handlers below, which onRequestPermissionsResult reaches through
        // PermissionDispatcher.
        PermissionRequester.build().attach(this).permissions(PermissionChecker.Permissions.LOCATION).requestCode(3).request();
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3) public void onLocationPermissionGranted() {
        // Each fix goes to bdLocationListener, which saves it; onDestroyView and
        // switchLocationStatus(false) detach that listener.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @Override public void switchLocationStatus(boolean success) {
        // A true value runs the permission request again, which starts locating once permission is
        // granted; a false value only detaches the listener.
        if (success) {
            requestLocationPermissions();
        } else {
            BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        }
    }

    @PermissionDenied(requestCode = 3) public void onLocationPermissionDenied(String message) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // When permission is denied, the stored coordinates are reset to 0.0, 0.0.
        SpsActions.saveLngLat(0.0, 0.0);
    }


    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city-change request that returns RESULT_CODE_CITY_CHANGED updates the label and
        // reloads the page; any other request or result code goes only to super.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.pullToRefresh();
        }
    }

    /**
     * Follows the same flow as the no-argument displayDefaultBanner and shows the adapter's local
     * images, but sets the click delegate after the adapter is chosen, in both branches.
     */
    public void displayDefaultBanner(List<HomePageImgResponse.ResultBean.BannerBean> datas) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                startAutoScroll();
                return;
            }
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    private void initAutoScrollDots(int dots) {
        if (autoScrollDotsContainer == null) {
            return;
        }
        // Rebuilds the dots from scratch, so repeated calls never stack old dots. The width is 25
        // for up to four dots and 25 / 2 = 12 for five or more, and it is converted by
        // DisplayUtil.dip2px along with the margins. The height stays 3, and the first dot starts
        // selected. For 6 dots this adds six views, each 12 wide before conversion.
        autoScrollDotsContainer.removeAllViews();
        int dotsWidth = dots > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? INDICATOR_MAX_WIDTH / 2 : INDICATOR_MAX_WIDTH;
        dotsWidth = DisplayUtil.dip2px(getActivity(), dotsWidth);
        for (int i = 0; i < dots; i++) {
            View view = LayoutInflater.from(autoScrollDotsContainer.getContext())
                    .inflate(R.layout.widget_homepage_banner_indicator_dot, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = INDICATOR_HEIGHT;
            layoutParams.width = dotsWidth;
            layoutParams.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            layoutParams.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            view.setLayoutParams(layoutParams);
            if (i == 0) {
                view.setSelected(true);
            }
            autoScrollDotsContainer.addView(view);
        }
    }

    /**
     * Both start and stop do nothing until an adapter exists, so the first stopAutoScroll in
     * fillBanner or displayDefaultBanner has no effect.
     */
    private void startAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.startAutoScroll();
        }
    }

    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 4000;

    private void stopAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the spinner that the pull-to-refresh gesture started.
        swipeToLoadLayout.setRefreshing(false);
    }

    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override public void onReceiveLocation(BDLocation bdLocation) {
            // Null fixes are skipped. Otherwise the city, city code and coordinates are logged,
            // and the longitude and latitude are saved through SpsActions.
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(HomePageTempletefifthFragment.TAG, "name:%s,code:%s,lng:%s,lat:%s", bdLocation.getCity(),
                        bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }

    };

    @Override public void onDestroyView() {
        // Detaches the location listener before the view is torn down, then clears
        // FeaturedGoodsAdapter's shared buffer after super returns.
        BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // Hides the whole root view while the fragment is not the visible page and shows it again
        // when it is; before the view exists, only the hint is recorded.
        if (this.getView() != null) {
            this.getView().setVisibility(isFragmentVisible_ ? View.VISIBLE : View.GONE);
        }
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_homepage_fifth_templete;
    }

    @Override public String host() {
        return TAG;
    }
}
