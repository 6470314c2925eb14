package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.x.ui.timetable.view.CommentsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

/**
 * 课程评论列表
 */

public class CommentsPresenter extends BasePresenter<CommentsView> {
}
