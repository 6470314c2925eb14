package com.renteto.parents.x.ui.timetable.view;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;
import java.util.Map;

/**
 * Booking a trial lesson: the bookable dates with their lessons, no lessons, or the booking done.
 */
public interface AddAuditionView extends BaseView {
    /**
     * dateLessons holds the first lesson of each open date; lessonsTimes maps each open date to all
     * of its lessons.
     */
    void initTimeSelectorWindow(List<GoodsDetailResponse.Result.LessonPlan> dateLessons, Map<String, List<GoodsDetailResponse.Result.LessonPlan>> lessonsTimes);

    void renderNoLessonPlans();

    void displayAppointSuccessfulWindow();
}
