/*
 * Callbacks for a home page template screen, the same as HomePageTemFifthView minus recommended
 * goods. It adds boolean switches for a notice, evaluate and new-work red markers, and a
 * claerNotify call.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.HomePageImgResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public interface HomePageTemFourthView extends BaseView{
    void fillBanner(List<HomePageImgResponse.ResultBean.BannerBean> result);
    void displayDefaultBanner();
    void provideFunctionInfo(List<FunctionSetResponse.ResultBean.PageFunction> result);
    void refreshAppConfig(boolean isOpean,boolean ishapie,boolean isOpen);
    void refreshCompleted();
    void fillCategories(ArrayList<MultiItemEntity> multiItemEntityArrayList);
    void switchLocationStatus(boolean isLocated);
    void requestFeaturedCampus();
    /**
     * Each of these three takes a single boolean rather than a count.
     */
    void showNotice(boolean show);
    void showEvaluateRed(boolean show);
    void showNewWorkRed(boolean show);
    void claerNotify();
}
