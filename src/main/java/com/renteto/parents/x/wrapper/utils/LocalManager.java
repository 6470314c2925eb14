/*
 * Reads the device's last known network location and reverse-geocodes it into an Address handed to
 * a LocationImpl callback. getLocation runs the whole flow: it fetches LocationManager and returns
 * silently unless the network provider is enabled and, on Android M and later, unless fine or
 * coarse location permission is granted. With no cached fix it registers locationListener for
 * updates, and that listener removes itself on the first change without calling back. getAddress
 * also passes the coordinates to SpsActions.saveLngLat before returning.
 */
package com.renteto.parents.x.wrapper.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

public class LocalManager {

    public static final int LOCATION_CODE = 301;// 设置权限
    private Context mContext;
    private LocationManager locationManager;
    /**
     * Set by getLocation to the network provider and null before the first call.
     */
    private String locationProvider = null;
    private LocationImpl locationImpl;


    public LocalManager(Context mContext, LocationImpl locationImpl) {
        this.mContext = mContext;
        this.locationImpl = locationImpl;
    }

    /**
     * The pre-M branch calls location APIs without a runtime check, which this suppression covers.
     */
    @SuppressWarnings({"MissingPermission"})
    public void getLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        // Only the network provider is used; a device with just GPS enabled gets no callback.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是网络定位
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either permission is enough; with both missing, the method returns with no request
            // and no callback.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            //获取Location
            Location location = locationManager.getLastKnownLocation(locationProvider);

            // With no cached fix, the else branch asks for updates at least 3000 ms and 1 m apart,
            // which never reach locationImpl.
            if (location != null) {
                //不为空,回调解析出的地理位置
                List<Address> addresses = getAddress(location);
                // Only the first address is used; a null or empty result produces no callback.
                if (addresses != null && !addresses.isEmpty()) {
                    String selectCity = addresses.get(0).getAdminArea();
                    if (location != null)
                        locationImpl.LocationSucess(addresses.get(0));
                }
            } else {
                //监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);

            }
        } else {
            //获取Location
            Location location = locationManager.getLastKnownLocation(locationProvider);

            // Same flow as the branch above, without a permission check.
            if (location != null) {
                //不为空,回调解析出的地理位置
                List<Address> addresses = getAddress(location);
                if (addresses != null && !addresses.isEmpty()) {
                    String selectCity = addresses.get(0).getAdminArea();
                    if (location != null)
                        locationImpl.LocationSucess(addresses.get(0));
                }
            } else {
                //监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);

            }
        }


    }

    /**
     * Replaces the callback used by later getLocation calls.
     */
    public void setLocation(LocationImpl locationImpl) {
        this.locationImpl = locationImpl;
    }

    //Location监听器
    public LocationListener locationListener = new LocationListener() {
        //位置发生改变后调用
        public void onLocationChanged(Location location) {
            // locationManager is only assigned in getLocation, hence the guard; removing updates
            // here makes the listener fire once.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }

        //provider失效时调用
        public void onProviderDisabled(String provider) {
        }

        //provider启用时调用
        public void onProviderEnabled(String provider) {
        }

        //状态改变时调用
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };


    //根据经纬度获取地理位置
    private List<Address> getAddress(Location location) {
        // Stays null when location is null or the geocoder throws, for example with no network,
        // which callers treat as no address.
        List<Address> result = null;
        try {
            if (location != null) {
                Geocoder gc = new Geocoder(mContext, Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Runs only after geocoding returns, so a thrown exception leaves the coordinates
                // unsaved.
                SpsActions.saveLngLat(location.getLongitude(), location.getLatitude());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Called only from getLocation's cached-fix path, with the first geocoded address.
     */
    public interface LocationImpl {
        void LocationSucess(Address address);
    }
}
