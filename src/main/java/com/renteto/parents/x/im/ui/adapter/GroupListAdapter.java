/*
 * Binds Groups items to rows that show a name, an avatar and a type badge, and forwards row taps
 * to the base class's itemClickListener. Glide loads the avatar through the application context,
 * with the default group image as both placeholder and error image.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GroupListAdapter extends BaseRecyclerAdapter<Groups> {
    public GroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupListVH holder = new GroupListVH(LayoutInflater.from(mContext).inflate(R.layout.item_group_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupListVH) {
            Groups group = mItems.get(position);
            GroupListVH mHolder = (GroupListVH) holder;
            mHolder.tv_group_name.setText(group.group_name);
            Glide.with(ParentApplication.getContext()).load(group.group_avatar).apply(new RequestOptions().placeholder(R.mipmap.default_groups).error(R.mipmap.default_groups)).into(mHolder.iv_avatar);
            // Each branch sets visibility because holders are recycled. An unknown or null type
            // hides the badge rather than keeping an earlier row's text.
            if ("1".equals(group.type)) {//1：内部群 2：班级群
                mHolder.tv_type_mark.setVisibility(View.VISIBLE);
                mHolder.tv_type_mark.setText("内部");
            } else if ("2".equals(group.type)) {
                mHolder.tv_type_mark.setVisibility(View.VISIBLE);
                mHolder.tv_type_mark.setText("班级");
            } else {
                mHolder.tv_type_mark.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind and replaces the previous one. It reports
            // the tapped container, the group, the bound position and a fixed tag of 0.
            // itemClickListener must be set before any tap.
            mHolder.ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(((GroupListVH) holder).ll_container, group, position, 0);
                }
            });
        }
    }
    /**
     * Looks up the avatar, name, type badge and container once for each inflated row.
     */
    private class GroupListVH extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_group_name;
        private TextView tv_type_mark;
        private LinearLayout ll_container;

        public GroupListVH(View itemView) {
            super(itemView);
            iv_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_group_name = (TextView) itemView.findViewById(R.id.tv_group_name);
            tv_type_mark = (TextView) itemView.findViewById(R.id.tv_type_mark);
            ll_container = (LinearLayout) itemView.findViewById(R.id.ll_container);
        }
    }
}
