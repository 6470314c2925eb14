/*
 * Loads one organization level for the selection screen. The initConditions string is sent as the
 * request filter, and a response with at least one user or sub-list is wrapped in OrganizationInfo
 * and passed to refreshMembers. OrganizationPresenter runs the same flow with a different view
 * interface.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.ui.view.OrganizationSelectView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrganizationSelectPresenter extends BasePresenter<OrganizationSelectView> {
    /**
     * 从服务器获取机构下的所有朋友
     */
    public void getOrganization(String initConditions) {
        addSubscription(RequestClient.getOrganization(
                new GetOrganizationParams.Builder().initConditions(initConditions).build())
                .subscribe(new SimpleResponseObserver<OrganizationResponse>() {
                    @Override
                    public void onResponse(OrganizationResponse response) {
                        // An organization node with neither users nor sub-lists produces no call
                        // to the view, so the previous list stays on screen.
                        if ((response.result.data.user_info != null && response.result.data.user_info.size() > 0)
                                || (response.result.data.sublist != null && response.result.data.sublist.size() > 0)) {
                            OrganizationInfo info = new OrganizationInfo(response.result.data);
                            getView().refreshMembers(info);
                        }
                    }
                }));
    }
}
