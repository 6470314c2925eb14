/*
 * Lists the campus cities in a three-column grid, puts the stored current city first, and saves
 * the city the user picks. onViewCreated sets up the grid and asks the presenter for the cities.
 * The presenter answers through displayCampusCities, where a null list shows a network error and a
 * non-null list gets an adapter with a click callback. A pick is saved through SpsActions.saveCity
 * and RESULT_CODE_CITY_CHANGED is set. Then, if no city had been stored before, push is
 * initialised and MainActivity is launched while this screen exits; otherwise the screen just
 * finishes. switchCity runs the same save-and-leave path for a city handed in directly.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.adapter.ChangeCitiesAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ChangeCityPresenter;
import com.renteto.parents.x.ui.homepage.view.ChangeCityView;
import com.renteto.parents.x.ui.homepage.widget.CityItemDecoration;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

/**
 * 切换城市
 */
public class ChangeCityActivity extends BaseMvpStatusActivity<ChangeCityView, ChangeCityPresenter>
        implements ChangeCityView {

    private RecyclerView cities;
    private String iXiaoMerchantId;
    private ChangeCitiesAdapter changeCitiesAdapter;
    /**
     * Set on each item tap to whether no current city was stored yet; the tap handler uses it and
     * switchCity reads it too, to choose between launching MainActivity and finishing.
     */
    private boolean isFirst;

    /**
     * Binding is turned off, so the views are looked up with findViewById in onViewCreated.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected ChangeCityPresenter createPresenter() {
        return new ChangeCityPresenter();
    }

    @Override
    protected void onViewCreated() {
        cities = (RecyclerView) findViewById(R.id.cities);
        // Three columns, vertical scrolling and no reversed layout.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // View type 1 takes all 3 spans, making a full-width row, and type 2 takes 1 span, so
        // three ordinary cities fit per row; any other type, or no adapter yet, returns 0.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is null until displayCampusCities sets it, so this lookup checks for
                // that first.
                RecyclerView.Adapter adapter = cities.getAdapter();
                if (adapter != null) {
                    int viewType = adapter.getItemViewType(position);
                    switch (viewType) {
                        case 1://full-width row
                            return gridLayoutManager.getSpanCount();
                        case 2:
                            return 1;
                    }
                }
                return 0;
            }
        });
        cities.addItemDecoration(new CityItemDecoration(this, R.drawable.shape_city_divider));
        cities.setLayoutManager(gridLayoutManager);
        // First load at creation; onRetryClick repeats the same request after an error.
        _presenter.loadCampusCity(iXiaoMerchantId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_city;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(getString(R.string.text_title_change_city));
    }

    @Override
    protected void onRetryClick() {
        _presenter.loadCampusCity(iXiaoMerchantId);
    }

    @Override
    public void displayCampusCities(List<CampusCity> campusCityList) {
        // A null list is treated as a failed load and shows the network-error state, from which
        // onRetryClick retries.
        if (campusCityList == null) {
            statusLayoutManager.showNetWorkError();
        } else {
            statusLayoutManager.showContent();

            Log.d("getCityCode", SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()));
            Log.d("getCityName", SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName()));
            // Inserts the stored current city at index 0 of the presenter's list, so the current
            // city is listed before the loaded ones; the default city's code and name are the
            // arguments given to the SpsActions reads.
            campusCityList.add(0, new CampusCity(SpsActions.cityId(Constants.DefaultCity.DEFAULT.getCityCode()), SpsActions.cityName(Constants.DefaultCity.DEFAULT.getCityName())));
            changeCitiesAdapter = new ChangeCitiesAdapter(campusCityList, new ChangeCitiesAdapter.ItemClickCallback() {
                @Override
                public void onItemClicked(int position) {
                    // Only taps on type-2 items do anything; taps on other view types fall through
                    // the switch without effect.
                    int viewType = changeCitiesAdapter.getItemViewType(position);
                    switch (viewType) {
                        case 2://普通item
                            // Recomputed on every tap, so it reflects whether a city had been
                            // stored before this tap.
                            isFirst = (SpsActions.getCurrentCity() == null);
                            // While no city is stored yet, a tap at position 1 does nothing; every
                            // other type-2 tap saves the city.
                            if (position == 1 && isFirst) {

                            } else {
                                CampusCity campusCity = changeCitiesAdapter.getItem(position);
                                // The city's name and id are saved before leaving, so the caller
                                // can read the new city when it gets RESULT_CODE_CITY_CHANGED.
                                SpsActions.saveCity(campusCity.getName(), campusCity.getId());
                                setResult(Constants.RESULT_CODE_CITY_CHANGED);
                                // When no city existed before, push is initialised and
                                // MainActivity replaces this screen; otherwise finish returns to
                                // the caller with the result code set.
                                if (isFirst) {
                                    Initialize.initPush(ParentApplication.getContext());
                                    LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
                                } else {
                                    finish();
                                }
                            }
                            break;
                    }
                }
            });
            cities.setAdapter(changeCitiesAdapter);
        }
    }

    /**
     * Same save, result and exit steps as an item tap, but for a city supplied by the caller; it
     * uses whatever isFirst was last set to.
     */
    @Override
    public void switchCity(CampusCity city) {
        SpsActions.saveCity(city.getName(), city.getId());
        setResult(Constants.RESULT_CODE_CITY_CHANGED);
        if (isFirst) {
            Initialize.initPush(ParentApplication.getContext());
            LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
        } else {
            finish();
        }
    }

}
