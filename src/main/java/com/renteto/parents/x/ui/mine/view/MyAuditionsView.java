package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The auditions pager needs only the base callbacks; its pages have their own views.
 */
public interface MyAuditionsView extends BaseView {
}
