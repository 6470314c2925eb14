/*
 * Shows the sub-goods of one order as rows in a RecyclerView, one row per list entry. refresh
 * swaps in the data and redraws. onCreateViewHolder always builds the same row type.
 * onBindViewHolder picks a title, then shows or hides each text view depending on whether its
 * field is empty. The online flag, the parent order status and the click listener are only stored,
 * through setters or the constructor.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.MyOrderDetailsResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public  final  static  int  HEAD=1;
    public  final  static  int  ITEM=2;
    public  final  static  int  BLANK=3;
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until refresh is called.
     */
    private List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> orderDetailList = new ArrayList<>();
    public String is_onLine;
    public int parentOrderStatus;


    public void setParentOrderStatus(int parentOrderStatus) {
        this.parentOrderStatus = parentOrderStatus;
    }

    public void setIsOnLine(String is_onLine) {
        this.is_onLine = is_onLine;
    }

    public OrderDetailsAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Keeps the caller's list object itself rather than a copy. It must not be null, because
     * getItemCount calls size() on it.
     */
    public void refresh(List<MyOrderDetailsResponse.ResultBean.SubGoodsBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates the same layout, so each holder is an ItemViewHolder.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderDetailsResponse.ResultBean.SubGoodsBean bean = orderDetailList.get(position);

        // The title comes from the first non-empty of goods_name, name and match_name. For
        // example, goods_name "" and name "Piano" give "Piano". If all three are empty, goodsTitle
        // stays null and the title view is hidden below.
        String goodsTitle=null;
        if (!TextUtils.isEmpty(bean.goods_name)){
            goodsTitle=bean.goods_name;
        }else if (!TextUtils.isEmpty(bean.name)){
            goodsTitle=bean.name;
        }else if (!TextUtils.isEmpty(bean.match_name)){
            goodsTitle=bean.match_name;
        }
        // This cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Each field sets visibility in both branches. Holders are recycled, so a view hidden for
        // one row would otherwise stay hidden, or show stale text, for the next row.
        if (!TextUtils.isEmpty(bean.course_name)&&bean.course_name!=null){
            viewHolder.tvCourseTitle.setVisibility(View.VISIBLE);
            viewHolder.tvCourseTitle.setText(bean.course_name);
        }else {
            viewHolder.tvCourseTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(goodsTitle)&&goodsTitle!=null){
            viewHolder.tvGoodsTitle.setVisibility(View.VISIBLE);
            viewHolder.tvGoodsTitle.setText(goodsTitle);

        }else {
            viewHolder.tvGoodsTitle.setVisibility(View.GONE);
        }


        // Teacher, date, address and lesson count are each shown after a fixed label prefix; the
        // course title and goods title are shown without one.
        if (!TextUtils.isEmpty(bean.teacher_name)&&bean.teacher_name!=null){
            viewHolder.tvCourseTeacher.setVisibility(View.VISIBLE);
            viewHolder.tvCourseTeacher.setText("老师："+bean.teacher_name);
        }else {
            viewHolder.tvCourseTeacher.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.date_time)&&bean.date_time!=null){
            viewHolder.tvCourseData.setVisibility(View.VISIBLE);
            viewHolder.tvCourseData.setText("时间："+bean.date_time);
        }else {
            viewHolder.tvCourseData.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.address)&&bean.address!=null){
            viewHolder.tvAddress.setVisibility(View.VISIBLE);
            viewHolder.tvAddress.setText("地址："+bean.address);
        }else {
            viewHolder.tvAddress.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.total_lesson)&&bean.total_lesson!=null){
            viewHolder.tvCourseCount.setVisibility(View.VISIBLE);
            viewHolder.tvCourseCount.setText("课时："+bean.total_lesson);
        }else {
            viewHolder.tvCourseCount.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return orderDetailList.size();
    }


    public interface OnItemClickListener {
        void onItemClick(MyOrderDetailsResponse.ResultBean.SubGoodsBean bean);
    }

    /**
     * Set only by the constructor.
     */
    public OnItemClickListener onItemClickListener;


    /**
     * Its fields are filled by ButterKnife.bind in the constructor, from the ids in
     * item_order_details.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvGoodsTitle)
        TextView tvGoodsTitle;
        @Bind(R.id.tvCourseTitle)
        TextView tvCourseTitle;
        @Bind(R.id.tvCourseData)
        TextView tvCourseData;
        @Bind(R.id.tvCourseCount)
        TextView tvCourseCount;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.tvCourseTeacher)
        TextView tvCourseTeacher;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
