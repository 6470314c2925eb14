/*
 * Refreshable list screen contract for children; its presenter fills the list, marks one child as
 * the default and confirms deletions.
 */
package com.renteto.parents.x.student.view;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface MyChildrenView extends BaseRefreshableView{
    //删除学员回调
    void deleteSuccess();

    //默认值回填
    void setDefault(StudentsResponse.Student student);

    void fillChildren(List<StudentsResponse.Student> students);
}
