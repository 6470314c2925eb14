package com.renteto.parents.x.ui.enter.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * View of the feature pages shown on first start; needs nothing beyond BaseView.
 */
public interface IndicatorView extends BaseView {
}
