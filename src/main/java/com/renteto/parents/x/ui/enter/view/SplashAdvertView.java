package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * View of the advert page opened from the splash advert; needs nothing beyond BaseView.
 */
public interface SplashAdvertView extends BaseView {
}
