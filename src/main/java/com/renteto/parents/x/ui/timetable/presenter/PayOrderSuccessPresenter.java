/*
 * Presenter for the payment-success view; it adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.timetable.view.PayOrderSuccessView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class PayOrderSuccessPresenter extends BasePresenter<PayOrderSuccessView>{



}
