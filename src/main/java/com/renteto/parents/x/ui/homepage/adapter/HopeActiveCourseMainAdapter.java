/*
 * Shows active courses in a RecyclerView with name, date range, current price, struck-through
 * original price and a countdown label. setData stores the list, records the current time in
 * mBaseTime and starts a one-second Timer. On each tick the timer task moves to the UI thread,
 * recomputes each course's remaining time from its countdown start and end strings, writes it to
 * useTime and asks for that row to be rebound. onBind works out the countdown again on its own in
 * setTime and formats it in setTimeShow. The Context must be an Activity, because the timer casts
 * it to check isFinishing and to post to the UI thread.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ActiveCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("unchecked")
public class HopeActiveCourseMainAdapter extends BaseRecyclerAdapter<ActiveCourseResponse.ResultBean.ActiveCourse> {

    /**
     * Read by the timer task on the UI thread; setData is the only code here that assigns it.
     */
    List<ActiveCourseResponse.ResultBean.ActiveCourse> activeCourses;
    private Context mContext;
    /**
     * The one running timer, kept so the next startTime can cancel it before scheduling another.
     */
    private Timer mTimer;
    /**
     * Wall-clock milliseconds at the last setData; both the tick and setTime subtract the time
     * elapsed since then from each course's span.
     */
    private long mBaseTime;

    /**
     * Passing a non-Activity Context leads to a ClassCastException on the first timer tick.
     */
    public HopeActiveCourseMainAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Each call replaces the previous timer with its own, first tick at once and then every 1000 ms, so
     * activeCourses must not be null here.
     */
    public void setData(List<ActiveCourseResponse.ResultBean.ActiveCourse> activeCourses) {
        this.activeCourses = activeCourses;
        mBaseTime = System.currentTimeMillis();
        startTime();

    }

    /**
     * Cancelling first keeps two timers from updating the same rows.
     */
    private void startTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The task captures this local timer, so it cancels its own timer even after mTimer has
        // been replaced.
        final Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; once the activity is finishing, the timer stops and
                // nothing more is posted.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs inside runOnUiThread, so notifyItemChanged is called on the main
                        // thread.
                        for (int i = 0; i < activeCourses.size(); i++) {
                            // Remaining time is end minus start less the time since setData,
                            // minus one second. For example, end minus start of 5000 ms stores
                            // 4000 in useTime on the first tick.
                            Long endStamp = DateUtil.date2TimeStamp(activeCourses.get(i).count_down_end, "yyyy-MM-dd HH:mm:ss");
                            Long startStamp = DateUtil.date2TimeStamp(activeCourses.get(i).count_down_start, "yyyy-MM-dd HH:mm:ss");
                            long useTime = endStamp - startStamp - (System.currentTimeMillis() - mBaseTime);
                            // A row with 1000 ms or less left is skipped, so its useTime and
                            // timeFlag keep their last values.
                            if (useTime > 1000) {
                                useTime = useTime - 1000;
                                activeCourses.get(i).useTime = useTime;
                                // timeFlag is cleared the first time the remaining time falls to
                                // 1000 ms or less, e.g. 1800 minus 1000 gives 800. Any other case
                                // sets it true. The row is rebound in both branches.
                                if (useTime <= 1000 && activeCourses.get(i).timeFlag) {
                                    activeCourses.get(i).timeFlag = false;
                                    notifyItemChanged(i);
                                } else {
                                    activeCourses.get(i).timeFlag = true;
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
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hopeart_active_courses, parent, false);
        return new HotGoodsViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ActiveCourseResponse.ResultBean.ActiveCourse data) {
        final HotGoodsViewHolder hotGoodsViewHolder = (HotGoodsViewHolder) holder;

        // A parse failure is only logged, and the text fields below are still filled in.
        try {
            setTime(hotGoodsViewHolder, data);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        hotGoodsViewHolder.tvCourseName.setText(data.goods_name);
        hotGoodsViewHolder.tvCourseDate.setText(data.start_date + " - " + data.end_date);
        hotGoodsViewHolder.tvCoursePrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.signup_amount));
        hotGoodsViewHolder.tvOriginPrice.setText(ParentApplication.getContext().getString(R.string.mall_cost, data.original_amount));
        // setFlags replaces the paint's whole flag set with strike-through alone.
        hotGoodsViewHolder.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }


    class HotGoodsViewHolder extends BaseRecyclerAdapter.Holder {

        @Bind(R.id.tvCourseName)
        TextView tvCourseName;
        @Bind(R.id.tvCourseDate)
        TextView tvCourseDate;
        @Bind(R.id.tvCoursePrice)
        TextView tvCoursePrice;
        @Bind(R.id.tvOriginPrice)
        TextView tvOriginPrice;
        @Bind(R.id.tvDown)
        TextView tvDown;
        @Bind(R.id.status)
        TextView status;

        public HotGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both strings must match yyyy-MM-dd HH:mm:ss. The countdown is end minus start less the time
     * since setData, in whole seconds, and rests at 00:00:00.
     */
    private void setTime(HotGoodsViewHolder viewHolder, ActiveCourseResponse.ResultBean.ActiveCourse dateBean) throws ParseException {

        Long endTime = DateUtil.date2TimeStamp(dateBean.count_down_end, "yyyy-MM-dd HH:mm:ss");
        Long startTime = DateUtil.date2TimeStamp(dateBean.count_down_start, "yyyy-MM-dd HH:mm:ss");
        // The 1000 ms floor makes a finished or overdue countdown show one second, which
        // setTimeShow turns into 00:00:00 by subtracting one. For example, 1000 / 1000 = 1 becomes
        // 00:00:00.
        Long useTime = Math.max(endTime - startTime - (System.currentTimeMillis() - mBaseTime), 1000L);

        setTimeShow(useTime / 1000, viewHolder);

    }

    /**
     * Hours are not wrapped at 24, and one second is taken off with a borrow. For example, 3600 s
     * gives 1:0:0, and the borrow through minutes and hours gives 00:59:59.
     */
    private void setTimeShow(long second, HotGoodsViewHolder viewHolder) {
        int mHours = (int) (second / 3600);
        int mMinutes = (int) (second / 60 % 60);
        int mSecond = (int) (second % 60);
        int day = mHours / 24;
        mSecond = mSecond - 1;
        if (mSecond < 0) {
            mMinutes = mMinutes - 1;
            if (mMinutes < 0) {
                mHours = mHours - 1;
                mMinutes = 59;
            }
            mSecond = 59;
        }

        String mHoursStr, mMinutesStr, mSecondStr;
        // Pads to two digits; 100 hours or more prints three or more.
        mHoursStr = mHours < 10 ? "0" + mHours : "" + mHours;
        mMinutesStr = mMinutes < 10 ? "0" + mMinutes : "" + mMinutes;
        mSecondStr = mSecond < 10 ? "0" + mSecond : "" + mSecond;
        String hour = "上架倒计时 " + mHoursStr + ":" + mMinutesStr + ":" + mSecondStr;
        viewHolder.tvDown.setText(hour);


    }

}
