package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Group creation: opens the new group's conversation.
 */
public interface CreateGroupView extends BaseView {
    void toGroupConversation(Groups groups);
}
