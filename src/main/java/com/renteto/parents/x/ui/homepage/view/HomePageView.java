/*
 * Callbacks for a home page fed by separate responses. These cover banners with search bar colors,
 * slogans, hot campuses, excellent teachers, messages, student lessons, discount goods, function
 * and article entries, config flags, hiding the template view, and refresh completion.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ArticleInfoResponse;
import com.renteto.parents.api.response.DiscountHotRecommendGoodsResponse;
import com.renteto.parents.api.response.ExcellentTeacherResponse;
import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomeMessageResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.api.response.StudentLessonResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HomePageView extends BaseView{
    /**
     * Besides the banners, two int colors for the search bar background and its hint arrive in the
     * same call.
     */
    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> result,int searchBgColor,int searchhintColor);
    void fillSlogan(List<String> sloganResults);
    /**
     * This and displayExcellentTeacher take entire response objects, not extracted lists.
     */
    void displayHotCampus(HotCampusResponse result);
    void displayExcellentTeacher(ExcellentTeacherResponse result);
    void displayMessage(List<HomeMessageResponse.ResultBean> result);
    void refreshCompleted();
    void displayStudentLesson(List<StudentLessonResponse.ResultBean> result);
    /**
     * Takes the whole ResultBean, unlike displayRecommed in HomePageTemFifthView, which takes
     * HotGoodsBean entries.
     */
    void displayGrabDiscount(DiscountHotRecommendGoodsResponse.ResultBean recommendGoodsResponse);


    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> result);

    void provideArticleInfo(List<ArticleInfoResponse.ArticleInfo> result);

    void refreshAppConfig(boolean isOpean,boolean ishapie,boolean isOpen);

    void hideTempleteView();
}
