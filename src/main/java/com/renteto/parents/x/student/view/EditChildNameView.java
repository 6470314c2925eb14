/*
 * Screen contract through which a presenter reports a successful name edit.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditChildNameView extends BaseView {
    //设置修改成功回调
    void setSuccessResult();
}
