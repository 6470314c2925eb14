/*
 * Looks up grades by name and passes the matching list to SelectGradeView, with the processing
 * dialog shown during the request and closed in onBeforeResponseOperation.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GradeListParams;
import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.x.ui.homepage.view.SelectGradeView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SelectGradePresenter extends BasePresenter<SelectGradeView> {
    /**
     * Only success is handled here: the view receives result.data, and no failure callbacks are
     * overridden.
     */
    public void getGradeList(String gradeName){
        getView().processingDialog();
        addSubscription(RequestClient.getGradeList(new GradeListParams.Builder()
                .name(gradeName)
                .build())
                .subscribe(new SimpleResponseObserver<GradeListResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }
                    @Override
                    public void onResponse(GradeListResponse response) {
                        getView().refreshGrade(response.result.data);
                    }
                }));
    }
}
