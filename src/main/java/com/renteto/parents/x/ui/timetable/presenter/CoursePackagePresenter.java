/*
 * Drives the list of course packages for one course and campus, and adding a package to the cart.
 * getGoodsPackagesList requests one page for the given student and parent. It shows an empty page
 * when the total is zero and otherwise passes the whole response to the view.
 * addParentShoppingCart adds one package and returns the result with the list position the caller
 * gave, so the view can update that row.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsPackagesListParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 课包集合页
 */
public class CoursePackagePresenter extends BasePresenter<CoursePackageView> {

    public void getGoodsPackagesList(String productId, String campusId, int currentPageIndex, int pageSize,
                                     String studentId, String parentId) {
        getView().processingDialog();
        // The goods, campus, student and parent ids all go in through a single goodsId builder
        // call.
        GoodsPackagesListParams params = new GoodsPackagesListParams.Builder().goodsId(productId, campusId, studentId, parentId)
                .pageInfo(currentPageIndex, pageSize).build();
        addSubscription(RequestClient.getGoodsPackagesList(params).subscribe(new SimpleResponseObserver<GoodsPackagesListResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(GoodsPackagesListResponse response) {
                // total arrives as a string and is parsed as an int. A value of "0" shows the
                // empty page instead of the list.
                if (Integer.parseInt(response.result.total) == 0) {
                    getView().displayEmptyPage();
                } else {
                    getView().refreshCoursePackageList(response);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
            }

            @Override
            public void onResponseStatusFail(String status_code, String status_message) {
                getView().dismissProcessingDialog();
                // A status failure on the list request is reported through the same view method
                // the cart status uses, with the server's message.
                getView().refreshAddShopCarStatus(status_message);
            }
        }));
    }

    public void addParentShoppingCart(String parentId, String packageId, String campusId, int position) {
        getView().processingDialog();
        // As on the detail page, the campus id fills the builder's number field.
        AddShopCarParams params = new AddShopCarParams.Builder().number(campusId).parentId(parentId)
                .goodsID(packageId).build();
        addSubscription(RequestClient.addParentShoppingCart(params).subscribe(new SimpleResponseObserver<AddShopCarStateResponse>() {
            @Override
            public void onResponse(AddShopCarStateResponse response) {
                // position is not used by the request; it is only passed back with the response.
                getView().addShopCarState(response, position);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseStatusFail(String status_code, String status_message) {
                getView().dismissProcessingDialog();
            }
        }));
    }
}
