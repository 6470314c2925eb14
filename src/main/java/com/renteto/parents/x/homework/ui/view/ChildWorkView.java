package com.renteto.parents.x.homework.ui.view;

import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Contract for the child homework list screen. The provide methods supply the student id and work
 * type used when loading it.
 */
public interface ChildWorkView extends BaseRefreshableView {
    /**
     * isRefresh chooses whether result replaces the rows already shown or is added to them.
     */
    void fillChildWok(List<ChildWorkResponse.ResultBean.HomeWork> result,boolean isRefresh);

    String provideStudentId();

    String provideWorkType();

    void changeChildRefresh(String studentId);

    void refreshHomeWork();
}
