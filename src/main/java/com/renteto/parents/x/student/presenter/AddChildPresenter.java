/*
 * Drives the add-child screen: it checks the entered name and grade, turns the chosen avatar file
 * into a Base64 string, sends the add-student request and, for a first child, stores the new
 * student locally before telling the view it succeeded. The avatar conversion and the request run
 * as two nested subscriptions, both tracked through addSubscription. Separately, area selections
 * published on RxBus are forwarded to the view while it is attached.
 */
package com.renteto.parents.x.student.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AddStudentResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.rx.RxTransformer;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.AreaChangeEvent;
import com.renteto.parents.x.student.bean.ChildInfoBean;
import com.renteto.parents.x.student.view.AddChildView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddChildPresenter extends BasePresenter<AddChildView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();

        // The attach check keeps an area event that arrives while no view is attached from
        // reaching getView().
        addSubscription(RxBus.toObservable(AreaChangeEvent.class).subscribe(new Action1<AreaChangeEvent>() {
            @Override
            public void call(AreaChangeEvent areaChangeEvent) {
                if (isViewAttaching()) {
                    getView().providerArea(areaChangeEvent.province, areaChangeEvent.city, areaChangeEvent.county);
                }
            }
        }));
    }

    public void addChild(AddStudentParams.Builder builder, final ChildInfoBean childInfoBean) {
        // The parent id and the default flag "1" are fixed here, before validation, so every
        // request sent by this method carries them.
        final AddStudentParams params = builder.parentId(RenteToParent.getParentId()).setDefault("1").build();
        // Name is checked before grade, so with both empty only the name message shows, and
        // nothing is sent in either case.
        if (TextUtils.isEmpty(childInfoBean.getChildName())) {
            getView().toastMsg(R.string.toast_empty_child_name);
        } else if (TextUtils.isEmpty(childInfoBean.getChildGrade())) {
            getView().toastMsg(R.string.toast_empty_child_grade);
        } else {
            getView().processingDialog(R.string.toast_committing);
            // Decoding and encoding happen inside the map step, so they run under the schedulers
            // ioToUI applies rather than directly in this call.
            addSubscription(Observable.just(params.getAvatar()).map(new Func1<String, String>() {
                @Override
                public String call(String path) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    String s = PhotoFormatter.bitmapToBase64(bitmap);
                    return s;
                }
            }).compose(RxTransformer.ioToUI()).subscribe(new Observer<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // A failure while decoding or encoding ends the flow here: the dialog closes
                    // and no request is sent.
                    getView().dismissProcessingDialog();
                    getView().toastMsg("添加失败,请重试");
                }

                @Override
                public void onNext(String s) {
                    // An empty encoding leaves the original path in params, so the request then
                    // carries that path instead of image data.
                    if (!TextUtils.isEmpty(s)) {
                        params.setAvatar(s);
                    }
                    addSubscription(RequestClient.addStudent(params).subscribe(new SimpleResponseObserver<AddStudentResponse>() {
                        @Override
                        public void onResponse(AddStudentResponse response) {
                            // saveStudent receives params.getAvatar(), which is the Base64 string
                            // when encoding worked, while saveChildInfoBean receives the bean's
                            // own avatar value.
                            if (getView().providerIsFirst()) {
                                SpsActions.saveStudent(response.result.student_id, params.getName(), params.getAvatar(),
                                        "", "");
                                SpsActions.saveChildInfoBean(response.result.student_id,
                                        childInfoBean.getChildName(), childInfoBean.getAvatar(),
                                        childInfoBean.getChildSex(), childInfoBean.getChildGrade(),
                                        childInfoBean.getChildArea());
                            }
                            getView().setSuccessResult();
                        }
                    }));
                }
            }));
        }
    }
}
