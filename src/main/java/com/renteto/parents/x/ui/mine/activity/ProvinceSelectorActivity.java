/*
 * The first step of editing the address: it lists provinces and opens CitySelectorActivity for the
 * one tapped. The provinces come from RxHelper.loadCities with the arguments "0" and "1". Each
 * onNext installs a new ProvincesAdapter over the list. When a result code of
 * Constants.RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS comes back, this screen finishes too, so a saved
 * address returns the user past it.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.ProvincesAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * 省份选择
 */

public class ProvinceSelectorActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> implements BaseView {
    @Bind(R.id.provincesList)
    ListView provincesList;
    private ProvincesAdapter provinceAdapter;

    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, ProvinceSelectorActivity.class));
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<BaseView>() {
        };
    }

    @Override
    protected void onViewCreated() {
        provincesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from whichever adapter is attached when the tap happens. Each
                // item is passed on as the City whose cities are shown next.
                City city = (City) parent.getAdapter().getItem(position);
                CitySelectorActivity.startFrom(ProvinceSelectorActivity.this, city);
            }
        });
        // The list stays empty until onNext delivers a result.
        RxHelper.loadCities("0", "1").subscribe(new ObjectObserver<List<City>>() {
            @Override
            public void onNext(List<City> city) {
                provinceAdapter = new ProvincesAdapter(city);
                provincesList.setAdapter(provinceAdapter);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not requestCode. Any other result, including a cancel,
        // leaves this screen open so another province can be picked.
        if (resultCode == Constants.RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province_selector;
    }
}
