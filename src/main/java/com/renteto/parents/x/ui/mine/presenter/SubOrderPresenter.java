/*
 * Drives the order-submission screen: it asks whether signing is switched on for a campus, loads
 * the parent's students, loads the order lines for the chosen cart items, and submits the order
 * with an optional signature image. Each request method first shows a processing dialog on the
 * view and closes it in onBeforeResponseOperation. It then sends success and status failures to
 * matching view callbacks. Bus subscriptions set up in registerObservers close the activity on a
 * matching FinishEvent and pass a drawn signature bitmap to the view.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.GoodsOrderListParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SubOrderPresenter extends BasePresenter<SubOrderView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Several screens may be open at once, so a FinishEvent only closes this activity when its
        // host equals the view's host. The isViewAttaching check keeps a detached view from being
        // touched.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent finishEvent) {
                if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));

        // A signature drawn on another screen arrives here as a bitmap. Events with a null bitmap
        // are ignored, so the view only gets a usable image.
        addSubscription(RxBus.toObservable(SignatrueEvent.class).subscribe(new Action1<SignatrueEvent>() {
            @Override
            public void call(SignatrueEvent signatrueEvent) {
                if (isViewAttaching() && signatrueEvent.bitmap != null) {
                    getView().provideSignatrue(signatrueEvent.bitmap);
                }
            }
        }));
    }

    /**
     * Asks the server whether signing is switched on for the given campus. The answer is both
     * saved through SpsActions and passed to the view, so later reads of the stored setting match
     * what the screen shows.
     */
    public void getSignatureConfig(String campusId) {
        getView().processingDialog();
        SignatureConfigParams params = new SignatureConfigParams.Builder()
                .campus_id(campusId)
                .build();

        addSubscription(RequestClient.getSignatureConfig(params).subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // The dialog opened at the start of getSignatureConfig is closed here, before the
                // result handlers run.
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(SignatureConfigResponse data) {
                // Only the exact value 1 means enabled: 1 gives true, while 0 or any other number
                // gives false, for both the stored setting and the view.
                SpsActions.setSignatureModel(1 == data.result.is_open_signatur);
                getView().provideSignatureConfig(1 == data.result.is_open_signatur);
            }

            @Override
            public void onResponseFail(String reason) {
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
            }
        }));
    }


    public void loadChildren() {
        getView().processingDialog();
        // Builds the student query for the logged-in parent, narrowed by defaultOnly. The result
        // fills the child picker through fillChildren.
        StudentsParams params = new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build();
        addSubscription(RequestClient.getStudentList(params).subscribe(new SimpleResponseObserver<StudentsResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(StudentsResponse data) {
                getView().fillChildren(data.result);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {
                super.onResponseStatusFail(status, msg);
                getView().displayErrorPage();
            }

            @Override
            public void onResponseFail(String reason) {
                super.onResponseFail(reason);
                // The dialog is also dismissed here, so a transport failure shows the error page
                // without the spinner over it.
                getView().dismissProcessingDialog();
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * Fetches the order lines for the selected cart ids of the given parent and student. The
     * response is handed whole to refreshGoodsOrderList.
     */
    public void getGoodsOrderList(List<String> shopping_cart_ids, String parentId, String studentId) {
        getView().processingDialog();
        GoodsOrderListParams params = new GoodsOrderListParams.Builder()
                .shopping_cart_ids(shopping_cart_ids)
                .parentId(parentId)
                .studentId(studentId)
                .build();
        addSubscription(RequestClient.getGoodsOrderList(params).subscribe(new SimpleResponseObserver<SubOrderListResponse>() {
            @Override
            public void onResponseFail(String reason) {
                super.onResponseFail(reason);
                getView().displayErrorPage();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(SubOrderListResponse data) {
                getView().refreshGoodsOrderList(data);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {

            }

            // The status-failure variant that carries the parsed response is forwarded to
            // courseRepeat. This lets the view inspect both the status code and the returned data.
            @Override
            public void onResponseStatusFail(String status, SubOrderListResponse data) {
                super.onResponseStatusFail(status, data);
                getView().courseRepeat(status, data);
            }
        }));
    }

    public void transfromSignatrueToBase64(Bitmap bitmap) {
        addSubscription(Observable.just(bitmap).map(new Func1<Bitmap, String>() {
            @Override
            public String call(Bitmap bitmap) {
                return null;
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
            @Override
            public void call(String s) {

            }
        }));
    }

    /**
     * Submits the order. The sign mold supplies the verification flag through getValidate, and the
     * cart ids are sent as the goods ids.
     */
    public void addOrder(String parentId, String studentId, final String studentName, String totalPrice, List<String> shopping_cart_ids, String address_id, Constants.ValidateOrderMold sign, Bitmap signatureBitmap) {
        getView().processingDialog();
        String signatureBase64 = null;
        // Without a signature, an empty string is sent as autograph_img_url rather than null. With
        // one, the bitmap is Base64-encoded on the calling thread before the request is built.
        if (signatureBitmap == null) {
            signatureBase64 = "";
        } else {
            signatureBase64 = PhotoFormatter.bitmapToBase64(signatureBitmap);
        }

        AddOrderParams params = new AddOrderParams.Builder()
                .parentId(parentId)
                .studentId(studentId)
                .studentName(studentName)
                .autograph_img_url(signatureBase64)
                .isVerification(sign.getValidate())
                .totalPrice(totalPrice)
                .goodsId(shopping_cart_ids)
                .build();
        addSubscription(RequestClient.addOrder(params).subscribe(new SimpleResponseObserver<AddOrderResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(AddOrderResponse data) {
                getView().refreshAddOrderState(data);
            }

            // A rejected order that still has a parsed body goes to addOrderErrorCode, so the view
            // can react to the specific status.
            @Override
            public void onResponseStatusFail(String status, AddOrderResponse data) {
                super.onResponseStatusFail(status, data);
                getView().addOrderErrorCode(status, data);
            }

            @Override
            public void onResponseFail(String reason) {
                super.onResponseFail(reason);
            }

            @Override
            public void onResponseStatusFail(String status, String msg) {

            }
        }));
    }
}
