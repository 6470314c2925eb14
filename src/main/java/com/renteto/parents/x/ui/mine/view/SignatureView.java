package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The signature page needs only the base callbacks.
 */
public interface SignatureView extends BaseView {
}
