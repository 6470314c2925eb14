/*
 * Presenter for CampusDetailView, adding nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.CampusDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CampusDetailPresenter extends BasePresenter<CampusDetailView> {
}
