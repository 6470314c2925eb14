/*
 * Binds CampusLocationView to BasePresenter and adds no state or methods of its own.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CampusLocationView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CampusLocationPresenter extends BasePresenter<CampusLocationView> {
}
