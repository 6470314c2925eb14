package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The teacher home web page; the page does all the work.
 */
public interface TeacherHomePageView extends BaseView {
}
