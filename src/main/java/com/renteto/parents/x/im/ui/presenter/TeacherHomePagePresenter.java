/*
 * Binds a TeacherHomePageView to the base presenter, with an empty constructor and no added
 * behaviour.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.TeacherHomePageView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class TeacherHomePagePresenter extends BasePresenter<TeacherHomePageView> {
    public TeacherHomePagePresenter() {
    }
}
