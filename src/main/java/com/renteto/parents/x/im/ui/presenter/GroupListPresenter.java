/*
 * Keeps the group list screen supplied from two sources: the local Groups table and the server's
 * group list for a user. Attaching the view subscribes to RefreshGroupList events on RxBus. Any
 * post of that event, such as the one made after dissolving a group in GroupSettingPresenter,
 * makes this presenter reload from the local table. The server path converts each result to a
 * Groups object for the view without writing it to the table.
 */
package com.renteto.parents.x.im.ui.presenter;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.SynGroupParams;
import com.renteto.parents.api.response.BaseResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.RefreshGroupList;
import com.renteto.parents.x.im.ui.view.GroupListView;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroupListPresenter extends BasePresenter<GroupListView> {

    @Override
    public void attachView(GroupListView mvpView) {
        super.attachView(mvpView);
        // 本地添加了群之后更新群列表
        addSubscription(RxBus.toObservable(RefreshGroupList.class).subscribe(new Action1<RefreshGroupList>() {
            @Override
            public void call(RefreshGroupList refreshGroupList) {
                getGroupListCache();
            }
        }));
    }

    /**
     * 从本地缓存读取群列表
     */
    public void getGroupListCache() {
        // queryAll returns every cached group with no filter by user id.
        List<Groups> list = DbTools.getGroupsHelper().queryAll();
        getView().refreshGroupList(list);
    }

    /**
     * 从服务器拉取群列表
     */
    public void getGroupList(final String userId) {
        addSubscription(RequestClient.getGroupList(new GroupListParams.Builder().userId(userId)
                .build())
                .subscribe(new SimpleResponseObserver<GroupListResponse>() {
                    @Override
                    public void onResponse(GroupListResponse response) {
                        // A null or empty result sends null to the view rather than an empty list,
                        // so refreshGroupList has to accept null.
                        if (response.result != null && response.result.size() > 0) {
                            List<Groups> list = new ArrayList<>();
                            for (GroupListResponse.ResultBean resultBean : response.result) {
                                Groups group = new Groups(resultBean);
                                list.add(group);
                            }
                            getView().refreshGroupList(list);
                        } else {
                            getView().refreshGroupList(null);
                        }
                    }

                }));
    }

    /**
     * 同步群成员信息
     */
    public void synGroupUser(String groupId, String groupName) {
        // The response body is ignored and no view method is called, so the caller gets no signal
        // of success from this method.
        addSubscription(RequestClient.SynGroup(new SynGroupParams.Builder()
                .groupId(groupId)
                .groupName(groupName)
                .build())
                .subscribe(new SimpleResponseObserver<BaseResponse>() {
                    @Override
                    public void onResponse(BaseResponse response) {

                    }
                }));
    }
}
