package com.renteto.parents.x.ui.homepage.view;

import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

/**
 * Paged teacher search results; isRefresh tells the view to replace rather than append.
 */
public interface TeacherSearchListView extends BaseRefreshableView {
    void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean isRefresh);

    void refreshTeacherCounter(int total);
}
