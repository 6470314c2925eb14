/*
 * Lists active courses with name, sale intro, price, a course-type badge, remaining places and an
 * end countdown split into hour, minute and second views, plus a day count. The countdown state is
 * each course's useTime, which the timer lowers by 1000 every second without reading any dates.
 * The timer starts in the constructor. It is cancelled on detach from the RecyclerView, restarted
 * on attach if none is running, and cancels itself once the activity is finishing. Tapping a row
 * opens CourseActiveWebViewActivity with that course, so the Context must be an Activity.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.CourseActiveWebViewActivity;
import com.renteto.parents.x.wrapper.ParentApplication;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unchecked")
public class HopeActiveMainAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference from the constructor, so the timer's useTime and timeFlag changes land in
     * the caller's objects.
     */
    private List<ActiveCourseResponse.ResultBean.ActiveCourse> mTimeDownBeanList;
    /**
     * Null means no timer is running; onAttachedToRecyclerView and onDetachedFromRecyclerView rely
     * on that.
     */
    private Timer mTimer;

    /**
     * The timer starts here, so a later attach finds mTimer set and does not start a second one.
     */
    public HopeActiveMainAdapter(Context mContext, List<ActiveCourseResponse.ResultBean.ActiveCourse> dateBeanList) {
        this.mContext = mContext;
        this.mTimeDownBeanList = dateBeanList;
        startTime();
    }

    private void startTime() {
        // The task cancels this captured local timer, not whatever mTimer holds by then.
        final Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked on the timer thread before posting any work to the UI thread.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread, where useTime is both changed here and read by
                        // setTime during binding.
                        for (int i = 0; i < mTimeDownBeanList.size(); i++) {
                            // useTime falls by 1000 per tick while above 1000, then stays put. For
                            // example, 2500 becomes 1500, then 500, and then no further change.
                            long userTime = mTimeDownBeanList.get(i).useTime;
                            if (userTime > 1000) {
                                userTime = userTime - 1000;
                                mTimeDownBeanList.get(i).useTime = userTime;
                                // timeFlag goes false the first tick the value reaches 1000 or
                                // less and true otherwise. The row is rebound either way.
                                if (userTime <= 1000 && mTimeDownBeanList.get(i).timeFlag) {
                                    mTimeDownBeanList.get(i).timeFlag = false;
                                    notifyItemChanged(i);
                                } else {
                                    mTimeDownBeanList.get(i).timeFlag = true;
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Restarts counting after a detach cancelled the timer.
        if (mTimer == null) {
            startTime();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Nulling the field lets the next attach start a new timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hopeart_active_courses, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // The bean is final so the click listener below opens the course bound at this moment.
            final ActiveCourseResponse.ResultBean.ActiveCourse timeDownBean = mTimeDownBeanList.get(position);
            viewHolder.tvCourseName.setText(timeDownBean.goods_name);
            viewHolder.tvCourseDate.setText(timeDownBean.sale_intro);
            viewHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, timeDownBean.signup_amount));
            // course_type must not be null. Types 1, 2, 3, 4 or 7, and 8 choose the badge text and
            // background. Any other value leaves the badge as this recycled holder last showed it.
            if (timeDownBean.course_type.equals("1")) {
                viewHolder.status.setText("系统课");
                viewHolder.status.setBackgroundResource(R.drawable.shape1);
            } else if (timeDownBean.course_type.equals("2")) {
                viewHolder.status.setText("体验课");
                viewHolder.status.setBackgroundResource(R.drawable.shape2);
            } else if (timeDownBean.course_type.equals("3")) {
                viewHolder.status.setText("试听课");
                viewHolder.status.setBackgroundResource(R.drawable.shape3);
            } else if (timeDownBean.course_type.equals("4") || timeDownBean.course_type.equals("7")) {
                viewHolder.status.setText("录播课");
                viewHolder.status.setBackgroundResource(R.drawable.shape4);
            } else if (timeDownBean.course_type.equals("8")) {
                viewHolder.status.setText("研学营");
                viewHolder.status.setBackgroundResource(R.drawable.shape5);
            }

            // Only type 1 shows remaining places in tvOriginPrice; other types clear it.
            if (timeDownBean.course_type.equals("1")) {
                viewHolder.tvOriginPrice.setText("剩余名额：" + timeDownBean.remaining_places);
            } else {
                viewHolder.tvOriginPrice.setText("");
            }


            // The listener is replaced on every bind, so a recycled view opens its current course.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        CourseActiveWebViewActivity.startFrom((Activity) mContext,timeDownBean);
                }
            });

            // Hides or fills the countdown views according to the course's current useTime.
            try {
                setTime(viewHolder, position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields are looked up by id; any id missing from the layout leaves its field null.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cutDownView;
        public TextView tvCourseName;
        public TextView tvCourseDate;
        public TextView tvCoursePrice;
        public TextView tvOriginPrice;
        public TextView tvDown;
        public TextView status;
        public TextView hour;
        public TextView min;
        public TextView second;

        public ViewHolder(View itemView) {
            super(itemView);
            init(itemView);

        }

        private void init(View itemView) {
            status = (TextView) itemView.findViewById(R.id.status);
            tvDown = (TextView) itemView.findViewById(R.id.tvDown);
            tvCourseName = (TextView) itemView.findViewById(R.id.tvCourseName);
            tvCourseDate = (TextView) itemView.findViewById(R.id.tvCourseDate);
            tvCoursePrice = (TextView) itemView.findViewById(R.id.tvCoursePrice);
            tvOriginPrice = (TextView) itemView.findViewById(R.id.tvOriginPrice);
            hour = (TextView) itemView.findViewById(R.id.hour);
            min = (TextView) itemView.findViewById(R.id.min);
            second = (TextView) itemView.findViewById(R.id.second);
            cutDownView = (LinearLayout) itemView.findViewById(R.id.cutDownView);

        }
    }

    /**
     * The countdown row shows only while useTime is above 1000 ms; for example, 500 hides it with
     * GONE.
     */
    private void setTime(ViewHolder viewHolder, int position) throws ParseException {
        ActiveCourseResponse.ResultBean.ActiveCourse dateBean = mTimeDownBeanList.get(position);
        if (dateBean.useTime > 1000) {
            viewHolder.cutDownView.setVisibility(View.VISIBLE);
            setTimeShow(dateBean.useTime / 1000, viewHolder);
        } else {
            viewHolder.cutDownView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits seconds into days and hours within a day, then takes off one second, borrowing
     * through minutes, hours and days. For example, 86400 s gives day 1 and 0:0:0, and the borrow
     * gives 23:59:59 with day 0.
     */
    private void setTimeShow(long second, ViewHolder viewHolder) {
        int mHours = (int) (second / 3600%24);
        int mMinutes = (int) (second / 60 % 60);
        int mSecond = (int) (second % 60);
        int day = (int)((second / 3600)/24);
        mSecond = mSecond - 1;
        if (mSecond < 0) {
            mMinutes = mMinutes - 1;
            if (mMinutes < 0) {
                mHours = mHours - 1;
                mMinutes = 59;
            }
            if(mHours<0){
                day-=1;
                mHours=23;
            }
            mSecond = 59;
        }
        String mHoursStr, mMinutesStr, mSecondStr, dayStr;
        mHoursStr = mHours < 10 ? "0" + mHours : "" + mHours;
        mMinutesStr = mMinutes < 10 ? "0" + mMinutes : "" + mMinutes;
        mSecondStr = mSecond < 10 ? "0" + mSecond : "" + mSecond;
        // Days are padded like the other parts; 100 or more prints three digits.
        dayStr = day < 10 ? "0" + day : "" + day;
        String hour = "距结束： " + mHoursStr + ":" + mMinutesStr + ":" + mSecondStr;
        // The three parts go to separate views, while tvDown gets only the day count.
        viewHolder.hour.setText(mHoursStr);
        viewHolder.min.setText(mMinutesStr);
        viewHolder.second.setText(mSecondStr);
        LogUtils.e("秒"+mSecondStr);

        viewHolder.tvDown.setText("距结束： " + dayStr + "天");


    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mTimeDownBeanList != null ? mTimeDownBeanList.size() : 0;
    }
}
