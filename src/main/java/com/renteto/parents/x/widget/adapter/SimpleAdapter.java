/*
 * Lists pending orders grouped by campus, one row per MerchantOrderEntity. Each row shows the
 * campus name and a coloured summary of course count and total amount. A submit button on each row
 * reports the row position to the OnItemSubmitClickListener given at construction. setData swaps
 * the list and triggers a redraw, and rows are reused through a ViewHolder kept in the view tag.
 */
package com.renteto.parents.x.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.common.utils.ColorPhraseUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class SimpleAdapter extends BaseAdapter {
    /**
     * Starts as an empty list so getCount returns 0 before setData is called. setData then expects
     * a non-null list, since getCount calls size() on it directly.
     */
    private List<MerchantOrderEntity> merchantOrderList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private OnItemSubmitClickListener onItemSubmitClickListener;

    public SimpleAdapter(Context context, OnItemSubmitClickListener onItemSubmitClickListener) {
        this.onItemSubmitClickListener = onItemSubmitClickListener;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<MerchantOrderEntity> merchantOrderList) {
        this.merchantOrderList = merchantOrderList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return merchantOrderList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_suborder_pop, parent, false);
            holder = new ViewHolder();
            holder.tv_submit = (TextView) convertView.findViewById(R.id.tv_submit);
            holder.tv_course_name = (TextView) convertView.findViewById(R.id.tv_course_name);
            holder.tv_course_details = (TextView) convertView.findViewById(R.id.tv_course_details);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MerchantOrderEntity entity = merchantOrderList.get(position);
        holder.tv_course_name.setText(entity.campus_name);
        // The braces are passed to ColorPhraseUtils as its separator pair, with #ef4040 as the
        // inner colour and #666666 as the outer colour. For example, 3 sub goods and a total of
        // 120 give "共3门课程 ,合计：￥120", with "3" and "￥120" inside the separators.
        CharSequence courseDetails = ColorPhraseUtils.from("共{" + entity.subGoodsIDList.size() + "}门课程 ,合计：{￥" + entity.totelAmount + "}")
                .withSeparator("{}")
                .innerColor(Color.parseColor("#ef4040"))
                .outerColor(Color.parseColor("#666666"))
                .format();
        holder.tv_course_details.setText(courseDetails);
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the one it was first built for.
        holder.tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSubmitClickListener.onSubmit(position);
            }
        });
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        TextView tv_submit;
        TextView tv_course_name;
        TextView tv_course_details;
    }

    /**
     * Receives the adapter position of the row whose submit button was tapped.
     */
    public interface OnItemSubmitClickListener {
        void onSubmit(int position);
    }
}
