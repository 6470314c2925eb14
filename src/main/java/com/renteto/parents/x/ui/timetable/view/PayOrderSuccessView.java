package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The screen shown after an order was paid; needs nothing beyond BaseView.
 */
public interface PayOrderSuccessView extends BaseView {
}
