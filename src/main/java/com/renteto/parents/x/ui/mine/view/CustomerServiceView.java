package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The customer service screen needs only the base callbacks.
 */
public interface CustomerServiceView extends BaseView {
}
