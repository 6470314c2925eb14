/*
 * Binds a list of Friend records to ListView rows, each showing a portrait and a name. A view
 * holder is stored in each row's tag, so a recycled row skips the findViewById lookups. nameOf
 * picks the shown name and is shared with SelectFriendListAdapter.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts list: a row per friend with portrait and name (the remark name when set).
 */
public class FriendListAdapter extends BaseAdapter {

    protected final Context mContext;
    protected List<Friend> mList;

    public FriendListAdapter(Context context, List<Friend> list) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getItem never dereference null.
        this.mList = list == null ? new ArrayList<Friend>() : list;
    }

    /**
     * Shows the given list (kept, not copied); null shows none.
     */
    public void updateListView(List<Friend> list) {
        this.mList = list == null ? new ArrayList<Friend>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Friend getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered. Otherwise the holder kept in the tag is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_organization_user, parent, false);
            holder = new ViewHolder();
            holder.iv_avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Friend friend = getItem(position);
        holder.tv_user_name.setText(nameOf(friend));
        // Glide loads the portrait into the row, showing the default portrait both while loading
        // and when the load fails.
        Glide.with(mContext).load(friend.getPortraitUri()).apply(new RequestOptions()
                .placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait))
                .into(holder.iv_avatar);
        return convertView;
    }

    /**
     * Uses the remark name when it is non-empty; otherwise it builds the default name from name,
     * id and user type. For example, a display name of "" falls through to getDefaultName.
     */
    static String nameOf(Friend friend) {
        return TextUtils.isEmpty(friend.getDisplayName())
                ? RongUtils.getDefaultName(friend.getName(), friend.getId(), friend.getUserType())
                : friend.getDisplayName();
    }

    static class ViewHolder {
        SelectableRoundedImageView iv_avatar;
        TextView tv_user_name;
    }
}
