/*
 * Shows the home page as a hybrid web page inside a BridgeWebView instead of native widgets. On
 * view creation it asks HomePagePresenter for the app config and requests location permission.
 * Once permission is granted, a location listener stores longitude and latitude through
 * SpsActions. When the presenter calls refreshAppConfig, the stored template config, coordinates
 * and city are packed into the query of a URL built by HybridUtils and loaded into the web view.
 * The other HomePageView callbacks are empty, so native data pushed by the presenter is dropped.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.api.utils.JsonParser;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.PageRedirectCallback;
import com.renteto.parents.x.ui.homepage.adapter.FeaturedGoodsAdapter;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpWebViewFragment;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageTempleteWebViewFragment extends BaseMvpWebViewFragment<HomePageView, HomePagePresenter> implements HomePageView {
    @Bind(R.id.container)
    LinearLayout container;
    public static final String TAG = "HomePageTempleteWebViewFragment";
    private PageRedirectCallback pageRedirectCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host activity is MainActivity.
        pageRedirectCallback = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_webview;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    protected void initWebView(View rootView) {

    }

    public void setListener() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The config request goes out before location permission is asked for. If the URL is built
        // before a location fix arrives, it carries whatever coordinates were stored earlier.
        _presenter.getAppConfig();

        //开始获取定位
        requestLocationPermissions();
    }

    @Override
    protected void registerCallBack() {

    }

    /**
     * An overload, separate from the empty initWebView(View) override. It creates the web view
     * with the application context, fills the container in both directions, and assigns
     * bridgeWebView, which refreshAppConfig loads into.
     */
    protected void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bridgeWebView = new BridgeWebView(ParentApplication.getContext());
        bridgeWebView.setLayoutParams(params);
        container.addView(bridgeWebView);
    }

    @Override
    public void refreshAppConfig(boolean isAutoRefresh, boolean firstShow, boolean showSwitch) {
        // Does nothing when no home page config is available, so the web view keeps its current
        // page.
        if(HybridUtils.getHomePageConfig() != null){
            // The whole template config is serialized to JSON and sent as the single tpl_config
            // query value.
            String tplConfig = JsonParser.toJson(HybridUtils.getHomePageConfig());
            Map<String, String> params = new HashMap<>();
            params.put("lng", SpsActions.lng());
            params.put("lat", SpsActions.lat());
            // The city id falls back to the default city's code, but the city name falls back to
            // an empty string.
            params.put("city_id", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
            params.put("city_name", SpsActions.cityName(""));
            params.put("tpl_config", tplConfig);
            // Stores the built URL in loadURL as well as loading it.
            loadURL = "" + HybridUtils.buildLoadUrl("1", HybridUtils.PageIndx, params);
            bridgeWebView.loadUrl(loadURL);
        }
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> bannerBeen, int totalPage, int totalCount) {

    }

    @Override
    public void fillSlogan(List<String> resultBeen) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> resultBeen) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfoes) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> functions) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean resultBean) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse hotCampusResponses) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse teacherResponses) {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> studentLessonResponses) {

    }

    @Override
    public void refreshCompleted() {

    }

    /**
     * Saves coordinates only for a non-null location. A callback with no location changes nothing.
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
     * Request code 3 ties this request to onLocationPermissionGranted, whose annotation carries
     * the same code. Changing one without the other breaks the link.
     */
    private void requestLocationPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands every permission result to PermissionDispatcher, which routes a grant to the
        // annotated method with the matching request code.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        BaiDuMapSdk.startLocating(bdLocationListener);
    }


    @Override
    public void onDestroyView() {
        // Detaches the location listener before the view is torn down, so later fixes no longer
        // reach this fragment.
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
     * Returns TAG as this fragment's host identifier.
     */
    @Override
    public String host() {
        return TAG;
    }
}
