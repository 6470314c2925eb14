package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface CitySelectorView extends BaseView {

    /**
     * The chosen city has been saved.
     */
    void setSuccessResult();
}
