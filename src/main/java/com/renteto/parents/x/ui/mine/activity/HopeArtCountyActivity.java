/*
 * The last step of the area picker. It shows the counties of the city passed in the Intent.
 * Tapping one posts an AreaChangeEvent with province, city and county, then finishes. The province
 * is carried only so it can go into that event.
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
import com.renteto.parents.x.ui.homepage.adapter.CountyAdapter;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HopeArtCountyActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {

    /**
     * Both fields are read from Intent extras in onViewCreated and used only to fill the list and
     * the posted event.
     */
    private AreaResponse.AreaBean.Province.City city;
    private AreaResponse.AreaBean.Province province;

    public static void startFrom(Activity activity, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province province) {
        Intent starter = new Intent(activity, HopeArtCountyActivity.class);
        // The CITY and PROVINCE keys must match the reads in onViewCreated.
        starter.putExtra("CITY", city);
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
    CountyAdapter countyAdapter;

    @Override
    protected void onViewCreated() {
        city = getIntent().getParcelableExtra("CITY");
        province = getIntent().getParcelableExtra("PROVINCE");
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        countyAdapter = new CountyAdapter();
        swipe_target.setAdapter(countyAdapter);
        // Used with no size check. The city screen only opens this one when
        // DataUtils.getSize(city.sub) > 0.
        countyAdapter.refresh(city.sub);
        countyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AreaResponse.AreaBean.Province.City.County>() {
            @Override
            public void onItemClick(int position, AreaResponse.AreaBean.Province.City.County county) {
                // Posting here also reaches the city screen's subscriber, which finishes that
                // screen as well.
                RxBus.post(new AreaChangeEvent(province,city,county));
                finish();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_county;
    }
}
