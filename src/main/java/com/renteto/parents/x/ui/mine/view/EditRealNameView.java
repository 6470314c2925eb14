package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface EditRealNameView extends BaseView {

    /**
     * The new real name has been saved.
     */
    void setSuccessResult();
}
