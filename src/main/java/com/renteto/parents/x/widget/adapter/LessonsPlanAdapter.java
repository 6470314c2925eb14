/*
 * Lists the lesson plans of a goods item, one numbered row per lesson showing its order, its open
 * date, week day and class time. setData replaces the list and triggers a redraw. getView reuses
 * rows through a ViewHolder kept in the view tag. It then resets every per-row setting, because a
 * recycled row keeps the previous lesson's state.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;

import java.util.List;

public class LessonsPlanAdapter extends BaseAdapter{
    private List<GoodsDetailResponse.Result.LessonPlan> timePlans;
    private LayoutInflater layoutInflater;

    public LessonsPlanAdapter(Context context) {
        layoutInflater =LayoutInflater.from(context);
    }

    public void setData(List<GoodsDetailResponse.Result.LessonPlan> timePlans){
        this.timePlans = timePlans;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return DataUtils.getSize(timePlans);
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The lesson is read by index, so position must stay below the count from
        // DataUtils.getSize.
        GoodsDetailResponse.Result.LessonPlan timePlan = timePlans.get(position);
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.widget_lesson_plan_item, parent, false);
            holder = new ViewHolder();
            holder.lessonOrder= (TextView) convertView.findViewById(R.id.lessonOrder);
            holder.lessonTimePlan= (TextView) convertView.findViewById(R.id.lessonTimePlan);
            holder.tvOrder= (TextView) convertView.findViewById(R.id.tvOrder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The badge font shrinks as the number gains digits. Positions 0–8 show 1–9 at 12sp,
        // positions 9–98 show 10–99 at 9sp, and anything later shows at 6sp.
        if(position<9){
            holder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else if(position<99){
            holder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,9);
        }else {
            holder.tvOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP,6);
        }
        // The label uses the one-based lesson number, so position 0 reads "第1课时".
        holder.lessonOrder.setText("第"+(position+1)+"课时");
        holder.tvOrder.setText(String.valueOf(position+1));

        // Only an is_finished value of exactly "1" greys out the row. The else branch re-enables
        // the views because a recycled row may still be disabled from a finished lesson.
        if("1".equals(timePlan.is_finished)){
            holder.lessonTimePlan.setEnabled(false);
            holder.lessonOrder.setEnabled(false);
            holder.tvOrder.setEnabled(false);
        }else {
            holder.tvOrder.setEnabled(true);
            holder.lessonOrder.setEnabled(true);
            holder.lessonTimePlan.setEnabled(true);
        }

        // The parts are joined with two spaces, with "周" placed before goods_week.
        holder.lessonTimePlan.setText(timePlan.open_date+"  周"+timePlan.goods_week+"  "+timePlan.class_time);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        TextView lessonOrder;
        TextView tvOrder;
        TextView lessonTimePlan;
    }
}
