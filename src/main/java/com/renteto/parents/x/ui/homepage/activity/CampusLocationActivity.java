/*
 * Shows a campus's position on a Baidu map with a single marker, and tapping the marker opens an
 * info window with the address. The startFrom overloads turn the latitude and longitude strings
 * into a LatLng extra. onViewCreated reads it back and, only if it is present, zooms, centres,
 * places the marker and wires up map and marker clicks; otherwise it shows a toast. The MapView's
 * lifecycle methods are forwarded from the activity's own, and onDestroy releases the marker icon.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.CampusLocationPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusLocationView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;

/**
 * 校区位置页面
 *
 */

public class CampusLocationActivity extends BaseMvpActivity<CampusLocationView, CampusLocationPresenter> implements CampusLocationView{

    /**
     * Takes lng before lat, while LatLng is built latitude first. A null or non-numeric coordinate
     * makes Double.valueOf throw. The exception is caught, so the intent simply has no "LAT_LNG"
     * extra and the activity later shows the empty-location toast.
     */
    public static void startFrom(Activity activity,String campusId, String address, String lng, String lat) {
        Intent intent = new Intent(activity, CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS",address);
        try {
            intent.putExtra("LAT_LNG",new LatLng(Double.valueOf(lat),Double.valueOf(lng)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("CAMPUS_ID",campusId);
        activity.startActivity(intent);
    }

    public static void startFrom(Fragment fragment, String campusId, String address, String lng, String lat) {
        Intent intent = new Intent(fragment.getActivity(), CampusLocationActivity.class);
        intent.putExtra("CAMPUS_ADDRESS",address);
        try {
            intent.putExtra("LAT_LNG",new LatLng(Double.valueOf(lat),Double.valueOf(lng)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("CAMPUS_ID",campusId);
        fragment.startActivity(intent);
    }

    @Bind(R.id.map)
    MapView map;

    private LatLng campusLatLng;
    private String campusAddress;
    private BitmapDescriptor mIconMaker;
    private Marker campusMarker;

    @Override
    protected CampusLocationPresenter createPresenter() {
        return new CampusLocationPresenter();
    }

    @Override
    protected void onViewCreated() {
        campusLatLng = (LatLng) getIntent().getParcelableExtra("LAT_LNG");
        // Everything map-related is set up only when a location arrived, including the icon that
        // onDestroy recycles.
        if (campusLatLng!=null){
            campusAddress = getIntent().getStringExtra("CAMPUS_ADDRESS");
            BaiDuMapSdk.removeBaiDuMark(map);
            mIconMaker = BitmapDescriptorFactory.fromResource(R.mipmap.locationmap);
            map.getMap().setMyLocationEnabled(true);
            // The zoom of 14 is applied first and then the centre is animated to the campus, so
            // the map ends centred on it at that zoom.
            map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(14f).build()));
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(campusLatLng);
            map.getMap().animateMapStatus(mapStatusUpdate);
            MarkerOptions options = new MarkerOptions().position(campusLatLng).icon(mIconMaker).zIndex(5);
            campusMarker = (Marker) (map.getMap().addOverlay(options));
            map.getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Any tap on the empty map closes the info window. POI taps return false, so
                    // they are not consumed.
                    map.getMap().hideInfoWindow();
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }
            });

            map.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                public boolean onMarkerClick(final Marker marker) {
                    // Only the campus marker, matched by identity, opens the window and consumes
                    // the click; other markers fall through.
                    if (marker == campusMarker){
                        displayPopWindow();
                        return true;
                    }
                    return false;
                }
            });
        }else{
            toastMsg(R.string.toast_empty_lnglat);
        }
    }

    private void displayPopWindow() {
        // The view is inflated fresh on every tap and turned into a bitmap, so it always shows the
        // current address.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popupwindow_campus_extras_info, null);
        TextView address = (TextView) view.findViewById(R.id.address);
        address.setText(campusAddress);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                map.getMap().hideInfoWindow();
            }
        };
        LatLng ll = campusMarker.getPosition();

        InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, ll, -47, listener);
        map.getMap().showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause, mirroring onResume, which resumes it
        // after super.
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Turns off the location layer enabled in onViewCreated before the map is destroyed.
        // mIconMaker is null when no location arrived, hence the check.
        map.getMap().setMyLocationEnabled(false);
        map.onDestroy();
        if (mIconMaker != null) {
            mIconMaker.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_location;
    }
}
