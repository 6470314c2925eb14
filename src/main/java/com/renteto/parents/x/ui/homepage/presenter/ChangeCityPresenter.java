/*
 * Loads the list of campus cities for ChangeCityView and switches the selected city.
 * loadCampusCityWithCache goes through RxExt.loadCampusCities and may record the cache date, while
 * loadCampusCity calls the request client directly. Both show a dialog, dismiss it in
 * onBeforeResponseOperation, and pass null to the view on either failure kind. switchCity sends a
 * merchant update for the current parent and tells the view to switch only when that update
 * succeeds.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.params.CampusCityParams;
import com.renteto.parents.api.params.MerchantParams;
import com.renteto.parents.api.response.CampusCityResponse;
import com.renteto.parents.api.response.UpdateMerchantResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.view.ChangeCityView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ChangeCityPresenter extends BasePresenter<ChangeCityView> {
    public void loadCampusCityWithCache() {
        getView().processingDialog(R.string.toast_getting);
        addSubscription(RxExt.loadCampusCities()
                .subscribe(new SimpleResponseObserver<CampusCityResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CampusCityResponse response) {
                        // Only a response with a non-null code records the cache date; one with a
                        // null code is displayed without updating it.
                        if (response.code != null) SpsActions.markCampusCitiesCachedDate();
                        getView().displayCampusCities(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // Both failure kinds pass null, so displayCampusCities must cope with a
                        // missing list.
                        getView().displayCampusCities(null);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().displayCampusCities(null);
                    }
                }));
    }

    public void loadCampusCity(String version) {
        getView().processingDialog(R.string.toast_getting);
        // Unlike loadCampusCityWithCache, this path never records the cache date.
        addSubscription(RequestClient.loadCampusCity(new CampusCityParams.Builder()
                .build())
                .subscribe(new SimpleResponseObserver<CampusCityResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(CampusCityResponse response) {
                        getView().displayCampusCities(response.result.data);
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        getView().displayCampusCities(null);
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        getView().displayCampusCities(null);
                    }
                }));

    }

    /**
     * The city is final so the anonymous callback can capture it. The update sends only the parent
     * id, and the view switches only from onResponse. Both failure callbacks are empty, so on
     * failure no switch happens.
     */
    public void switchCity(final CampusCity city) {
        getView().processingDialog();
        addSubscription(RequestClient.updateMerchant(new MerchantParams.Builder()
                .parentId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<UpdateMerchantResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(UpdateMerchantResponse response) {
                        getView().switchCity(city);
                    }

                    @Override
                    public void onResponseFail(String msg) {

                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {

                    }
                }));
    }
}
