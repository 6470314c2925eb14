/*
 * Binds Friend items to rows that show a display name and an avatar, using one row layout and no
 * click handling. The name comes from RongUtils.getDefaultName, given the name, phone and user
 * type. Glide loads the portrait URI with the default portrait as both placeholder and error
 * image.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CreateGroupMembersAdapter extends BaseRecyclerAdapter<Friend> {
    public CreateGroupMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_create_group_member, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // mItems is indexed directly by position because no header shifts the list.
        if (holder instanceof ViewHolder) {
            Friend friend = mItems.get(position);
            ViewHolder mViewHolder = (ViewHolder) holder;
            mViewHolder.tv_name.setText(RongUtils.getDefaultName(friend.getName(),friend.getPhone(),friend.getUserType()));
            Glide.with(mContext).load(friend.getPortraitUri()).apply(new RequestOptions()
                    .placeholder(R.mipmap.de_default_portrait)
                    .error(R.mipmap.de_default_portrait))
                    .into(mViewHolder.iv_avatar);
        }
    }

    /**
     * Looks up the avatar and name views once for each inflated row.
     */
    static  class ViewHolder extends RecyclerView.ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_avatar= (SelectableRoundedImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
