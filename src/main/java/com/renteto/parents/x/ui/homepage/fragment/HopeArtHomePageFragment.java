/*
 * Drives the home screen: a banner carousel with indicator dots, shortcut tiles, a city and a
 * grade picker, and five course sections, all filled by HopeArtMainPresenter through the
 * HopeArtMainView callbacks. onViewCreated first runs initViews, which reads the stored city and
 * grade, starts the presenter's first load, configures the lists and inflates the section headers.
 * It then runs setListener, which wires pull-to-refresh, merchant-change events and the city
 * picker. The presenter answers by calling the display and fill methods; most of them create their
 * adapter once, attach a header, hide the section when it has no items and push the new data. The
 * pickers return through onActivityResult, and the location permission flow, under request code 3,
 * saves coordinates into SpsActions.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.api.response.HomeBannerResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.api.response.OnLineCourseResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.homepage.activity.ActiveCourseListViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ApplyGameActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.renteto.parents.x.ui.homepage.activity.BranchCampusActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseOffLineWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseOnlineWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.SelectGradeActivity;
import com.renteto.parents.x.ui.homepage.activity.YanXueYingActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HopeActiveMainAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HopeArtCourseMainAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HopeFreeCourseMainAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HopeOnlineCourseMainAdapter;
import com.renteto.parents.x.ui.homepage.adapter.NewAutoScrollViewPagerAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HopeArtMainPresenter;
import com.renteto.parents.x.ui.homepage.view.HopeArtMainView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.RoundImageView;
import com.renteto.parents.x.widget.activedialog.AdManager;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.widget.activedialog.utils.DisplayUtil;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.guidelayer.core.Controller;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * The _presenter used throughout comes from BaseMvpFragment and is built by createPresenter.
 */
public class HopeArtHomePageFragment extends BaseMvpFragment<HopeArtMainView, HopeArtMainPresenter> implements HopeArtMainView {


    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 4 * 1000;
    public static final String TAG = HopeArtHomePageFragment.class.getSimpleName();

