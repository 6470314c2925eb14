/*
 * Declares a presenter for MyEvaluationsView that adds nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.MyEvaluationsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyEvaluationsPresenter extends BasePresenter<MyEvaluationsView> {
}
