/*
 * Lists refundable orders, each row a QuitApplyVH given its DataBean, its position and the shared
 * QuitApplyActions. Rows report back through those actions. quitApply carries the order id, a list
 * of sub-ids and a phone string, and callServicePhone takes no arguments.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyVH;

import java.util.List;

public class QuitApplyAdapter extends SimpleAdapter<OrderRefundListResponse.ResultBean.DataBean, QuitApplyVH> {
    /**
     * One instance, passed to every row on bind.
     */
    private QuitApplyActions actions;

    public QuitApplyAdapter(List<OrderRefundListResponse.ResultBean.DataBean> dataList, QuitApplyActions actions) {
        super(dataList);
        this.actions = actions;
    }

    @Override
    protected QuitApplyVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new QuitApplyVH(inflater.inflate(R.layout.widget_apply_quit, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position, actions);
    }

    /**
     * Implemented by the screen that owns the list; the adapter only forwards it to the rows.
     */
    public interface QuitApplyActions {
        void quitApply(String id, List<String> selectedSubIds, String phone);

        void callServicePhone();
    }
}
