package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Shared by the lesson comment screen and the lesson picker of an order.
 */
public interface CommentOnLessonsView extends BaseView {

    void enableCommentButton();

    void fillCommentGoodsDetail(CommentGoodsDetailResponse.Result result);

    void setCommentSuccessResult();

    void displayErrorPage();
}
