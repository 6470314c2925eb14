/*
 * Loads one teacher's detail and passes the result to the view. isLoaded is set only on a
 * successful response, so once a load has succeeded, later calls return at once. A call made after
 * a failure, or before the first answer arrives, sends another request.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.TeacherDetailParams;
import com.renteto.parents.api.response.TeacherDetailResponse;
import com.renteto.parents.x.ui.homepage.view.TeacherIntroduceView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherIntroducePresenter extends BasePresenter<TeacherIntroduceView>{

    private boolean isLoaded = false;

    public void loadTeacherDetail(String teacherId){
        if (isLoaded)
            return;
        isLoaded = false;
        getView().processingDialog();
        addSubscription(RequestClient.getTeacherDetail(new TeacherDetailParams.Builder()
                .teacherId(teacherId).build())
                .subscribe(new SimpleResponseObserver<TeacherDetailResponse>(){
            @Override
            public void onResponse(TeacherDetailResponse response){
                isLoaded = true;
                getView().fillTeacherDetail(response.result);
            }
        }));
    }
}
