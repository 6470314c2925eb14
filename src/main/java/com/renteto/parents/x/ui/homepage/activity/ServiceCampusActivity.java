/*
 * Lists service campuses in a pull-to-refresh, load-more list fed by CampusListPresenter, and lets
 * the user call a campus or open its location. onViewCreated wires the listeners, asks for
 * location permission under request code 3 and starts the first refresh. The presenter answers
 * through refreshCampus, refreshCompleted and the empty, error and no-more callbacks. Location
 * permission results pass through PermissionDispatcher to the annotated granted and denied
 * methods, while the phone-call permission is handled directly. The phone field carries the tapped
 * campus number across the permission request to callPhone.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchCampusResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.ServiceCampusesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.ServiceCampusVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusListPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusListView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.BaiDuMapSdk;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class ServiceCampusActivity extends BaseMvpActivity<CampusListView, CampusListPresenter>
        implements CampusListView {

    public static final String TAG = "ServiceCampusActivity";
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.location)
    TextView location;


    /**
     * Created on the first refreshCampus call together with the call and address callbacks.
     */
    private ServiceCampusesAdapter searchCampusesAdapter;
    /**
     * Set by onCallPhone before requestPermission. It is read by callPhone, possibly only after
     * the permission dialog returns.
     */
    private String phone;


    /**
     * Starts the screen with no extras, through LauncherManager.
     */
    public static void startFrom(Activity context) {
        Intent intent = new Intent(context, ServiceCampusActivity.class);
        LauncherManager.launcher.launch(context, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicecampus;
    }

    @Override
    protected void onViewCreated() {
        // Listeners are attached before the first refresh so its callbacks find a working list and
        // empty page.
        setListener();
        requestLocationPermissions();
        _presenter.refresh();
    }

    private void requestLocationPermissions() {
        // Code 3 must match the requestCode in the @PermissionGranted and @PermissionDenied
        // methods below, or neither of them runs.
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.LOCATION)
                .requestCode(3)
                .request();
    }

    public void setListener() {
        addViewSubscription(RxView
                .clicks(location)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the system location settings so the user can enable location.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                }));
        // Puts the layout into its load-more state, where the OnLoadMoreListener below asks the
        // presenter for the next page.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows a progress dialog before retrying from the empty or error page.
                processingDialog();
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });

    }

    @Override
    protected CampusListPresenter createPresenter() {
        return new CampusListPresenter();
    }

    @Override
    public void refreshCampus(List<SearchCampusResponse.Result.Campus> data, boolean refresh) {
        // Any delivered data first switches the view from the empty page back to the list.
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // The first call builds the adapter from the data whatever the refresh flag says. Later
        // calls either replace the data and scroll to the top, or append a page.
        if (searchCampusesAdapter == null) {
            searchCampusesAdapter = new ServiceCampusesAdapter(data, new ServiceCampusVH.CampusServiceImpl() {
                @Override
                public void onCallPhone(SearchCampusResponse.Result.Campus model) {
                    // Only the exact string "1" allows dialing; the constant-first equals also
                    // treats a null can_dial as not allowed.
                    if ("1".equals(model.can_dial)) {
                        phone = model.telephone;
                        requestPermission();
                    } else {
                        toastMsg("暂未开通电话咨询");
                    }
                }

                @Override
                public void onCampusAddress(SearchCampusResponse.Result.Campus model) {
                    // Opens the campus map with its id, name, longitude and latitude.
                    CampusLocationActivity.startFrom(visitActivity(), model.id, model.name, model.lng, model.lat);
                }
            });
            swipeTarget.setAdapter(searchCampusesAdapter);
        } else {
            if (refresh) {
                searchCampusesAdapter.refresh(data);
                swipeTarget.setSelection(0);
            } else {
                searchCampusesAdapter.appendRefresh(data);
            }
        }
    }

    /**
     * Takes no argument saying which load finished, so it stops both the refresh and the load-more
     * indicators.
     */
    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // Hides the list and shows the empty variant; its refresh listener retries.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // Same swap as displayEmptyPage, but shows the error variant.
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_campuses, Snackbar.LENGTH_SHORT).show();
    }


    private void requestPermission() {
        // Runtime permission checks apply from API 23. Below that the permission is granted at
        // install and the call goes straight through; when not yet granted, the call resumes in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE},
                        Constants.PERMISSIONS_REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The call-phone code is handled here. Every other code, including the location code 3,
        // goes to PermissionDispatcher, which invokes the matching annotated method.
        switch (requestCode) {
            case Constants.PERMISSIONS_REQUEST_CALL_PHONE: {
                // results are empty when the permission request was interrupted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
            }
            break;
            default:
                PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
                break;
        }
    }

    @PermissionGranted(requestCode = 3)
    public void onLocationPermissionGranted() {
        // Locating reports through bdLocationListener, which saves the position and hides the
        // location prompt.
        BaiDuMapSdk.startLocating(bdLocationListener);
    }

    @PermissionDenied(requestCode = 3)
    public void onLocationPermissionDenied(String permission) {
        // Shows the location prompt, which opens settings when tapped, and stores 0,0 as the saved
        // position.
        location.setVisibility(View.VISIBLE);
        toastMsg(R.string.toast_error_location_permission_denied);
        SpsActions.saveLngLat(0.0, 0.0);
    }

    private void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL dials immediately without the dialer confirming, which is why CALL_PHONE is
        // requested first.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * This and the next three CampusListView callbacks have empty bodies, so banners, campus
     * search lists, regions and categories are not shown here.
     */
    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> data) {

    }

    @Override
    public void refreshCampusSearchList(SearchFilter filter) {

    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result data) {

    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> data) {

    }

    /**
     * A null location is ignored. A fix hides the prompt, logs city, city code and coordinates,
     * and saves longitude and latitude. The parameter shadows the view field, hence the qualified
     * ServiceCampusActivity.this.location.
     */
    private BDLocationListener bdLocationListener=new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location) {
                ServiceCampusActivity.this.location.setVisibility(View.GONE);
                Logger.BnhLogger.logger.i(TAG, "name:%s,code:%s,lng:%s,lat:%s",
                        location.getCity(),
                        location.getCityCode(),
                        location.getLongitude(),
                        location.getLatitude());
                SpsActions.saveLngLat(location.getLongitude(), location.getLatitude());
            }
        }
    };

}
