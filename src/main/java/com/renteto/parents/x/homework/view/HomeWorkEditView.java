/*
 * Refreshable screen contract for editing homework: it shows a work detail, reports upload
 * success, shows toast text and offers a photo action.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

public interface HomeWorkEditView extends BaseRefreshableView {
    void uploadSuccess();

    void showToastMsg(String msg);

    void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail);

    void photo();
}
