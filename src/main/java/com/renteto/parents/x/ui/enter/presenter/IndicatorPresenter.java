/*
 * Presenter for the indicator view that adds nothing to what BasePresenter provides.
 */
package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.enter.view.IndicatorView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class IndicatorPresenter extends BasePresenter<IndicatorView> {
}
