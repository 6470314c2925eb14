package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The course comments screen; its pages load through their own presenters.
 */
public interface CommentsView extends BaseView {
}
