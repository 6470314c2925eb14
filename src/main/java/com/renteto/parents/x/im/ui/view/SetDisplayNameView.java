package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Setting a friend's remark name: told when the new name is saved.
 */
public interface SetDisplayNameView extends BaseView {
    void refreshFriendMessage();
}
