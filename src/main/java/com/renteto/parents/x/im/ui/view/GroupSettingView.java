/*
 * Contract for a group settings screen: it redraws from a group record and its member list, and
 * can close itself.
 */
package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

public interface GroupSettingView extends BaseView {
    void refreshGroupInfo(Groups groups);
    void refreshGroupMember(List<GroupMember> members);
    void finishActivity();
}
