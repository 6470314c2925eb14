package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * The organization: shows one unit, its sub-units and members.
 */
public interface OrganizationView extends BaseView {
    void refreshMembers(OrganizationInfo organizationInfo);
}
