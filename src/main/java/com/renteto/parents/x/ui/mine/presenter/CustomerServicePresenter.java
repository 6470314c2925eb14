/*
 * Binds CustomerServiceView to the base presenter behaviour and adds no members.
 */
package com.renteto.parents.x.ui.mine.presenter;

import com.renteto.parents.x.ui.mine.view.CustomerServiceView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceView>{
}
