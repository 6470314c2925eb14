/*
 * Drives the group settings screen: loading one group's info and its members, dissolving the
 * group, and removing or muting members. Member data flows from the server into GroupMember rows
 * and then to the view. getCacheMembers reads those rows back, so the screen can show members
 * before the server answers. Dissolving and member changes act only on a "200" result code. Member
 * changes then re-run getMembers. Dissolving clears the Rong IM conversation and local rows, posts
 * RefreshGroupList for the group list screen and finishes the activity.
 */
package com.renteto.parents.x.im.ui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.renteto.parents.api.RequestClient;
import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.GroupMemberDao;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.GroupMemberHelper;
import com.renteto.parents.api.params.DissolveGroupParams;
import com.renteto.parents.api.params.GroupListParams;
import com.renteto.parents.api.params.QueryGroupUserParams;
import com.renteto.parents.api.params.QuitGroupParams;
import com.renteto.parents.api.response.DissolveGroupResponse;
import com.renteto.parents.api.response.GroupListResponse;
import com.renteto.parents.api.response.QueryGroupUserResponse;
import com.renteto.parents.api.response.QuitGroupResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.im.event.RefreshGroupList;
import com.renteto.parents.x.im.ui.view.GroupSettingView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.api.wrapper.SimpleResponseObserver;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GroupSettingPresenter extends BasePresenter<GroupSettingView> {
    /**
     * Filled on first use by getMemberDao and shared by getCacheMembers and getMembers.
     */
    private GroupMemberDao memberDao;

    /**
     * Takes the DAO from the shared DaoSession on the first call and returns the same instance
     * afterwards.
     */
    private GroupMemberDao getMemberDao() {
        if (memberDao == null) {
            memberDao = DbCoreManager.getDaoSession().getGroupMemberDao();
        }
        return memberDao;
    }

    /**
     * 从服务器获取到加入的群列表用于去更新其中一组的信息
     */
    public void getGroupList(final String groupId) {
        // Fetches every group of the parent (the user id that creates and dissolves them), then
        // keeps only the one whose id matches groupId.
        addSubscription(RequestClient.getGroupList(new GroupListParams.Builder().userId(RenteToParent.getParentId())
                .build())
                .subscribe(new SimpleResponseObserver<GroupListResponse>() {
                    @Override
                    public void onResponse(GroupListResponse response) {
                        // The loop stops at the first id match. If the list is non-empty but
                        // contains no match, nothing is cached, refreshed or removed.
                        if (response.result != null && response.result.size() > 0) {
                            for (GroupListResponse.ResultBean resultBean : response.result) {
                                if (groupId.equals(resultBean.id)) {
                                    Groups group = new Groups(resultBean);
                                    // The matched group is written to the Groups table, then
                                    // pushed into Rong IM's group info cache so Rong IM shows the
                                    // current name and avatar. An empty avatar string becomes a
                                    // null Uri instead of being parsed.
                                    DbCoreManager.getDaoSession().getGroupsDao().insertOrReplaceInTx(group);
                                    RongIM.getInstance().refreshGroupInfoCache(new Group(group.id, group.group_name, TextUtils.isEmpty(group.group_avatar) ? null : Uri.parse(group.group_avatar)));
                                    getView().refreshGroupInfo(group);
                                    return;
                                }
                            }
                        } else {
                            // 群列表为空时移除融云中该群的会话
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                        }
                    }

                    // Failures are ignored, and the screen keeps the info it already shows.
                    @Override
                    public void onResponseFail(String message) {
                    }
                }));
    }

    /**
     * 从本地获取群聊信息
     */
    public void getCacheMembers(final String groupId) {
        // Filters member rows by Group_id. An empty result leaves the view untouched instead of
        // clearing it.
        List<GroupMember> list = getMemberDao().queryBuilder().where(GroupMemberDao.Properties.Group_id.eq(groupId))
                .list();
        if (list != null && list.size() > 0) {
            getView().refreshGroupMember(list);
        }
    }


    /**
     * 从服务器获取群聊信息
     */
    public void getMembers(final String groupId) {
        getView().processingDialog();
        addSubscription(RequestClient.queryGroupUser(new QueryGroupUserParams.Builder()
                .groupId(groupId)
                .build())
                .subscribe(new SimpleResponseObserver<QueryGroupUserResponse>() {
                    // The dialog opened by getMembers is closed here and again in
                    // onResponseStatusFail.
                    @Override
                    public void onBeforeResponseOperation() {
                        super.onBeforeResponseOperation();
                        getView().dismissProcessingDialog();
                    }

                    @Override
                    public void onResponse(QueryGroupUserResponse response) {
                        // Each member is stored with insertOrReplace before it is added to the
                        // list, so a returned member overwrites its existing row. Rows for members
                        // absent from this result are not deleted here, so getCacheMembers can
                        // still return them.
                        if (response.result != null && response.result.size() > 0) {
                            List<GroupMember> list = new ArrayList<>();
                            for (QueryGroupUserResponse.ResultBean resultBean : response.result) {
                                GroupMember groupMember = new GroupMember(resultBean);
                                // 保存群成员信息
                                getMemberDao().insertOrReplace(groupMember);
                                list.add(groupMember);
                            }
                            getView().refreshGroupMember(list);
                        }
                    }

                    @Override
                    public void onResponseStatusFail(String code, String message) {
                        super.onResponseStatusFail(code, message);
                        getView().dismissProcessingDialog();
                    }
                }));
    }

    /**
     * 解散群
     */
    public void dissolveGroup(final String groupId) {
        getView().processingDialog();
        addSubscription(RequestClient.dissolveGroup(new DissolveGroupParams.Builder().userId(RenteToParent.getParentId())
                .groupId(groupId).build())
                .subscribe(new SimpleResponseObserver<DissolveGroupResponse>() {
                    @Override
                    public void onResponse(DissolveGroupResponse response) {
                        // Local cleanup runs as a chain: fetch the conversation, clear its
                        // messages, remove the conversation, delete the local rows, post
                        // RefreshGroupList, then close the screen. If either Rong IM call fails,
                        // the conversation is still removed, the local rows deleted and the screen closed.
                        if ("200".equals(response.result.code)) {
                            // 根据解散群组返回的参数判断是否成功
                            RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
                                @Override
                                public void onSuccess(Conversation conversation) {
                                    RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            // removeConversation gets a null callback, so the code
                                            // moves on to deleting local rows without waiting for
                                            // its outcome.
                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
                                            deleteGroup(groupId);
                                            // Posting RefreshGroupList makes GroupListPresenter
                                            // reload from the local table, which is why
                                            // deleteGroup has to run before the post.
                                            RxBus.post(new RefreshGroupList());
                                            getView().finishActivity();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            // Failing to clear messages still runs the same
                                            // removal, deletion, event and finish steps through
                                            // onGroupDissolved.
                                            onGroupDissolved(groupId);
                                        }
                                    });
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // Failing to fetch the conversation skips clearing messages
                                    // but still goes through onGroupDissolved.
                                    onGroupDissolved(groupId);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * The group is already dissolved on the server, so local data is cleared and the screen closed.
     */
    private void onGroupDissolved(String groupId) {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, null);
        deleteGroup(groupId);
        RxBus.post(new RefreshGroupList());
        getView().finishActivity();
    }

    /**
     * 同时删除本地的群信息
     */
    private void deleteGroup(String groupId) {
        // The Groups row is deleted by primary key. Member rows are then queried and deleted as a
        // list, and an empty match deletes nothing.
        DbTools.getGroupsHelper().deleteByKey(groupId);
        GroupMemberHelper groupMemberHelper = DbTools.getGroupMemberHelper();
        List<GroupMember> list = groupMemberHelper.queryBuilder().where(GroupMemberDao.Properties.Id.eq(groupId)).list();
        groupMemberHelper.delete(list);
    }

    /**
     * 管理员移除群成员
     */
    public void removeMember(final String groupId, String adminId, String memberId) {
        getView().processingDialog();
        // adminId is sent in the userId field and memberId in the id field. shutUpMember builds
        // the same QuitGroupParams shape.
        addSubscription(RequestClient.quitGroup(new QuitGroupParams.Builder().groupId(groupId)
                .userId(adminId)
                .id(memberId)
                .build())
                .subscribe(new SimpleResponseObserver<QuitGroupResponse>() {
                    @Override
                    public void onResponse(QuitGroupResponse response) {
                        // On success getMembers shows the dialog again, reloads the list from the
                        // server and re-saves the returned members.
                        if ("200".equals(response.result.code)) {
                            // 重新请求群成员列表刷新
                            getMembers(groupId);
                        }
                    }
                }));
    }

    /**
     * shutUp (禁言或解除禁言)
     */
    public void shutUpMember(boolean isShutUp, final String groupId, String adminId, String memberId) {
        getView().processingDialog();
        QuitGroupParams params = new QuitGroupParams.Builder().groupId(groupId)
                .userId(adminId)
                .id(memberId)
                .build();
        // isShutUp chooses between RequestClient.shutUp and removeShutUp. Both take the same
        // params and emit QuitGroupResponse, so one observer handles either.
        Observable<QuitGroupResponse> shutup;
        if (isShutUp)
            shutup = RequestClient.shutUp(params);
        else
            shutup = RequestClient.removeShutUp(params);
        addSubscription(shutup.subscribe(new SimpleResponseObserver<QuitGroupResponse>() {
            @Override
            public void onResponse(QuitGroupResponse response) {
                // A "200" code reloads members so the view reflects the new mute state. Other
                // codes leave the list as shown.
                if ("200".equals(response.result.code)) {
                    // 重新请求群成员列表刷新
                    getMembers(groupId);
                }
            }
        }));
    }
}
