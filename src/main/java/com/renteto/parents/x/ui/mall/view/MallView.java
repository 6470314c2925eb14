package com.renteto.parents.x.ui.mall.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Mall page view; reloads its content when asked.
 */
public interface MallView extends BaseView {
    void reloadMall();
}
