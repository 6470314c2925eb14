package com.renteto.parents.x.im.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.im.message.ContactMessage;
import com.renteto.parents.x.im.message.ContactMessageItemProvider;
import com.renteto.parents.x.im.message.CourseMessage;
import com.renteto.parents.x.im.message.CourseMessageItemProvider;
import com.renteto.parents.x.im.message.StudentDetailMessage;
import com.renteto.parents.x.im.message.StudentDetailMessageItemProvider;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Ties the chat kit to the app: registers the app's card messages and how they show, and answers
 * the kit's user and group info from the contacts and groups kept in the local database.
 */
public class SealAppContext implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider {

    private static SealAppContext instance;

    public static void init(Context context) {
        if (instance == null) {
            synchronized (SealAppContext.class) {
                if (instance == null) {
                    instance = new SealAppContext();
                    instance.register();
                }
            }
        }
    }

    private void register() {
        RongIM.registerMessageType(ContactMessage.class);
        RongIM.registerMessageType(CourseMessage.class);
        RongIM.registerMessageType(StudentDetailMessage.class);
        RongIM.registerMessageTemplate(new ContactMessageItemProvider());
        RongIM.registerMessageTemplate(new CourseMessageItemProvider());
        RongIM.registerMessageTemplate(new StudentDetailMessageItemProvider());
        RongIM.setUserInfoProvider(this, true);
        RongIM.setGroupInfoProvider(this, true);
    }

    /**
     * A kept contact: its remark name, else its name (or the default name); null for a stranger.
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        Friend friend = DbTools.getFriendHelper().query(userId);
        if (friend == null) {
            return null;
        }
        String name = TextUtils.isEmpty(friend.getDisplayName())
                ? RongUtils.getDefaultName(friend.getName(), friend.getId(), friend.getUserType())
                : friend.getDisplayName();
        return new UserInfo(userId, name, Uri.parse(RongUtils.getDefaultAvatar(friend.getPortraitUri())));
    }

    /**
     * A kept group; null for an unknown one.
     */
    @Override
    public Group getGroupInfo(String groupId) {
        Groups groups = DbTools.getGroupsHelper().query(groupId);
        if (groups == null) {
            return null;
        }
        return new Group(groupId, groups.group_name, Uri.parse(RongUtils.getDefaultAvatar(groups.group_avatar)));
    }
}
