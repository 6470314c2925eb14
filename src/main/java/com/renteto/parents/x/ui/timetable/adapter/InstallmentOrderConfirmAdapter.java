/*
 * Fills a RecyclerView with the installment plans shown when confirming an installment order, one
 * row per plan. onBindViewHolder writes each plan's period name, amount, status and pay date, then
 * colours the row in two passes: first by whether a pay time exists, then, overriding that, by
 * whether the plan is flagged for payment now. ItemViewHolder keeps the row's original backgrounds
 * so rows that are not highlighted can get them back.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

/**
 *   分期订单确认界面
 *   和订单详情内容 不一样
 */
public class InstallmentOrderConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first refresh.
     */
    private List<InstallmentOrdersResponse.Result.DataBean.PayamentPlansBean> payamentPlansList = new ArrayList<>();
    private Context context;

    public InstallmentOrderConfirmAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<InstallmentOrdersResponse.Result.DataBean.PayamentPlansBean> payamentPlansList) {
        this.payamentPlansList = payamentPlansList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.installment_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InstallmentOrdersResponse.Result.DataBean.PayamentPlansBean payamentPlansBean = payamentPlansList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.periods_txt.setText(payamentPlansBean.num_name);
        // A total_amount of 100 shows as "￥100".
        itemViewHolder.money_txt.setText(String.valueOf("￥" + payamentPlansBean.total_amount));

        // A status name of "待付款" (awaiting payment) is shown as "本期付款" (pay this period); any
        // other status is shown as given.
        if("待付款".equals(payamentPlansBean.status_name)){
            itemViewHolder.pay_status_txt.setText("本期付款");
        }else {
            itemViewHolder.pay_status_txt.setText(payamentPlansBean.status_name);
        }
        // An empty or null pay time leaves the date blank and sets all four texts to color_69; the
        // null test comes second, which works because equals returns false for null.
        if ("".equals(payamentPlansBean.pay_time) || payamentPlansBean.pay_time == null) {
            itemViewHolder.pay_time_txt.setText("");
            itemViewHolder.periods_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.money_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.pay_status_txt.setTextColor(context.getResources().getColor(R.color.color_69));
            itemViewHolder.pay_time_txt.setTextColor(context.getResources().getColor(R.color.color_69));
        } else {
            // Only the part before the first space is shown, so "X Y" displays "X"; a value with
            // no space displays whole.
            String[] paytime = payamentPlansBean.pay_time.split(" ");
            itemViewHolder.pay_time_txt.setText(payamentPlansBean.pay_time.split(" ")[0]);
            itemViewHolder.periods_txt.setTextColor(context.getResources().getColor(R.color.image_overlay_true));
            itemViewHolder.money_txt.setTextColor(context.getResources().getColor(R.color.image_overlay_true));
            itemViewHolder.pay_status_txt.setTextColor(context.getResources().getColor(R.color.image_overlay_true));
            itemViewHolder.pay_time_txt.setTextColor(context.getResources().getColor(R.color.image_overlay_true));
        }

        // Runs after the pay-time colours, so for the plan flagged "1" its white and red text
        // colours replace them, together with the highlight backgrounds.
        if("1".equals(payamentPlansBean.is_need_payment)){
            itemViewHolder.installment_order_lin.setBackgroundResource(R.drawable.lin_blue_green_bg);
            itemViewHolder.periods_txt.setTextColor(context.getResources().getColor(R.color.white));
            itemViewHolder.periods_txt.setBackgroundResource(R.drawable.left_bottom_border_green);
            itemViewHolder.money_txt.setTextColor(context.getResources().getColor(R.color.red));
            itemViewHolder.money_txt.setBackgroundResource(R.drawable.left_bottom_right_border_green);
            itemViewHolder.pay_status_txt.setTextColor(context.getResources().getColor(R.color.white));
            itemViewHolder.pay_status_txt.setBackgroundResource(R.drawable.bottom_right_border_green);
            itemViewHolder.pay_time_txt.setTextColor(context.getResources().getColor(R.color.white));
            itemViewHolder.pay_time_txt.setBackgroundResource(R.drawable.bottom_right_border_green);
        } else {
            // A recycled holder may still carry the highlight backgrounds from an earlier row, so
            // the backgrounds captured at creation are put back; text colours need no reset here
            // because the pay-time branch already set all four.
            itemViewHolder.installment_order_lin.setBackgroundDrawable(itemViewHolder.lin_bg);
            itemViewHolder.periods_txt.setBackgroundDrawable(itemViewHolder.periods_bg);
            itemViewHolder.money_txt.setBackgroundDrawable(itemViewHolder.money_bg);
            itemViewHolder.pay_status_txt.setBackgroundDrawable(itemViewHolder.pay_status_bg);
            itemViewHolder.pay_time_txt.setBackgroundDrawable(itemViewHolder.pay_time_bg);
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
        @Bind(R.id.installment_order_lin)
        LinearLayout installment_order_lin;
        /**
         * Backgrounds as first inflated, read once in the constructor and used by onBindViewHolder
         * to undo the highlight.
         */
        Drawable lin_bg, periods_bg, money_bg, pay_status_bg, pay_time_bg;

        public ItemViewHolder(View view) {
            super(view);
            // Must run before the background reads below, which use the bound fields.
            ButterKnife.bind(this, view);
            lin_bg = installment_order_lin.getBackground();
            periods_bg = periods_txt.getBackground();
            money_bg = money_txt.getBackground();
            pay_status_bg = pay_status_txt.getBackground();
            pay_time_bg = pay_time_txt.getBackground();
        }

    }
}
