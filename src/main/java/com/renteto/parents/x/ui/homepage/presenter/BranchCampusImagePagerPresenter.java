/*
 * Presenter for BranchCampusImageView, adding nothing to BasePresenter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.BranchCampusImageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class BranchCampusImagePagerPresenter extends BasePresenter<BranchCampusImageView> {
}
