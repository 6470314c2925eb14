/*
 * The second step of a province, city and county picker. It shows the cities of the province
 * passed in the Intent, with no presenter load. Choosing a city that has counties opens
 * HopeArtCountyActivity. Choosing one without counties posts an AreaChangeEvent with the province
 * and city and finishes. It also finishes on any AreaChangeEvent seen on RxBus, so a pick made on
 * the county screen closes this one too.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.ui.homepage.adapter.CityAdapter;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import rx.functions.Action1;

public class HopeArtCityActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Read from the PROVINCE extra in onViewCreated and reused in both click outcomes.
     */
    private AreaResponse.AreaBean.Province province;

    public static void startFrom(Activity activity, AreaResponse.AreaBean.Province province) {
        Intent starter = new Intent(activity, HopeArtCityActivity.class);
        // The key must match the one read in onViewCreated.
        starter.putExtra("PROVINCE", province);
        LauncherManager.launcher.launch(activity, starter);
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    CityAdapter cityAdapter;

    @Override
    protected void onViewCreated() {
        // startFrom is what puts this extra; the list below is built from its sub field.
        province = getIntent().getParcelableExtra("PROVINCE");
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        cityAdapter = new CityAdapter();
        swipe_target.setAdapter(cityAdapter);
        // Cities come straight from the parcelled province; no request is made on this screen.
        cityAdapter.refresh(province.sub);
        cityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AreaResponse.AreaBean.Province.City>() {
            @Override
            public void onItemClick(int position, AreaResponse.AreaBean.Province.City city) {
                // DataUtils.getSize decides whether the city has counties. A size of 0 ends the
                // pick at city level with a null county.
                if (DataUtils.getSize(city.sub) > 0){
                    HopeArtCountyActivity.startFrom(visitActivity(),city,province);
                }else {
                    // The event carries the province as well, so subscribers get the full path
                    // without looking it up.
                    RxBus.post(new AreaChangeEvent(province,city,null));
                    finish();
                }
            }
        });

        // Any AreaChangeEvent, from whichever screen posts it, closes this activity. This is how
        // the county screen's pick also closes the city list.
        addViewSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                visitActivity().finish();
            }
        }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }
}
