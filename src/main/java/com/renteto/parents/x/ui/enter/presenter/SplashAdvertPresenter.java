/*
 * Binds a SplashAdvertView to BasePresenter and adds no behavior of its own.
 */
package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.x.ui.enter.view.SplashAdvertView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SplashAdvertPresenter extends BasePresenter<SplashAdvertView> {

}
