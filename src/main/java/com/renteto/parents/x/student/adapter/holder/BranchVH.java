/*
 * Shows one campus entry in a list row: the constructor looks up the name TextView once through
 * viewBy, and bind writes the item's campus_name into it each time the row is reused for a
 * position.
 */
package com.renteto.parents.x.student.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class BranchVH extends SimpleViewHolder<BranchListResponse.ResultBean.DataBean.CampuslistBean> {
    private TextView name;

    public BranchVH(View itemView) {
        super(itemView);
        name = (TextView) viewBy(R.id.name);
    }

    @Override
    public void bind(BranchListResponse.ResultBean.DataBean.CampuslistBean bean, int position) {
        name.setText(bean.campus_name);
    }
}
