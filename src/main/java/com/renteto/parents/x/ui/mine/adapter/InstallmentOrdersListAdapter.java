/*
 * ListView adapter for the payment-plan entries of one order. Each row shows the installment name,
 * the amount, a payment date and the status. Rows are recycled through a ViewHolder stored as the
 * view's tag. The row background and text colours depend on status_name, so every bind has to set
 * them again for a recycled row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

public class InstallmentOrdersListAdapter extends BaseAdapter {

    /**
     * getCount reads size directly, so the list passed in must not be null.
     */
    private List<InstallmentOrdersResponse.Result.DataBean.PayamentPlansBean> payamentPlansBeanList;

    public InstallmentOrdersListAdapter(List<InstallmentOrdersResponse.Result.DataBean.PayamentPlansBean> payamentPlansBeanList) {
        this.payamentPlansBeanList = payamentPlansBeanList;
    }
    @Override
    public int getCount() {
        return payamentPlansBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return payamentPlansBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order and change if the list is
        // reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A holder is created only for a newly inflated row. Later binds of the same view reuse it
        // through the tag.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.installment_orders_list_itme, null, false);
            viewHolder.installment_lin = (LinearLayout)convertView.findViewById(R.id.installment_lin);
            // Saves the layout's own background before any status colour is applied, so that a
            // later bind with another status can restore it.
            viewHolder.installment_lin_background = viewHolder.installment_lin.getBackground();
            viewHolder.num_name_txt = (TextView)convertView.findViewById(R.id.num_name_txt);
            viewHolder.total_amount_txt = (TextView)convertView.findViewById(R.id.total_amount_txt);
            viewHolder.pay_time_txt = (TextView)convertView.findViewById(R.id.pay_time_txt);
            viewHolder.status_name_txt = (TextView)convertView.findViewById(R.id.status_name_txt);

            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.num_name_txt.setText(payamentPlansBeanList.get(position).num_name);
        viewHolder.total_amount_txt.setText(payamentPlansBeanList.get(position).total_amount);

        // Paid entries show pay_time and all others show payment_date, under the same label.
        // status_name must be non-null here, since equals is called on it.
        if(payamentPlansBeanList.get(position).status_name.equals("已付款")){
            viewHolder.pay_time_txt.setText("付款日期："+payamentPlansBeanList.get(position).pay_time);

        }else{
            viewHolder.pay_time_txt.setText("付款日期："+payamentPlansBeanList.get(position).payment_date);
        }
        viewHolder.status_name_txt.setText(payamentPlansBeanList.get(position).status_name);

        // The empty status and "待付款" set a background color; any other status restores the
        // row's own background. Only a non-empty status sets the two text colors to black.
        if("".equals(payamentPlansBeanList.get(position).status_name)){
            viewHolder.installment_lin.setBackgroundColor(Constants.COLOR_GRAY);
        }else{
            if("待付款".equals(payamentPlansBeanList.get(position).status_name)){
                viewHolder.installment_lin.setBackgroundColor(Constants.COLOR_CHECK_ORANGE);
            }else{
                // Putting the saved drawable back undoes a gray or orange colour left on this
                // recycled row by an earlier bind.
                viewHolder.installment_lin.setBackgroundDrawable(viewHolder.installment_lin_background);
            }
            viewHolder.num_name_txt.setTextColor(Color.BLACK);
            viewHolder.total_amount_txt.setTextColor(Color.BLACK);

        }

        return convertView;
    }

    /**
     * Caches the row's child views and its original background so getView avoids calling
     * findViewById on every bind.
     */
    public final class ViewHolder{
        public LinearLayout installment_lin;
        public Drawable installment_lin_background;
        public TextView num_name_txt;
        public TextView total_amount_txt;
        public TextView pay_time_txt;
        public TextView status_name_txt;


    }
}
