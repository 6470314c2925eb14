/*
 * Lists the installment plans of an order's details in a RecyclerView, one row per plan, using the
 * same row layout as the confirm screen. refresh replaces the list and redraws; onBindViewHolder
 * writes each plan's period name, amount, status name and full pay time, and picks one text colour
 * for the whole row from whether a pay time exists.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

/**
 *   分期订单详情
 *   适配器
 */
public class InstallmentOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so no rows show before refresh is first called.
     */
    private List<MyOrderDetailsResponse.ResultBean.PayamentPlansBean> payamentPlansList = new ArrayList<>();
    private Context context;

    public InstallmentOrderDetailAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<MyOrderDetailsResponse.ResultBean.PayamentPlansBean> payamentPlansList) {
        this.payamentPlansList = payamentPlansList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.installment_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOrderDetailsResponse.ResultBean.PayamentPlansBean payamentPlansBean = payamentPlansList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.periods_txt.setText(payamentPlansBean.num_name);
        // A total_amount of 100 shows as "￥100"; the status name below is shown unchanged.
        itemViewHolder.money_txt.setText(String.valueOf("￥" + payamentPlansBean.total_amount));
        itemViewHolder.pay_status_txt.setText(payamentPlansBean.status_name);
        // An empty or null pay time blanks the date and sets all four texts to color_69; otherwise
        // the full pay time is shown and the texts turn black. Both branches set every colour, so
        // a recycled row never keeps the previous plan's colours.
        if ("".equals(payamentPlansBean.pay_time) || payamentPlansBean.pay_time == null) {
            itemViewHolder.pay_time_txt.setText("");
            itemViewHolder.periods_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.money_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.pay_status_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.pay_time_txt.setTextColor(context.getResources().getColor(R.color.color_69));
        } else {
            itemViewHolder.pay_time_txt.setText(payamentPlansBean.pay_time);
            itemViewHolder.periods_txt.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.money_txt.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.pay_status_txt.setTextColor(context.getResources().getColor(R.color.black));
            itemViewHolder.pay_time_txt.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return payamentPlansList.size();
    }

    //分期明细
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.periods_txt)
        TextView periods_txt;
        @Bind(R.id.money_txt)
        TextView money_txt;
        @Bind(R.id.pay_status_txt)
        TextView pay_status_txt;
        @Bind(R.id.pay_time_txt)
        TextView pay_time_txt;

        /**
         * Only the four text views are bound; no backgrounds are saved because this adapter never
         * changes them.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
