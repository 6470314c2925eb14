package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

import java.util.List;

/**
 * The user's groups; null when none could be loaded.
 */
public interface GroupListView extends BaseView {
    void refreshGroupList(List<Groups> groups);
}
