/*
 * Shows one home page layout: a toolbar with a city label and search box, an image banner with a
 * card laid over its lower edge, and a row of up to three function shortcuts with any further
 * functions in a grid below. It also shows an unread message badge, and everything sits inside a
 * pull-to-refresh scroll view. onViewCreated wires the click and event-bus subscriptions, sizes
 * and starts the banner, and asks the presenter for data. The presenter answers through the
 * HomePageView methods, of which fillBanner, provideFunctionInfo, refreshAppConfig and
 * refreshCompleted change the screen. fun1 to fun3 carry the row's functions from
 * provideFunctionInfo to onClick, and the host activity must be a MainActivity.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.CallbackableScrollView;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.banner.Banner;
import com.renteto.parents.x.widget.banner.listener.OnBannerListener;
import com.renteto.parents.x.widget.banner.loader.GlideImageLoader;
import com.renteto.parents.x.widget.pulltorefresh.RefreshHeaderView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomePageTemplet006Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView
        , OnBannerListener {
    private static final String TAG = HomePageTemplet006Fragment.class.getSimpleName();
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    CallbackableScrollView scroller;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.marqueeCardView)
    CardView marqueeCardView;
    @Bind(R.id.img_01)
    ImageView img_01;
    @Bind(R.id.img_02)
    ImageView img_02;
    @Bind(R.id.img_03)
    ImageView img_03;
    @Bind(R.id.tv_01)
    TextView tv_01;
    @Bind(R.id.tv_02)
    TextView tv_02;
    @Bind(R.id.tv_03)
    TextView tv_03;
    @Bind(R.id.linearLayout_01)
    LinearLayout linearLayout_01;
    @Bind(R.id.linearLayout_02)
    LinearLayout linearLayout_02;
    @Bind(R.id.linearLayout_03)
    LinearLayout linearLayout_03;

    //防止在下拉刷新时，标题栏闪动
    boolean isCompleted = true;
    /**
     * Created on the first provideFunctionInfo call and reused afterwards. It holds only the
     * functions after the first three.
     */
    private HomeFunctionAdapter homeFunctionAdapter;

    /**
     * Functions behind linearLayout_01 to 03. Each is set only when provideFunctionInfo makes its
     * slot visible, so a hidden slot can keep an earlier value.
     */
    private FunctionSetResponse.ResultBean.PageFunction fun1;
    private FunctionSetResponse.ResultBean.PageFunction fun2;
    private FunctionSetResponse.ResultBean.PageFunction fun3;
    private PageRedirectCallback pageRedirectCallback;//页面跳转回调


    /**
     * Last computed banner size in pixels. Both stay 0 until initBannerWidget receives a positive
     * width times height.
     */
    private int screenWidth = 0;
    private int bannerHeight = 0;

    /**
     * whether has been initialized
     */
    private boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other kind of activity.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_006;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * Scales the banner to the full screen width while keeping the width to height ratio of the
     * given image size. It then moves the marquee card so its top sits 45 px above the banner's
     * bottom edge. The product check skips everything when either side is zero or exactly one is
     * negative, so the previous size stays.
     */
    private void initBannerWidget(int width, int height) {
        if (width * height > 0) {
            screenWidth = Utils.getWidth(visitActivity());
            // Multiplying first keeps precision in integer division. With a screen of 1080, width
            // 750 and height 300, 1080*300/750 gives 432, while computing 300/750 first would give
            // 0.
            bannerHeight = (screenWidth * height) / width;//除法运算，必须首先用乘法
            ViewGroup.LayoutParams bannerLayoutParams = convenientBanner.getLayoutParams();
            // This cast requires the card's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams cardViewLayoutParams = (RelativeLayout.LayoutParams) marqueeCardView.getLayoutParams();
            bannerLayoutParams.width = screenWidth;
            bannerLayoutParams.height = bannerHeight;
            // With a bannerHeight of 432 the card's top margin is 387, so it covers the banner's
            // last 45 px.
            cardViewLayoutParams.setMargins(0, bannerHeight - 45, 0, 0);
            convenientBanner.setLayoutParams(bannerLayoutParams);
            marqueeCardView.setLayoutParams(cardViewLayoutParams);
        }
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean banner) {
        // A banner without a link is not clickable.
        if (!TextUtils.isEmpty(banner.link))
            WebClientActivity.startFrom(this, banner.title, banner.link, false);
    }


    /**
     * Called from onViewCreated after the views are bound. View click streams are throttled and
     * registered through addViewSubscription, while the event-bus streams are registered on the
     * presenter's subscriptions.
     */
    public void setListener() {
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The chosen city comes back through onActivityResult under
                        // REQUEST_CODE_CHANGE_CITY.
                        LauncherManager.launcher.launchForResult(HomePageTemplet006Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));

        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        // A merchant change reloads both the app configuration and the home
                        // slogan.
                        _presenter.getAppConfig();
                        _presenter.getHomeSlogan();
                    }
                }));

        //跳转到搜索页面
        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.startFrom(HomePageTemplet006Fragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        //更新消息数量
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class)
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        // MessageEvent.num is a static count, so the event only tells the badge to
                        // re-read it.
                        setNum();
                    }
                }));


        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opening messages requires a login. Without one, the login screen opens
                        // instead.
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageTemplet006Fragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }
                    }
                }));

        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent itemClickEvent) {
                        int position = itemClickEvent.position();
                        // Grid positions index the adapter's list, which holds only the functions
                        // after the first three.
                        FunctionSetResponse.ResultBean.PageFunction function = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), function);
                    }
                }));

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads through the presenter. The spinner stays until refreshCompleted is
                // called.
                _presenter.pullToRefresh(false, false);
            }
        });
    }


    /**
     * The binder wires only linearLayout_01 to 03 to this method. Each one runs the function that
     * provideFunctionInfo stored for its slot, and any other id does nothing.
     */
    @OnClick({2131297188, 2131297189, 2131297190})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_01:
                Actions.doAction(getActivity(), fun1);
                break;
            case R.id.linearLayout_02:
                Actions.doAction(getActivity(), fun2);
                break;
            case R.id.linearLayout_03:
                Actions.doAction(getActivity(), fun3);
                break;
        }
    }

    /**
     * A null count or a count of 0 or less hides the badge. A count from 1 to 9 shows the number,
     * and anything above 9 shows 9+, so a count of 12 displays 9+.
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
        search.setHint(URenteTo.getSearchString());
        setListener();

        //初始化Slider容器宽高
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        // Starts with locally provided banner images. fillBanner later resizes the banner to the
        // server's picture size and swaps in the server's images.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();

        // The default city's name is passed to the stored city lookup as its fallback.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Must run after the views are bound because it reads the refresh layout's header.
        reflectSwipeToLoadHeaderActions();
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * Reads the private mHeaderView field of SwipeToLoadLayout by reflection to attach a trigger
     * delegate to the header. If the field is missing or the header is not a RefreshHeaderView,
     * nothing is attached and the toolbar stays as it is during refreshes.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field field = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            View headerView = (View) field.get(swipeToLoadLayout);
            if (headerView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onSwipe(int i, boolean b) {

                    }

                    @Override
                    public void onPrepare() {
                        // A new pull hides the toolbar while the header is being dragged.
                        isCompleted = true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onRelease() {
                        // After release the refresh is running, so a reset that arrives before
                        // complete must not bring the toolbar back.
                        isCompleted = false;
                    }

                    @Override
                    public void complete() {
                        isCompleted = true;
                    }

                    @Override
                    public void onReset() {
                        // Shows the toolbar only once complete has run. The sequence pull,
                        // release, complete, reset restores it, but a reset right after release
                        // leaves it hidden.
                        if (isCompleted)
                            toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {
            //ignored
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result reporting a changed city updates the label and reloads. Any other result
        // leaves the page unchanged.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }


    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> todayLesson) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean result) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> msgList) {

    }

    @Override
    public void refreshCompleted() {
        // Stops the pull-to-refresh spinner started by onRefresh.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> array, int picWidth, int picHeight) {
        // Resizes the banner for the server's picture size before swapping the images. A zero size
        // keeps the current dimensions.
        initBannerWidget(picWidth, picHeight);
        convenientBanner.update(array);
    }

    @Override
    public void fillSlogan(List<String> slogans) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> adList) {

    }

    @Override
    public void hideTempleteView() {
    }

    @Override
    public void refreshAppConfig(boolean titleVisible, boolean searchVisible, boolean customerServiceVisible) {
        // Only the search flag applies to this layout. The title and customer service flags are
        // ignored.
        ViewUtils.setVisible(searchContainer, searchVisible);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunction) {

        // All three slots start hidden, so a shorter list than last time leaves no old slot
        // showing.
        linearLayout_01.setVisibility(View.GONE);
        linearLayout_02.setVisibility(View.GONE);
        linearLayout_03.setVisibility(View.GONE);

        List<FunctionSetResponse.ResultBean.PageFunction> list = new ArrayList<>();
        // pageFunction must not be null. An empty list leaves all slots hidden and the grid empty.
        if (!pageFunction.isEmpty()) {

            if (pageFunction.size() > 3) {//大于3个时显示3个,剩余的显示在下方
                // With five functions, the first three fill the slots and the grid receives the
                // last two through a subList view of pageFunction.
                fun1 = pageFunction.get(0);
                fun2 = pageFunction.get(1);
                fun3 = pageFunction.get(2);
                tv_01.setText(fun1.name);
                tv_02.setText(fun2.name);
                tv_03.setText(fun3.name);
                linearLayout_01.setVisibility(View.VISIBLE);
                linearLayout_02.setVisibility(View.VISIBLE);
                linearLayout_03.setVisibility(View.VISIBLE);
                GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
                GlideUtil.load(ParentApplication.getContext(), fun2.img_path, img_02);
                GlideUtil.load(ParentApplication.getContext(), fun3.img_path, img_03);
                list = pageFunction.subList(3, pageFunction.size());
            } else {//不超过3个时，依次显示
                // The cases fall through on purpose. Size 3 fills slot 3, then 2, then 1; size 2
                // fills slots 2 and 1; size 1 fills only slot 1. The grid list stays empty on this
                // path.
                switch (pageFunction.size()) {
                    case 3:
                        fun3 = pageFunction.get(2);

                        tv_03.setText(fun3.name);
                        linearLayout_03.setVisibility(View.VISIBLE);
                        GlideUtil.load(ParentApplication.getContext(), fun3.img_path, img_03);
                    case 2:
                        fun2 = pageFunction.get(1);
                        tv_02.setText(fun2.name);
                        linearLayout_02.setVisibility(View.VISIBLE);
                        GlideUtil.load(ParentApplication.getContext(), fun2.img_path, img_02);
                    case 1:
                        fun1 = pageFunction.get(0);
                        tv_01.setText(fun1.name);
                        linearLayout_01.setVisibility(View.VISIBLE);
                        GlideUtil.load(ParentApplication.getContext(), fun1.img_path, img_01);
                }
            }
        }

        // The adapter is created only once; later calls attach it and refresh its contents.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(list);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the banner autoplay that onStop stopped.
        convenientBanner.startAutoPlay();
    }

    // stop visit banner while surface invisible to users
    @Override
    public void onStop() {
        super.onStop();
        convenientBanner.stopAutoPlay();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, only the hint is recorded. Once the view exists, its root is
        // hidden whenever the page is not shown to the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && !isInited) {//fragment被初始化并且没有初始化界面
                isInited = true;
            }
        }
    }
}
