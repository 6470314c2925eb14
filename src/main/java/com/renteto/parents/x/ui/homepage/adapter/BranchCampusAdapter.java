/*
 * Lists branch campuses grouped by acronym, showing each campus_name under an index header that
 * appears only where a new acronym starts. Grouping only compares neighbouring items, so the list
 * must already be sorted by acronym for each group to get a single header.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.BranchListResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class BranchCampusAdapter extends BaseRecyclerAdapter<BranchListResponse.ResultBean.DataBean.CampuslistBean> {

    /**
     * Kept only to look up the previous item in onBind, so it must hold the same items in the same
     * order as the data the base adapter binds.
     */
    private List<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts;

    public BranchCampusAdapter(List<BranchListResponse.ResultBean.DataBean.CampuslistBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup mParent, int mViewType) {
        View mView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.item_branch_campus, mParent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mViewHolder, int mPosition, BranchListResponse.ResultBean.DataBean.CampuslistBean s) {
        ViewHolder holder = (ViewHolder) mViewHolder;
        // Show the index letter only on the first item of each group
        if (mPosition == 0 || !contacts.get(mPosition - 1).acronym.equals(s.acronym)) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(s.acronym);
        } else {
            holder.tvIndex.setVisibility(View.GONE);
        }
        holder.tvName.setText(s.campus_name);
    }

    class ViewHolder extends BaseRecyclerAdapter<BranchListResponse.ResultBean.DataBean.CampuslistBean>.Holder {
        @Bind(R.id.tv_index)
        TextView tvIndex;
        @Bind(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
