/*
 * Lists the sub-orders inside one refundable order, inflating widget_quitapply_item per row and
 * letting QuitApplyItemVH bind each SubOrderBean with its position. The adapter takes no
 * callbacks.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyItemVH;

import java.util.List;

public class QuitApplyItemAdapter extends SimpleAdapter<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean, QuitApplyItemVH> {
    public QuitApplyItemAdapter(List<OrderRefundListResponse.ResultBean.DataBean.SubOrderBean> dataList) {
        super(dataList);
    }

    @Override
    protected QuitApplyItemVH createViewHolder(LayoutInflater inflater, int viewType) {
        // QuitApplyRecordItemAdapter inflates this same layout, so changes to it affect both
        // lists.
        return new QuitApplyItemVH(inflater.inflate(R.layout.widget_quitapply_item, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyItemVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position);
    }
}
