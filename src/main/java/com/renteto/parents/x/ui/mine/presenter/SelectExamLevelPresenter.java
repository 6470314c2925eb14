/*
 * Loads the exam level list with default request parameters and fills the view, showing an empty
 * page when no levels come back and an error page on request failure.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SelectLevelParams;
import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.ui.mine.view.SelectExamLevelView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SelectExamLevelPresenter extends BasePresenter<SelectExamLevelView>{
    public void loadLevel(){
        // The builder is built with no fields set.
        addSubscription(RequestClient.getExamLevelList(new SelectLevelParams.Builder().build())
                .subscribe(new SimpleResponseObserver<SelectLevelResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // Does not call super, so the base failure handling is replaced by the
                        // error page.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String status, String message) {
                        super.onResponseStatusFail(status, message);
                    }

                    @Override
                    public void onResponse(SelectLevelResponse response) {
                        // Emptiness is decided by DataUtils.getSize on the data list, not by a
                        // total field.
                        if (DataUtils.getSize(response.result.data) == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillLevel(response.result.data);
                        }
                    }
                }));
    }

}
