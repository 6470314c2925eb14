/*
 * The first step of the area picker. The presenter loads provinces and returns them through
 * refreshArea, which shows the content view and fills the list. Tapping a province that has cities
 * opens HopeArtCityActivity with that province. A province with no cities posts an AreaChangeEvent
 * with only the province set and finishes. Retry repeats the load.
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
import com.renteto.parents.x.ui.homepage.adapter.ProvinceAdapter;
import com.renteto.parents.x.ui.homepage.presenter.ProvincePresenter;
import com.renteto.parents.x.ui.homepage.view.ProvinceView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HopeArtProvinceActivity extends BaseMvpStatusActivity<ProvinceView, ProvincePresenter> implements ProvinceView {


    public static void startFrom(Activity activity) {
        Intent starter = new Intent(activity, HopeArtProvinceActivity.class);
        LauncherManager.launcher.launch(activity, starter);
    }

    @Override
    protected ProvincePresenter createPresenter() {
        return new ProvincePresenter();
    }

    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;
    ProvinceAdapter provinceAdapter;

    @Override
    protected void onViewCreated() {
        // Sets the title before the list is set up.
        initTitleBar();
        swipe_target.setLayoutManager(new LinearLayoutManager(ParentApplication.getContext(), LinearLayoutManager.VERTICAL, false));
        provinceAdapter = new ProvinceAdapter();
        swipe_target.setAdapter(provinceAdapter);
        // Starts the load; provinces arrive later through refreshArea.
        _presenter.getProvince();

        provinceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AreaResponse.AreaBean.Province>() {
            @Override
            public void onItemClick(int position, AreaResponse.AreaBean.Province model) {
                // DataUtils.getSize gives 0 for a province with no cities. The pick then ends here
                // with city and county both null.
                if (DataUtils.getSize(model.sub) > 0) {
                    // The whole province object is passed, so the city screen needs no request of
                    // its own.
                    HopeArtCityActivity.startFrom(visitActivity(), model);
                } else {
                    RxBus.post(new AreaChangeEvent(model, null, null));
                    finish();
                }
            }
        });
    }


    @Override
    protected void initTitleBar() {
        setTitleCenter("选择省份");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_province;
    }


    @Override
    public void refreshArea(List<AreaResponse.AreaBean.Province> area) {
        // The list content replaces whatever status view was shown before the adapter is filled.
        statusLayoutManager.showContent();
        provinceAdapter.refresh(area);
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the same presenter load as onViewCreated.
        _presenter.getProvince();
    }
}
