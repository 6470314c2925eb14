/*
 * Screen contract that shows a homework count with a comment count, and fills the screen with a
 * list of students.
 */
package com.renteto.parents.x.homework.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface MyChildWorkView extends BaseView {
    void refreshCommentsAmount(int homeWorkAmount,int comment);

    void fillChildren(List<StudentsResponse.Student> result);
}
