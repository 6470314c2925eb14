/*
 * Binds friends to rows with a portrait, a name and a check box for picking group members. No
 * selection is stored in the adapter: each bind reads OrganizationEvent.isContained. A tap on the
 * row or on the box calls toggle, then sets the box from OrganizationEvent again. Because toggle
 * is public and static, the shared choice can also be changed from outside the list.
 */
package com.renteto.parents.x.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts to pick new group members from: a row per friend with a check box. The picked
 * friends are the ones OrganizationEvent holds, so the organization picker sees the same choice.
 */
public class SelectFriendListAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Friend> mList;

    public SelectFriendListAdapter(Context context, List<Friend> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_organization_user_select, parent, false);
            holder = new ViewHolder();
            holder.iv_avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_user_name = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.cb_select_friend = (CheckBox) convertView.findViewById(R.id.cb_select_friend);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Friend friend = getItem(position);
        // Uses the same name rule as the plain contacts list.
        holder.tv_user_name.setText(FriendListAdapter.nameOf(friend));
        Glide.with(mContext).load(friend.getPortraitUri()).apply(new RequestOptions()
                .placeholder(R.mipmap.de_default_portrait).error(R.mipmap.de_default_portrait))
                .into(holder.iv_avatar);
        // Re-read on every bind because rows are recycled; a reused row would otherwise keep the
        // check mark of the friend it showed before.
        holder.cb_select_friend.setChecked(OrganizationEvent.isContained(friend));
        // Listeners are set again on each bind so that the captured friend is the one at this
        // position, not the one the recycled row held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(friend);
                // The box is set from the shared list rather than flipped, so it always mirrors
                // OrganizationEvent.
                holder.cb_select_friend.setChecked(OrganizationEvent.isContained(friend));
            }
        });
        // A CheckBox already flips itself before its click listener runs; the setChecked below
        // then overrides that with the actual state after toggle.
        holder.cb_select_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(friend);
                holder.cb_select_friend.setChecked(OrganizationEvent.isContained(friend));
            }
        });
        return convertView;
    }

    /**
     * Picks the friend, or drops it when it is picked already.
     */
    public static void toggle(Friend friend) {
        // Removal matches on id rather than on the object, so a different Friend instance with the
        // same id is removed. The break removes only the first match.
        if (OrganizationEvent.isContained(friend)) {
            for (int i = 0; i < OrganizationEvent.friendList.size(); i++) {
                if (friend.getId().equals(OrganizationEvent.friendList.get(i).getId())) {
                    OrganizationEvent.friendList.remove(i);
                    break;
                }
            }
            // The flag is set on the passed object, which may not be the same instance as the
            // entry just removed.
            friend.setIsSelect("2");
        } else {
            OrganizationEvent.addFriend(friend);
        }
    }

    static class ViewHolder {
        SelectableRoundedImageView iv_avatar;
        TextView tv_user_name;
        CheckBox cb_select_friend;
    }
}
