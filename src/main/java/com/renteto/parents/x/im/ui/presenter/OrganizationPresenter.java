/*
 * Requests an organization's members from the server using the caller's initConditions string.
 * When the response holds at least one user or at least one sub-list, it wraps the data in
 * OrganizationInfo for the view. OrganizationSelectPresenter runs the same flow with a different
 * view type.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.params.GetOrganizationParams;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.ui.view.OrganizationView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

public class OrganizationPresenter extends BasePresenter<OrganizationView> {
    /**
     * 从服务器获取机构下的所有朋友
     */
    public void getOrganization(String initConditions) {
        addSubscription(RequestClient.getOrganization(
                new GetOrganizationParams.Builder().initConditions(initConditions).build())
                .subscribe(new SimpleResponseObserver<OrganizationResponse>() {
                    @Override
                    public void onResponse(OrganizationResponse response) {
                        // A non-empty user_info or a non-empty sublist is enough on its own. When
                        // both are null or empty, refreshMembers is not called and the view keeps
                        // its previous content.
                        if ((response.result.data.user_info != null && response.result.data.user_info.size() > 0)
                                || (response.result.data.sublist != null && response.result.data.sublist.size() > 0)) {
                            OrganizationInfo info = new OrganizationInfo(response.result.data);
                            getView().refreshMembers(info);
                        }
                    }
                }));
    }
}
