/*
 * Inflates the assemble-style home page layout and binds its RecyclerView. Because it implements
 * HomePageView, it can be used wherever that view type is expected.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.HomePagePresenter;
import com.renteto.parents.x.ui.homepage.view.HomePageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;

import java.util.List;

public class HomePageAssembleFragment extends BaseMvpFragment<HomePageView, HomePagePresenter> implements HomePageView {

    /**
     * ButterKnife binds this field to the layout's swipe_target view once the view is inflated.
     */
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_assemable;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return null;
    }

    @Override
    public void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> banners, int homepage, int assemabletop) {

    }

    @Override
    public void fillSlogan(List<String> slogans) {

    }

    @Override
    public void hideTempleteView() {

    }

    @Override
    public void refreshAppConfig(boolean isValid, boolean isForceUpdate, boolean isNeedCommentsToMarket) {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayStudentLesson(List<StudentLessonResponse.ResultBean> studentLessonResultBean) {

    }

    @Override
    public void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> data) {

    }

    @Override
    public void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> articleInfos) {

    }

    @Override
    public void displayExcellentTeacher(ExcellentTeacherResponse response) {

    }

    @Override
    public void displayHotCampus(HotCampusResponse response) {

    }

    @Override
    public void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean discounts) {

    }

    @Override
    public void displayMessage(List<HomeMessageResponse.ResultBean> result) {

    }
}
