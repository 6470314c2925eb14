package com.renteto.parents.x.ui.mine.view;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseRefreshableView;

import java.util.List;

public interface ChildCoursesView extends BaseRefreshableView {

    void fillCourses(List<StudentCourseResponse.Result.CourseDetail> courses, boolean isRefresh);

    /**
     * Reload the whole list.
     */
    void refreshCourse();

    /**
     * The course of this order has just been commented on.
     */
    void refreshCourseCommentStatus(String orderId);
}
