/*
 * Shows the first OrganizationInfo in mItems as one flat list, with its sub-groups first and its
 * users after them. getItemViewType returns 1 for positions inside the sublist and 2 for the rest,
 * and getItemCount adds the two lengths. onCreateViewHolder and onBindViewHolder follow the same
 * split. A group row sends type 0 to itemClickListener unless its num is "0". A user row takes its
 * checkbox state from OrganizationEvent on every bind and sends type 1 with the user's own index.
 * Entries of mItems after the first are never read.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 机构的列表适配器
 */
public class OrganizationSelectAdapter extends BaseRecyclerAdapter<OrganizationInfo> {

    private int count = 0;

    public OrganizationSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 is a group row and type 2 is a user row, matching the codes from getItemViewType.
        if (viewType == 1) {
            return new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group, parent, false));
        } else if (viewType == 2) {
            return new UserVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_user_select, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Only the first OrganizationInfo feeds the list, in the same way getItemCount and
        // getItemViewType read only index 0.
        final OrganizationInfo data = mItems.get(0);
        if (holder instanceof GroupVH) {
            // With no sublist, a group holder is left unbound, but getItemViewType never gives
            // type 1 in that case.
            if (data.getSublist() != null && data.getSublist().size() > 0) {
                final List<OrganizationResponse.ResultBean.DataBean> dataBeanList = data.getSublist();
                // Groups take adapter positions 0 to sublist size minus 1, so position indexes the
                // sublist directly.
                final OrganizationResponse.ResultBean.DataBean dataBean = dataBeanList.get(position);

                ((GroupVH) holder).tv_group_name.setText(dataBean.name);
                ((GroupVH) holder).tv_num.setText(dataBean.num);
                // The spacer shows only under the last group, and only when user rows follow it.
                // With 3 groups and 2 users, the row at position 2 shows it. With 3 groups and no
                // users, no row shows it.
                if (position == dataBeanList.size() - 1 && data.getUser_info() != null && data.getUser_info().size() > 0) {
                    ((GroupVH) holder).view_space.setVisibility(View.VISIBLE);
                } else {
                    ((GroupVH) holder).view_space.setVisibility(View.GONE);
                }
                ((GroupVH) holder).rl_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // num is compared as a string, so a group whose num is "0" ignores clicks.
                        if ("0".equals(dataBean.num)) {
                            return;
                        }
                        // Type 0 marks a group click, and the listener gets the DataBean and the
                        // adapter position.
                        itemClickListener.onItemClick(((GroupVH) holder).rl_organization, dataBean, position, 0);
                    }
                });
            }
        } else if (holder instanceof UserVH) {
            if (data.getUser_info() != null && data.getUser_info().size() > 0) {
                // users follow the groups in the list
                final int userPosition = position - (data.getSublist() == null ? 0 : data.getSublist().size());
                // With 3 groups, adapter position 4 gives userPosition 1, which is the second
                // user.
                final Friend userInfo = data.getUser_info().get(userPosition);

                // The selection is read again from OrganizationEvent on each bind, so a recycled
                // row shows the current state. The result is also written onto the Friend as "1"
                // for selected and "2" for not selected.
                if (OrganizationEvent.isContained(userInfo)) {
                    userInfo.setIsSelect("1");
                    ((UserVH) holder).cb_select_friend.setChecked(true);
                } else {
                    userInfo.setIsSelect("2");
                    ((UserVH) holder).cb_select_friend.setChecked(false);
                }

                ((UserVH) holder).tv_user_name.setText(RongUtils.getDefaultName(userInfo.getName(), userInfo.getPhone(), userInfo.getUserType()));
                Glide.with(mContext).load(userInfo.getPortraitUri()).apply(new RequestOptions()
                        .placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait))
                        .into(((UserVH) holder).iv_avatar);

                ((UserVH) holder).ll_organization.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 marks a user click. The listener gets the index into user_info,
                        // not the adapter position.
                        itemClickListener.onItemClick(((UserVH) holder).ll_organization, userInfo, userPosition, 1);
                    }
                });

            }
        }
    }

    @Override
    public int getItemCount() {
        // With no item there are no rows, so nothing else is bound.
        if (mItems == null || mItems.size() == 0) {
            return 0;
        } else {
            int groupLen = mItems.get(0).getSublist() == null ? 0 : mItems.get(0).getSublist().size();
            int userLen = mItems.get(0).getUser_info() == null ? 0 : mItems.get(0).getUser_info().size();
            // For example, 3 groups and 2 users give 5 rows.
            return groupLen + userLen;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (mItems != null && mItems.size() > 0) {
            // With a sublist of size 3, positions 0 to 2 return 1 and positions 3 and up return 2.
            if (mItems.get(0).getSublist() != null && mItems.get(0).getSublist().size() > position) {
                return 1;
            } else {
                return 2;
            }
        } else {
            // -1 is returned only when mItems is empty, and getItemCount is 0 then.
            return -1;
        }
    }

    /**
     * 获取子节点的员工总数
     */
    public int getGroupUserCount(List<OrganizationResponse.ResultBean.DataBean> dataBeanList) {

        // Adds the user_info sizes of every bean, recursing into each non-empty sublist. For
        // example, groups with 2 and 3 users, where the second has a child group with 1 user, give
        // 6. Each bean's user_info must be non-null, because its size is read without a check.
        int total = 0;
        for (OrganizationResponse.ResultBean.DataBean dataBean : dataBeanList) {
            total += dataBean.user_info.size();
            if (dataBean.sublist != null && dataBean.sublist.size() > 0) {
                List<OrganizationResponse.ResultBean.DataBean> dataBeanList1 = dataBean.sublist;
                total += getGroupUserCount(dataBeanList1);
            }
        }
        return total;
    }

    /**
     * Holds the views of one group row from item_organization_group.
     */
    private static class GroupVH extends RecyclerView.ViewHolder {

        private TextView tv_group_name;
        private TextView tv_num;
        private View view_space;
        private RelativeLayout rl_organization;

        public GroupVH(View itemView) {
            super(itemView);
            tv_group_name = (TextView) itemView.findViewById(R.id.tv_group_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            view_space = itemView.findViewById(R.id.view_space);
            rl_organization = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
        }
    }


    /**
     * Holds the views of one user row from item_organization_user_select, including the selection
     * checkbox.
     */
    private static class UserVH extends RecyclerView.ViewHolder {

        private LinearLayout ll_organization;
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;
        private CheckBox cb_select_friend;

        public UserVH(View itemView) {
            super(itemView);
            ll_organization = (LinearLayout) itemView.findViewById(R.id.ll_organization);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
            cb_select_friend = (CheckBox) itemView.findViewById(R.id.cb_select_friend);
        }
    }
}
