/*
 * Presenter for a screen that shows an article, a server-configured category grid and a fixed grid
 * of seven shortcut functions. Each network load builds request parameters, asks the model from
 * getModel for an observable, and registers the subscription with the inherited mRxManager.
 * Results go back to the inherited mIView through its display methods. Both loads return before
 * subscribing when the model or view is missing. initActionData makes no request and passes a
 * locally built list straight to the view.
 */
package com.renteto.parents.x.compat.presenter;

import android.support.annotation.NonNull;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.params.ArticleInfoParams;
import com.renteto.parents.api.params.HomePageConfigParams;
import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.compat.contract.GrowUpInteractionContract;
import com.renteto.parents.x.compat.model.GrowUpInteractionModel;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;

import java.util.ArrayList;
import java.util.List;

public class GrowUpInteractionPresenter extends GrowUpInteractionContract.GrowUpInteractionPresenter {
    @NonNull
    public static GrowUpInteractionPresenter newInstance() {
        return new GrowUpInteractionPresenter();
    }

    @Override
    protected GrowUpInteractionContract.GrowUpInteractionModel getModel() {
        return GrowUpInteractionModel.newInstance();
    }

    @Override
    public void onStart() {
    }


    @Override
    public void loadArticleInfo() {
        // The article request carries no fields set here; the builder is used with its defaults.
        ArticleInfoParams params = new ArticleInfoParams.Builder().build();
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadArticleInfo(params).subscribe(new SimpleResponseObserver<ArticleInfoResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
            }

            @Override
            public void onResponse(ArticleInfoResponse response) {
                // Only response.result is passed to the view; the other fields of the response
                // wrapper stay here.
                mIView.displayArticleInfo(response.result);
            }
        }));
    }

    @Override
    public void loadMainCategory() {
        mIView.processingDialog();
        // Type "1" matches the category request in IXiaoStarDiscoverPresenter. buildWithMerchantId
        // attaches the merchant id currently held in ApiConfig, which
        // MerchantSelectPresenter.updateMerchant replaces after a successful switch, so later
        // calls follow the newly chosen merchant.
        HomePageConfigParams params = new HomePageConfigParams.Builder()
                .type("1")
                .buildWithMerchantId(ApiConfig.getMerchantId());
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel.loadMainCategory(params).subscribe(new SimpleResponseObserver<FunctionSetResponse>() {
            @Override
            public void onBeforeResponseOperation() {
                mIView.dismissProcessingDialog();
            }

            @Override
            public void onResponse(FunctionSetResponse response) {
                // The view receives response.result.data, the PageFunction list inside the result
                // bean.
                mIView.displayCategory(response.result.data);
            }
        }));
    }

    @Override
    public void initActionData() {
        // The add calls further down fix the order the view receives, which matches the numbered
        // comments one to seven.
        List<FunctionSetResponse.ResultBean.PageFunction> functionList = new ArrayList<>();
        //1.查课表
        FunctionSetResponse.ResultBean.PageFunction classSchedule = new FunctionSetResponse.ResultBean.PageFunction(
                "查课表", R.mipmap.growup_timetable,
                6,
                "1");
        //2.到校离校
        FunctionSetResponse.ResultBean.PageFunction ioCheck = new FunctionSetResponse.ResultBean.PageFunction(
                "到校离校",
                R.mipmap.growup_course_arrive,
                7, "1"
        );

        //3.看点评
        FunctionSetResponse.ResultBean.PageFunction classComment = new FunctionSetResponse.ResultBean.PageFunction(
                "看点评",
                R.mipmap.growup_comment,
                94, "1"
        );
        //4.找班主任
        FunctionSetResponse.ResultBean.PageFunction classTeacher = new FunctionSetResponse.ResultBean.PageFunction(
                "找班主任",
                R.mipmap.growup_teacher,
                95, "1"
        );
        //5.看班级圈
        FunctionSetResponse.ResultBean.PageFunction classDynamic = new FunctionSetResponse.ResultBean.PageFunction(
                "看班级圈",
                R.mipmap.growup_circle,
                18, "1"
        );
        //6,请假
        FunctionSetResponse.ResultBean.PageFunction askForLeave = new FunctionSetResponse.ResultBean.PageFunction(
                "请假",
                R.mipmap.growup_not_open,
                100, "1"
        );
        //7. 校区公告
        FunctionSetResponse.ResultBean.PageFunction message = new FunctionSetResponse.ResultBean.PageFunction(
                "校区公告",
                R.mipmap.growup_notify,
                19, "1"
        );
        // Each PageFunction takes a label, a mipmap icon, an int and the string "1". All seven
        // entries share that last value, so only the label, icon and int tell them apart.
        functionList.add(classSchedule);
        functionList.add(ioCheck);
        functionList.add(classComment);
        functionList.add(classTeacher);
        functionList.add(classDynamic);
        functionList.add(askForLeave);
        functionList.add(message);
        // No request is made and mIModel is never used, so the grid is ready in a single
        // synchronous call.
        mIView.displayInterActions(functionList);
    }
}
