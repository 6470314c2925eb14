/*
 * Drives an order-confirmation screen. It loads the signature setting and the default child,
 * previews orders, fetches usable coupons and submits orders. Each request goes through
 * RequestClient with a SimpleResponseObserver, whose results are pushed into HopeSubOrderView.
 * Most calls open the processing dialog on the view, close it from onBeforeResponseOperation, then
 * hand the data or error code to a view method. Student, grade and city come from SpsActions and
 * the parent id from RenteToParent, so these must be set before any request is built. Two flows
 * sit side by side: getGoodsOrderList/addOrder take loose string arguments, while
 * getNewOrderList/addNewOrder are driven by an OrderPojo and choose an online or offline endpoint
 * by its isOnine flag.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.graphics.Bitmap;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddNewOrderParams;
import com.renteto.parents.api.params.AddOrderParams;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.params.NewOrderListParams;
import com.renteto.parents.api.params.OrderListParams;
import com.renteto.parents.api.params.SignatureConfigParams;
import com.renteto.parents.api.params.StudentsParams;
import com.renteto.parents.api.response.HopeAddNewOrderResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeNewSubListResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.OrderPojo;
import com.renteto.parents.api.response.SignatureConfigResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.FinishEvent;
import com.renteto.parents.x.event.rx.SignatrueEvent;
import com.renteto.parents.x.ui.mine.view.HopeSubOrderView;
import com.renteto.parents.x.utils.PhotoFormatter;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class HopeSubOrderPresenter extends BasePresenter<HopeSubOrderView> {
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Finishes the activity only when the event's host equals this view's host, so an event
        // meant for another screen is ignored. The isViewAttaching check keeps getView() from
        // being used once the view is detached.
        addSubscription(RxBus.toObservable(FinishEvent.class).subscribe(new Action1<FinishEvent>() {
            @Override
            public void call(FinishEvent event) {
                if (isViewAttaching() && event.host.equals(getView().host())) {
                    getView().visitActivity().finish();
                }
            }
        }));
        // Forwards a signature bitmap from the bus to the view; events whose bitmap is null are
        // dropped.
        addSubscription(RxBus.toObservable(SignatrueEvent.class).subscribe(new Action1<SignatrueEvent>() {
            @Override
            public void call(SignatrueEvent event) {
                if (isViewAttaching() && null != event.bitmap) {
                    getView().provideSignatrue(event.bitmap);
                }
            }
        }));
    }


    /**
     * The argument is sent as campus_id. The flag is_open_signatur counts as on only when it
     * equals 1, so any other value, such as 0 or 2, turns it off. The same boolean is both saved
     * through SpsActions and passed to the view.
     */
    public void getSignatureConfig(String cityId) {
        getView().processingDialog();
        addSubscription(RequestClient.getSignatureConfig(new SignatureConfigParams.Builder().campus_id(cityId).build())
                .subscribe(new SimpleResponseObserver<SignatureConfigResponse>() {
                    @Override
                    public void onResponse(SignatureConfigResponse response) {
                        SpsActions.setSignatureModel(1 == response.result.is_open_signatur);
                        getView().provideSignatureConfig(1 == response.result.is_open_signatur);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    // These failure overrides are empty and do not call super, so the base
                    // observer's failure handling is skipped for this request.
                    @Override
                    public void onResponseFail(String errorMsg) {
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * Requests only the parent's default student (defaultOnly) and passes the result list straight
     * to fillChildren.
     */
    public void loadChildren() {
        getView().processingDialog();
        addSubscription(RequestClient.getStudentList(new StudentsParams.Builder()
                        .parentId(RenteToParent.getParentId())
                        .defaultOnly()
                        .build())
                .subscribe(new SimpleResponseObserver<StudentsResponse>() {
                    @Override
                    public void onResponse(StudentsResponse response) {
                        getView().fillChildren(response.result);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    // A transport-level failure both closes the dialog and swaps in the error
                    // page. A status failure shows the error page with no explicit dismiss here.
                    @Override
                    public void onResponseFail(String errorMsg) {
                        super.onResponseFail(errorMsg);
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                        getView().displayErrorPage();
                    }
                }));
    }

    /**
     * Builds a preview request mostly from the pojo. Null group amounts become "0.00", and null
     * record_id and is_promoter become empty strings, so the server always gets a value for those
     * fields. The current city id is sent as both campus_id and city_id.
     */
    public void getNewOrderList(OrderPojo pojo, String coupon_id) {
        getView().processingDialog();
        // SpsActions.getStudent() must return a student here, since its student_id is read
        // directly, as in every request builder in this class.
        String student_id = SpsActions.getStudent().student_id;
        NewOrderListParams params = new NewOrderListParams.Builder()
                .student_id(student_id)
                .campus_id(SpsActions.getCurrentCity().getId())
                .group_one_amount(pojo.group_one_amount == null ? "0.00" : pojo.group_one_amount)
                .group_two_amount(pojo.group_two_amount == null ? "0.00" : pojo.group_two_amount)
                .grade_id(SpsActions.getGrade().id)
                .goods_id(pojo.goods_id)
                .activity_id(pojo.activity_id)
                .group_num(pojo.group_num)
                .record_id(pojo.record_id == null ? "" : pojo.record_id)
                .plate_id(pojo.plate_id)
                .online_type(pojo.online_type)
                .coupon_id(coupon_id)
                .parent_id(RenteToParent.getParentId())
                .valid_end_time(pojo.valid_end_time)
                .from_limit(pojo.from_limit)
                .city_id(SpsActions.getCurrentCity().getId())
                .student_status(pojo.student_status)
                .course_type(pojo.course_type)
                .is_promoter(pojo.is_promoter == null ? "" : pojo.is_promoter)
                .build();
        Observable<HopeNewSubListResponse> observable;
        // The same params object goes to the online or the offline list endpoint, depending on
        // pojo.isOnine. Both return HopeNewSubListResponse, so the one observer below serves
        // either.
        if (pojo.isOnine) {
            observable = RequestClient.getOnlineSubOrderList(params);
        } else {
            observable = RequestClient.getNewSubOrderList(params);
        }
        addSubscription(observable
                .subscribe(new SimpleResponseObserver<HopeNewSubListResponse>() {
                    @Override
                    public void onResponse(HopeNewSubListResponse response) {
                        getView().refreshNewGoodsOrderList(response);
                    }

                    // This overload receives the parsed response along with the error code, so
                    // courseNewRepeat can act on server data. The string-only overload below is
                    // left empty.
                    @Override
                    public void onResponseStatusFail(String errorCode, HopeNewSubListResponse response) {
                        super.onResponseStatusFail(errorCode, response);
                        getView().courseNewRepeat(errorCode, response);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        super.onResponseFail(errorMsg);
                        getView().displayErrorPage();
                    }

                    // Empty override that skips the base string-only status handling.
                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                    }
                }));
    }


    /**
     * Arguments land in builder fields under other names: interval goes to is_renewal,
     * can_add_hours to current_time, create_time to start_date and studentIds to endDate. The
     * student id sent always comes from SpsActions.
     */
    public void getGoodsOrderList(List<String> goodsIds, String studentIds, String classType, String interval,
                                  String can_add_hours, String create_time,String course_order_id) {
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        addSubscription(RequestClient.getSubOrderList(new OrderListParams.Builder()
                .is_renewal(interval)
                .current_time(can_add_hours)
                .course_order_id(course_order_id)
                .start_date(create_time)
                .goodsId(goodsIds)
                .endDate(studentIds)
                .studentId(student_id)
                .class_type(classType)
                .build())
                .subscribe(new SimpleResponseObserver<HopeSubListResponse>() {
                    @Override
                    public void onResponse(HopeSubListResponse response) {
                        getView().refreshGoodsOrderList(response);
                    }

                    // As in getNewOrderList, the code and the parsed body are handed to the view,
                    // here through courseRepeat.
                    @Override
                    public void onResponseStatusFail(String errorCode, HopeSubListResponse response) {
                        super.onResponseStatusFail(errorCode, response);
                        getView().courseRepeat(errorCode, response);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        super.onResponseFail(errorMsg);
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                    }
                }));
    }

    /**
     * Coupon query for the pojo-based flow. The campus comes from the pojo, while course type,
     * category and goods type come from the order result; status "2" and usage "1" are fixed. No
     * processing dialog is shown, and the result is passed to fillCoupon even when it holds no
     * coupons.
     */
    public void loadCoupon(OrderPojo pojo, HopeNewSubListResponse.ResultBean order) {
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        MyCouponParams params = builder
                .studentId(SpsActions.getStudent().student_id)
                .courseTypeId(order.course_type_id)
                .categoryId(order.category_id)
                .campusId(pojo.campus_id)
                .goodsType(order.goods_type)
                .status("2")
                .usage("1")
                .build();
        addSubscription(RequestClient.getMyCoupon(params)
                .subscribe(new SimpleResponseObserver<MyCouponResponse>() {
                    @Override
                    public void onResponse(MyCouponResponse response) {
                        getView().fillCoupon(response.result);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    // Only a transport failure reaches the view, as the error page; status
                    // failures just run the base handling.
                    @Override
                    public void onResponseFail(String errorMsg) {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                    }
                }));
    }


    /**
     * Overload for the sub-order flow, with every coupon filter taken from the sub-order. An empty
     * effective list shows the empty page instead of calling fillCoupon. The list is read with
     * size() directly, so it must not be null.
     */
    public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder order) {
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        MyCouponParams params = builder
                .studentId(SpsActions.getStudent().student_id)
                .courseTypeId(order.course_type_id)
                .categoryId(order.category_id)
                .campusId(order.campus_id)
                .goodsType(order.goods_type)
                .status("2")
                .usage("1")
                .build();
        addSubscription(RequestClient.getMyCoupon(params)
                .subscribe(new SimpleResponseObserver<MyCouponResponse>() {
                    @Override
                    public void onResponse(MyCouponResponse response) {
                        if (response.result.effective.size() == 0) {
                            getView().displayEmptyPage();
                        } else {
                            getView().fillCoupon(response.result);
                        }
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                    }

                    @Override
                    public void onResponseFail(String errorMsg) {
                        getView().displayErrorPage();
                    }

                    @Override
                    public void onResponseStatusFail(String errorCode, String errorMsg) {
                        super.onResponseStatusFail(errorCode, errorMsg);
                    }
                }));
    }


    /**
     * The signature bitmap is sent inline as Base64 text from PhotoFormatter, or as an empty
     * string when there is none. studentIds is sent as purchaseNumber, interval as isRenewal,
     * can_add_hours as current_time, create_time as start_date and courseFees as totalPrice.
     */
    public void addOrder(String courseFees, List<String> goodsIds, String studentIds, String classType,
                         String endDate, Bitmap bitmap, String couponId, String interval, String can_add_hours,
                         String create_time,String course_order_id) {
        getView().processingDialog();
        String autographImgUrl = null == bitmap ? "" : PhotoFormatter.bitmapToBase64(bitmap);
        String student_id = SpsActions.getStudent().student_id;
        String student_name = SpsActions.getStudent().student_name;
        String parentId = RenteToParent.getParentId();
        addSubscription(RequestClient.addHopeOrder(new AddOrderParams.Builder()
                .parentId(parentId)
                .studentId(student_id)
                .studentName(student_name)
                .autograph_img_url(autographImgUrl)
                .purchaseNumber(studentIds)
                .course_order_id(course_order_id)
                .classType(classType)
                .endDate(endDate)
                .couponId(couponId)
                .isRenewal(interval)
                .current_time(can_add_hours)
                .start_date(create_time)
                .totalPrice(courseFees)
                .goodsId(goodsIds)
                .build()).subscribe(new SimpleResponseObserver<HopeAddOrderResponse>() {
            @Override
            public void onResponse(HopeAddOrderResponse response) {
                getView().refreshAddOrderState(response);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            // A status failure passes the code and the parsed body to addOrderErrorCode, so the
            // view can react to specific codes.
            @Override
            public void onResponseStatusFail(String errorCode, HopeAddOrderResponse response) {
                super.onResponseStatusFail(errorCode, response);
                getView().addOrderErrorCode(errorCode, response);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                super.onResponseFail(errorMsg);
            }

            @Override
            public void onResponseStatusFail(String errorCode, String errorMsg) {
            }
        }));
    }

    /**
     * Unlike getNewOrderList, pojo values go through unchanged, except online_type, which becomes
     * an empty string when null. student_status comes from SpsActions instead of the pojo.
     */
    public void addNewOrder(OrderPojo pojo, String coupon_id) {
        getView().processingDialog();
        String student_id = SpsActions.getStudent().student_id;
        String student_name = SpsActions.getStudent().student_name;
        String parentId = RenteToParent.getParentId();
        AddNewOrderParams params = new AddNewOrderParams.Builder()
                .parentId(parentId)
                .studentId(student_id)
                .studentName(student_name)
                .student_status(SpsActions.getStudentStatus())
                .campus_id(SpsActions.getCurrentCity().getId())
                .goodsId(pojo.goods_id)
                .from_limit(pojo.from_limit)
                .course_type(pojo.course_type)
                .activity_id(pojo.activity_id)
                .grade_id(SpsActions.getGrade().id)
                .is_promoter(pojo.is_promoter)
                .group_num(pojo.group_num)
                .record_id(pojo.record_id)
                .plate_id(pojo.plate_id)
                .online_type(pojo.online_type == null ? "" : pojo.online_type)
                .valid_end_time(pojo.valid_end_time)
                .group_one_amount(pojo.group_one_amount)
                .group_two_amount(pojo.group_two_amount)
                .couponId(coupon_id)
                .build();
        Observable<HopeAddNewOrderResponse> observable;
        // pojo.isOnine chooses the online or the offline order endpoint; both return
        // HopeAddNewOrderResponse.
        if (pojo.isOnine) {
            observable = RequestClient.addOnlineHopeOrder(params);
        } else {
            observable = RequestClient.addNewHopeOrder(params);
        }
        addSubscription(observable.subscribe(new SimpleResponseObserver<HopeAddNewOrderResponse>() {
            @Override
            public void onResponse(HopeAddNewOrderResponse response) {
                getView().refreshAddNewOrderState(response);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            // Status failures reach the view with the parsed body through addNewOrderErrorCode.
            @Override
            public void onResponseStatusFail(String errorCode, HopeAddNewOrderResponse response) {
                super.onResponseStatusFail(errorCode, response);
                getView().addNewOrderErrorCode(errorCode, response);
            }

            @Override
            public void onResponseFail(String errorMsg) {
                super.onResponseFail(errorMsg);
            }

            @Override
            public void onResponseStatusFail(String errorCode, String errorMsg) {
            }
        }));
    }

}
