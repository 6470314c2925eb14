/*
 * Lists installment orders through SimpleAdapter. Each row's InstallmentOrdersVH gets the item,
 * its position and the shared OrderActions object. remove deletes one order by id.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.InstallmentOrdersResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.InstallmentOrdersVH;

import java.util.List;

public class InstallmentOrdersAdapter extends SimpleAdapter<InstallmentOrdersResponse.Result.DataBean, InstallmentOrdersVH> {

    private OrderActions actions;

    public InstallmentOrdersAdapter(List<InstallmentOrdersResponse.Result.DataBean> dataList, OrderActions actions) {
        super(dataList);
        this.actions = actions;
    }

    @Override
    protected InstallmentOrdersVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new InstallmentOrdersVH(inflater.inflate(R.layout.installment_orders_listview_itme, null));
    }

    @Override
    public void onBindViewHolder(InstallmentOrdersVH holder, int position) {
        holder.bind(getItem(position), position, actions);
    }

    /**
     * Finds the first bean whose order_id equals orderId, removes it by index and refreshes the
     * list. Breaking right after the removal stops the for-each before it touches the changed list
     * again. Without a match nothing changes. Example: for ids a, b and c, remove("b") removes
     * index 1.
     */
    public void remove(String orderId) {
        int index=0;

        for (InstallmentOrdersResponse.Result.DataBean bean : this.dataList) {
            if(bean.order_id.equals(orderId)) {
                this.dataList.remove(index);
                notifyDataSetChanged();
                break;
            }
            index++;
        }
    }


    /**
     * Declares no methods and is only handed on to each holder's bind.
     */
    public interface OrderActions {
    }
}
