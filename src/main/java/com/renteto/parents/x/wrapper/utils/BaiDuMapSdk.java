/*
 * Wraps the Baidu map and location SDK behind static methods that share one LocationClient. init
 * must run first: it initializes the map SDK and creates the client, and until then startLocating,
 * removeLocatingListener and requestLocation do nothing. The first startLocating configures and
 * starts the client; later calls only register the extra listener and ask for one fix.
 * locatingCounter tracks registered listeners, and the removal that brings it to zero stops the
 * client. BDLocationListenerDelegate turns each result into a success or failure callback.
 */
package com.renteto.parents.x.wrapper.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.renteto.parents.common.utils.Logger;

/**
 * <pre>
 *     desc   : 百度地图SDK管理类
 * </pre>
 */

public class BaiDuMapSdk {

    private static final String TAG = "BaiDuMapSdk";

    // 定位相关
     private static LocationClient locClient;
    private static final LocationClientOption.LocationMode tempMode = LocationClientOption.LocationMode.Hight_Accuracy;
    /**
     * Set by the first startLocating and cleared only by stopLocating; it decides whether
     * startLocating configures the client or just adds a listener.
     */
    private static boolean isLocating = false;
    private static final String COOR_TYPE = "bd09ll";
    /**
     * Each add counts once, even for a listener already registered, so every add needs its own
     * remove before the client stops.
     */
    private static int locatingCounter = 0;
    
    
    public static void init(Context context) {
        try {
            //在使用SDK各组件之前初始化context信息
            SDKInitializer.initialize(context);
        } catch (UnsatisfiedLinkError e) {
            // Missing native libraries only log here, so the location client below is still
            // created.
            Logger.BnhLogger.logger.e(TAG, "BaiDu SDK UnsatisfiedLinkError");
        }

        // Calling init again replaces this reference with a new client.
        locClient = new LocationClient(context);

    }

    /**
     * 定位参数初始化并开始定位，已在定位时只追加监听并请求一次定位
     */
    public static void startLocating(BDLocationListener listener) {
        if (locClient == null || listener == null)
            return;

        // While running, the option built below is not reapplied, so new listeners get the
        // existing settings.
        if (isLocating) {
            addLocatingListener(listener);
            locClient.requestLocation();
            return;
        }

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(tempMode);
        option.setCoorType(COOR_TYPE);// 返回的定位结果是百度经纬度
        // One hour between periodic fixes; callers wanting a sooner result use requestLocation.
        option.setScanSpan(3600000);// 设置发起定位请求的间隔时间为3600000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setOpenGps(true);// 打开gps
        option.setLocationNotify(true);// 设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true);// 定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程
        option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        // The option is set before start so the first fix already uses it.
        locClient.setLocOption(option);
        locClient.start();
        addLocatingListener(listener);
        isLocating = true;
        Logger.BnhLogger.logger.i(TAG, "BaiDu SDK locating");
    }

    private static void addLocatingListener(BDLocationListener listener) {
        if (locClient == null || listener == null)
            return;
        locClient.registerLocationListener(listener);
        locatingCounter++;
    }

    public static void removeLocatingListener(BDLocationListener listener) {
        if (locClient == null || listener == null) return;
        locClient.unRegisterLocationListener(listener);
        locatingCounter--;
        // Example: two listeners added gives a count of 2; the first removal leaves 1 and keeps
        // locating, the second reaches 0 and stops the client.
        if (!isHandled()) {
            stopLocating();
            Logger.BnhLogger.logger.w(TAG, "BaiDu Locating auto stop when unhandled.");
        }
    }

    private static boolean isHandled() {
        return locatingCounter > 0;
    }

    /**
     * 停止定位
     */
    private static void stopLocating() {
        // isLocating is reset only when the client was actually started.
        if (locClient != null && locClient.isStarted()) {
            locClient.stop();
            isLocating = false;
        }
    }

    public static void requestLocation() {
        if (locClient != null && locClient.isStarted()) {
            locClient.requestLocation();
        }
    }


    /**
     * 移除百度地图的标志，并隐藏比例尺和缩放控件
     */
    public static void removeBaiDuMark(MapView mapView) {
        // Any exception, such as from a null mapView, is swallowed and leaves the view unchanged.
        try {
            View child = mapView.getChildAt(1);
            // Only the child at index 1 is hidden, and only if it is an ImageView or ZoomControls;
            // the scale and zoom controls are hidden either way.
            if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
                child.setVisibility(View.INVISIBLE);
            }
            mapView.showScaleControl(false);
            mapView.showZoomControls(false);
        } catch (Exception e) {

        }
    }

    public static abstract class BDLocationListenerDelegate implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (isValidLocation(location)) {
                onLocateSuccessful(location);
            } else {
                onLocateFailed();
            }
        }

        private boolean isValidLocation(BDLocation location) {
            if (location == null) return false;
            Logger.BnhLogger.logger.i(TAG, "name : %s, code : %s, lng : %s, lat : %s", location.getCity(), location.getCityCode(), location.getLongitude(), location.getLatitude());
            // A longitude equal to Double.MIN_VALUE is read as a missing permission, and a null
            // location also counts as failure.
            if (Double.valueOf(location.getLongitude()).equals(Double.MIN_VALUE)) {
                Logger.BnhLogger.logger.i(TAG, "No permission when locate.");
                return false;
            }
            return true;
        }

        public  abstract void onLocateSuccessful(BDLocation location);
        public  abstract void onLocateFailed();

    }

}
