/*
 * Lists refund records, each row a QuitApplyRecordVH given its DataBean, its position and the
 * shared QuitApplyDetailsActions. Through those actions a row can ask to cancel an application by
 * id or to open details by refund record id.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.OrderRefundRecordListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.QuitApplyRecordVH;

import java.util.List;

public class QuitApplyRecordAdapter extends SimpleAdapter<OrderRefundRecordListResponse.ResultBean.DataBean, QuitApplyRecordVH> {
    /**
     * The same instance is handed to every row on bind.
     */
    private QuitApplyDetailsActions actions;

    public QuitApplyRecordAdapter(List<OrderRefundRecordListResponse.ResultBean.DataBean> dataList, QuitApplyDetailsActions actions) {
        super(dataList);
        this.actions = actions;
    }

    @Override
    protected QuitApplyRecordVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new QuitApplyRecordVH(inflater.inflate(R.layout.widget_apply_quit_record, null));
    }

    @Override
    protected void onBindViewHolder(QuitApplyRecordVH viewHolder, int position) {
        viewHolder.bind(getItem(position), position, actions);
    }

    /**
     * Implemented by the owning screen; each method takes a single id string.
     */
    public interface QuitApplyDetailsActions {

        void cancelApply(String id);

        void toApplyDetails(String refund_record_id);
    }
}
