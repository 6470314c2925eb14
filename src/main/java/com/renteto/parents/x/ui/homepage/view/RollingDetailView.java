package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.RollingDetailResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A status failure on the detail request reaches the view only as its code.
 */
public interface RollingDetailView extends BaseView {
    void showDetails(RollingDetailResponse.RollingDetail details);

    void showCodeError(String errorCode);

    void showRollingOrder(RollingSubmitResponse.RollingOrder rollingOrder);
}
