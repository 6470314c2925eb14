/*
 * Presenter with no members of its own that only binds SelectCourseView to BasePresenter.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.SelectCourseView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class SelectCoursePresenter extends BasePresenter<SelectCourseView> {
}
