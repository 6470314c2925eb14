package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The course picker web page of the chat; the page does all the work.
 */
public interface SelectCourseView extends BaseView {
}
