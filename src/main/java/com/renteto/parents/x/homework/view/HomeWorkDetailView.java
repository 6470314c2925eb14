/*
 * Screen contract that receives a loaded work detail together with its type, can show an error
 * page, and supplies the work type.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface HomeWorkDetailView extends BaseView{
    void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail result, String workType);

    void displayErrorPage();

    String provideWokeType();
}
