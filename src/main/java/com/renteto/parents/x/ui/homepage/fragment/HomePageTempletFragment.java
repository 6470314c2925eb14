/*
 * Renders the home page as a single vertical RecyclerView whose template sections are filled by
 * HomePagePresenter through the HomePageView callbacks. onViewCreated builds the adapter, then
 * calls setListener, then starts the first load; setListener must come after the adapter exists
 * because it hands the click listener to it. View clicks lead to the city chooser, search, the
 * message screen, banners and course pages. RxBus events for a merchant change or a new message
 * count trigger a full refresh or a badge update. The adapter's banner is started in onResume and
 * stopped in onStop, and pull-to-refresh ends when the presenter calls refreshCompleted.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.adapter.HomePageTempleteAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.listener.OnHomePageTempleteClickListener;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * The presenter is made by createPresenter and reached as _presenter; it pushes data back through
 * the HomePageView methods this class implements.
 */
public class HomePageTempletFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {
    private static final String TAG = "HomePageTempletFragment";
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.homeMessage)
    FrameLayout homeMessage;
    @Bind(R.id.homeMessageNum)
    TextView homeMessageNum;

    @Bind(R.id.searchIcon)
    ImageView searchIcon;
    @Bind(R.id.searchContainer)
    LinearLayout searchContainer;
    private HomePageTempleteAdapter templeteAdapter;

    /**
     * Handed to the adapter in setListener. Attendance and course taps open hybrid web pages with
     * the given ids, and banner taps open an in-app web page.
     */
    private OnHomePageTempleteClickListener pageTempleteClickListener = new OnHomePageTempleteClickListener() {
        @Override
        public void onBannerClick(HomePageImgResponse.ResultBean.BannerBean b) {
            // A banner with an empty or null link does nothing when tapped.
            if (!TextUtils.isEmpty(b.link)) {
                WebClientActivity.startFrom(HomePageTempletFragment.this, b.title, b.link, false);
            }
        }

        @Override
        public void onAttendClick(String studentId, String attendId, String timetableId) {
            HybridUtils.toAttendanceDetailsWeb(getActivity(), studentId, attendId, timetableId);
        }

        @Override
        public void onCourseClick(String id) {
            HybridUtils.toCourseDetailsWeb(getActivity(), id);
        }
    };
    private PageRedirectCallback pageRedirectCallback;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    /**
     * Last toolbar alpha computed in the scroll listener, in the 0 to 255 range.
     */
    private float alpha;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Running sum of every vertical dy the RecyclerView reports, so it tracks how far the list
     * sits below its top; it starts at 0 and is never reset.
     */
    private int overallXScroll = 0;
    /**
     * Scroll distance over which the toolbar fades from transparent to opaque, set in
     * onViewCreated.
     */
    private int height;
    /**
     * Becomes true the first time setUserVisibleHint reports the fragment visible while its view
     * exists.
     */
    private boolean isInited = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, which must also implement PageRedirectCallback; any other
        // host throws ClassCastException when the fragment attaches.
        pageRedirectCallback = (PageRedirectCallback) ((MainActivity) context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_homepage_templete;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    /**
     * View click streams go through addViewSubscription and bus events through the presenter's
     * subscriptions, so each is released with its owner.
     */
    public void setListener() {
        templeteAdapter.setHomePageTempleteClickListener(pageTempleteClickListener);
        // Clicks are throttled to avoid double launches; the chosen city comes back in
        // onActivityResult under REQUEST_CODE_CHANGE_CITY.
        addViewSubscription(RxView.clicks(city).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LauncherManager.launcher.launchForResult(HomePageTempletFragment.this, ChangeCityActivity.class, Constants.REQUEST_CODE_CHANGE_CITY);
            }
        }));
        // A merchant change runs the same refresh as a manual pull-to-refresh.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.pullToRefresh(true, true);
            }
        }));

        addViewSubscription(RxView.clicks(search).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SearchActivity.startFrom(HomePageTempletFragment.this, new SearchFilter.Builder().buildToCourse());
            }
        }));
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                setNum();
            }
        }));
        // The message screen opens only for a logged-in user; anyone else is sent to the login
        // screen instead.
        addViewSubscription(RxView.clicks(viewBy(R.id.homeMessage)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void avoid) {
                if (RenteToParent.hasLogined()) {
                    MessageActivity.startFrom(HomePageTempletFragment.this);
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        }));
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.pullToRefresh(true, true);
            }
        });
    }

    /**
     * Badge from the static MessageEvent.num: null, zero or negative hides it; 1 to 9 shows the
     * digit; above 9 shows "9+". For example, 3 shows "3" and 12 shows "9+".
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
        // Integer math on the screen width, e.g. 1080 * 28 = 30240, / 75 = 403, so the fade
        // completes after 403 px of scrolling.
        height = Utils.getWidth(visitActivity()) * 28 / 75;
        // The search box is not typed into here; its clicks open SearchActivity, so the hint is
        // only a prompt.
        search.setHint(URenteTo.getSearchString());
        templeteAdapter = new HomePageTempleteAdapter(getActivity());
        swipe_target.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        swipe_target.setAdapter(templeteAdapter);
        setListener();
        // Same city lookup as onActivityResult uses after a switch, so the label is consistent at
        // start and after a change.
        city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
        // Runs after setListener, so the bus and refresh subscriptions exist before data starts
        // arriving.
        _presenter.loadMerchantDefaultInfo(true, true, false);
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void refreshAppConfig(boolean isH, boolean isM, boolean isF) {
        // Only the second flag is used here; it shows or hides the search bar.
        ViewUtils.setVisible(searchContainer, isM);
    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> function) {
        templeteAdapter.updateActions(function);
    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> messages) {
        templeteAdapter.setAttendMessage(messages);
    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean response) {
        // A null result leaves the hot goods section as it was.
        if (response != null) {
            templeteAdapter.setHotGoods(response.hot_goods);
        }
    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> response) {
        templeteAdapter.setStudentLesson(response);
    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    private void initScrollerWidget() {

        // Splits the summed scroll into three bands: at or above the top, inside the fade
        // distance, and past it.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallXScroll = overallXScroll + dy;
                // At or above the top the toolbar and status bar placeholder are fully transparent
                // and the search area uses its light state.
                if (overallXScroll <= 0) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    // mutate() gives this view its own drawable state, so changing the alpha does
                    // not alter other drawables that share the same source.
                    toolbar.getBackground().mutate().setAlpha(0);
                    statusBarPlaceHolder.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    searchAreaToLightMode();
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    // Alpha grows linearly with scroll: with height 403 and a sum of 201,
                    // percentage is about 0.499 and alpha is about 127.
                    float percentage = (float) overallXScroll / height;
                    alpha = percentage * 255;
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    toolbar.getBackground().mutate().setAlpha((int) alpha);
                    statusBarPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    statusBarPlaceHolder.getBackground().mutate().setAlpha((int) alpha);
                    searchAreaToLightMode();
                } else {
                    // Beyond the fade distance both bars are fully opaque and the search area
                    // switches to its dark state.
                    toolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    toolbar.getBackground().mutate().setAlpha(255);
                    statusBarPlaceHolder.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.themeColor));
                    statusBarPlaceHolder.getBackground().mutate().setAlpha(255);
                    searchAreaToDarkMode();
                }
            }
        });
    }


    /**
     * Sets the selected state on the field, icon and container together; searchAreaToLightMode
     * clears all three, so the two always leave them matching.
     */
    private void searchAreaToDarkMode() {
        search.setSelected(true);
        searchIcon.setSelected(true);
        searchContainer.setSelected(true);
    }

    private void searchAreaToLightMode() {
        search.setSelected(false);
        searchIcon.setSelected(false);
        searchContainer.setSelected(false);
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> images, int defaultWidth, int defaultHeight) {
        templeteAdapter.updatebanner(images, defaultWidth, defaultHeight);
    }

    @Override
    public void fillSlogan(List<String> slogans) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; a cancelled chooser leaves the
        // city and data unchanged.
        if (requestCode == Constants.REQUEST_CODE_CHANGE_CITY && resultCode == Constants.RESULT_CODE_CITY_CHANGED) {
            city.setText(SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // The label is updated before the presenter reloads the data for the new city.
            _presenter.refreshAfterSwitchCity(true, true);
        }
    }

    @Override
    public void refreshCompleted() {
        // Called by the presenter when a load finishes, to stop the pull-to-refresh indicator.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears FeaturedGoodsAdapter's static buffer, which would otherwise outlive this view.
        FeaturedGoodsAdapter.clearBuffer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created only in onViewCreated, so it can still be null here.
        if (templeteAdapter != null) {
            templeteAdapter.startBanner();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (templeteAdapter != null) {
            // Stopping happens in onStop, not onPause, so the banner keeps running while the
            // fragment is only paused.
            templeteAdapter.stopBanner();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists; in that case nothing is hidden
        // or marked as initialised.
        if (getView() != null) {
            // Hides the whole view while the fragment is not visible to the user.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && !isInited) {
                isInited = true;

            }
        }
    }
}
