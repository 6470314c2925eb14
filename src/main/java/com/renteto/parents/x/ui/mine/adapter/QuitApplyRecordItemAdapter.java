/*
 * Lists the goods under one refund record, with one QuitApplyRecordItemVH per SubGoodsBean bound
 * with its position. The adapter takes no callbacks.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordItemVH;

import java.util.List;

public class QuitApplyRecordItemAdapter extends SimpleAdapter<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean, QuitApplyRecordItemVH> {
    public QuitApplyRecordItemAdapter(List<OrderRefundRecordListResponse.ResultBean.DataBean.SubGoodsBean> dataList) {
        super(dataList);
    }

    @Override
    protected QuitApplyRecordItemVH createViewHolder(LayoutInflater inflater, int viewType) {
        // Shares widget_quitapply_item with QuitApplyItemAdapter, so both lists change together
        // when the layout does.
        return new QuitApplyRecordItemVH(inflater.inflate(R.layout.widget_quitapply_item, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyRecordItemVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position);
    }
}
