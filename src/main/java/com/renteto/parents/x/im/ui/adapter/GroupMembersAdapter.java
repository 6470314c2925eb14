/*
 * Lists GroupMember items under an optional header view, keeping adapter position 0 for the header
 * and shifting members down by one. getItemViewType picks the header type only at position 0 after
 * setHeadView, onCreateViewHolder builds a holder for that type, and onBindViewHolder maps
 * positions back to member indices. Rows show a name, a children line for the current parent and
 * an admin marker. Taps go to the base class's itemClickListener.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.viewholder.EmptyViewHolder;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GroupMembersAdapter extends BaseRecyclerAdapter<GroupMember> {
    private View headView;
    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the header view and type 1 inflates a member row. Any other type yields
        // null, such as the -1 given for position 0 when no header is set.
        if (viewType == 0) {
            return new EmptyViewHolder(headView);
        } else if (viewType == 1) {
            GroupMembersVH holder = new GroupMembersVH(LayoutInflater.from(mContext).inflate(R.layout.item_group_members, parent, false));
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupMembersVH) {
            // Converts the adapter position to a list index: position 3 binds mItems[2]. The 0
            // branch keeps the index in range if a member row is ever bound at the header slot.
            GroupMember member = mItems.get((position == 0) ? position : position - 1);
            GroupMembersVH mHolder = (GroupMembersVH) holder;
            mHolder.tv_name.setText(RongUtils.getDefaultName(member.user_name,"",member.user_type));
            // The children line appears only on the current parent's own row, and only when
            // students is non-empty. The else branch clears both visibility and text, so a
            // recycled row never shows another member's children.
            if (member.user_id.equals(RenteToParent.getParentId()) && !TextUtils.isEmpty(member.students)){
                mHolder.tv_child.setVisibility(View.VISIBLE);
                mHolder.tv_child.setText("孩子："+member.students);
            }else{
                mHolder.tv_child.setVisibility(View.GONE);
                mHolder.tv_child.setText("");
            }
            Glide.with(mContext).load(member.user_avatar).apply(new RequestOptions().placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait)).into(mHolder.iv_avatar);
            //1：管理员
            if ("1".equals(member.duty_type)) {
                mHolder.tv_manager.setVisibility(View.VISIBLE);
            } else if("3".equals(member.duty_type)){
                mHolder.tv_manager.setVisibility(View.GONE);
            } else {
                mHolder.tv_manager.setVisibility(View.GONE);
            }
            mHolder.ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter position, not the list index. The listener therefore gets
                    // one more than the member's place in mItems: a tap at position 3 reports 3
                    // for mItems[2].
                    itemClickListener.onItemClick(((GroupMembersVH) holder).ll_container, member, position, 0);
                }
            });
        }
    }

    public void setHeadView(View headView){
        this.headView=headView;
    }

    @Override
    public int getItemCount() {
        // Always one more than the member count, so position 0 is counted even when no header is
        // set.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0 && headView!=null){
            return 0;
        }else if(position>0){
            return 1;
        }
        return -1;
    }

    private static class GroupMembersVH extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_child;
        private SelectableRoundedImageView iv_avatar;
        private LinearLayout ll_container;
        private TextView tv_manager;

        public GroupMembersVH(View itemView) {
            super(itemView);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_child = (TextView) itemView.findViewById(R.id.tv_child);
            tv_manager = (TextView) itemView.findViewById(R.id.tv_manager);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
