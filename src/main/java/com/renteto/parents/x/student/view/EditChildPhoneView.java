/*
 * Screen contract through which a presenter reports a successful phone edit.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditChildPhoneView extends BaseView {
    //设置修改成功回调
    void setSuccessResult();
}
