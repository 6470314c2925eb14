/*
 * Fetches the parent's list of children once and shows it in ChildrenCoursesView, with a loading
 * dialog while the request runs. A null or empty list gives the empty page. The request failure,
 * option failure and status failure callbacks all give the error page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.ChildrenCoursesView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Subscription;

public class ChildrenCoursesPresenter extends BasePresenter<ChildrenCoursesView> {

    public void loadChildren() {
        getView().processingDialog(R.string.toast_loading);
        StudentsParams params = new StudentsParams.Builder().parentId(RenteToParent.getParentId()).build();
        Subscription subscription = RequestClient.getStudentList(params).subscribe(new SimpleResponseObserver<StudentsResponse>() {
            @Override
            public void onResponse(StudentsResponse response) {
                // A null result and an empty list are handled the same way.
                if (response.result == null || response.result.size() == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillChildren(response.result);
                }
            }

            @Override
            public void onResponseFail(String message) {
                // Each of the three failure callbacks shows the full error page and does not call
                // the superclass handler.
                getView().displayErrorPage();
            }

            @Override
            public void onResponseOptionFail() {
                getView().displayErrorPage();
            }

            @Override
            public void onResponseStatusFail(String result, String resultNote) {
                getView().displayErrorPage();
            }
        });
        addSubscription(subscription);
    }
}
