/*
 * Contract for filling a screen with a message for a target id, or with one benediction item.
 */
package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Description: im相关操作
 */
public interface IMView extends BaseView {

    void fillMessage(String targetId,String message);

    void fillBenediction(BenedictionListResponse.ResultBean.DataBean item);

}
