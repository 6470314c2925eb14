/*
 * Requests the exam speciality list with an empty parameter set and passes the returned data to
 * the view's refreshArea. The processing dialog stays open until the response is handled.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.FirstLevelParams;
import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.x.ui.homepage.view.FirstLevelView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * Loads the exam professions (the first level of the exam choice).
 */
public class FirstLevelPresenter extends BasePresenter<FirstLevelView> {

    public void getProvince() {
        getView().processingDialog();
        addSubscription(RequestClient.getExamSpecialitieList(new FirstLevelParams.Builder().build())
                .subscribe(new SimpleResponseObserver<FirstLevelResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        // Closed before the response is handled.
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(FirstLevelResponse response) {
                        // Hands result.data straight to the view. No failure hook is overridden,
                        // so the view hears only of success.
                        getView().refreshArea(response.result.data);
                    }
                }));
    }
}
