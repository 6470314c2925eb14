package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditUserNameView extends BaseView {

    /**
     * The new user name has been saved.
     */
    void setSuccessResult();
}
