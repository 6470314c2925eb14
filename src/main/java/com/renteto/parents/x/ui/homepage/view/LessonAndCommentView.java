/*
 * Declares no methods of its own; it only extends BaseView.
 */
package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

public interface LessonAndCommentView extends BaseView {

}
