/*
 * Shows leave courses in a list widget, one row per course with its goods_name as the only text.
 * Callers pass the list in through setData, which asks the widget to redraw. getCount then reads
 * the list's size through DataUtils.getSize, and getView binds each row.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;

import java.util.List;

public class LeaveClassAdapter extends BaseAdapter{
    private List<LeaveCourseResponse.ResultBean.LeaveCourse> timePlans;
    private LayoutInflater layoutInflater;

    public LeaveClassAdapter(Context context) {
        layoutInflater =LayoutInflater.from(context);
    }

    public void setData(List<LeaveCourseResponse.ResultBean.LeaveCourse> timePlans){
        this.timePlans = timePlans;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return DataUtils.getSize(timePlans);
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the course at that position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The course is read before the null check, so position must stay below getCount.
        LeaveCourseResponse.ResultBean.LeaveCourse timePlan = timePlans.get(position);
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.widget_leave_class, parent, false);
            holder = new ViewHolder();
            holder.tvClassName= (TextView) convertView.findViewById(R.id.tvClassName);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder that the first branch stored as its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvClassName.setText(timePlan.goods_name);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    static class ViewHolder {
        TextView tvClassName;
    }
}
