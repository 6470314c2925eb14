/*
 * Shows one home-page layout variant: a city picker, a search box, a message badge, an image
 * banner, and a grid of function entries inside a pull-to-refresh scroll view. Views arrive
 * through the @Bind fields, and onViewCreated wires throttled clicks, bus subscriptions and
 * default banner content before asking the HomePagePresenter for merchant data. The presenter
 * answers through HomePageView callbacks, and this variant acts only on the banner, function list,
 * app config and refresh-completed ones. A header trigger reached by reflection hides the toolbar
 * while the list is pulled and shows it again on reset.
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

public class HomePageTemplet009Fragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView, OnBannerListener {
    private static final String TAG = "HomePageTemplet009Fragment";
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;
    @Bind(R.id.convenientBanner)
    Banner convenientBanner;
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
    private PageRedirectCallback pageRedirectCallback;
    /**
     * Stays false until the first time the fragment becomes visible with a view, so only later
     * visible calls retry failed requests.
     */
    private boolean isInited=false;
    /**
     * Both set by initBannerWidget and kept from the last call whose picture size was nonzero.
     */
    private int screenWidth;
    private int bannerHeight;
    /**
     * Created lazily by the first provideFunctionInfo call and reused after that.
     */
    private HomeFunctionAdapter homeFunctionAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity, and any other host throws
        // ClassCastException at attach time.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_templete_009;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }


    /**
     * Scales the banner to full screen width and keeps the picture's aspect ratio, using integer
     * division. For example, a 1080 pixel screen with a 750x300 picture gives 1080*300/750 = 432.
     * When either dimension is zero the product is zero, so the layout params are left unchanged.
     */
    private void initBannerWidget(int picWidth, int picHeight) {
        if (picWidth * picHeight > 0) {
            //屏幕宽度
            screenWidth = Utils.getWidth(visitActivity());
            //等比例计算的高度
            bannerHeight = screenWidth * picHeight / picWidth;
            //重新设置高度
            ViewGroup.LayoutParams params = convenientBanner.getLayoutParams();
            params.width = screenWidth;
            params.height = bannerHeight;
            convenientBanner.setLayoutParams(params);
        }
    }

    @Override
    public void OnBannerClick(HomePageImgResponse.ResultBean.BannerBean data) {
        // TextUtils.isEmpty is true for null or "", so banners without a link ignore taps.
        if (!TextUtils.isEmpty(data.link)) {
            WebClientActivity.startFrom(this, data.title, data.link, false);
        }
    }


    /** 设置监听器 */
    public void setListener() {
        //城市选择
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chosen city comes back through onActivityResult under this same request
                // code.
                LauncherManager.launcher.launchForResult(HomePageTemplet009Fragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));

        //商家选择监听
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            // Registered on the presenter rather than the view, so this subscription's lifetime
            // follows the presenter's subscription list.
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                // A merchant switch reloads only config and slogan, not the page layout config
                // that refresh also fetches.
                _presenter.getAppConfig();
                _presenter.getHomeSlogan();
            }
        }));

        //搜索
        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Search always starts as a course search, built with an empty builder.
                SearchActivity.startFrom(HomePageTemplet009Fragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));

        //消息
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent event) {
                // The event object is not read; setNum uses the static MessageEvent.num, so the
                // badge shows the latest stored count.
                setNum();
            }
        }));

        // This view is looked up with viewBy even though the same view is bound to homeMessage.
        this.addViewSubscription(RxView.clicks(this.viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            // Logged-out users are sent to login instead of the message list.
            @Override
            public void call(Void aVoid) {
                //是否登录了
                if (RenteToParent.hasLogined()) MessageActivity.startFrom(HomePageTemplet009Fragment.this);
                else LoginActivity.startFrom(getActivity(), null);
            }
        }));

        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent adapterViewClickEvent) {
                int position = adapterViewClickEvent.position();
                // The grid only has items after provideFunctionInfo sets the adapter, so the
                // position always indexes a PageFunction from that list.
                FunctionSetResponse.ResultBean.PageFunction item = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories.getAdapter().getItem(position);
                Actions.doAction(getActivity(), item);
            }
        }));
        // Each pull triggers refresh, and the spinner stays until refreshCompleted clears it.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Fires three independent presenter requests with no ordering between their responses.
     */
    public void refresh() {
        _presenter.getAppConfig();
        _presenter.getHomeSlogan();
        _presenter.getMainPageConfig();
    }

    /**
     * Maps the stored count to the badge. null or any value up to 0 hides it, 5 shows "5", and 12
     * shows "9+", so the text never exceeds two characters.
     */
    public void setNum() {
        if (MessageEvent.num != null) {
            if (MessageEvent.num > 0) {
                if (MessageEvent.num > 9) homeMessageNum.setText("9+");
                else homeMessageNum.setText(MessageEvent.num.toString());
                homeMessageNum.setVisibility(View.VISIBLE);
            } else {//数量不大于0则隐藏
                homeMessageNum.setVisibility(View.GONE);
            }
        } else {//数量为空则隐藏
            homeMessageNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the bound fields are already set.
        search.setHint(URenteTo.getSearchString());
        setListener();
        // The default size is applied before the bundled images start, so the first frame already
        // has its final height. A later fillBanner can resize it from server dimensions.
        initBannerWidget(Constants.BannerWidthDefault, Constants.BannerHeightDefault);
        convenientBanner.setImages(AppInitialize.initHomePageBannerResource())
                .setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        // Reads the saved city name, falling back to the default city's name.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Must run after the views exist, since it reads the header out of swipeToLoadLayout.
        reflectSwipeToLoadHeaderActions();
        _presenter.loadMerchantDefaultInfo(false, false, false);
    }

    /**
     * Reaches the layout's private mHeaderView field, because the header object is needed to
     * install a trigger delegate. Any exception, such as a renamed field, is swallowed, and the
     * toolbar then keeps its normal visibility throughout a pull. Nothing is installed when the
     * header is not a RefreshHeaderView.
     */
    private void reflectSwipeToLoadHeaderActions() {
        try {
            Field headerViewField = swipeToLoadLayout.getClass().getDeclaredField("mHeaderView");
            if (!headerViewField.isAccessible()) {
                headerViewField.setAccessible(true);
            }
            View headerView = (View) headerViewField.get(swipeToLoadLayout);
            if (headerView instanceof RefreshHeaderView) {
                ((RefreshHeaderView) headerView).setTriggerDelegate(new SwipeTrigger() {
                    @Override
                    public void onPrepare() {
                        // Trace of one pull: prepare sets the flag and hides the toolbar, release
                        // clears it, complete sets it again, and reset then shows the toolbar. A
                        // reset reached while the flag is false leaves the toolbar hidden.
                        isCompleted=true;
                        toolbar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSwipe(int y, boolean isComplete) {

                    }

                    @Override
                    public void onRelease() {
                        isCompleted=false;
                    }

                    @Override
                    public void complete() {
                        isCompleted=true;
                    }

                    @Override
                    public void onReset() {
                        if (isCompleted) toolbar.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so cancelling the city screen changes nothing.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // The city label is reread from storage before the presenter reloads for the new city.
            _presenter.refreshAfterSwitchCity(true, false);
        }
    }

    @Override
    public void refreshCompleted() {
        // Ends the spinner started by the pull.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void displayHotCampus(HotCampusResponse hotCampusResponse) {

    }

    @Override
    public void fillSlogan(List<String> slogans) {
    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse excellentTeacherResponse) {

    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int picWidth, int picHeight) {
        // The banner is resized before its images are replaced, so new pictures appear at the
        // server-given ratio. Zero dimensions keep the previous size.
        initBannerWidget(picWidth, picHeight);
        convenientBanner.update(banners);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articles) {

    }

    @Override
    public void refreshAppConfig(boolean isShowArticle, boolean isShowSearch, boolean isShowMessage) {
       // Only the search flag is applied in this layout.
       ViewUtils.setVisible(searchContainer,isShowSearch);
    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean tabFunction) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> messages) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> studentLessons) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> pageInfo) {
        // The adapter is created once with the first list. Later calls attach and refresh it, and
        // the first call refreshes it with the same list too.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new HomeFunctionAdapter(pageInfo);
        }
        featuredCategories.setAdapter(homeFunctionAdapter);
        homeFunctionAdapter.refresh(pageInfo);
    }

    @Override
    public void onResume() {
        // Autoplay runs from onResume until onStop.
        super.onResume();
        //开始自动轮播
        convenientBanner.startAutoPlay();
    }



    @Override
    public void onStop() {
        super.onStop();
        //停止自动翻页
        convenientBanner.stopAutoPlay();
    }
    /**
     * Shared with the header trigger delegate, and starts true so a reset before any pull shows
     * the toolbar.
     */
    boolean isCompleted=true;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls that arrive before the view exists do nothing and do not set isInited.
        if (getView() != null) {
            // The whole root view is hidden while the fragment is not the one shown to the user.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (isInited) {
                    // On every visible call after the first, the presenter retries whichever
                    // requests failed earlier.
                    _presenter.refreshLastFailRequests();
                } else {
                    isInited = true;
                }
            }
        }
    }
}
