package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The settings screen needs only the base callbacks; its presenter closes it through
 * visitActivity().
 */
public interface AppSettingView extends BaseView {
}
