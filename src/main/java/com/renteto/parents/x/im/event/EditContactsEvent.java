/*
 * Carries a contact's id, name, display name, portrait URI and an is_delete marker, all as public
 * mutable fields filled in by the constructor.
 */
package com.renteto.parents.x.im.event;

public class EditContactsEvent {


    public EditContactsEvent(String friendId, String name, String displayName, String portraitUri
            , String is_delete) {

        this.friendId = friendId;
        this.name = name;
        this.displayName = displayName;
        this.portraitUri = portraitUri;
        this.is_delete = is_delete;
    }

    public String friendId;
    public String name;
    public String displayName;
    public String portraitUri;
    public String is_delete;//标记是否为删除事件
}
