/*
 * Callbacks for a main screen. It receives banners or a default banner, recommendations, and
 * active, audition, system, free and online course lists. It also gets ad dialog entries, a
 * student through setStudentGrand, location state, a default campus call, an active flag, featured
 * campus and refresh completion calls.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.api.response.HomeBannerResponse;
import com.renteto.parents.api.response.HopeRecommendResponse;
import com.renteto.parents.api.response.OffLineCourseResponse;
import com.renteto.parents.api.response.OnLineCourseResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface HopeArtMainView extends BaseView {
    void fillBanner(List<HomeBannerResponse.ResultBean.Banner> result);
    void displayDefaultBanner();
    void displayRecommed(List<HopeRecommendResponse.Recommend> recommends);
    void refreshCompleted();
    void displayActiveCourse(List<ActiveCourseResponse.ResultBean.ActiveCourse> courses);
    void requestFeaturedCampus();
    void switchLocationStatus(boolean isLocated);
    void providerDefaultCampus();
    void providerActivenable(boolean enabled);
    void setStudentGrand(StudentsResponse.Student student);
    void displayAdDialog(List<AdInfo> datas);
    /**
     * Audition, system and free courses all share the OffLineCourseResponse DataBean type; online
     * courses use a separate type.
     */
    void displayAuditionCourse(List<OffLineCourseResponse.ResultBean.DataBean> datas);
    void displaySystemCourse(List<OffLineCourseResponse.ResultBean.DataBean> datas);
    void displayFreeCourse(List<OffLineCourseResponse.ResultBean.DataBean> datas);
    void displayOnlineCourse(List<OnLineCourseResponse.ResultBean.OnlineCourse> datas);
}
