/*
 * Drives a home page screen: a city label, a campus name, an auto-scrolling image banner with dot
 * indicators, a grid of feature modules with red-dot notices, and a category popup opened from the
 * menu icon. onViewCreated builds the views and listeners, then asks the presenter for app config,
 * page config, banner images, notices and merchant info. The presenter answers through the view
 * callbacks here, such as fillBanner, displayDefaultBanner, provideFunctionInfo, fillCategories
 * and the notice setters. A ChangeMerchantEvent on the RxBus repeats the same five requests.
 * Location fixes start only after a permission request with code 3 is granted.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.category.adapter.CourseCategoryAdapter;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.AutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePageTemFourthPresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageTemFourthView;
import com.renteto.parents.x.ui.homepage.widget.CategoryPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * _presenter, addViewSubscription and toastMsg are not declared in this class and come from
 * BaseMvpFragment. The presenter calls back into this fragment through the HomePageTemFourthView
 * methods.
 */
public class HomePageTempleteFourthFragment extends BaseMvpFragment<HomePageTemFourthView, HomePageTemFourthPresenter> implements HomePageTemFourthView {

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.autoScrollDotsContainer)
    LinearLayout autoScrollDotsContainer;
    @Bind(R.id.menu)
    ImageView menu;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.tv_campus_name)
    TextView tv_campus_name;

    public static final String TAG = "HomePageTempleteFourthFragment";

    private HomeFunctionAdapter homeFunctionAdapter;
    private AutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    /**
     * Opens a tapped banner's action in the web activity, with keyword as the second argument. A
     * banner whose action is null or empty does nothing when tapped.
     */
    private AutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new AutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        public void onClick(String action, String keyword) {
            if (!TextUtils.isEmpty(action))
                WebClientActivity.startFrom(HomePageTempleteFourthFragment.this, keyword, action, false);
        }
    };
    /**
     * Set in initViews by casting getActivity(), so the fragment expects a MainActivity host. It
     * is used to turn the host's transparent state on while the category popup shows and off when
     * it is dismissed.
     */
    private MainActivity activity;
    /**
     * One instance is passed both to startLocating and to removeLocatingListener, so removal
     * matches the listener that was registered. Each non-null fix is logged, and its longitude and
     * latitude are persisted.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(HomePageTempleteFourthFragment.TAG, "name:%s,code:%s,lng:%s,lat:%s",
                        bdLocation.getCity(), bdLocation.getCityCode(),
                        bdLocation.getLongitude(), bdLocation.getLatitude());

                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }


    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_fourth_templete;
    }

    @Override
    protected HomePageTemFourthPresenter createPresenter() {
        return new HomePageTemFourthPresenter();
    }

    @Override
    public String host() {
        return TAG;
    }

    public void setListener() {
        // City taps are throttled and then open ChangeCityActivity for a result. onActivityResult
        // updates the label when it returns RESULT_CODE_CITY_CHANGED.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HomePageTempleteFourthFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));

        //切换校区
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                // A campus switch reruns the same five requests as onViewCreated, so every part of
                // the page reloads for the new merchant. The campus label changes only when a
                // merchant is stored.
                _presenter.getAppConfig();
                _presenter.getMainPageConfig();
                _presenter.getHomeImg();
                _presenter.getNotice();
                _presenter.loadMerchantDefaultInfo();
                if (SpsActions.getMerchant() != null) {
                    tv_campus_name.setText(SpsActions.getMerchant().merchant_name);
                }
            }
        }));

        // Grid taps first clear the red dot of the tapped module for the four modules that have
        // one, then run the module's action through Actions.doAction.
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The only adapter set on this grid is homeFunctionAdapter in
                        // provideFunctionInfo, so its items are PageFunction entries keyed by
                        // module_num.
                        FunctionSetResponse.ResultBean.PageFunction item = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        switch (item.module_num) {
                            case Constants.TimeTableAction:
                                setCourseTabNum(false);
                                break;
                            case Constants.CommentAction:
                                showEvaluateRed(false);
                                break;
                            case Constants.HomeWorkAction:
                                showNewWorkRed(false);
                                break;
                            case Constants.AuditionAction:
                                showNotice(false);

                                break;
                            default:
                                break;
                        }
                        Actions.doAction(getActivity(), item);
                    }
                }));

        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
            }
        }));
    }

    /**
     * This and the notice setters below forward to homeFunctionAdapter, which exists only after
     * provideFunctionInfo has run at least once.
     */
    public void setCourseTabNum(boolean isshow) {
        homeFunctionAdapter.setTimeTableNotice(isshow);
    }

    @Override
    public void claerNotify() {
        homeFunctionAdapter.clearNotice();
    }

    /**
     * 是否显示待评价小红点
     */
    @Override
    public void showEvaluateRed(boolean isShow) {
        homeFunctionAdapter.setCommentNotice(isShow);
    }

    /**
     * 显示新作业小红点
     */
    @Override
    public void showNewWorkRed(boolean isShow) {
        homeFunctionAdapter.setHomeWorkNotice(isShow);
    }

    @Override
    public void showNotice(boolean isShow) {
        homeFunctionAdapter.setAuditionNotice(isShow);
    }

    /**
     * The view binder wires this method to the menu icon. Any other id falls through the switch
     * and does nothing.
     */
    @OnClick({R.id.menu})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.menu:
                displayCategoryPopupWindow();
                break;
        }
    }

    /**
     * Created in initViews. fillCategories and displayCategoryPopupWindow need it to exist, and
     * onViewCreated calls initViews before any presenter request.
     */
    CategoryPopupWindow categoryPopupWindow;

    @Override
    public void fillCategories(ArrayList<MultiItemEntity> datas) {
        categoryPopupWindow.setData(datas);
    }

    private void displayCategoryPopupWindow() {
        // Shows the popup in the banner's window at the left edge with no offset. The host turns
        // transparent now and is restored by the dismiss listener set in initViews.
        categoryPopupWindow.showAtLocation(banner, Gravity.LEFT, 0, 0);
        activity.setTransparent(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come before setListener and the presenter requests, because it creates
        // the popup and the activity reference that later callbacks use.
        initViews();
        setListener();
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The campus name is visible only when PropertiesUtil.IsAlliedSchool() returns true. Its
        // text is filled only if a merchant is already stored.
        ViewUtils.setVisible(tv_campus_name, PropertiesUtil.IsAlliedSchool());
        if (SpsActions.getMerchant() != null) {
            tv_campus_name.setText(SpsActions.getMerchant().merchant_name);
        }
        _presenter.getAppConfig();
        _presenter.getMainPageConfig();
        _presenter.getHomeImg();
        _presenter.getNotice();
        _presenter.loadMerchantDefaultInfo();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> data) {
        // There are three cases. On first data, an infinitely looping adapter is created, bound,
        // and given one dot per item. If the adapter is still looping on defaults
        // (isLoopWithDefault), its banners are replaced with the data and the dots are rebuilt.
        // Otherwise the current banners are kept, the new data is not applied, and only scrolling
        // resumes. Scrolling is stopped before any change and restarted in every branch.
        stopAutoScroll();
        if (null == autoScrollViewPagerAdapter) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(data);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            initAutoScrollDots(DataUtils.getSize(data));
            startAutoScroll();
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.refreshBanner(data);
            initAutoScrollDots(DataUtils.getSize(data));
            startAutoScroll();
        } else {
            startAutoScroll();
        }
    }

    public void initViews() {
        activity = (MainActivity) getActivity();
        banner.setDirection(1);
        // Pages advance automatically every 5 * 1000 = 5000 ms.
        banner.setInterval(5 * 1000);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The pager position passes through the adapter's getPosition before a dot is
                // chosen. resetAutoScrollDots ignores any result past the last dot.
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });

        categoryPopupWindow = new CategoryPopupWindow(getActivity(), new CourseCategoryAdapter.OnCourseSearchListener() {
            @Override
            public void onCourseSearch(SearchFilter filter, String keyword, boolean isSearch) {
                // Every category pick opens the course list with the chosen filter. keyword and
                // isSearch are not passed on.
                CourseListWebViewActivity.startFrom(visitActivity(), filter);
            }
        });
        // Must run after the popup is constructed, because it writes a field of that instance.
        fitPopupWindowOverStatusBar(true);
        categoryPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                activity.setTransparent(false);
            }
        });
    }

    /**
     * Clears the selected state on every dot, then selects the dot at position. It returns early
     * when there are no dots or the position is past the last one, e.g. position 4 with 3 dots.
     */
    private void resetAutoScrollDots(int position) {
        if (autoScrollDotsContainer != null) {
            int count = autoScrollDotsContainer.getChildCount();
            if (count == 0) return;
            if (position > count - 1) return;
            for (int i = 0; i < count; i++) {
                autoScrollDotsContainer.getChildAt(i).setSelected(false);
            }
            autoScrollDotsContainer.getChildAt(position).setSelected(true);
        }
    }

    /**
     * On API 21 and above, uses reflection to set PopupWindow's private mLayoutInScreen field on
     * categoryPopupWindow to needFullScreen. If the field is missing or not writable, the stack
     * trace is printed and the popup is left unchanged.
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

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * 定位权限申请
     */
    @Override
    public void requestFeaturedCampus() {
        requestLocationPermissions();
    }

    private void requestLocationPermissions() {
        // Request code 3 links this request to the @PermissionGranted and @PermissionDenied
        // handlers below. PermissionDispatcher selects them by that code.
        PermissionRequester.build().attach(this).permissions(PermissionChecker.Permissions.LOCATION).requestCode(3).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every permission result to PermissionDispatcher, which calls the annotated handler
        // whose request code matches.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Locating starts only after the grant. switchLocationStatus(false) and onDestroyView
        // remove the same listener.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @Override
    public void switchLocationStatus(boolean isOpen) {
        if (isOpen) {
            requestLocationPermissions();
        } else {
            BaiDuMapSdk.removeLocatingListener(bdLocationListener);
        }
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permission) {
        toastMsg(R.string.toast_error_location_permission_denied);
        // Saves 0, 0 as the coordinates when location is refused, overwriting any earlier stored
        // fix.
        SpsActions.saveLngLat(0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city-change result updates the label. Like onViewCreated, it passes the default
        // city's name to SpsActions.cityName.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        }
    }

    @Override
    public void refreshAppConfig(boolean isOpenCategory, boolean isOpenTrialClass, boolean isOpenOrderHistory) {
        // Only the category flag is used here: it shows or hides the menu icon. The trial-class
        // and order-history flags have no effect on this screen.
        ViewUtils.setVisible(menu, isOpenCategory);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> datas) {
        // The adapter is created once. Later calls attach and refresh it, so the grid keeps the
        // same adapter instance.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(datas);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(datas);
    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayDefaultBanner() {
        stopAutoScroll();
        // Without an adapter, one is created with null data. If the adapter already loops on
        // defaults, scrolling just resumes and the method returns. Any other existing adapter
        // falls through and is rebound to the pager as it is. In both fall-through cases the dots
        // are rebuilt from getLocalImgSize().
        if (null == autoScrollViewPagerAdapter) {
            autoScrollViewPagerAdapter = new AutoScrollViewPagerAdapter(null);
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            startAutoScroll();
            return;
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 2500;

    /**
     * INDICATOR_HEIGHT is assigned to the layout params as raw pixels, while the width and margins
     * are converted with dip2px.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;

    private void initAutoScrollDots(int length) {
        if (autoScrollDotsContainer == null) return;
        autoScrollDotsContainer.removeAllViews();
        // More than 4 dots halves the width in integer division. For example, 5 banners give
        // dip2px(25 / 2) = dip2px(12), while 4 or fewer get dip2px(25).
        int width = DisplayUtil.dip2px(getActivity(), length > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? INDICATOR_MAX_WIDTH / 2 : INDICATOR_MAX_WIDTH);
        for (int i = 0; i < length; i++) {
            View view = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = INDICATOR_HEIGHT;
            layoutParams.width = width;
            layoutParams.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            layoutParams.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            view.setLayoutParams(layoutParams);
            // Only the first dot starts selected, matching the first page. resetAutoScrollDots
            // moves the selection after that.
            if (i == 0) {
                view.setSelected(true);
            }
            autoScrollDotsContainer.addView(view);
        }
    }

    private void startAutoScroll() {
        // Scrolling is started or stopped only once a banner adapter exists, so calls made before
        // the first fillBanner or displayDefaultBanner do nothing.
        if (null != autoScrollViewPagerAdapter) {
            banner.startAutoScroll();
        }
    }

    private void stopAutoScroll() {
        if (null != autoScrollViewPagerAdapter) {
            banner.stopAutoScroll();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View v = getView();
        if (v != null) {
            // Hides the whole root view whenever the fragment is marked not visible to the user.
            // Before the view exists, only the hint is recorded.
            v.setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The location listener is removed before the base teardown, so fixes stop reaching this
        // fragment. FeaturedGoodsAdapter.clearBuffer runs afterwards.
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
}
