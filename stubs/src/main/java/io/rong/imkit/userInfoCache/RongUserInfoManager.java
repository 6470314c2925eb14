// Stand-in for the chat SDK's RongUserInfoManager: the user and group info cache. It answers from
// what the app put in (RongIM.setCurrentUserInfo / refreshUserInfoCache / refreshGroupInfoCache),
// else from the provider the app set (RongIM.setUserInfoProvider / setGroupInfoProvider).
package io.rong.imkit.userInfoCache;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The user's info, or null when neither the cache nor the provider knows the user. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        RongIM.UserInfoProvider provider;
        synchronized (this) {
            UserInfo cached = users.get(userId);
            if (cached != null || userInfoProvider == null) return cached;
            provider = userInfoProvider;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null && cacheUserInfo) putUserInfo(info);
        return info;
    }

    /** The group's info, or null when neither the cache nor the provider knows the group. */
    public Group getGroupInfo(String groupId) {
        if (groupId == null) return null;
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupInfoProvider == null) return cached;
            provider = groupInfoProvider;
        }
        Group group = provider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) putGroupInfo(group);
        return group;
    }

    public synchronized void putUserInfo(UserInfo info) {
        if (info != null && info.getUserId() != null) users.put(info.getUserId(), info);
    }

    public synchronized void putGroupInfo(Group group) {
        if (group != null && group.getId() != null) groups.put(group.getId(), group);
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean cache) {
        userInfoProvider = provider;
        cacheUserInfo = cache;
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) {
        groupInfoProvider = provider;
        cacheGroupInfo = cache;
    }
}
