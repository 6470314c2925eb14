/*
 * Builds a group-creation request from the current parent account and a chosen list of friends,
 * sends it through RequestClient, and on a "200" result code hands the created group to the view
 * so it can open the group conversation. Each Friend is wrapped in a GroupUserEntity, and the
 * whole list travels as one JSON string in the userInfo parameter.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.params.CreateGroupParams;
import com.renteto.parents.api.response.CreateGroupResponse;
import com.renteto.parents.x.im.entity.GroupUserEntity;
import com.renteto.parents.x.im.ui.view.CreateGroupView;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupPresenter extends BasePresenter<CreateGroupView> {
    /**
     * 创建群
     */
    public void createGroup(String groupName, List<Friend> checked) {
        // Converts the selected friends one by one. An empty checked list serializes to an empty
        // JSON array, and the request is still sent.
        List<GroupUserEntity> list = new ArrayList<>();
        for (Friend friend : checked) {
            GroupUserEntity entity = new GroupUserEntity(friend);
            list.add(entity);
        }
        String jsonString = new Gson().toJson(list);
        getView().processingDialog();
        // The creator is always the logged-in parent. Its display name comes from
        // RongUtils.getDefaultName with name, phone and the literal "2", the same value passed as
        // userType.
        addSubscription(RequestClient.createGroup(new CreateGroupParams.Builder()
                .userId(RenteToParent.getParentId())
                .userName(RongUtils.getDefaultName(RenteToParent.name(), RenteToParent.phone(), "2"))
                .userType("2")
                .userAvatar(RenteToParent.avatar())
                .type("1")
                .groupName(groupName)
                .userInfo(jsonString).build())
                .subscribe(new SimpleResponseObserver<CreateGroupResponse>() {
                    @Override
                    public void onResponse(CreateGroupResponse response) {
                        // Only a result code equal to the string "200" opens the conversation. Any
                        // other code calls no view method here.
                        if ("200".equals(response.result.code)) {
                            // 根据创建群组返回的参数判断是否成功
                            getView().toGroupConversation(new Groups(response.result.group));
                        }
                    }
                }));
    }
}
