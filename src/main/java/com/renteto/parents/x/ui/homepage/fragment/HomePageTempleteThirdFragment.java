/*
 * Shows a home page made of a banner, a slogan image, an article ticker, three featured function
 * images with a grid of further functions, and a list that switches between teachers and campuses.
 * HomePagePresenter fetches the data and calls back the HomePageView methods here, such as
 * fillBanner, provideFunctionInfo, displayExcellentTeacher and displayHotCampus, which fill the
 * views. initView must run before setListener, because it inflates the list header whose allCourse
 * view gets a listener. initView also computes the screenWidth that initBannerWidget scales by.
 * currentTabIndex is the shared state that decides which list is fetched, shown and searched.
 * Pull-to-refresh, a merchant change and a city change all re-fetch through it.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.renteto.parents.x.ui.homepage.activity.CampusDetailWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusSearchWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailWebActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherSearchWebActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotCampusAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HotTeacherAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Acts both as the presenter's view and as the banner's click listener, so presenter callbacks and
 * banner taps arrive at the same instance.
 */
public class HomePageTempleteThirdFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTempleteThirdFragment";
    /**
     * The bound fields below are assigned by the view binder. They stay null until binding runs.
     */
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.titlebarNormal)
    RelativeLayout titlebarNormal;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.selectTeacher)
    Button selectTeacher;
    @Bind(R.id.selectCampus)
    Button selectCampus;
    /**
     * This hidden pair mirrors selectTeacher and selectCampus. initView and switchContent always
     * select the same tab in both rows.
     */
    @Bind(R.id.selectTeacherHiden)
    Button selectTeacherHiden;
    @Bind(R.id.selectCampusHiden)
    Button selectCampusHiden;
    @Bind(R.id.courseActionLayout)
    LinearLayout courseActionLayout;
    @Bind(R.id.swipe_target)
    GradationScrollView swipe_target;
    @Bind(R.id.courseClassify)
    ImageView courseClassify;
    @Bind(R.id.otoCourse)
    ImageView otoCourse;
    @Bind(R.id.rollingCourse)
    ImageView rollingCourse;
    @Bind(R.id.actionLayout)
    LinearLayout actionLayout;
    @Bind(R.id.actionLayoutOut)
    LinearLayout actionLayoutOut;
    @Bind(R.id.actionLayoutContainer)
    LinearLayout actionLayoutContainer;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.sloganView)
    ImageView sloganView;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.marqueeLayout)
    LinearLayout marqueeLayout;
    private int screenWidth;                      //手机屏幕宽度
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    /**
     * Hold the first three functions from provideFunctionInfo, shown on courseClassify, otoCourse
     * and rollingCourse in that order and run by onViewClick. Functions after the third go to the
     * grid instead.
     */
    private FunctionSetResponse.ResultBean.PageFunction fun1;
    private FunctionSetResponse.ResultBean.PageFunction fun2;
    private FunctionSetResponse.ResultBean.PageFunction fun3;
    /**
     * Set in onAttach from the host activity.
     */
    private PageRedirectCallback pageRedirectCallback;
    /**
     * The list header is inflated once in initView and given to whichever list adapter gets
     * created. It holds the tab title and the allCourse link.
     */
    private View header;
    private TextView allCourse;
    //toolbar渐变参数
    private int bannerHeight;                              //banner高度
    /**
     * Scroll distance over which the normal title bar stays shown, equal to 28/75 of the screen
     * width. For example, a 1080 px screen gives 1080*28/75 = 403 after integer division.
     */
    private int height;
    private final static int FRAGMENT_CAMPUS = 1;
    /**
     * Used as indexes into mTabs and mHiddenTabs and as values of currentTabIndex. Teacher is 0
     * and is the starting tab.
     */
    private final static int FRAGMENT_TEACHER = 0;
    private Button[] mTabs;
    private Button[] mHiddenTabs;
    /**
     * currentTabIndex is the tab whose list is shown. index holds a newly tapped tab until
     * switchContent copies it across.
     */
    private int currentTabIndex;
    private int index;
    private HotTeacherAdapter hotTeacherAdapter;
    private HotCampusAdapter hotCampusAdapter;
    /**
     * Copies of the last teacher and campus rows. refreshData clears both before deciding what to
     * load.
     */
    private List<ExcellentTeacherResponse.ResultBean.ExcellentTeacher> hotTeacherList;
    private List<HotCampusResponse.ResultBean.HotCampus> hotCampusList;
    private HomeFunctionAdapter homeFunctionAdapter;
    private TextView tvTab;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to MainActivity; any other host throws
        // ClassCastException here.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_third_templete;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. initView sets screenWidth and inflates the header, initBannerWidget then
        // scales the banner by that width, and setListener wires the header's allCourse view. The
        // default banner size applied here is later replaced by fillBanner.
        initView();
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        setListener();
        // Uses the same three flags as the refresh paths. The presenter answers through the view
        // callbacks below.
        _presenter.loadMerchantDefaultInfo(false, true, true);
    }


    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bean) {
        // Banners with an empty link do nothing. Otherwise the link opens in a web page titled
        // with the banner's title.
        if (!TextUtils.isEmpty(bean.link)) {
            WebClientActivity.startFrom(this, bean.title, bean.link, false);
        }
    }

    public void setListener() {
        // Each RxView stream passes through clickThrottle, so a burst of taps starts only one
        // launch.
        addViewSubscription(
                RxView.clicks(city)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The result returns in onActivityResult under
                                // REQUEST_CODE_CHANGE_CITY.
                                LauncherManager.launcher.launchForResult(HomePageTempleteThirdFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                            }
                        })
        );

        _presenter.addSubscription(
                RxBus.toObservable(ChangeMerchantEvent.class)
                        .subscribe(new Action1<ChangeMerchantEvent>() {
                            @Override
                            public void call(ChangeMerchantEvent changeMerchantEvent) {
                                // A merchant change reloads merchant info and then re-fetches only
                                // the current tab's list.
                                _presenter.loadMerchantDefaultInfo(false, true, true);
                                refreshNetWork();
                            }
                        })
        );

        _presenter.addSubscription(
                RxBus.toObservable(MessageEvent.class)
                        .subscribe(new Action1<MessageEvent>() {
                            @Override
                            public void call(MessageEvent messageEvent) {
                                // setNum reads the static MessageEvent.num, not the event object
                                // passed in.
                                setNum();
                            }
                        })
        );

        addViewSubscription(
                RxView.clicks(viewBy(R.id.homeMessage))
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Messages need a login; a visitor is sent to the login screen
                                // instead.
                                if (RenteToParent.hasLogined()) {
                                    MessageWebActivity.startFrom(visitActivity());
                                } else {
                                    LoginActivity.startFrom(getActivity(), null);
                                }
                            }
                        })
        );

        addViewSubscription(
                RxView.clicks(viewBy(R.id.marqueeLayout))
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                boolean isLogin = RenteToParent.hasLogined();
                                // The token key and value go into the query only when logged in; a
                                // visitor gets both parameters empty. merchant_id is appended in
                                // both cases.
                                String typeKey = isLogin ? ApiConfig.tokenVisitor.key() : "";
                                String typeValue = isLogin ? ApiConfig.tokenVisitor.value() : "";
                                NewsListActivity.startFrom(visitActivity(), Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + typeKey + "&token_val=" + typeValue + "&merchant_id=" + ApiConfig.getMerchantId());
                            }
                        })
        );
        addViewSubscription(
                RxAdapterView.itemClickEvents(featuredCategories)
                        .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                        .subscribe(new Action1<AdapterViewItemClickEvent>() {
                            @Override
                            public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                                int position = adapterViewItemClickEvent.position();
                                // The item is read back from the grid's adapter at the tapped
                                // position. That item is one of the functions after the third.
                                FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                                Actions.doAction(getActivity(), pageFunction);
                            }
                        })
        );
        //所有课程(搜索)
        allCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search page follows the current tab. Any index other than the two constants
                // does nothing.
                switch (currentTabIndex) {
                    case FRAGMENT_TEACHER:
                        TeacherSearchWebActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToTeacher());
                        break;
                    case FRAGMENT_CAMPUS:
                        CampusSearchWebViewActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToCampus());
                        break;
                }
            }
        });
        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh behaves like a merchant change. refreshCompleted stops the
                // spinner once the presenter is done.
                _presenter.loadMerchantDefaultInfo(false, true, true);
                refreshNetWork();
            }
        });
    }

    /**
     * Drives the unread badge. Null, zero or a negative count hides it, 1 to 9 show the number,
     * and anything higher shows 9+. For example, 12 becomes 9+ and 5 becomes 5.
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

    public void switchContent() {
        // Expects index to hold the new tab already. The old tab is deselected in both rows before
        // the new one is selected, then the index is recorded and refreshData updates the header
        // labels and the list.
        mTabs[currentTabIndex].setSelected(false);
        mHiddenTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        mHiddenTabs[index].setSelected(true);
        currentTabIndex = index;
        refreshData();
    }

    @OnClick({R.id.selectTeacher, R.id.selectCampus, R.id.selectTeacherHiden, R.id.selectCampusHiden, R.id.search, R.id.courseClassify, R.id.otoCourse, R.id.rollingCourse})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.selectTeacher:
            case R.id.selectTeacherHiden:
                index = FRAGMENT_TEACHER;
                // Tapping the tab that is already selected does nothing, so the list is not
                // reloaded.
                if (currentTabIndex != index) {
                    switchContent();
                }
                break;
            case R.id.selectCampus:
            case R.id.selectCampusHiden:
                index = FRAGMENT_CAMPUS;
                if (currentTabIndex != index) {
                    switchContent();
                }
                break;
            case R.id.search:
                SearchActivity.startFrom(this, new SearchFilter.Builder().buildToCourse());
                break;
            // Each image runs the function provideFunctionInfo stored for it. An image is only
            // made visible once its function has been assigned.
            case R.id.courseClassify:
                Actions.doAction(getActivity(), fun1);
                break;
            case R.id.otoCourse:
                Actions.doAction(getActivity(), fun2);
                break;
            case R.id.rollingCourse:
                Actions.doAction(getActivity(), fun3);
                break;
        }
    }

    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list moves with the surrounding scroll view rather
        // than scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        screenWidth = Utils.getWidth(visitActivity());
        height = screenWidth * 28 / 75;
        // The header is inflated against recyclerView but not attached, so the list adapters can
        // add it as their header view.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.hotgoods_courses_head_templete_third, recyclerView, false);
        allCourse = (TextView) header.findViewById(R.id.allCourse);
        tvTab = (TextView) header.findViewById(R.id.tvTab);
        // Both rows are indexed by FRAGMENT_TEACHER and FRAGMENT_CAMPUS, so each array has exactly
        // two slots.
        mTabs = new Button[2];
        mHiddenTabs = new Button[2];
        mTabs[FRAGMENT_TEACHER] = selectTeacher;
        mTabs[FRAGMENT_CAMPUS] = selectCampus;
        mHiddenTabs[FRAGMENT_TEACHER] = selectTeacherHiden;
        mHiddenTabs[FRAGMENT_CAMPUS] = selectCampusHiden;
        // The page starts on the teacher tab and fetches that list right away.
        currentTabIndex = FRAGMENT_TEACHER;
        mTabs[currentTabIndex].setSelected(true);
        mHiddenTabs[currentTabIndex].setSelected(true);
        _presenter.getExcellentTeacher();
        // The banner shows local resources until fillBanner supplies server images.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    /**
     * 初始化banner 尺寸
     *
     * @param picWidth
     * @param picHeight
     */
    private void initBannerWidget(int picWidth, int picHeight) {
        // A zero or negative size leaves the banner unchanged, which also avoids dividing by zero.
        if (picHeight <= 0 || picWidth <= 0) {
            return;
        }
        // Keeps the picture's aspect ratio at full screen width. For example, a 1080 px screen and
        // a 750x300 picture give 1080*300/750 = 432. The scroll listener compares against this
        // value.
        bannerHeight = screenWidth * picHeight / picWidth;
        ViewGroup.LayoutParams layoutParams = convenientBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = bannerHeight;
        convenientBanner.setLayoutParams(layoutParams);
    }

    /**
     * 刷新界面控制策略
     */
    @Override
    public void refreshAppConfig(boolean isShowCity, boolean isShowSearchBar, boolean isShowTop4Area) {
        // Only the search-bar flag is applied; the city and top-area flags have no effect here.
        ViewUtils.setVisible(searchContainer, isShowSearchBar);
    }

    /**
     * 展示首页功能模块
     */
    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> data) {
        new ArrayList<>();
        // All three images are hidden first, so a shorter list than last time leaves no stale
        // image visible.
        courseClassify.setVisibility(View.GONE);
        otoCourse.setVisibility(View.GONE);
        rollingCourse.setVisibility(View.GONE);
        List<FunctionSetResponse.ResultBean.PageFunction> sub = new ArrayList<>();
        // With three or fewer functions the cases fall through on purpose. Size 3 fills fun3, then
        // fun2, then fun1; size 2 starts at fun2. In these cases the grid list sub stays empty.
        if (data.isEmpty() || data.size() <= 3) {
            switch (data.size()) {
                case 3:
                    fun3 = data.get(2);
                    rollingCourse.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun3.img_path, rollingCourse);
                case 2:
                    fun2 = data.get(1);
                    otoCourse.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun2.img_path, otoCourse);
                case 1:
                    fun1 = data.get(0);
                    courseClassify.setVisibility(View.VISIBLE);
                    GlideUtil.load(ParentApplication.getContext(), fun1.img_path, courseClassify);
                case 0:
                    break;
            }
        } else {
            // With more than three functions, the first three go to the images and the rest, from
            // index 3 on, fill the grid. For example, five functions put two in the grid.
            fun1 = data.get(0);
            fun2 = data.get(1);
            fun3 = data.get(2);
            courseClassify.setVisibility(View.VISIBLE);
            otoCourse.setVisibility(View.VISIBLE);
            rollingCourse.setVisibility(View.VISIBLE);
            GlideUtil.load(ParentApplication.getContext(), fun1.img_path, courseClassify);
            GlideUtil.load(ParentApplication.getContext(), fun2.img_path, otoCourse);
            GlideUtil.load(ParentApplication.getContext(), fun3.img_path, rollingCourse);
            // subList returns a view backed by data, not a copy.
            sub = data.subList(3, data.size());
        }

        // The adapter is built once. Later calls reuse it and swap in the new sub list.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(sub);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(sub);
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean resultBean) {

    }

    /**
     * 填充banner
     *
     * @param banners
     */
    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int width, int height) {
        // The banner is resized before updating, so new images show at the size the server
        // reports.
        initBannerWidget(width, height);
        convenientBanner.update(banners);
    }

    /**
     * 优秀老师
     *
     * @param response
     */
    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {
        // A null response clears an existing teacher list but creates nothing when there is no
        // adapter yet.
        if (response != null) {
            hotTeacherList = response.result.data;
            // Created once with its click listener and the shared header; later responses only
            // refresh the data.
            if (hotTeacherAdapter == null) {
                hotTeacherAdapter = new HotTeacherAdapter();
                hotTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        ExcellentTeacherResponse.ResultBean.ExcellentTeacher excellentTeacher = (ExcellentTeacherResponse.ResultBean.ExcellentTeacher) data;
                        // The detail page receives a JSON object string holding only teacher_id.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("teacher_id", excellentTeacher.id);
                            TeacherDetailWebActivity.startFrom(visitActivity(), json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
                hotTeacherAdapter.setHeaderView(header);
            }
            // The adapter is set every time because the campus tab may have replaced it on the
            // list.
            recyclerView.setAdapter(hotTeacherAdapter);
            hotTeacherAdapter.refresh(response.result.data);
        } else if (hotTeacherAdapter != null) {
            recyclerView.setAdapter(hotTeacherAdapter);
            hotTeacherAdapter.refresh(null);
        }
    }

    /**
     * 热门校区
     *
     * @param response
     */
    @Override
    public void displayHotCampus(HotCampusResponse response) {
        if (response != null) {
            hotCampusList = response.result.data;
            // Built lazily like the teacher adapter and given the same header view.
            if (hotCampusAdapter == null) {
                hotCampusAdapter = new HotCampusAdapter();
                hotCampusAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object data) {
                        String campus_id = ((HotCampusResponse.ResultBean.HotCampus) data).campus_id;
                        // The detail page receives a JSON object string holding only campus_id.
                        JSONObject json = new JSONObject();
                        try {
                            json.put("campus_id", campus_id);
                            CampusDetailWebViewActivity.startFrom(visitActivity(), json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                hotCampusAdapter.setHeaderView(header);
            }
            recyclerView.setAdapter(hotCampusAdapter);
            hotCampusAdapter.refresh(response.result.data);
        } else if (hotCampusAdapter != null) {
            recyclerView.setAdapter(hotCampusAdapter);
            hotCampusAdapter.refresh(null);
        }
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> result) {
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> result) {

    }

    /**
     * 广告语
     *
     * @param strings
     */
    @Override
    public void fillSlogan(List<String> strings) {
        // Hidden first, so a null or empty list leaves no old slogan showing.
        sloganView.setVisibility(View.GONE);
        if (strings != null && !strings.isEmpty()) {
            sloganView.setVisibility(View.VISIBLE);
            // Every URL loads into the same ImageView, so later loads replace earlier ones. A
            // failed load shows default_slogan.
            for (String url : strings) {
                GlideUtil.load(ParentApplication.getContext(), url, sloganView, new RequestOptions().error(R.mipmap.default_slogan));
            }
        }
    }

    /**
     * 资讯信息
     */
    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleList) {
        // Cleared first, so repeated calls do not stack up old articles.
        viewFlipper.removeAllViews();
        boolean hasArticle = DataUtils.getSize(articleList) > 0;
        if (hasArticle) {
            for (ArticleInfoResponse.ArticleInfo info : articleList) {
                View childView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                ((TextView) childView.findViewById(R.id.tvInfos)).setText(info.name);
                viewFlipper.addView(childView);
            }
        } else {
            // With no articles, one placeholder row keeps the flipper from being empty.
            View childView = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            ((TextView) childView.findViewById(R.id.tvInfos)).setText("暂时还无资讯信息哟~");
            viewFlipper.addView(childView);
        }
    }

    private void initScrollerWidget() {
        // Sets header visibility from the scroll position. The normal title bar shows up to height
        // pixels and hides beyond that. Once the scroll reaches bannerHeight, the outer action row
        // turns invisible and its pinned copy appears.
        swipe_target.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                // For example, with height 403, y = 200 keeps the title bar and y = 500 hides it.
                if (y <= 0) {

                    titlebarNormal.setVisibility(View.VISIBLE);
                } else if (y > 0 && y <= height) {
                    float scale = (float) y / height;
                    float alpha = (255 * scale);

                    titlebarNormal.setVisibility(View.VISIBLE);
                } else {

                    titlebarNormal.setVisibility(View.GONE);
                }

                if (y >= bannerHeight) {
                    // INVISIBLE rather than GONE keeps the outer row's space in the layout.
                    actionLayoutOut.setVisibility(View.INVISIBLE);
                    actionLayoutContainer.setVisibility(View.VISIBLE);
                } else {
                    actionLayoutContainer.setVisibility(View.GONE);
                    actionLayoutOut.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city change from ChangeCityActivity updates the label and reloads the current
        // tab; other results are ignored.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            refreshData();
        }
    }

    /**
     * Re-fetches the current tab's list without changing the header labels.
     */
    public void refreshNetWork() {
        switch (currentTabIndex) {
            case FRAGMENT_TEACHER:
                _presenter.getExcellentTeacher();
                break;
            case FRAGMENT_CAMPUS:
                _presenter.getHotCampus();
                break;
        }
    }

    public void refreshData() {
        // Both copies are cleared before the switch, so each call ends in a presenter fetch for
        // the current tab. The header title and link text are set to match that tab.
        hotTeacherList = null;
        hotCampusList = null;
        switch (currentTabIndex) {
            case FRAGMENT_TEACHER:
                tvTab.setText("优秀老师");
                allCourse.setText("查看全部老师");
                if (hotTeacherList != null) {
                    recyclerView.setAdapter(hotTeacherAdapter);
                    hotTeacherAdapter.refresh(hotTeacherList);
                } else {
                    _presenter.getExcellentTeacher();
                }
                break;
            case FRAGMENT_CAMPUS:
                tvTab.setText("热门校区");
                allCourse.setText("查看全部校区");
                if (hotCampusList != null) {
                    recyclerView.setAdapter(hotCampusAdapter);
                    hotCampusAdapter.refresh(hotCampusList);
                } else {
                    _presenter.getHotCampus();
                }
                break;
        }
    }

    @Override
    public void refreshCompleted() {
        // Stops the pull-to-refresh spinner once the presenter has finished.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears a static buffer held by FeaturedGoodsAdapter when this view goes away.
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Banner auto-play stops while the fragment is stopped.
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists, when getView is null. Otherwise the whole
        // view is hidden while the fragment is not visible to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
