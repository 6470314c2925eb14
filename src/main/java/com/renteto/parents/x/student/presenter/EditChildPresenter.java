/*
 * Presenter for editing one child's profile: each public update method builds an EditStudentParams
 * carrying the current parent id, the student id and only the field being changed, then sends it
 * through RequestClient.editStudent. Most of them go through the private update helper, which
 * shows a committing dialog and, on success, toasts and reports the result to the view, while
 * editChildArea skips the dialog and toast. The avatar path first turns an image file into a
 * Base64 string before the same helper runs. Area picks made elsewhere arrive as AreaChangeEvent
 * on RxBus and are forwarded to the view.
 */
package com.renteto.parents.x.student.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.EditStudentParams;
import com.renteto.parents.api.response.EditStudentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.student.view.EditChildView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditChildPresenter extends BasePresenter<EditChildView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(
                RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
                    @Override
                    public void call(AreaChangeEvent event) {
                        if (isViewAttaching()) {
                            getView().providerArea(event.province, event.city, event.county);
                        }
                    }
                })
        );
    }

    public void updateAvatar(final String studentId, final String path) {
        // Decoding and encoding happen inside map, so they run under whatever scheduling ioToUI
        // applies, and any exception they throw reaches onError as an upload-avatar toast instead
        // of a request.
        addSubscription(Observable.just(path)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        Bitmap bitmap = BitmapFactory.decodeFile(s);
                        return PhotoFormatter.bitmapToBase64(bitmap);
                    }
                })
                .compose(RxTransformer.<String>ioToUI())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttaching()) {
                            getView().toastMsg(R.string.toast_error_upload_avatar);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        EditStudentParams params = new EditStudentParams.Builder()
                                .avatar(s)
                                .parentId(RenteToParent.getParentId())
                                .studentId(studentId)
                                .build();
                        update(params);
                    }
                })

        );
    }

    public void updateSex(final String studentId, final String sex) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .sex(sex)
                .build();
        update(params);
    }

    public void updateBirthday(final String studentId, final String birthday) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .birthday(birthday)
                .build();
        update(params);
    }

    public void updateRelationShip(String studentId, String s) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .relation(s)
                .build();
        update(params);
    }

    public void setDefault(String studentId) {
        // The flag value "1" is the only field besides the two ids, so this request changes
        // nothing but the default marker.
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .setDefault("1")
                .build();
        update(params);

    }

    public void updateChildGrade(String studentId, String gradeName) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .grade(gradeName)
                .build();
        update(params);
    }


    /**
     * Sends province, city and county ids together in one request; unlike update, no dialog or
     * success toast is shown, only setSuccessResult.
     */
    public void editChildArea(final String studentId, String provinceId, String cityId, String countyId) {
        EditStudentParams params = new EditStudentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .studentId(studentId)
                .province_id(provinceId)
                .city_id(cityId)
                .county_id(countyId)
                .build();
        addSubscription(RequestClient
                .editStudent(params)
                .subscribe(new SimpleResponseObserver<EditStudentResponse>() {
                    @Override
                    public void onResponse(EditStudentResponse result) {
                        getView().setSuccessResult();
                    }
                })
        );
    }

    /**
     * Used by the sex, birthday, relation, default, grade and avatar edits: the dialog is shown
     * before subscribing, and on a successful response the view gets the success toast followed by
     * setSuccessResult, while failures are left to SimpleResponseObserver's own handling.
     */
    private void update(EditStudentParams params) {
        getView().processingDialog(R.string.toast_committing);
        addSubscription(RequestClient.editStudent(params).subscribe(new SimpleResponseObserver<EditStudentResponse>() {
            @Override
            public void onResponse(EditStudentResponse response) {
                getView().toastMsg(R.string.toast_modify_success);
                getView().setSuccessResult();
            }
        }));
    }
}
