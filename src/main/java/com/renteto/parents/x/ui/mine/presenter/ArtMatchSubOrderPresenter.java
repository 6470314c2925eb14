/*
 * Backs the art-course order screen: it reads the e-signature setting, loads the default child,
 * lists the sub-orders that match a goods item, queries usable coupons for a sub-order and places
 * the order. Student, parent and campus ids are read from SpsActions and RenteToParent at call
 * time, so a student and a current city must already be stored before getGoodsOrderList,
 * loadCoupon or addOrder run. RxBus subscriptions let other screens close this one by host match
 * or deliver a signature bitmap to it. Error codes for matching and ordering go to dedicated view
 * methods.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.ArtOrderListParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.ArtMatchSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class ArtMatchSubOrderPresenter extends BasePresenter<ArtMatchSubOrderView> {
    /**
     * 注册观察者
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        addSubscription(RxBus.toObservable(FinishEvent.class)
                .subscribe(new Action1<FinishEvent>() {
                    @Override
                    public void call(FinishEvent finishEvent) {
                        // FinishEvent reaches every listener, so only the screen whose host()
                        // equals the event's host finishes, and an event carrying any other host
                        // is ignored.
                        if (isViewAttaching() && finishEvent.host.equals(getView().host())) {
                            getView().visitActivity().finish();
                        }
                    }
                }));
        addSubscription(RxBus.toObservable(SignatrueEvent.class)
                .subscribe(new Action1<SignatrueEvent>() {
                    @Override
                    public void call(SignatrueEvent signatrueEvent) {
                        // A signature event with no bitmap is dropped, so provideSignatrue is only
                        // called with an actual image.
                        if (isViewAttaching() && signatrueEvent.bitmap != null) {
                            getView().provideSignatrue(signatrueEvent.bitmap);
                        }
                    }
                }));
    }

    /**
     * 获取电子签名配置
     */
    public void getSignatureConfig(String campus_id) {
        getView().processingDialog();
        Observable<SignatureConfigResponse> signatureConfig = RequestClient.getSignatureConfig(new SignatureConfigParams.Builder()
                .campus_id(campus_id)
                .build());
        addSubscription(signatureConfig.subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(SignatureConfigResponse response) {
                // Only the value 1 turns the signature feature on: 1 gives true, and 0 or any
                // other number gives false. The same flag is stored in SpsActions and passed to
                // the view.
                SpsActions.setSignatureModel(1 == response.result.is_open_signatur);
                getView().provideSignatureConfig(1 == response.result.is_open_signatur);
            }

            // Both failure handlers are empty, so on failure neither the stored flag is written
            // nor provideSignatureConfig called.
            @Override
            public void onResponseFail(String msg) {
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
            }
        }));
    }

    /**
     * 加载孩子列表
     */
    public void loadChildren() {
        getView().processingDialog();
        // The request is built with defaultOnly() for the current parent, and the returned student
        // list goes straight to fillChildren.
        Observable<StudentsResponse> studentsObservable = RequestClient.getStudentList(new StudentsParams.Builder()
                .parentId(RenteToParent.getParentId())
                .defaultOnly()
                .build());

        addSubscription(studentsObservable.subscribe(new SimpleResponseObserver<StudentsResponse>() {

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(StudentsResponse response) {
                getView().fillChildren(response.result);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
                super.onResponseStatusFail(code, msg);
                getView().displayErrorPage();
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                // The dialog is dismissed here as well as in onBeforeResponseOperation, so it is
                // closed on this path whether or not that hook runs for network failures.
                getView().dismissProcessingDialog();
                getView().displayErrorPage();
            }
        }));
    }

    /**
     * 获取子订单列表
     *
     * @param goodsId   商品id
     * @param classType 班级类型
     * @param fromLimit 来源
     */
    public void getGoodsOrderList(String goodsId, String classType, String fromLimit) {
        getView().processingDialog();
        // Reads the stored student and current city, so both must have been saved before this
        // call; the student's id and the city's id go into the request.
        String student_id = SpsActions.getStudent().student_id;
        String parent_id = RenteToParent.getParentId();
        String campus_id = SpsActions.getCurrentCity().getId();
        // The course type is fixed at "100" for every request from this screen.
        String course_type = "100";
        Observable<HopeMatchOrderResponse> goodsOrderList = RequestClient.getArtSubOrderList(new ArtOrderListParams.Builder()
                .campus_id(campus_id)
                .parent_id(parent_id)
                .from_limit(fromLimit)
                .course_type(course_type)
                .goodsId(goodsId)
                .studentId(student_id)
                .class_type(classType)
                .build());
        addSubscription(goodsOrderList.subscribe(new SimpleResponseObserver<HopeMatchOrderResponse>() {
            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                getView().displayErrorPage();
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(HopeMatchOrderResponse response) {
                getView().refreshGoodsOrderList(response);
            }

            // When the server rejects the match and returns a body, the code and full response go
            // to courseRepeat so the view can react to that specific code.
            @Override
            public void onResponseStatusFail(String code, HopeMatchOrderResponse response) {
                super.onResponseStatusFail(code, response);
                getView().courseRepeat(code, response);
            }

            // The string-only status variant is empty, so no error page is shown for it.
            @Override
            public void onResponseStatusFail(String code, String msg) {
            }
        }));
    }

    /**
     * 查询优惠券
     */
    public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder order) {
        // Coupon filters come from the chosen sub-order (course type, category, campus and goods
        // type) plus the stored student, with status "2" and usage "1" fixed.
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        builder.studentId(SpsActions.getStudent().student_id)
                .courseTypeId(order.course_type_id)
                .categoryId(order.category_id)
                .campusId(order.campus_id)
                .goodsType(order.goods_type)
                .status("2")
                .usage("1").build();
        // No processing dialog is shown for this query, and onBeforeResponseOperation only defers
        // to the base observer.
        addSubscription(RequestClient.getMyCoupon(builder.build())
                .subscribe(new SimpleResponseObserver<MyCouponResponse>() {
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponseFail(String msg) {
                        // A network failure replaces the page with the error view, while a failed
                        // status gets only the base handling.
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponse(MyCouponResponse response) {
                        // An empty effective list shows the empty page instead of an empty coupon
                        // list, so a result whose effective list has 0 entries never reaches
                        // fillCoupon.
                        if (response.result.effective.size() == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillCoupon(response.result);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg) {
                        super.onResponseStatusFail(code, msg);
                    }
                }));
    }

    /**
     * 请求课程订单
     *
     * @param goodsId        购买课程
     * @param purchaseNumber 购买数量
     */
    public void addOrder(String from_limit, String originalAmount, String goodsId, String purchaseNumber,String classType, String endDate,
                         Constants.ValidateOrderMold validateOrderMold, Bitmap autographBitmap, String couponId,String worksName,String worksTeacherId) {
        getView().processingDialog();
        // The single goodsId is wrapped in a one-element list, since the params take goods ids as
        // a list.
        List<String> list = new ArrayList<>();
        list.add(goodsId);
        String student_id = SpsActions.getStudent().student_id;
        String student_name = SpsActions.getStudent().student_name;
        String parent_id = RenteToParent.getParentId();
        String campus_id = SpsActions.getCurrentCity().getId();
        // isVerification comes from validateOrderMold.getValidate(), originalAmount is sent as
        // totalPrice, and autograph_img_url is always sent as an empty string.
        Observable<HopeAddOrderResponse> addOrderResponseObservable = RequestClient.addHopeOrder(new AddOrderParams.Builder()
                .parentId(parent_id)
                .studentId(student_id)
                .studentName(student_name)
                .from_limit(from_limit)
                .isVerification(validateOrderMold.getValidate())
                .autograph_img_url("")
                .campus_id(campus_id)
                .purchaseNumber(purchaseNumber)
                .classType(classType)
                .endDate(endDate)
                .couponId(couponId)
                .totalPrice(originalAmount)
                .goodsId(list)
                .worksName(worksName)
                .worksTeacherId(worksTeacherId)
                .build());
        addSubscription(addOrderResponseObservable.subscribe(new SimpleResponseObserver<HopeAddOrderResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(HopeAddOrderResponse response) {
                getView().refreshAddOrderState(response);
            }

            @Override
            public void onResponseStatusFail(String code, HopeAddOrderResponse response) {
                super.onResponseStatusFail(code, response);
                // A rejected order with a body passes its code and response to addOrderErrorCode
                // for code-specific handling in the view.
                getView().addOrderErrorCode(code, response);
            }

            // Network failures and string-only status failures call no view method here.
            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }

            @Override
            public void onResponseStatusFail(String code, String msg) {
            }
        }));
    }
}
