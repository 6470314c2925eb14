/*
 * Drives the lesson comment screen. It loads the goods detail for a sub-order, then adds a new
 * comment or edits an existing one through separate requests. The comment button is enabled only
 * after the detail has loaded, and both add and edit report success through the same view
 * callback.
 */
package com.renteto.parents.x.ui.mine.presenter;

import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AddParentCommentParams;
import com.renteto.parents.api.params.CommentGoodsDetailParams;
import com.renteto.parents.api.params.EditParentCommentParams;
import com.renteto.parents.api.response.AddParentCommentResponse;
import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.EditParentResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import rx.Subscription;

public class CommentOnLessonsPresenter extends BasePresenter<CommentOnLessonsView> {

    /**
     * Last loaded goods detail, replaced on each successful getCommentGoodsDetail response.
     */
    private CommentGoodsDetailResponse.Result result;

    public void getCommentGoodsDetail(String suborderId) {
        CommentGoodsDetailParams params = new CommentGoodsDetailParams.Builder().subOrderId(suborderId).build();
        Subscription subscription = RequestClient.getCommentGoodsDetail(params)
                .subscribe(new SimpleResponseObserver<CommentGoodsDetailResponse>() {
                    @Override
                    public void onResponse(CommentGoodsDetailResponse response) {
                        result = response.result;
                        getView().fillCommentGoodsDetail(result);
                        // The button is enabled only here, after the detail has been shown.
                        getView().enableCommentButton();
                    }

                    @Override
                    public void onResponseFail(String message) {
                        // On failure the dialog is dismissed and the whole page is replaced by the
                        // error page.
                        getView().dismissProcessingDialog();
                        getView().displayErrorPage();
                    }
                });
        addSubscription(subscription);
    }

    public void addComment(String orderId,
                           String classEffectScore,
                           String teachingEnvironmentScore,
                           String serviceAttitudeScore,
                           String curriculumEvaluation,
                           String serviceEvaluation,
                           String isAnonymous,
                           String goodsId,
                           String campusId,
                           String teacherId,
                           String studentId,
                           String lessonsId) {
        // Only spaces are stripped before the emptiness check, so "   " is rejected with a toast
        // while text containing other whitespace, such as a tab, passes.
        if (TextUtils.isEmpty(curriculumEvaluation.replace(" ", ""))) {
            getView().toastMsg(R.string.toast_empty_comment_content);
            return;
        }
        // The dialog is shown only after validation passes.
        getView().processingDialog();
        // The builder always sends a single space for serviceEvaluation and uses the parent id as
        // both parentId and creatorId.
        AddParentCommentParams params = new AddParentCommentParams.Builder()
                .parentId(RenteToParent.getParentId())
                .goodsId(goodsId)
                .campusId(campusId)
                .teacherId(teacherId)
                .orderId(orderId)
                .studentId(studentId)
                .lessonsId(lessonsId)
                .teachingEnvironmentScore(teachingEnvironmentScore)
                .serviceAttitudeScore(serviceAttitudeScore)
                .classEffectScore(classEffectScore)
                .curriculumEvaluation(curriculumEvaluation)
                .serviceEvaluation(" ")
                .isAnonymous(isAnonymous)
                .creatorId(RenteToParent.getParentId())
                .buildWithDefaultMerchantId();

        Subscription subscription = RequestClient.addParentComment(params).subscribe(new SimpleResponseObserver<AddParentCommentResponse>() {
            @Override
            public void onResponse(AddParentCommentResponse response) {
                // Any success of the add request goes to setCommentSuccessResult.
                getView().setCommentSuccessResult();
            }
        });

        addSubscription(subscription);
    }

    public void editComment(String id,
                            String curriculumEvaluation,
                            String isAnonymous,
                            String classEffectScore,
                            String serviceAttitudeScore,
                            String teachingEnvironmentScore) {
        // Edits address the comment by its id and record the parent as modifier. Unlike
        // addComment, no blank-text check or processing dialog happens before the request.
        EditParentCommentParams params = new EditParentCommentParams.Builder()
                .id(id)
                .curriculumEvaluation(curriculumEvaluation)
                .isAnonymous(isAnonymous)
                .classEffectScore(classEffectScore)
                .serviceAttitudeScore(serviceAttitudeScore)
                .teachingEnvironmentScore(teachingEnvironmentScore)
                .modifierId(RenteToParent.getParentId())
                .build();
        Subscription subscription = RequestClient.editParentComment(params)
                .subscribe(new SimpleResponseObserver<EditParentResponse>() {
                    @Override
                    public void onResponse(EditParentResponse response) {
                        // Shares the success callback with addComment, so the view handles an edit
                        // and an add the same way.
                        getView().setCommentSuccessResult();
                    }
                });
        addSubscription(subscription);
    }
}
