/*
 * Loads one course's lesson plans and lets a parent book a trial lesson from them. loadGoodsDetail
 * fetches the course detail, keeps only plans that start more than two hours from now, groups them
 * by open date and hands the view a date list plus a date-to-plans map. It also caches the detail
 * in goodsDetail, which addAudition needs for the campus id, address and class name it sends. So
 * loadGoodsDetail must succeed before addAudition does anything.
 */
package com.renteto.parents.x.ui.timetable.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.AuditionParams;
import com.renteto.parents.api.params.GoodsDetailParams;
import com.renteto.parents.api.response.AuditionResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.view.AddAuditionView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAuditionPresenter extends BasePresenter<AddAuditionView> {
    /**
     * 课程开课日期分类
     */
    private Map<String, List<GoodsDetailResponse.Result.LessonPlan>> sortedLessons = new HashMap<>();
    /**
     * 可选日期
     */
    private List<GoodsDetailResponse.Result.LessonPlan> dateList = new ArrayList<>();

    /**
     * Stays null until a detail response arrives; addAudition returns early while it is null.
     */
    private GoodsDetailResponse.Result goodsDetail;

    /**
     * 加载指定课程的课程计划
     */
    public void loadGoodsDetail(String goodsID) {
        getView().processingDialog(R.string.toast_loading);
        GoodsDetailParams params = new GoodsDetailParams.Builder().parentId(RenteToParent.getParentId())
                .goodsId(goodsID).build();
        addSubscription(RequestClient.getGoodsDetail(params).subscribe(new SimpleResponseObserver<GoodsDetailResponse>() {
            @Override
            public void onResponse(GoodsDetailResponse response) {
                // Plans are filtered and grouped before the detail is cached, so the view is given
                // the lists only after both are filled.
                processLessonPlans(response.result.lessons);
                goodsDetail = response.result;
                // Empty when every plan was dropped by the two-hour cutoff or failed to parse, not
                // only when the course has no plans.
                if (dateList.size() == 0) {
                    getView().renderNoLessonPlans();
                } else {
                    getView().initTimeSelectorWindow(dateList, sortedLessons);
                }
            }

            @Override
            public void onResponseFail(String msg) {
                super.onResponseFail(msg);
                // Failure and option-failure paths both show the same no-plan state as an empty
                // result.
                getView().renderNoLessonPlans();
            }

            @Override
            public void onResponseOptionFail() {
                super.onResponseOptionFail();
                getView().renderNoLessonPlans();
            }
        }));
    }

    /**
     * 剔除两小时内开课及已过期的课程计划，将课程计划按照开课日期分组（一天可能有多个计划）
     */
    private void processLessonPlans(List<GoodsDetailResponse.Result.LessonPlan> lessonList) {
        //Product的时间应该取的是开课日期和具体时间
        long currentTime = Calendar.getInstance().getTime().getTime() / 1000 + 2 * 60 * 60;
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        ((SimpleDateFormat) dateFormat).applyPattern("yyyy-MM-dd HH:mm");
        for (GoodsDetailResponse.Result.LessonPlan lessonPlan : lessonList) {
            try {
                // Stays 0 when parsing fails, so the cutoff comparison rejects that plan.
                long lessonTime = 0;
                try {
                    // Only the part of class_time before the first "-" is used. A range such as
                    // "14:00-15:30" yields "14:00" as the start.
                    String lessonStartTime = lessonPlan.class_time.split("-")[0];
                    lessonTime = dateFormat.parse(lessonPlan.open_date + " " + lessonStartTime).getTime() / 1000;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //筛选出开课日期在系统当前时间之后的
                if (currentTime < lessonTime) {
                    // The first plan for a new date creates that day's list and is also added to
                    // dateList. Later plans for the same date go only into the map.
                    if (!sortedLessons.containsKey(lessonPlan.open_date)) {
                        List<GoodsDetailResponse.Result.LessonPlan> currentDayLessons = new ArrayList<>();
                        sortedLessons.put(lessonPlan.open_date, currentDayLessons);
                        dateList.add(lessonPlan);
                    }
                    sortedLessons.get(lessonPlan.open_date).add(lessonPlan);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加试听课程
     */
    public void addAudition(String goodsId, GoodsDetailResponse.Result.LessonPlan lessonPlan) {
        if (goodsDetail == null || lessonPlan == null) {
            return;
        }
        getView().processingDialog(R.string.toast_add_audition_updating);
        // Mixes the caller's goodsId and the chosen plan's date, time and weekday with the cached
        // detail's campus, address and name, plus the signed-in parent's id and phone.
        AuditionParams params = new AuditionParams.Builder().campusId(goodsDetail.campus_id)
                .goodsId(goodsId).address(goodsDetail.address)
                .auditionDate(lessonPlan.open_date).auditionTime(lessonPlan.class_time)
                .className(goodsDetail.name).parentId(RenteToParent.getParentId()).phone(RenteToParent.phone())
                .weekday(lessonPlan.week).build();
        addSubscription(RequestClient.addAudition(params).subscribe(new SimpleResponseObserver<AuditionResponse>() {

            @Override
            public void onResponse(AuditionResponse response) {
                getView().displayAppointSuccessfulWindow();
            }
        }));
    }
}
