/*
 * Backs the course detail page with three independent requests. getCourseDetails loads the course
 * for a parent and passes the result to the view. loadCampusComments loads a two-item preview of
 * comments with the total count. addParentShoppingCart adds the course to the parent's cart and
 * reports success or the server's message. The first and last of these show a processing dialog
 * before the request and close it in the before-response hook. They close it again on a status
 * failure.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddShopCarParams;
import com.renteto.parents.api.params.GoodsCommentsParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.ui.timetable.view.CourseDetailsView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 商品详情
 */

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsView> {

    public void getCourseDetails(String productId, String parentId) {
        getView().processingDialog();
        GoodsDetailParams params = new GoodsDetailParams.Builder().goodsId(productId)
                .parentId(parentId).build();
        addSubscription(RequestClient.getGoodsDetail(params).subscribe(new SimpleResponseObserver<GoodsDetailResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponse(GoodsDetailResponse response) {
                getView().refreshCourseDetails(response.result);
            }

            @Override
            public void onResponseStatusFail(String status_code, String status_message) {
                getView().dismissProcessingDialog();
            }
        }));
    }

    public void loadCampusComments(String productId) {
        // Page 1 with size 2 gives a short preview. The view also gets the total, so it can show
        // how many comments exist.
        GoodsCommentsParams params = new GoodsCommentsParams.Builder().goodsId(productId).pageInfo(1, 2).build();
        addSubscription(RequestClient.getGoodsCommentList(params).subscribe(new SimpleResponseObserver<GoodsCommentsResponse>() {
            @Override
            public void onResponse(GoodsCommentsResponse response) {
                getView().fillCampusComments(response.result.total, response.result.data);
            }
        }));
    }

    public void addParentShoppingCart(String parentId, String goodsId, String campusId) {
        getView().processingDialog();
        // The campus id is passed into the builder's number field.
        AddShopCarParams params = new AddShopCarParams.Builder().number(campusId).parentId(parentId)
                .goodsID(goodsId).build();
        addSubscription(RequestClient.addParentShoppingCart(params).subscribe(new SimpleResponseObserver<AddShopCarStateResponse>() {
            @Override
            public void onResponse(AddShopCarStateResponse response) {
                getView().addShopCarState(response);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProcessingDialog();
            }

            @Override
            public void onResponseStatusFail(String status_code, String status_message) {
                getView().dismissProcessingDialog();
                getView().addShopCarError(status_message);
            }
        }));
    }
}