    @Bind(R.id.activeRecyclerView)
    RecyclerView activeRecyclerView;
    @Bind(R.id.systemRecyclerView)
    RecyclerView systemRecyclerView;
    @Bind(R.id.onlineRecyclerView)
    RecyclerView onlineRecyclerView;
    @Bind(R.id.freeRecyclerView)
    RecyclerView freeRecyclerView;
    @Bind(R.id.auditionRecyclerView)
    RecyclerView auditionRecyclerView;

    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.activeHead)
    RelativeLayout activeHead;
    @Bind(R.id.active_more)
    TextView active_more;
    @Bind(R.id.gkzx_new)
    ImageView gkzx_new;
    @Bind(R.id.oldStudent)
    LinearLayout oldStudent;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.searchHead)
    RelativeLayout searchHead;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.titleArea)
    LinearLayout titleArea;
    @Bind(R.id.perennialClass)
    RoundImageView perennialClass;
    @Bind(R.id.shortClass)
    RoundImageView shortClass;

    @Bind(R.id.swipe_target)
    NestedScrollView scroller;
    @Bind(R.id.middenView)
    LinearLayout middenView;

    /**
     * The adapters are created lazily on the first matching display call and then reused, so later
     * calls only swap data.
     */
    private HopeActiveMainAdapter activeCourseMainAdapter;
    private HopeOnlineCourseMainAdapter onlineCourseMainAdapter;
    private HopeFreeCourseMainAdapter freeCourseMainAdapter;
    private HopeFreeCourseMainAdapter auditionCourseMainAdapter;

    /**
     * These lists hold the last data handed in by the presenter. They are used only to decide
     * whether each section is visible.
     */
    private List<OffLineCourseResponse.ResultBean.DataBean> systemCourses;
    private List<OnLineCourseResponse.ResultBean.OnlineCourse> onlineCourses;
    private List<OffLineCourseResponse.ResultBean.DataBean> freeCourses;
    private List<OffLineCourseResponse.ResultBean.DataBean> auditionCourses;


    /**
     * These section headers are inflated in initViews and attached when each adapter is first
     * created. A display call made before initViews would therefore attach a null header.
     */
    private View onlineHeader;
    private View systemHeader;
    private View freeHeader;
    private View auditionHeader;
    private HopeFreeCourseMainAdapter systemCourseMainAdapter;

    private MainActivity activity;
    private Drawable drawable;
    private NewAutoScrollViewPagerAdapter autoScrollViewPagerAdapter;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.autoScrollDotsContainer)
    LinearLayout autoScrollDotsContainer;
    private Controller guideController;
    private PageRedirectCallback pageRedirectCallback;

    private HopeArtCourseMainAdapter hotGoodsAdapter;

    /**
     * Opens a banner's target in FrameWebActivity, but only when the banner supplies a non-empty
     * id; banners without one do nothing on tap.
     */
    private NewAutoScrollViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate = new NewAutoScrollViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String id, String title) {
            if (!TextUtils.isEmpty(id)) {
                FrameWebActivity.startFrom(visitActivity(), id);
            }
        }
    };

    /**
     * Receives fixes from BaiDuMapSdk once location permission is granted and stores the longitude
     * and latitude through SpsActions. Null fixes are ignored, so the previously saved coordinates
     * stay in place.
     */
    private BDLocationListener bdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s", bdLocation.getCity(), bdLocation.getCityCode(), bdLocation.getLongitude(), bdLocation.getLatitude());
                SpsActions.saveLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            }
        }
    };




    /**
     * The cast makes MainActivity a required host. Attaching this fragment to any other activity
     * throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    public String host() {
        return TAG;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hopeart_homepage;
    }

    /**
     * initViews must run before setListener and before any presenter callback, because it inflates
     * the headers and sets the layout managers those callbacks depend on.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setListener();
    }

    @Override
    protected HopeArtMainPresenter createPresenter() {
        return new HopeArtMainPresenter();
    }


    /**
     * Pull-to-refresh and a ChangeMerchantEvent both trigger the same full reload,
     * pullToRefresh(true). Taps on the city label are throttled and open the campus picker under
     * REQUEST_CODE_CHANGE_CITY, whose result onActivityResult handles.
     */
    public void setListener() {

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.pullToRefresh(true);
            }
        });

        // The RxBus subscriptions are registered with the presenter, so their lifetime follows the
        // presenter's subscription handling rather than this view.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.pullToRefresh(true);
                    }
                }));

        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HopeArtHomePageFragment.this, BranchCampusActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));

        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
            }
        }));
    }


    /**
     * Routes every bound click by view id. fjxq opens the same campus picker as the city label and
     * reuses its request code, so both share one onActivityResult branch. grade opens the grade
     * picker for result. perennialClass and shortClass open the same course list, filtered with
     * good type 1 and 2 respectively. The remaining ids start their own activities directly.
     */
    @OnClick({R.id.perennialClass, R.id.shortClass, R.id.meishukaoji, R.id.bisaibaoming, R.id.yanxueying, R.id.fjxq, R.id.grade, R.id.skxz, R.id.gkzx, R.id.gkzx_new})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fjxq:
                LauncherManager.launcher.launchForResult(this, BranchCampusActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                break;
            case R.id.meishukaoji:
                ArtExamActivity.startFrom(visitActivity());
                break;
            case R.id.bisaibaoming:
                ApplyGameActivity.startFrom(visitActivity());
                break;
            case R.id.yanxueying:
                YanXueYingActivity.startFrom(visitActivity());
                break;
            case R.id.skxz:
                FrameWebActivity.startFrom(visitActivity(), "" + HybridUtils.buildXwmsLoadUrl(HybridUtils.notesForClass, null));
                break;
            case R.id.gkzx:
            case R.id.gkzx_new:
                FrameWebActivity.startFrom(visitActivity(), "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                break;
            case R.id.grade:
                LauncherManager.launcher.launchForResult(this, SelectGradeActivity.class, Constants.REQUEST_CODE_CHANGE_GRADE);
                break;
            case R.id.perennialClass:
                SearchFilter searchFilter = new SearchFilter.Builder().buildToCourse();
                searchFilter.setGoodType(1);
                CourseListWebViewActivity.startFrom(visitActivity(), searchFilter);
                break;
            case R.id.shortClass:
                SearchFilter filter = new SearchFilter.Builder().buildToCourse();
                filter.setGoodType(2);
                CourseListWebViewActivity.startFrom(visitActivity(), filter);

                break;
        }
    }




    /**
     * Shows the stored current city's name; the presenter calls this once it has settled on a
     * default campus.
     */
    @Override
    public void providerDefaultCampus() {
        city.setText(SpsActions.getCurrentCity().getName());
    }

    /**
     * The dialog is shown only for a non-empty list, and a null list would throw here. Tapping an
     * image opens its URL and dismisses the dialog only when that URL is non-empty; otherwise the
     * tap leaves the dialog open.
     */
    @Override
    public void displayAdDialog(List<AdInfo> adInfoList) {
        if (!adInfoList.isEmpty()) {
            final AdManager adManager = new AdManager(visitActivity(), adInfoList);
            adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdInfo adInfo) {
                    if (!TextUtils.isEmpty(adInfo.getUrl())) {
                        FrameWebActivity.startFrom(visitActivity(), adInfo.getUrl());
                        adManager.dismissAdDialog();
                    }
                }
            }).setPadding(100)
                    .setWidthPerHeight(0.6f).showAdDialog(-11);
        }
    }

    /**
     * The enable flag switches between two mutually exclusive entries: true shows gkzx_new and
     * hides oldStudent, and false does the reverse. middenView is made visible in both cases.
     */
    @Override
    public void providerActivenable(boolean enable) {
        ViewUtils.setVisible(gkzx_new, enable);
        ViewUtils.setVisible(oldStudent, !enable);
        middenView.setVisibility(View.VISIBLE);
    }

    @Override
    public void switchLocationStatus(boolean running) {
    }

    /**
     * Unlike the other sections, this one builds a new adapter on every call, and no item click
     * listener is set here. The header and list are hidden together whenever DataUtils.getSize
     * reports zero items.
     */
    @Override
    public void displayActiveCourse(List<ActiveCourseResponse.ResultBean.ActiveCourse> activeCourses) {
        //活动推荐
        activeCourseMainAdapter = new HopeActiveMainAdapter(getActivity(), activeCourses);
        ViewUtils.setVisible(activeHead, DataUtils.getSize(activeCourses)>0);
        ViewUtils.setVisible(activeRecyclerView, DataUtils.getSize(activeCourses)>0);
        activeRecyclerView.setAdapter(activeCourseMainAdapter);
    }

    /**
     * On the first call, this creates the adapter with mode 1, a click handler and the system
     * header; later calls only refresh the data. A click opens the course only when
     * remaining_places parses to a number above 0, and otherwise shows a toast saying the course
     * is full. A non-numeric remaining_places value makes parseInt throw NumberFormatException.
     */
    @Override
    public void displaySystemCourse(List<OffLineCourseResponse.ResultBean.DataBean> dataBeans) {
        //系统课程
        systemCourses = dataBeans;
        if (systemCourseMainAdapter == null) {
            systemCourseMainAdapter = new HopeFreeCourseMainAdapter(1);
            systemCourseMainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object model) {
                    OffLineCourseResponse.ResultBean.DataBean bean = (OffLineCourseResponse.ResultBean.DataBean) model;
                    if (Integer.parseInt(bean.remaining_places) > 0) {
                        CourseOffLineWebViewActivity.startFrom(visitActivity(), bean);
                    } else {
                        toastMsg("该课程名额已满，请选择其他课程");
                    }
                }
            });
            systemCourseMainAdapter.setHeaderView(systemHeader);
        }
        ViewUtils.setVisible(systemHeader, DataUtils.getSize(systemCourses) > 0);
        ViewUtils.setVisible(systemRecyclerView, DataUtils.getSize(systemCourses) > 0);
        systemRecyclerView.setAdapter(systemCourseMainAdapter);
        systemCourseMainAdapter.refresh(dataBeans);
    }

    /**
     * This follows the same pattern as the system section, using the online adapter and header.
     * Clicking an item always opens the online course page.
     */
    @Override
    public void displayOnlineCourse(List<OnLineCourseResponse.ResultBean.OnlineCourse> onlineCourses) {
        this.onlineCourses = onlineCourses;

        if (onlineCourseMainAdapter == null) {
            onlineCourseMainAdapter = new HopeOnlineCourseMainAdapter();
            onlineCourseMainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object model) {
                    OnLineCourseResponse.ResultBean.OnlineCourse bean = (OnLineCourseResponse.ResultBean.OnlineCourse) model;
                    CourseOnlineWebViewActivity.startFrom(visitActivity(), bean);
                }
            });
            onlineCourseMainAdapter.setHeaderView(onlineHeader);
        }

        ViewUtils.setVisible(onlineHeader, DataUtils.getSize(onlineCourses) > 0);
        ViewUtils.setVisible(onlineRecyclerView, DataUtils.getSize(onlineCourses) > 0);
        onlineRecyclerView.setAdapter(onlineCourseMainAdapter);
        onlineCourseMainAdapter.refresh(onlineCourses);
    }

    /**
     * This is the same lazy setup as the system section, but with mode 2. Clicking an item opens
     * the course with no check on remaining places.
     */
    @Override
    public void displayFreeCourse(List<OffLineCourseResponse.ResultBean.DataBean> dataBeans) {
        freeCourses = dataBeans;
        if (freeCourseMainAdapter == null) {
            freeCourseMainAdapter = new HopeFreeCourseMainAdapter(2);
            freeCourseMainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object model) {
                    OffLineCourseResponse.ResultBean.DataBean bean = (OffLineCourseResponse.ResultBean.DataBean) model;
                    CourseOffLineWebViewActivity.startFrom(visitActivity(), bean);
                }
            });
            freeCourseMainAdapter.setHeaderView(freeHeader);
        }
        ViewUtils.setVisible(freeHeader, DataUtils.getSize(freeCourses) > 0);
        ViewUtils.setVisible(freeRecyclerView, DataUtils.getSize(freeCourses) > 0);
        freeRecyclerView.setAdapter(freeCourseMainAdapter);
        freeCourseMainAdapter.refresh(dataBeans);
    }

    /**
     * This is the same lazy setup as the free section, with mode 3 and the audition header.
     */
    @Override
    public void displayAuditionCourse(List<OffLineCourseResponse.ResultBean.DataBean> dataBeans) {
        auditionCourses = dataBeans;
        if (auditionCourseMainAdapter == null) {
            auditionCourseMainAdapter = new HopeFreeCourseMainAdapter(3);
            auditionCourseMainAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object model) {
                    OffLineCourseResponse.ResultBean.DataBean bean = (OffLineCourseResponse.ResultBean.DataBean) model;
                    CourseOffLineWebViewActivity.startFrom(visitActivity(), bean);
                }
            });
            auditionCourseMainAdapter.setHeaderView(auditionHeader);
        }
        ViewUtils.setVisible(auditionHeader, DataUtils.getSize(auditionCourses) > 0);
        ViewUtils.setVisible(auditionRecyclerView, DataUtils.getSize(auditionCourses) > 0);
        auditionRecyclerView.setAdapter(auditionCourseMainAdapter);
        auditionCourseMainAdapter.refresh(dataBeans);
    }

    @Override
    public void displayRecommed(List<HopeRecommendResponse.Recommend> recommends) {
    }

    /**
     * The width and margin are converted from dp with dip2px, while INDICATOR_HEIGHT is assigned
     * as raw pixels. The width rule is applied in initAutoScrollDots.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;//此大小之内，使用最大宽度，以上大小，dot的宽度缩小
    final int INDICATOR_MARGIN = 5;

    /**
     * Auto-scroll is stopped first so the pager does not advance while its adapter or dots change.
     * The first call builds a looping adapter from the banners. Later calls replace the content
     * only while the adapter still shows the default local images. For example, once real banners
     * are showing, a second fillBanner keeps the old pages and merely restarts scrolling.
     */
    @Override
    public void fillBanner(List<HomeBannerResponse.ResultBean.Banner> banners) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new NewAutoScrollViewPagerAdapter(banners);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
            initAutoScrollDots(DataUtils.getSize(banners));
            startAutoScroll();
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {//Replace the default local images with the given banners
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(banners);
                initAutoScrollDots(DataUtils.getSize(banners));
                startAutoScroll();
            } else {
                startAutoScroll();
            }
        }
    }

    /**
     * When no adapter exists yet, this creates one with null banners and shows its local images,
     * with one dot per local image. If the adapter is already looping over the defaults, it just
     * resumes scrolling and returns early. Otherwise it re-attaches the existing adapter and
     * rebuilds the dots from getLocalImgSize.
     */
    @Override
    public void displayDefaultBanner() {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new NewAutoScrollViewPagerAdapter(null);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
        } else if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
            startAutoScroll();
            return;
        }
        autoScrollViewPagerAdapter.setInfiniteLoop(true);
        banner.setAdapter(autoScrollViewPagerAdapter);
        initAutoScrollDots(autoScrollViewPagerAdapter.getLocalImgSize());
        startAutoScroll();
    }

    /**
     * The presenter's request for a featured campus only starts the location permission request.
     * The actual locating happens in onLocationPermissionGranted.
     */
    @Override
    public void requestFeaturedCampus() {
        requestLocationPermissions();
    }

    @Override
    public void setStudentGrand(StudentsResponse.Student student) {
        grade.setText(student.student_school_grade_name);
    }

    private void requestLocationPermissions() {
        PermissionRequester.build().attach(this).permissions(PermissionChecker.Permissions.LOCATION).requestCode(3).request();
    }

    /**
     * The result is forwarded to PermissionDispatcher, which calls the method annotated with the
     * matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    /**
     * On denial, the coordinates are saved as 0,0, so later reads of SpsActions.lat and lng return
     * zeros rather than stale values.
     */
    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permission) {
        toastMsg(R.string.toast_error_location_permission_denied);
        SpsActions.saveLngLat(0, 0);
    }

    /**
     * The city branch runs only when the campus picker reports RESULT_CODE_CITY_CHANGED. It
     * updates the label from the stored city and reloads everything. The grade branch only updates
     * the label from the stored grade and does not reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.getCurrentCity().getName());
            _presenter.pullToRefresh(true);
        } else if (requestCode == Constants.REQUEST_CODE_CHANGE_GRADE && resultCode == SelectGradeActivity.RESULT_GRADE_SELECTED) {
            grade.setText(SpsActions.getGrade().name);
        }
    }

    /**
     * This follows the same path as the no-argument displayDefaultBanner, except that the banner
     * delegate is set on every path that reaches setAdapter, including the re-attach case.
     */
    public void displayDefaultBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners) {
        stopAutoScroll();
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new NewAutoScrollViewPagerAdapter(null);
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

    /**
     * Rebuilds one indicator view per banner. The first dot starts selected, matching page 0. For
     * up to 4 items, each dot is 25 dp wide; above that, the integer division 25 / 2 gives 12 dp.
     * For example, 6 banners produce six 12 dp dots with 5 dp margins on each side. A size of 0
     * leaves the container empty.
     */
    private void initAutoScrollDots(int size) {
        if (autoScrollDotsContainer == null) {
            return;
        }
        autoScrollDotsContainer.removeAllViews();

        int indicator_width = DisplayUtil.dip2px(getActivity(), size > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? INDICATOR_MAX_WIDTH / 2 : INDICATOR_MAX_WIDTH);

        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = INDICATOR_HEIGHT;
            lp.width = indicator_width;
            lp.rightMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            lp.leftMargin = DisplayUtil.dip2px(getActivity(), INDICATOR_MARGIN);
            view.setLayoutParams(lp);
            if (i == 0) {
                view.setSelected(true);
            }
            autoScrollDotsContainer.addView(view);
        }
    }


    /**
     * Both auto-scroll helpers do nothing until an adapter exists, so they are safe to call before
     * the first banner data arrives.
     */
    private void startAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.startAutoScroll();
        }
    }

    private void stopAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
            banner.stopAutoScroll();
        }
    }

    /**
     * Selects exactly one dot. It does nothing when there are no dots or when the position is
     * beyond the last dot, for example position 3 with only 3 dots.
     */
    private void resetAutoScrollDots(int position) {
        if (autoScrollDotsContainer != null) {
            int size = autoScrollDotsContainer.getChildCount();
            if (size == 0) {
                return;
            }
            if (position > (size - 1)) {
                return;
            }
            for (int i = 0; i < size; i++) {
                autoScrollDotsContainer.getChildAt(i).setSelected(false);
            }
            autoScrollDotsContainer.getChildAt(position).setSelected(true);
        }
    }

    /**
     * Called by the presenter to end the pull-to-refresh spinner started by the swipe gesture.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * When the stored city has a non-empty name, the merchant defaults for that city are loaded.
     * Otherwise the city is looked up from the saved latitude and longitude. Both paths start the
     * presenter's first data load.
     */
    public void initViews() {
        if (!SpsActions.getCurrentCity().getName().equals("")) {
            Log.d("测试===========", "SpsActions.getCurrentCity().getName()==" + SpsActions.getCurrentCity().getName());
            Log.d("测试===========", "SpsActions.getCurrentCity().getId()==" + SpsActions.getCurrentCity().getId());
            city.setText(SpsActions.getCurrentCity().getName());
            _presenter.loadMerchantDefaultInfo();
        } else {
            _presenter.getCityInfo(SpsActions.lat(), SpsActions.lng());
        }
        GlideUtil.load(visitActivity(), R.mipmap.perennial_class, perennialClass, new RequestOptions());
        GlideUtil.load(visitActivity(), R.mipmap.short_class, shortClass, new RequestOptions());
        city.setText(SpsActions.getCurrentCity().getName());
        grade.setText(SpsActions.getGrade().name);
        activity = (MainActivity) getActivity();
        // The lists use nested scrolling disabled so that the outer NestedScrollView does all the
        // scrolling. Change animations on the active list are turned off, which requires its item
        // animator to be a SimpleItemAnimator.
        activeRecyclerView.setHasFixedSize(true);
        activeRecyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayout.VERTICAL, false));
        activeRecyclerView.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) activeRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        systemRecyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayout.VERTICAL, false));
        systemRecyclerView.setNestedScrollingEnabled(false);
        freeRecyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayout.VERTICAL, false));
        freeRecyclerView.setNestedScrollingEnabled(false);
        onlineRecyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayout.VERTICAL, false));
        onlineRecyclerView.setNestedScrollingEnabled(false);
        auditionRecyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayout.VERTICAL, false));
        auditionRecyclerView.setNestedScrollingEnabled(false);
        onlineHeader = LayoutInflater.from(getActivity()).inflate(R.layout.hopeart_onine_course_head, onlineRecyclerView, false);
        systemHeader = LayoutInflater.from(getActivity()).inflate(R.layout.hopeart_systen_course_head, systemRecyclerView, false);
        freeHeader = LayoutInflater.from(getActivity()).inflate(R.layout.hopeart_free_course_head, systemRecyclerView, false);
        auditionHeader = LayoutInflater.from(getActivity()).inflate(R.layout.hopeart_audition_course_head, systemRecyclerView, false);
        active_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveCourseListViewActivity.startFrom(visitActivity());
            }
        });

        // The banner advances every 8000 ms. Its page listener maps the pager's looping position
        // back to a real index through the adapter before updating the dots, so the adapter must
        // already exist whenever a page change fires.
        banner.setDirection(1);
        banner.setInterval(8000);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetAutoScrollDots(autoScrollViewPagerAdapter.getPosition(position));
            }
        });
    }


    /**
     * The location listener is removed before the view is torn down, so location fixes stop
     * reaching this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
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

    /**
     * Hides the whole root view while the fragment is not visible to the user and shows it again
     * when it is. The check skips this before the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
