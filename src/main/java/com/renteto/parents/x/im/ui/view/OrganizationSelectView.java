package com.renteto.parents.x.im.ui.view;

import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseView;

/**
 * Picking members from the organization: shows one unit.
 */
public interface OrganizationSelectView extends BaseView {
    void refreshMembers(OrganizationInfo organizationInfo);
}
