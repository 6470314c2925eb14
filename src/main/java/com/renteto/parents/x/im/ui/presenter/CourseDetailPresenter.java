/*
 * Presenter for CourseDetailView that declares nothing beyond what BasePresenter provides.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.x.im.ui.view.CourseDetailView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView>{
}
