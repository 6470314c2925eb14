/*
 * Flattens the first OrganizationInfo in mItems into one list, with its sub-groups first and then
 * its users; later entries are not shown. getItemCount and getItemViewType both work from the
 * sizes of those two lists. onBindViewHolder turns a user row's position back into a user index by
 * subtracting the group count. Taps reach the base class's itemClickListener with tag 0 for groups
 * and 1 for users, and getGroupUserCount separately totals users across a nested group tree.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<OrganizationInfo> {
    /**
     * Set by getGroupUserCount to the total of its outermost call.
     */
    private int count=0;
    public OrganizationAdapter(Context context) {
        super(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a sub-group row and type 2 a user row. The -1 given when mItems is empty
        // yields null.
        if (viewType == 1) {
            return new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group, parent, false));
        } else if (viewType == 2) {
            return new UserVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_user, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the first entry is bound. Every position indexes into its sub-group list or its
        // user list.
        final OrganizationInfo mOrganizationInfo = mItems.get(0);
        if ((holder instanceof GroupVH) && mOrganizationInfo.getSublist() != null && mOrganizationInfo.getSublist().size() > 0) {
            List<OrganizationResponse.ResultBean.DataBean> groups = mOrganizationInfo.getSublist();
            final OrganizationResponse.ResultBean.DataBean group = groups.get(position);
            GroupVH mHolder = (GroupVH) holder;
            mHolder.tv_group_name.setText(group.name);
            mHolder.tv_num.setText(group.num);
            // The spacer shows under the last group row only when users follow, dividing the two
            // sections. Every other row hides it, because holders are recycled.
            if (position == groups.size() - 1 && mOrganizationInfo.getUser_info() != null && mOrganizationInfo.getUser_info().size() > 0) {
                mHolder.view_space.setVisibility(View.VISIBLE);
            } else {
                mHolder.view_space.setVisibility(View.GONE);
            }
            mHolder.rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A group whose num is the string "0" ignores taps. Other groups report the
                    // group, its position and tag 0.
                    if ("0".equals(group.num)) {
                        return;
                    }
                    itemClickListener.onItemClick(((GroupVH) holder).rl_organization, group, position, 0);
                }
            });
        } else if ((holder instanceof UserVH) && mOrganizationInfo.getUser_info() != null && mOrganizationInfo.getUser_info().size() > 0) {
            // 用户排在子群之后
            final int groupCount = mOrganizationInfo.getSublist() == null ? 0 : mOrganizationInfo.getSublist().size();
            // Example: with 3 groups and 2 users, positions 3 and 4 bind users 0 and 1.
            final Friend userInfo = mOrganizationInfo.getUser_info().get(position - groupCount);
            UserVH mHolder = (UserVH) holder;
            // Falls back to the phone number when the name is empty or null.
            mHolder.tv_user_name.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() : userInfo.getName());
            Glide.with(mContext).load(userInfo.getPortraitUri()).apply(new RequestOptions().placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait)).into(mHolder.iv_avatar);
            mHolder.rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the user's index within user_info, not the adapter position, with
                    // tag 1.
                    itemClickListener.onItemClick(((UserVH) holder).rl_organization, userInfo, position - groupCount, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 3 sub-groups and 2 users the count is 5. A null list counts as 0, and a null or
        // empty mItems gives 0.
        return mItems == null || mItems.size() == 0 ? 0 : (mItems.get(0).getSublist() == null ? 0 : mItems.get(0).getSublist().size()) + (mItems.get(0).getUser_info() == null ? 0 : mItems.get(0).getUser_info().size());
    }

    @Override
    public int getItemViewType(int position) {
        if(mItems!=null && mItems.size()>0){
            // Positions below the sub-group count are group rows. Every later position is a user
            // row, as is every position when sublist is null.
            if (mItems.get(0).getSublist() != null && mItems.get(0).getSublist().size() > position) {
                return 1;
            } else {
                return 2;
            }
        }else{
            return -1;
        }
    }

    // 递归遍历子群返回用户数
    public int getGroupUserCount(List<OrganizationResponse.ResultBean.DataBean> groups) {
        // Depth-first sum: each group adds its own user_info size plus the total of its nested
        // sublist. Example: group A with 2 users and child B with 3 users gives 5. Expects groups
        // and every user_info list to be non-null.
        int total = 0;
        for (OrganizationResponse.ResultBean.DataBean group : groups) {
            total += group.user_info.size();
            if (group.sublist != null && group.sublist.size() > 0) {
                total += getGroupUserCount(group.sublist);
            }
        }
        // Each recursive call also writes count, but the outermost call writes last, so count ends
        // as the top-level total.
        count = total;
        return total;
    }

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

    private static class UserVH extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;
        private RelativeLayout rl_organization;

        public UserVH(View itemView) {
            super(itemView);
            rl_organization = (RelativeLayout) itemView.findViewById(R.id.rl_organization);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_user_name = (TextView) itemView.findViewById(R.id.tv_user_name);
        }
    }


}
