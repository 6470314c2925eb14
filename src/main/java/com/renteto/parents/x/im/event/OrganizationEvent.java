/*
 * Keeps a single picked Friend and a list of picked Friends in static fields, so all callers share
 * one selection. The list is created lazily by addFriend or isContained and is emptied but kept by
 * clearAllFriend.
 */
package com.renteto.parents.x.im.event;

import com.renteto.parents.api.dao.Friend;

import java.util.ArrayList;
import java.util.List;

public class OrganizationEvent {
    //单选
    public static Friend friend;
    //多选
    public static List<Friend> friendList;


    public void setFriend(Friend friend) {
        OrganizationEvent.friend = friend;
    }

    /**
     * There is no duplicate check, so adding the same friend twice stores it twice; the friend
     * object itself is also marked with isSelect "1".
     */
    public static void addFriend(Friend friend) {
        if (friendList == null) {
            friendList = new ArrayList<>();
        }
        friend.setIsSelect("1");
        friendList.add(friend);
    }

    public static void removeFriend(Friend friend) {
        if (friendList != null && friendList.size() > 0) {
            for (int i = 0; i < friendList.size(); i++) {
                // Matching is by id, and the break means only the first match is removed.
                if (friend.getId().equals(friendList.get(i).getId())) {
                    friendList.remove(i);
                    break;
                }
            }
        }
    }

    public static boolean isContained(Friend friend) {
        boolean isSuccess = false;
        // A query also creates the empty list, so a later addFriend reuses it.
        if (friendList == null) {
            friendList = new ArrayList<>();
        }
        for (Friend friend2 : friendList) {
            if (friend.getId().equals(friend2.getId())) {
                isSuccess = true;
                break;
            }
        }

        return isSuccess;
    }

    public static void clearAllFriend() {
        if (friendList != null) {
            friendList.clear();
        }
    }
}
