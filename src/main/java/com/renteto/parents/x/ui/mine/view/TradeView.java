package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface TradeView extends BaseView {

    /**
     * The chosen trade has been saved.
     */
    void setSuccessResult();
}
