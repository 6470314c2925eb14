/*
 * Fills one row of a parent's trial-lesson booking list from an Audition item and decides which
 * action the row's button offers. bind writes the course, campus, address and time texts, then
 * turns the numeric status string into a status label, the button text and the public
 * actionStatus. Code holding the holder can read actionStatus together with the public cancel view
 * after binding. Only status 5 depends on the clock: isOutOfDate compares the end of the booked
 * slot with the current time.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class AuditionViewHolder extends SimpleViewHolder<ParentAuditionsResponse.Result.Audition> {
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.campus)
    TextView campus;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.status)
    TextView status;

    /**
     * The action that the cancel button stands for on the row bound last. Each bind resets it to
     * NONE, and only status 1, status 4 and a status 5 that has not expired change it.
     */
    public ACTION actionStatus;
    @Bind(R.id.cancel)
    public TextView cancel;
    @Bind(R.id.cancelArea)
    FrameLayout cancelArea;

    public AuditionViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(ParentAuditionsResponse.Result.Audition audition, int position) {
        name.setText(audition.goods_name);
        campus.setText("所属校区:" + audition.campus_name);
        address.setText("上课地点:" + audition.campus_address);
        date.setText("预约时间:" + audition.audition_date + " " + audition.audition_time);
        // A status that does not parse as an integer, null included, leaves 0 here and falls to
        // the default branch, so no view is changed and actionStatus stays NONE.
        int currentStatus = 0;
        try {
            currentStatus = Integer.valueOf(audition.status);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The reset comes before the switch so that a recycled holder never keeps the action of a
        // row it showed earlier.
        actionStatus = ACTION.NONE;

        // Statuses 1 and 4 show the button area and statuses 2 and 3 hide it. For example, "4"
        // sets the label 已取消 (cancelled), the button text 重新预约 (book again) and the action REDO.
        switch (currentStatus) {
            case 1:
                status.setText("未试听");
                cancel.setText("取消试听");
                actionStatus = ACTION.CANCEL;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 2:
                status.setText("已试听");
                cancelArea.setVisibility(View.GONE);
                break;
            case 3:
                status.setText("已报名");
                cancelArea.setVisibility(View.GONE);
                break;
            case 4:
                status.setText("已取消");
                cancel.setText("重新预约");
                actionStatus = ACTION.REDO;
                cancelArea.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Once the booked slot has ended the row shows as expired with no button.
                // Otherwise it shows as awaiting the trial, with the same cancel button as status
                // 1.
                if (isOutOfDate(audition)) {
                    status.setText("已过期");
                    cancelArea.setVisibility(View.GONE);
                } else {
                    status.setText("待试听");
                    cancel.setText("取消试听");
                    actionStatus = ACTION.CANCEL;
                    cancelArea.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Takes the end of the slot as the part of audition_time after its first '-'. For
     * "14:00-15:30" that is "15:30", which is appended to audition_date and parsed with the
     * yyyy_MM_dd__HH___mm pattern. The result is true only when that moment is strictly earlier
     * than now.
     */
    private boolean isOutOfDate(ParentAuditionsResponse.Result.Audition audition) {
        String endTime = audition.audition_date + " " + audition.audition_time.split("-")[1];
        boolean outOfDate = false;
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        Date endTimeDate = DateFormatter.format(endTime,DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
        if(endTimeDate.getTime()<currentDate.getTime()){
            outOfDate = true;
        }
        return outOfDate;
    }

    /**
     * What a tap on the row's button should do. REDO books a cancelled trial again, CANCEL cancels
     * a pending one, and NONE means bind offered no action.
     */
    public enum ACTION {
        REDO,
        CANCEL,
        NONE,
    }
}
