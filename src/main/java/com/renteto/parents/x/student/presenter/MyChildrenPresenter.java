/*
 * Presenter for the list of a parent's children: it loads the students tied to the current parent
 * id, marks one as default and deletes one, each through a single RequestClient call. Loading
 * drives three view states (filled list, empty page or error page), while the two edits reuse
 * editStudent with a flag field set to "1" and update the view only on success.
 */
package com.renteto.parents.x.student.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.view.MyChildrenView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyChildrenPresenter extends BasePresenter<MyChildrenView> {
    public void loadChildren() {
        getView().processingDialog();
        addSubscription(RequestClient
                .getStudentList(new StudentsParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .build())
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse response) {
                        // A null result and an empty one both show the empty page; status failures
                        // and transport failures both show the error page after the base handling
                        // runs.
                        if (response.result == null || response.result.size() == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillChildren(response.result);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String status, String msg) {
                        super.onResponseStatusFail(status, msg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        super.onResponseFail(msg);
                        getView().displayErrorPage();
                    }
                })
        );
    }

    public void setDefault(final StudentsResponse.Student item) {
        getView().processingDialog(R.string.toast_committing);
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(item.id)
                .setDefault("1")
                .build();
        addSubscription(RequestClient
                .editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse response) {
                        // The passed item is changed in place only after the server accepts the
                        // change, so the view can redraw from it without reloading the list.
                        item.is_default = "1";
                        getView().setDefault(item);
                    }
                })
        );
    }

    /**
     * No dialog is shown here; the view's deleteSuccess runs only when the response's status is
     * true, and a false status calls nothing on the view.
     */
    public void deleteStudent(String id) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(id)
                .isDelete("1")
                .build();
        addSubscription(RequestClient
                .editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse result) {
                        if (result.status) {
                            getView().deleteSuccess();
                        }
                    }
                })
        );
    }
}
