/*
 * Renders one home page layout as the view side of a presenter. The presenter loads data and calls
 * back into the display methods here, which fill a banner, a grid of function entries, a flipping
 * list of article titles and a message badge. onViewCreated sets defaults, wires clicks and event
 * bus listeners, hooks the pull-to-refresh header and starts the first load. Pull-to-refresh and
 * merchant or city changes trigger later loads, and refreshCompleted ends the spinner. Several
 * display callbacks are empty because this layout has no place for that data.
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
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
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
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.NewsListActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.HomeFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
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
 * Implements OnBannerListener so the banner reports taps back to OnBannerClick.
 */
public class HomePageTemplet008Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet008Fragment";
    @Bind(R.id.city)
    TextView city;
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
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
    @Bind(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    /**
     * Banner size in pixels, recomputed by initBannerWidget from the screen width and the
     * requested aspect ratio.
     */
    private int bannerHeight;
    private int screenWidth;
    private PageRedirectCallback pageRedirectCallback;
    private HomeFunctionAdapter homeFunctionAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other context fails this cast with a
        // ClassCastException at attach time.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_008;
    }


    private void initBannerWidget(int width, int height) {
        // When the product is zero or below (either side zero, or exactly one side negative),
        // sizing is skipped and the banner keeps its current layout size.
        if (width * height <= 0) return;
        screenWidth = Utils.getWidth(visitActivity());
        // Height follows the given aspect ratio at full screen width, using integer division. For
        // example, width 750 and height 300 on a 1080 pixel screen give 1080 * 300 / 750 = 432.
        bannerHeight = screenWidth * height / width;
        ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
        params.width = screenWidth;
        params.height = bannerHeight;
        convenientBanner.setLayoutParams(params);
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean bean) {
        // Banners without a link do nothing on tap; a linked banner opens the in-app web page,
        // titled with the banner title.
        if (!TextUtils.isEmpty(bean.link))
            WebClientActivity.startFrom(this, bean.title, bean.link, false);
    }

    public void setListener() {
        //切换城市
        addViewSubscription(RxView.clicks(city)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The request code passed here is what onActivityResult matches before it
                        // refreshes the city name.
                        LauncherManager.launcher.launchForResult(HomePageTemplet008Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
                    }
                }));
        // This subscription is held by the presenter rather than the view subscriptions. A
        // merchant change reloads the app config, which reaches refreshAppConfig, and the slogan.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class)
                .subscribe(new Action1<ChangeMerchantEvent>() {
                    @Override
                    public void call(ChangeMerchantEvent changeMerchantEvent) {
                        _presenter.getAppConfig();
                        _presenter.getHomeSlogan();
                    }
                }));

        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //搜索课程
                        SearchActivity.startFrom(HomePageTemplet008Fragment.this, new SearchFilter.Builder().buildToCourse());
                    }
                }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
                // Each message event recomputes the badge from the static count held in
                // MessageEvent.
                setNum();
            }
        }));
        //消息
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The message list needs a session; without one the user is sent to the
                        // login screen instead.
                        if (RenteToParent.hasLogined()) {
                            MessageActivity.startFrom(HomePageTemplet008Fragment.this);
                        } else {
                            LoginActivity.startFrom(getActivity(), null);
                        }
                    }
                }));

        //跳转分类入口
        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        int position = event.position();
                        // The item comes from the adapter set in provideFunctionInfo and is cast
                        // to PageFunction, so that adapter must hold only such items.
                        FunctionSetResponse.ResultBean.PageFunction item = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                        Actions.doAction(getActivity(), item);
                    }
                }));

        //点击马克里监听
        addViewSubscription(RxView.clicks(viewBy(R.id.marqueeLayout))
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        boolean logined = RenteToParent.hasLogined();
                        // Without a login the token parameters are sent blank. The merchant id is
                        // always appended, so the article list follows the current merchant.
                        String key = logined ? ApiConfig.tokenVisitor.key() : "";
                        String val = logined ? ApiConfig.tokenVisitor.value() : "";
                        NewsListActivity.startFrom(visitActivity(), Api.DOMAIN_NEWLIST + "view/Article/articleList.html?token_key=" + key + "&token_val=" + val + "&merchant_id=" + ApiConfig.getMerchantId());
                    }
                }));

        //swipeLayout刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This is the same load as the first one in onViewCreated; the presenter ends the
                // spinner through refreshCompleted.
                _presenter.loadMerchantDefaultInfo(false,false,true);
            }
        });
    }

    /**
     * Badge rule: null, zero or below hides it, 1 to 9 shows the number, and anything above 9
     * shows 9+. A count of 12 therefore reads 9+.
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
        //设置默认
        search.setHint(URenteTo.getSearchString());
        //初始化事件
        setListener();
        //初始化Banner
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        // The banner starts with local images at the default ratio, so it has content before
        // fillBanner swaps in server images and size.
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        // Reads the saved city name, falling back to the default city's name when none is saved;
        // onActivityResult repeats this after a change.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // The header is hooked before the first load so the toolbar hides from the very first
        // pull.
        reflectSwipeToLoadHeaderActions();
        //设置默认信息
        _presenter.loadMerchantDefaultInfo(false,false,true);
    }

    /**
     * Reads the private mHeaderView of SwipeToLoadLayout by reflection and attaches a trigger
     * delegate that hides the toolbar during a pull. If the field is missing or the header is not
     * a RefreshHeaderView, nothing is attached and the exception is dropped. Refresh still works
     * in that case, with the toolbar always shown.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field swipeHeaderField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!swipeHeaderField.isAccessible()) {
                swipeHeaderField.setAccessible(true);
            }
            View swipeHeaderView = (View) swipeHeaderField.get(swipeToLoadLayout);
            if (swipeHeaderView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) swipeHeaderView)
                        .setTriggerDelegate(new SwipeTrigger() {
                            @Override
                            public void onPrepare() {
                                // Starting a pull hides the toolbar. Setting isCompleted to true
                                // here means a pull abandoned before release still brings the
                                // toolbar back in onReset.
                                isCompleted = true;
                                toolbar.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onSwipe(int swipingToRefreshOffset, boolean triggerRefreshOrLoadMore) {
                            }

                            @Override
                            public void onRelease() {
                                // After release the toolbar stays hidden until complete marks the
                                // refresh as done.
                                isCompleted = false;
                            }

                            @Override
                            public void complete() {
                                isCompleted = true;
                            }

                            @Override
                            public void onReset() {
                                // The toolbar returns only after the sequence prepare, release,
                                // complete, or after a prepare with no release; a reset that
                                // follows release without complete leaves it hidden.
                                if (isCompleted) {
                                    toolbar.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Shared by the trigger callbacks above; it starts true so a reset without any release shows
     * the toolbar.
     */
    boolean isCompleted = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city chooser returning its changed code counts; a cancel or any other result
        // leaves the city and the data as they are.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            _presenter.refreshAfterSwitchCity(true,false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Stops the pull-to-refresh spinner once the presenter reports that loading has finished.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void fillSlogan(List<String> sloganList) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {
        // do nothing
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean discountHotRecommendGoodsList) {
        // do nothing
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> studentLessonList) {
        // do nothing
    }

    @Override
    public void displayHotCampus(HotCampusResponse hotCampus) {
        // do nothing
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> homeMessageList) {
        // do nothing
    }

    @Override
    public void hideTempleteView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> bannerList, int width, int height) {
        // Resizing comes first so the new images appear at the server's ratio; unusable dimensions
        // keep the previous size.
        initBannerWidget(width, height);
        convenientBanner.update(bannerList);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfoList) {
        // Cleared first so repeated calls replace the titles instead of adding to them.
        viewFlipper.removeAllViews();
        int infoSize = DataUtils.getSize(articleInfoList);
        // Each article adds one title row. With a size of zero, a single placeholder row keeps the
        // flipper from being empty.
        if (infoSize > 0) {
            for (ArticleInfoResponse.ArticleInfo info : articleInfoList) {
                View view = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
                TextView textView = (TextView) view.findViewById(R.id.tvInfos);
                textView.setText(info.name);
                viewFlipper.addView(view);
            }
        } else {
            View view = View.inflate(visitActivity(), R.layout.view_kaoqin_tips, null);
            TextView textView = (TextView) view.findViewById(R.id.tvInfos);
            textView.setText("暂无资讯");
            viewFlipper.addView(view);
        }
    }

    @Override
    public void refreshAppConfig(boolean shownAdsOrNot, boolean shownSearchOrNot, boolean shownCitySwitchOrNot) {
        // Only the search flag is applied; the ads and city switch flags have no effect in this
        // layout.
        ViewUtils.setVisible(searchContainer, shownSearchOrNot);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageFunctions) {
        // The adapter is built once and kept; later calls reuse it and only replace its list.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(pageFunctions);
        }
        // setAdapter runs on every call, reattaching the same adapter before refresh hands it the
        // new list.
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(pageFunctions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only while resumed; onStop halts it so the banner stops paging once the
        // fragment is no longer visible.
        convenientBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止自动翻页
        convenientBanner.stopAutoPlay();
    }

    /**
     * Records that the first visible call has already happened, so only later calls retry.
     */
    private boolean isInited = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, the hint is only passed to the superclass, and no visibility
        // change or retry happens.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                // The first time the page becomes visible only sets the flag. Each later time asks
                // the presenter to rerun the requests that failed.
                if (isInited) {
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
