/*
 * Presenter for MyAuditionsView that adds nothing to BasePresenter and relies only on its
 * inherited behaviour.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.MyAuditionsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class MyAuditionsPresenter extends BasePresenter<MyAuditionsView> {
}
