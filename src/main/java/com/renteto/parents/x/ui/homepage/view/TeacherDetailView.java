package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The teacher detail screen gets its data through its pages, so nothing is added to BaseView.
 */
public interface TeacherDetailView extends BaseView {
}
