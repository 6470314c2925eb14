/*
 * Drives the parents' home page. It lays out a banner carousel, quick-search tiles, a discount
 * pager and a recommended course list inside a pull-to-refresh scroll view, and turns taps into
 * search, message, login, city and detail screens. Data arrives from HomePagePresenter through the
 * HomePageView callbacks, chiefly displayGrabDiscount, fillBanner and refreshCompleted. User
 * actions go out as SearchFilter objects handed to the launched activities. The scroll listener
 * reads titleBarHeight and scrollAbleHeight, which getScrollAbleHeight fills after layout and
 * again after each goods refresh. onAttach needs a MainActivity host, and onViewCreated wires
 * listeners and sizes views before asking the presenter for its first load.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.CarouselResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.NearestCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.MainAdapter;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedCategoriesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomePageDiscountAdapter;
import com.renteto.parents.x.ui.homepage.adapter.RecommendedCoursesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.transformer.ScaleInTransformer;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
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
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * View half of the home page's presenter pair: the base fragment supplies _presenter from
 * createPresenter and the layout from getLayoutId, and this class answers the presenter's display
 * callbacks and banner clicks.
 */
public class HomePageNewFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {

    private static final String TAG = "HomePageFragment";

    //---------------------------view related------------------------------//
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.city)
    TextView city;

    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;

    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;

    @Bind(R.id.convenientBanner)
    Banner convenientBanner;

    @Bind(R.id.llMultiple)
    LinearLayout llMultiple;

    @Bind(R.id.llGroupBuy)
    LinearLayout llGroupBuy;

    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;

    @Bind(R.id.featuredGoods)
    FixedListView featuredGoods;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;

    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    @Bind(R.id.search)
    EditText search;

    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;

    @Bind(R.id.searchIcon)
    ImageView searchIcon;

    @Bind(R.id.ivQueryCampus)
    ImageView ivQueryCampus;

    @Bind(R.id.ivQueryCourse)
    ImageView ivQueryCourse;

    @Bind(R.id.one)
    ViewStub one;

    @Bind(R.id.two)
    ViewStub two;

    //---------------------------data related------------------------------//
    private List<CarouselResponse.Result.Carousel> localImages = new ArrayList<>();
    private List<AdInfo> advList = null;

    private NearestCampusResponse.Result nearestCampus;
    private FeaturedCategoriesAdapter featuredCategoriesAdapter;
    private RecommendedCoursesAdapter recommendedCoursesAdapter;

    /**
     * Host activity used as a redirect target; set in onAttach and used to switch to the category
     * tab when a featured category has no level.
     */
    private PageRedirectCallback pageRedirectCallback;
    /**
     * Toolbar height in pixels, filled by getScrollAbleHeight. The fade logic only runs while
     * scrollAbleHeight exceeds it, and both stay 0 until the first post-layout measurement.
     */
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    /**
     * Distance the scroller can travel, the content height minus the visible window height; it is
     * the divisor for the toolbar alpha.
     */
    private int scrollAbleHeight = 0;
    /**
     * Tracks whether the pull-to-refresh cycle has finished, so the header's onReset shows the
     * toolbar again only after complete() or onPrepare() has run following a release.
     */
    boolean isCompleted = true;

    /**
     * Stays false until the page has been made visible once with a view. After that, each time the
     * page becomes visible the presenter's refreshLastFailRequests is called.
     */
    private boolean isInited = false;

    /**
     * Set only by initMultipleView, and only when the one-to-one layout is inflated; it stays null
     * otherwise.
     */
    ImageView ivQueryOneToOne;
    ImageView ivQueryTeacher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the host must be a MainActivity; any other activity throws
        // ClassCastException here.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    private void initBannerWidget(int originWidth, int originheight) {
        //初始化广告宽高比
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        // The banner fills the screen width and its height keeps the source aspect ratio. For
        // example, an origin of 750 by 300 on a 1080-pixel-wide screen gives 1080 * 300 / 750 =
        // 432 pixels; integer division rounds down and an originWidth of 0 would throw.
        layoutParams.width = Utils.getWidth(visitActivity());
        layoutParams.height = layoutParams.width * originheight / originWidth;
        convenientBanner.setLayoutParams(layoutParams);
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bannerBean) {
        // Banners without a link are ignored; others open the link in the in-app web page under
        // the banner title.
        if (!TextUtils.isEmpty(bannerBean.link)) {
            WebClientActivity.startFrom(this, bannerBean.title, bannerBean.link, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage;
    }

    //---------------------------view related------------------------------//
    public void setListener() {
        //城市选择
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The city screen is launched for a result; onActivityResult matches
                        // REQUEST_CODE_CHANGE_CITY to update the label and reload.
                        LauncherManager.launcher.launchForResult(HomePageNewFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        //搜索
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The search field acts only as a button: a tap opens the search screen
                        // with an empty course filter.
                        SearchActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        //处理消息推送修改消息条数
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class)
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        // Every MessageEvent on the bus re-reads the static MessageEvent.num into
                        // the badge; the count comes from that static field, not from the event
                        // object.
                        setNum();
                    }
                }));
        //跳转消息
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Users who are not logged in are sent to the login screen instead of the
                        // message list.
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageNewFragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(),null);
                        }
                    }
                }));

        //检索某类别下的课程
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // An empty level switches the main pager to the category tab. Otherwise
                        // the level is looked up in the local Category table and a matching row
                        // becomes the course filter's category.
                        int itemIndex = event.position();
                        long t = System.currentTimeMillis();
                        String categoryName = featuredCategoriesAdapter.getItem(itemIndex).name;
                        String categoryId = featuredCategoriesAdapter.getItem(itemIndex).level;
                        if (TextUtils.isEmpty(categoryId)) {
                            if (pageRedirectCallback != null) pageRedirectCallback.to(MainAdapter.CATEGORY);
                        } else {
                            Logger.BnhLogger.logger.i(TAG, categoryName);
                            List<Category> list = DbTools.getCategoryHelper()
                                    .queryBuilder()
                                    .where(CategoryDao.Properties.Level.eq(categoryId))
                                    .build()
                                    .list();

                            boolean goToCategory = false;
                            SearchFilter filter;
                            // When several rows share the level, only the first is used. With
                            // none, goToCategory is set and an unfiltered course search opens,
                            // still passing the tapped category name.
                            if (list.size() >= 1) {
                                filter = new SearchFilter.Builder()
                                        .category(list.get(0))
                                        .buildToCourse();
                            } else {
                                goToCategory = true;
                                filter = new SearchFilter.Builder()
                                        .buildToCourse();
                            }
                            SearchListActivity.startFrom(HomePageNewFragment.this, filter, categoryName, goToCategory);
                            // Logs the time from the tap through the database query and the
                            // launch, in milliseconds.
                            Logger.BnhLogger.logger.i(TAG, "Search category cost %sms", System.currentTimeMillis() - t);
                        }
                    }
                }));

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down reloads through the presenter; the spinner is stopped later by
                // refreshCompleted.
                _presenter.pullToRefresh(true, false);
            }
        });
    }

    public void setNum() {
        // Badge rules: null or a count of 0 or less hides it, 1 to 9 shows the number, and
        // anything above 9 shows "9+", so 12 displays as "9+".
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
        // Listeners are attached and views sized before the presenter load at the end, so the
        // presenter's callbacks find every view ready.
        search.setHint(URenteTo.getSearchString());
        setListener();
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        //初始化轮播图
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource()).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        //快捷功能图
        initMultipleView();
        //城市
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        //滑动时改变标题栏透明度
        initScrollerWidget();
        //反射设置刷新行为
        reflectSwipeToLoadHeaderActions();

        _presenter.loadMerchantDefaultInfo(true, false, false);
    }


    /**
     * 初始化1对1，老师，校区，课程快捷功能
     */
    public void initMultipleView() {
        //1对1，老师，校区，课程快捷功能
        int viewWidth = (Utils.getWidth(visitActivity()) - Utils.dp2px(visitActivity(), 14)) / 2;
        // Each tile takes half of the screen width minus 14dp, and its height keeps a 348:176
        // shape above a 6dp margin. On a 1080-pixel screen at density 3, the width is (1080 - 42)
        // / 2 = 519 and the height is (519 - 18) * 176 / 348 + 18 = 271.
        int viewHeight = (viewWidth - Utils.dp2px(visitActivity(), 6)) * 176 / 348 + Utils.dp2px(visitActivity(), 6);
        ViewUtils.setViewWH(ivQueryCampus, viewWidth, viewHeight);
        ViewUtils.setViewWH(ivQueryCourse, viewWidth, viewHeight);
        // Exactly one ViewStub is inflated: two holds both the teacher and one-to-one tiles, one
        // holds only the teacher tile. A ViewStub inflates only once, so this method must run once
        // per view.
        if (AppConfig.getOneToOne()) {
            two.inflate();
            // The tiles are looked up after inflate because they are not in the hierarchy until
            // the stub is replaced.
            ivQueryTeacher = (ImageView) viewBy(R.id.ivQueryTeacher);
            ivQueryOneToOne = (ImageView) viewBy(R.id.ivQueryOneToOne);
            ViewUtils.setViewWH(ivQueryTeacher, viewWidth, viewHeight);
            ViewUtils.setViewWH(ivQueryOneToOne, viewWidth, viewHeight);

            ivQueryTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToTeacher());
                }
            });

            ivQueryOneToOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToOneToOne());
                }
            });

        } else {
            one.inflate();
            ivQueryTeacher = (ImageView) viewBy(R.id.ivQueryTeacher);
            // Without the one-to-one tile, the teacher tile uses a 348:366 shape. With the numbers
            // above this gives (519 - 18) * 366 / 348 + 18 = 544, about twice 271.
            viewHeight = (viewWidth - Utils.dp2px(visitActivity(), 6)) * 366 / 348 + Utils.dp2px(visitActivity(), 6);
            ViewUtils.setViewWH(ivQueryTeacher, viewWidth, viewHeight);
            ivQueryTeacher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToTeacher());
                }
            });
        }

        // The campus and course tiles sit outside the stubs, so they get their listeners in both
        // layouts.
        ivQueryCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToCampus());
            }
        });

        ivQueryCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchListActivity.startFrom(HomePageNewFragment.this, new SearchFilter.Builder().buildToCourse());
            }
        });
    }


    //---------------------------data related------------------------------//

    private View discountView;
    /**
     * Both are taken from the freshly inflated discount view each time initGrabDiscount shows
     * goods.
     */
    private LinearLayout llGrabDiscount;
    private ViewPager vpGrabDiscount;

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
        // One presenter response feeds both the discount pager and the recommended list.
        initGrabDiscount(response);
        initFeaturedGoods(response);
    }


    public void initGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response){
        // The container is cleared first, so repeated responses replace the old pager instead of
        // stacking a second one.
        llGroupBuy.removeAllViews();
        // A null response or an empty discount_goods list hides the whole section.
        if (response != null && !response.discount_goods.isEmpty()) {
            llGroupBuy.setVisibility(View.VISIBLE);

            discountView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.home_page_discount, null, false);
            llGrabDiscount = (LinearLayout) discountView.findViewById(R.id.llGrabDiscount);
            vpGrabDiscount = (ViewPager) discountView.findViewById(R.id.vpGrabDiscount);
            vpGrabDiscount.setPageMargin(40);
            // The offscreen limit equals the page count, so every page stays built and the scale
            // transformer can act on neighbours on both sides.
            vpGrabDiscount.setOffscreenPageLimit(response.discount_goods.size());
            vpGrabDiscount.setPageTransformer(true, new ScaleInTransformer());
            vpGrabDiscount.setAdapter(new HomePageDiscountAdapter(response.discount_goods, getActivity()));

            // With two or more goods the pager starts on the second page and the background
            // matches that index. A single good stays on page 0 with the first background.
            if (response.discount_goods.size()>1){
                vpGrabDiscount.setCurrentItem(1);
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg1);
            }else {
                llGrabDiscount.setBackgroundResource(R.mipmap.grab_discount_bg0);
            }

            discountView.findViewById(R.id.tvMoreLesson).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchFilter filter = new SearchFilter.Builder().buildToCourse();
                    CourseFilterPopupWindow.CourseFilter courseFilter = new CourseFilterPopupWindow.CourseFilter();
                    // Opens the course list with the privileges filter preset to "3" and no other
                    // criteria.
                    courseFilter.privileges = "3";
                    SearchListActivity.startFrom(getActivity(), filter, courseFilter);
                }
            });

            vpGrabDiscount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The background is looked up by name from the page index, so selecting page 2
                    // asks for the resource named grab_discount_bg2.
                    llGrabDiscount.setBackgroundResource(ViewUtils.getResource(getActivity(), "grab_discount_bg" + i));
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The view was inflated with a null parent, so it only joins the layout here.
            llGroupBuy.addView(discountView);

        } else {
            llGroupBuy.setVisibility(View.GONE);
        }
    }

    public void getScrollAbleHeight(){
        // Called through posted runnables, because heights read 0 before the first measure pass.
        titleBarHeight = toolbar.getHeight();
        int[] loc = new int[2];
        toolbar.getLocationInWindow(loc);
        scrollerHeight = scroller.getChildAt(0).getHeight();
        Rect outRect2 = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect2);
        // For 3000-pixel content on a 1920-pixel screen with a visible-frame top of 60, the
        // scroller can travel 3000 - 1920 + 60 = 1140 pixels.
        scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + outRect2.top;
    }

    private void initScrollerWidget() {
        // Posting to the decor view defers measurement until the window has laid out this page.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getScrollAbleHeight();
            }
        });
        scroller.addOnScrollChangedListener(new CallbackableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //可滑动高度大于标题栏高度时才做处理
                if (scrollAbleHeight > titleBarHeight) {
                    // Alpha reaches full opacity after about a quarter of the scrollable distance.
                    // With scrollAbleHeight 1000 and t 100, 100 * 255 / 1000 is 25 in integer
                    // math, and times 4 gives 100. At t 300 the result 304 is clamped to 255, and
                    // a negative t clamps to 0.
                    int alpha = t * 255 / scrollAbleHeight * 4;
                    alpha = alpha <= 255 ? alpha : 255;
                    alpha = alpha < 0 ? 0 : alpha;
                    // The toolbar tint depends on the configured app variant. In dark status-bar
                    // mode the placeholder takes the same tint, otherwise it fades in black; both
                    // use the computed alpha.
                    switch (AppConfig.appConfigStatus) {
                        case Mec:
                            toolbar.setBackgroundColor(Color.argb(alpha, 244, 129, 32));
                            if (StatusBarJobber.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 244, 129, 32));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0x00, 0x00, 0x00));
                            }
                            break;
                        case YiXueTang:
                            toolbar.setBackgroundColor(Color.argb(alpha, 52, 165, 53));
                            if (StatusBarJobber.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 52, 165, 53));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0x00, 0x00, 0x00));
                            }
                            break;
                        default:
                            toolbar.setBackgroundColor(Color.argb(alpha, 0xca, 0x27, 0x29));
                            if (StatusBarJobber.isDarkMode) {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0xca, 0x27, 0x29));
                            } else {
                                statusBarPlaceHolder.setBackgroundColor(Color.argb(alpha, 0x00, 0x00, 0x00));
                            }
                            break;
                    }
                    // Past half opacity the search area switches to its selected state. With the
                    // numbers above this happens from t 130, where alpha is 132.
                    if (alpha > 127.5) {
                        searchAreaToDarkMode();
                    } else {
                        searchAreaToLightMode();
                    }
                }
            }
        });
    }

    private void searchAreaToDarkMode() {
        // All three views are toggled together, so their selected-state looks change as one.
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void searchAreaToLightMode() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }


    private void reflectSwipeToLoadHeaderActions() {
        try {
            // Reads the private mHeaderView field declared on the layout's runtime class through
            // reflection and opens its access before reading.
            Field headerField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!headerField.isAccessible()) {
                headerField.setAccessible(true);
            }
            View header = (View) headerField.get(swipeToLoadLayout);
            // Only a RefreshHeaderView gets the trigger delegate. Any other header type, or any
            // exception swallowed below, leaves the toolbar showing through refreshes.
            if (header instanceof RefreshHeaderView) {
                ((RefreshHeaderView) header).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        isCompleted = true;
                        // Hides the toolbar as soon as the header begins a pull.
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int y, boolean isComplete) {
                    }

                    @Override
                    public void onRelease() {
                        // Between release and complete the flag is false, so a reset in that
                        // window leaves the toolbar hidden until a later reset.
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;
                    }

                    @Override
                    public void onReset() {
                        if (isCompleted)
                            toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    private void initFeaturedGoods(final DiscountHotRecommendGoodsResponse.ResultBean response) {
        // A null response is ignored, leaving the previous list as it was.
        if (response == null) return;
        // The header and adapter are added only on the first call for each view. Adding the header again would
        // insert a duplicate row at the top.
        if (recommendedCoursesAdapter == null) {
            View header = View.inflate(visitActivity(), R.layout.recommended_courses_head, null);
            recommendedCoursesAdapter = new RecommendedCoursesAdapter(visitActivity());
            featuredGoods.addHeaderView(header);
            featuredGoods.setAdapter(recommendedCoursesAdapter);
        }
        // The list is hidden when hot_goods is empty, but its adapter is still refreshed with the
        // empty list.
        ViewUtils.setVisible(featuredGoods, !response.hot_goods.isEmpty());
        recommendedCoursesAdapter.refresh(response.hot_goods);
        // The listener is replaced on each call, so taps index into the latest response.
        featuredGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {//如果是0，表示的是header
                    // ListView positions count the header, so a tap at position 3 opens hot_goods
                    // index 2.
                    CourseDetailsActivity.startFrom(getActivity(), response.hot_goods.get(position - 1).id);
                }
            }
        });
        // New list content changes the scroller's height, so the scrollable distance is measured
        // again after layout.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                getScrollAbleHeight();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city screen's changed result triggers a reload; any other result leaves the
        // label and data as they were.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the pull-to-refresh started in setListener once the presenter reports the load is
        // done.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void refreshAppConfig(boolean checkVersionUpdate, boolean isSplash, boolean isLoging) {
    }

    @Override
    public void fillSlogan(List<String> result) {
    }

    @Override
    public void hideTempleteView() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FeaturedGoodsAdapter.clearBuffer();
        // Clearing the adapter makes the next view creation add the header and adapter again to
        // the new list view. Without this, that setup would be skipped for the fresh ListView.
        recommendedCoursesAdapter = null;
    }


    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> result) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> result) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> list, int width, int height) {
        // Replaces the banner's images with the presenter's list.
        convenientBanner.update(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-play follows the fragment's lifecycle: it starts in onResume and stops in
        // onStop.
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
        // Without a view nothing here runs, and isInited is unchanged.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if(isVisibleToUser){
                // The first visible call only sets isInited, since onViewCreated already started a
                // load; later visible calls ask the presenter to refreshLastFailRequests.
                if(isInited){
                    _presenter.refreshLastFailRequests();
                }else{
                    isInited = true;
                }
            }
        }
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> result) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> result) {

    }


}
