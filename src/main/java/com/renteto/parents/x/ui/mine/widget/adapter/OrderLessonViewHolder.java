/*
 * Fills one lesson row from an Attendance record: the open date as a month name above the day
 * number, the lesson number and class time, the teacher line and a status label. The row's look
 * depends first on whether is_finished is "1" and then on the status code, which picks the label,
 * the date background color and whether the date view is enabled.
 */
package com.renteto.parents.x.ui.mine.widget.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Attendance;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.DatePairs;

import java.util.Calendar;

public class OrderLessonViewHolder extends SimpleViewHolder<Attendance> {
    @Bind(R.id.lessonOpenDate)
    TextView lessonOpenDate;

    @Bind(R.id.lessonPeriod)
    TextView lessonPeriod;

    @Bind(R.id.lessonTeacher)
    TextView lessonTeacher;

    @Bind(R.id.finishStatus)
    TextView finishStatus;

    private String teacherName;


    public OrderLessonViewHolder(View itemView, String teacherName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.teacherName = teacherName;
    }

    @Override
    public void bind(Attendance item, int position) {
        Calendar calendar = Calendar.getInstance();
        // The open date string is parsed with the yyyy_MM_dd pattern into a Calendar;
        // Calendar.MONTH is zero-based, so that index goes to getMonthCnName and the day of month
        // goes on the second line.
        calendar.setTime(DateFormatter.format(item.getOpen_date(), DateFormatter.Formatter.yyyy_MM_dd));
        String openDate = DatePairs.getMonthCnName(calendar.get(Calendar.MONTH), true) + "\n" + calendar.get(Calendar.DAY_OF_MONTH);
        lessonOpenDate.setText(openDate);
        // The date view starts disabled on each bind so a reused row does not keep an earlier
        // enabled state; only the unfinished branch below can enable it.
        lessonOpenDate.setEnabled(false);
        lessonPeriod.setText("第" + item.getLesson_num() + "课时 " + item.getClass_time());
        // An empty or null teacher name shows a placeholder line instead of the name.
        if (TextUtils.isEmpty(item.getTeacher_name())) {
            lessonTeacher.setText("老师：待定");
        } else {
            lessonTeacher.setText("主讲: " + item.getTeacher_name());
        }
        lessonOpenDate.setEnabled(false);
        // Finished lessons always get the grey background and keep the date view disabled; the
        // status code only chooses the label, with codes 1 and 3 showing the same text.
        if ("1".equals(item.getIs_finished())) {
            lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
            switch (item.getStatus()) {
                case 0://未报名
                    finishStatus.setText("未报名");
                    break;
                case 1://未上课
                    finishStatus.setText("未上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 2://已上课
                    finishStatus.setText("已上课");
                    lessonOpenDate.setEnabled(false);
                    break;
                case 3://未上课
                    finishStatus.setText("未上课");
                    break;
                case 4://已退班
                    finishStatus.setText("已退班");
                    break;
                case 5://已转班
                    finishStatus.setText("已转班");
                    break;
                default:
                    break;
            }
        } else {
            // Only statuses 1 and 2 enable the date view. 4 and 5 stay disabled with the same
            // background as finished lessons. Any other status changes the background and
            // clears the text.
            switch (item.getStatus()) {
                case 1://待上课
                    finishStatus.setText("待上课");
                    // Constants.COLOR_THEME is passed straight to setBackgroundColor, so it must
                    // be a color int, not a resource id.
                    lessonOpenDate.setBackgroundColor(Constants.COLOR_THEME);
                    lessonOpenDate.setEnabled(true);
                    break;
                case 2://已上课
                    finishStatus.setText("已上课");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    lessonOpenDate.setEnabled(true);
                    break;
                case 4://已退班
                    finishStatus.setText("已退班");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                case 5://已转班
                    finishStatus.setText("已转班");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#999999"));
                    break;
                default:
                    finishStatus.setText("");
                    lessonOpenDate.setBackgroundColor(Color.parseColor("#ca2729"));
                    break;

            }
        }

    }

}
