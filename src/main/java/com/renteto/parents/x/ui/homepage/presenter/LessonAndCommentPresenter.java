/*
 * Presenter for the lesson and comment view, with all behaviour inherited from BasePresenter.
 */
package com.renteto.parents.x.ui.homepage.presenter;

import com.renteto.parents.x.ui.homepage.view.LessonAndCommentView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class LessonAndCommentPresenter extends BasePresenter<LessonAndCommentView> {
}
