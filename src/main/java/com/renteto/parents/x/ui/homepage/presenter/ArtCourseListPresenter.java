/*
 * Searches courses by keyword for the current student and shows the results, an empty page or an
 * error page in the attached view. There is a single request and no paging state, so every failure
 * replaces the screen with the error page.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.SearchCourseParams;
import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.x.ui.homepage.view.ArtCourseListVIew;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class ArtCourseListPresenter extends BasePresenter<ArtCourseListVIew> {
    public void loadSearchCourse(String courtKeyword) {
        getView().processingDialog();
        String studentId = SpsActions.getStudent().student_id;

        SearchCourseParams.Builder builder = new SearchCourseParams.Builder();
        builder.search(courtKeyword).studentId(studentId);

        addSubscription(RequestClient.loadSearchCourse(builder.build()).subscribe(new SimpleResponseObserver<SearchCourseResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseFail(String msg) {
                // Both network and status failures swap in the error page; network failures also
                // toast the message.
                getView().displayErrorPage();
                getView().toastMsg(msg);
            }

            @Override
            public void onResponse(SearchCourseResponse response) {
                // A result list whose size DataUtils.getSize reports as 0 shows the empty page
                // instead of an empty list.
                if (DataUtils.getSize(response.result.data) == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillParentOrders(response.result.data);
                }
            }

            @Override
            public void onResponseStatusFail(String code, String message) {
                super.onResponseStatusFail(code, message);
                getView().displayErrorPage();
            }
        }));
    }
}
