/*
 * Adapts a list of campus entries to rows built from the widget_school layout, and leaves all
 * field binding to BranchVH. Each row is inflated with no parent.
 */
package com.renteto.parents.x.student.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.adapter.holder.BranchVH;

import java.util.List;

public class BranchAdapter extends SimpleAdapter<BranchListResponse.ResultBean.DataBean.CampuslistBean, BranchVH> {
    public BranchAdapter(List<BranchListResponse.ResultBean.DataBean.CampuslistBean> dataList) {
        super(dataList);
    }

    @Override
    protected BranchVH createViewHolder(LayoutInflater mInflater, int viewType) {
       return new BranchVH(mInflater.inflate(R.layout.widget_school,null));
    }

    @Override
    protected void onBindViewHolder(BranchVH schoolVH, int position) {
        schoolVH.bind(getItem(position),position);
    }
}
