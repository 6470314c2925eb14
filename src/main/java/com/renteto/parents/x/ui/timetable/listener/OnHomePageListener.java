package com.renteto.parents.x.ui.timetable.listener;

/**
 * 首页课表的Fragment相关点击事件的回调接口
 */

public interface OnHomePageListener {

    /**
     * 去查询校区
     */
    void onQueryCampusListener();

    /**
     * 去查询科目
     */
    void onQueryCourseListener();

    /**
     * 去查询老师
     */
    void onQueryTeacherListener();

    /**
     * 更多课程
     */
    void onMoreLessonListener();
}
