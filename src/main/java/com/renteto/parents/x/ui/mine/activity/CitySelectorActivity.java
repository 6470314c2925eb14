/*
 * Lets the user pick a city within a given province and saves the choice as the user's address.
 * startFrom passes the province as a Parcelable and starts this screen for
 * REQUEST_CODE_EDIT_USER_ADDRESS. onViewCreated loads the province's cities through RxHelper and
 * fills the list, and a tap sends the composed address to the presenter. The presenter calls
 * setSuccessResult, which returns RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS and closes the screen.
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
import com.renteto.parents.x.ui.mine.adapter.CitiesAdapter;
import com.renteto.parents.x.ui.mine.presenter.CitySelectorPresenter;
import com.renteto.parents.x.ui.mine.view.CitySelectorView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxHelper;
import com.renteto.parents.x.utils.rx.ObjectObserver;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CitySelectorActivity extends BaseMvpActivity<CitySelectorView, CitySelectorPresenter>
        implements CitySelectorView {
    private City province;
    /**
     * Names matched against the province name. Each entry pairs by index with level1CitiesId, so
     * both arrays must keep the same length and order.
     */
    final String[] level2Province = new String[]{"北京市","天津市","上海市","台湾省","香港特别行政区","澳门特别行政区"};
    /**
     * Ids passed to loadCities instead of the province id when the name at the same index in
     * level2Province matches.
     */
    final String[] level1CitiesId = new String[]{"35","36","107","3244","3238","3242"};
    @Bind(R.id.citiesList)
    ListView citiesList;


    public static void startFrom(Activity activity,City province) {
        Intent intent = new Intent(activity, CitySelectorActivity.class);
        intent.putExtra("PROVINCE",province);
        activity.startActivityForResult(intent,Constants.REQUEST_CODE_EDIT_USER_ADDRESS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selector;
    }

    @Override
    protected CitySelectorPresenter createPresenter() {
        return new CitySelectorPresenter();
    }

    @Override
    protected void onViewCreated() {
        province = getIntent().getParcelableExtra("PROVINCE");
        // Without a province there is nothing to list or title, so the screen closes at once.
        if(province==null){
            finish();
            return;
        }
        ((ToolbarWrapper)toolbar).setCenterTitle(province.getName());
        //获取选中的城市
        Observable.just(province.getName()).flatMap(new Func1<String, Observable<List<City>>>() {
            @Override
            public Observable<List<City>> call(String s) {
                // Example: a province named 上海市 matches index 2, so the call is loadCities("107",
                // "3"). Any name not in the array falls through to loadCities(province.getId(),
                // "2").
                for (int i = 0; i < level2Province.length; i++) {
                    if (level2Province[i].equals(s))
                        return RxHelper.loadCities(level1CitiesId[i],"3");
                }
                return RxHelper.loadCities(province.getId(),"2");
            }
        }).subscribe(new ObjectObserver<List<City>>() {
            @Override
            public void onNext(List<City> cities) {
                // A new adapter is set each time a city list arrives.
                citiesList.setAdapter(new CitiesAdapter(cities));
            }
        });

        //列表点击事件
        citiesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the tapped city has the same name as the province, the address is just that
                // name. Otherwise it is the province name, a hyphen, then the city name.
                City city = (City) parent.getAdapter().getItem(position);
                if(province.getName().equals(city.getName()))
                    _presenter.modifyAddress(province.getName());
                else
                    _presenter.modifyAddress(province.getName()+"-"+city.getName());
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Sets only a result code and no data intent; the caller is expected to reload the address
        // itself.
        setResult(Constants.RESULT_CODE_EDIT_USER_ADDRESS_SUCCESS);
        finish();
    }
}
