package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * A friend's chat settings: shows the friend's name and portrait.
 */
public interface FriendSettingView extends BaseView {
    void refreshUserInfo(Friend userInfo);
}
