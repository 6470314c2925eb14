package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The member picker of a new group: shows the user's contacts.
 */
public interface AddGroupMembersView extends BaseView {
    void fillContacts(MyAcquaintancesResponse response);
}
