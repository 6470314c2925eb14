/*
 * Requests the coupons for the current student that match a sub-order's course type, category,
 * campus and goods type, with fixed status "2" and usage "1". The view then gets either the
 * effective coupons or an empty page.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.MyCouponParams;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.ui.mine.view.SelectCouponView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.wrapper.utils.SpsActions;

public class SelectCouponPresenter extends BasePresenter<SelectCouponView> {
    public void loadCoupon(HopeSubListResponse.ResultBean.SubOrder subOrder) {
        MyCouponParams.Builder builder = new MyCouponParams.Builder();
        // The student id comes from SpsActions.getStudent(), so a student must be returned there
        // when this runs.
        builder.studentId(SpsActions.getStudent().student_id)
                .courseTypeId(subOrder.course_type_id)
                .categoryId(subOrder.category_id)
                .campusId(subOrder.campus_id)
                .goodsType(subOrder.goods_type)
                .status("2")
                .usage("1")
                .build();
        // No processing dialog is shown for this request.
        addSubscription(RequestClient.getMyCoupon(builder.build()).subscribe(new SimpleResponseObserver<MyCouponResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
            }

            // Replaces the base failure handling instead of calling super, so only the error page
            // is shown.
            @Override
            public void onResponseFail(String message) {
                getView().displayErrorPage();
            }

            @Override
            public void onResponseStatusFail(String status, String message) {
                super.onResponseStatusFail(status, message);
            }

            @Override
            public void onResponse(MyCouponResponse response) {
                // Only the effective list is checked. When it is empty, the empty page is shown;
                // otherwise the effective coupons fill the list.
                if (response.result.effective.size() == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().fillCoupon(response.result.effective);
                }
            }
        }));

    }
}
