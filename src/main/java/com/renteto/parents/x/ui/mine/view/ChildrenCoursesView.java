/*
 * Callbacks for a screen that shows the parent's children, with an empty page and an error page as
 * alternatives.
 */
package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface ChildrenCoursesView extends BaseView {

    /**
     * The parent's children, one course page each.
     */
    void fillChildren(List<StudentsResponse.Student> students);

    void displayEmptyPage();

    void displayErrorPage();
}
