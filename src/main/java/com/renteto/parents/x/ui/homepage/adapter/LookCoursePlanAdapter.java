/*
 * Shows a numbered list of course-plan entries, each with a course name, a unit name and a status
 * button. onBind takes the button text from the static live-status map. It also attaches a click
 * listener that hands the row's item to the callback set through setOnItemLookCourseClickListener.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.LookCoursePlanResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.TipView;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class LookCoursePlanAdapter extends BaseRecyclerAdapter<LookCoursePlanResponse.Result> {
    private OnItemLookCoursePlayBackClickListener onItemLookCoursePlayBackClickListener;

    /**
     * Maps live_status codes "1" to "4" to the button labels; any other code has no entry.
     */
    public static Map<String, String> map = new HashMap<>();

    static {
        map.put("1", "进入教室");
        map.put("2", "未开始");
        map.put("3", "课程回放");
        map.put("4", "已退费");
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_look_courseplan_item, parent, false);
        return new LookCoursePlanAdapterViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, LookCoursePlanResponse.Result data) {
        LookCoursePlanAdapterViewHolder viewHolder = (LookCoursePlanAdapterViewHolder) holder;
        // Passes the one-based row number to the TipView; for example, position 0 shows as 1.
        viewHolder.tipLookcourseCount.setText(position + 1);
        viewHolder.tvCourseName.setText(data.getLive_category());
        viewHolder.tvUnitName.setText(data.getUnit_name());
        // For a status outside the map the button text is left untouched, so a reused holder keeps
        // the label of the row it showed before.
        if (map.containsKey(data.getLive_status())) {
            viewHolder.tvCoursePlayback.setText(map.get(data.getLive_status()));
        }

        // Each bind sets a new listener that captures this row's data and replaces the one from
        // the holder's previous row. The callback field is read at click time, so it only has to
        // be set before the first tap.
        viewHolder.tvCoursePlayback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemLookCoursePlayBackClickListener.OnItemLookCoursePlayBackClick(data);
            }
        });

    }

    public void setOnItemLookCourseClickListener(OnItemLookCoursePlayBackClickListener onItemLookCoursePlayBackClickListener) {
        this.onItemLookCoursePlayBackClickListener = onItemLookCoursePlayBackClickListener;
    }

    public interface OnItemLookCoursePlayBackClickListener {
        void OnItemLookCoursePlayBackClick(LookCoursePlanResponse.Result item);
    }

    class LookCoursePlanAdapterViewHolder extends Holder {
        @Bind(R.id.tip_lookcourse_count)
        TipView tipLookcourseCount;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_unit_name)
        TextView tvUnitName;
        @Bind(R.id.tv_course_playback)
        TextView tvCoursePlayback;

        public LookCoursePlanAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
