/*
 * Copies a Friend's id, name, portrait URI and user type into private fields when it is built; the
 * class has no accessors, so the values stay as captured.
 */
package com.renteto.parents.x.im.entity;

import com.renteto.parents.api.dao.Friend;

public class GroupUserEntity {

    private String user_id;
    private String user_name;
    private String user_avatar;

    public GroupUserEntity(Friend user) {

        this.user_id = user.getId();
        this.user_name = user.getName();
        this.user_avatar = user.getPortraitUri();
        this.user_type = user.getUserType();

    }

    private String user_type;
}
