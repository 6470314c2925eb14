package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The contacts tab: the contact list, one contact's new remark name or removal, the end of a refresh.
 */
public interface ContactsView extends BaseView {
    void fillContacts(MyAcquaintancesResponse response);

    void refreshContacts(String user_id, String remarkName, String isUpdateName);

    void refreshCompleted();
}
