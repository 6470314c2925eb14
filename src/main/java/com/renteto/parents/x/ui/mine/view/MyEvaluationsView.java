package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface MyEvaluationsView extends BaseView {

    /**
     * The number of comments of one status (one page of the pager).
     */
    void refreshCommentsAmount(int status, int count);
}
