/*
 * Binds one course a child is enrolled in: avatar, student and course name, address and classroom,
 * lesson-hour counters, and whether the course is running, stopped or finished. bind first
 * classifies the course by order_type as rolling, one-to-one or neither. That classification
 * decides which sections are visible, how the hour counters are worded and whether the comment
 * entry can appear. bind then dispatches on is_enforce to one of four private helpers, and each of
 * them writes both lessonStatus and nextLesson. comment and attendanceInfo are public fields, open
 * to code outside the holder.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.StudentCourseResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DatePairs;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildCourseVH extends SimpleViewHolder<StudentCourseResponse.Result.CourseDetail> {

    @Bind(R.id.childHead)
    CircleImageView childHead;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.lessonStatus)
    TextView lessonStatus;
    @Bind(R.id.nextLesson)
    TextView nextLesson;
    @Bind(R.id.lessonAddress)
    TextView lessonAddress;
    @Bind(R.id.buyClassHour)
    TextView buyClassHour;
    @Bind(R.id.useClassHour)
    TextView useClassHour;
    @Bind(R.id.surplusClassHour)
    TextView surplusClassHour;
    @Bind(R.id.comment)
    public TextView comment;
    @Bind(R.id.classRoom)
    TextView classRoom;
    @Bind(R.id.attendanceInfo)
    public TextView attendanceInfo;
    @Bind(R.id.otoLessonLayout)
    LinearLayout otoLessonLayout;
    @Bind(R.id.tvOtoTip)
    TextView tvOtoTip;
    @Bind(R.id.tvStudentName)
    TextView tvStudentName;
    @Bind(R.id.finishTime)
    TextView finishTime;

    public ChildCourseVH(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(StudentCourseResponse.Result.CourseDetail bean, int position) {
        // The default child image is shown while the avatar loads and also if the load fails.
        GlideUtil.load(ParentApplication.getContext(), bean.avatar, childHead,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        //课程是否为滚动班或one to one
        boolean isRollingClass = Constants.OrderType.RollingClassType.getClassType() == bean.order_type;
        boolean isOtoClass = Constants.OrderType.OtoType.getClassType() == bean.order_type;
        // The hour block is shown only for rolling and one-to-one courses. The one-to-one tip and
        // the attendance link are never shown together, and the course end time appears only for
        // rolling courses.
        ViewUtils.setVisible(otoLessonLayout, isRollingClass || isOtoClass);
        ViewUtils.setVisible(tvOtoTip, isOtoClass);
        ViewUtils.setVisible(attendanceInfo, !isOtoClass);
        ViewUtils.setVisible(finishTime, isRollingClass);

        //课时的转换
        if (isOtoClass) {
            // For a one-to-one course, the formatted string takes the bought and finished lessons.
            // The remaining count goes into useClassHour, and the unit label reads 节 (lessons).
            buyClassHour.setText(ParentApplication.getContext().getString(R.string.text_oto_lesson, bean.buy_lesson, bean.finish_lesson));
            useClassHour.setText(bean.surplus_lesson);
            surplusClassHour.setText("节");
        } else if (isRollingClass) {
            // For a rolling course the string also takes turn_out_lesson as a third argument, and
            // the unit reads 课时 (class hours). For any other order type neither branch runs, but
            // the hour block was already hidden above.
            buyClassHour.setText(ParentApplication.getContext().getString(R.string.text_rolling_lesson, bean.buy_lesson, bean.finish_lesson, bean.turn_out_lesson));
            useClassHour.setText(bean.surplus_lesson);
            finishTime.setText("结课时间: " + bean.end_class_time);
            surplusClassHour.setText("课时");
        }

        lessonName.setText(bean.course_name);
        // A null or empty address or classroom name shows 待定 (to be decided) instead of a blank.
        String address = TextUtils.isEmpty(bean.address) ? "待定" : bean.address;
        String roomName = TextUtils.isEmpty(bean.classroom_name) ? "待定" : bean.classroom_name;
        lessonAddress.setText("地址: " + address);
        classRoom.setText("教室: " + roomName);
        tvStudentName.setText(bean.student_name);

        /**
         * 是否允许家长评价 0或空：否，1：是
         */
        if ("1".equals(bean.is_allow_comment)) {
            // Even when the server sends "1", one-to-one courses never show the comment entry. A
            // null, "0" or any other value hides it for every course.
            if (isOtoClass) {
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
            }
        } else {
            comment.setVisibility(View.GONE);
        }

        /**
         * 开课状态 1:正常开课, 2:停课, 3:结课
         */
        if ("1".equals(bean.is_enforce)) {
            // "1" means the course is running, "2" stopped and "3" finished. Any other value, null
            // included, goes to emptyLesson, which clears the status text.
            normalLesson(bean);
        } else if ("2".equals(bean.is_enforce)) {
            stopLesson();
        } else if ("3".equals(bean.is_enforce)) {
            finishedLesson();
        } else {
            emptyLesson();
        }

    }


    /**
     * Builds the next-lesson text as open_date, then the weekday name from DatePairs, then
     * class_time. A missing next_lesson or an empty open_date shows 无 (none) instead.
     */
    private void normalLesson(StudentCourseResponse.Result.CourseDetail bean) {
        lessonStatus.setText("正常开课");
        if (bean.next_lesson != null) {
            if (TextUtils.isEmpty(bean.next_lesson.open_date)) {
                nextLesson.setText("下节: " + "无");
            } else {
                String next = bean.next_lesson.open_date + " " + DatePairs.getDayOfWeekCnName(bean.next_lesson.week, false) + " " + bean.next_lesson.class_time;
                nextLesson.setText("下节: " + next);
            }
        } else {
            nextLesson.setText("下节: " + "无");
        }
    }

    /**
     * This helper and the two below need no bean. Each writes fixed texts into both views, so a
     * recycled row never keeps the next-lesson date of a course it showed earlier.
     */
    private void stopLesson() {
        lessonStatus.setText("已经停课");
        nextLesson.setText("下节: " + "已停课");
    }

    private void finishedLesson() {
        lessonStatus.setText("已经结课");
        nextLesson.setText("下节: " + "已结课");
    }

    private void emptyLesson() {
        lessonStatus.setText("");
        nextLesson.setText("下节: " + "无");
    }

}
