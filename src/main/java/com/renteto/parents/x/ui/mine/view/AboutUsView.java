package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * 关于我们
 */
public interface AboutUsView extends BaseView {

    /**
     * The merchant's address, fresh from the server or the one saved by the last successful load.
     */
    void displayAddress(String detail);
}
