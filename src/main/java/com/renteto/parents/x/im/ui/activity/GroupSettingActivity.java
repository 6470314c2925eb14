/*
 * Shows the settings of one group. A header holds the avatar, name, creation time, member count,
 * do-not-disturb and pin switches, and a dissolve button; the member list sits below it. The group
 * id comes in as the GROUP_ID extra, and initDatas asks the presenter for that group.
 * refreshGroupInfo then stores the group, fills the header, reads both switch states from RongIM
 * and requests the members, which arrive in refreshGroupMember. Switch changes reach OperationRong
 * only after the group is stored. Tapping a member opens a private chat with that member.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.dao.GroupMember;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.GroupMembersAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.GroupSettingPresenter;
import com.renteto.parents.x.im.ui.view.GroupSettingView;
import com.renteto.parents.x.im.utils.OperationRong;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 群设置
 */
public class GroupSettingActivity extends BaseMvpActivity<GroupSettingView,GroupSettingPresenter> implements GroupSettingView, CompoundButton.OnCheckedChangeListener, RecyclerViewItemClickListener {
    private ImageView iv_back;
    private ImageView iv_avatar;
    private TextView             tv_group_name;
    private TextView             tv_member_count;
    private RecyclerView         rv_members;
    private TextView             tv_group_created;
    private SwitchButton         sw_group_notification;
    private SwitchButton         sw_group_top;

    private GroupMembersAdapter adapter;
    private String groupId;
    /**
     * Stays null until refreshGroupInfo runs. onCheckedChanged checks it to ignore switch changes
     * made before the group has loaded.
     */
    private Groups groups;
    /**
     * The whole settings header is the adapter's head view, so it scrolls together with the member
     * list.
     */
    private View headView;

    public static void startFrom(Activity activity,String groupId){
        Intent intent = new Intent(activity,GroupSettingActivity.class);
        intent.putExtra("GROUP_ID",groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        StatusBarJobber.hideStatusBar(visitActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    protected boolean lightStatusBarMode() {
        return false;
    }

    @Override
    protected void onViewCreated() {
        initViews();
        initDatas();
    }

    private void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_members = (RecyclerView) findViewById(R.id.rv_members);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(),LinearLayoutManager.VERTICAL,false);
        rv_members.setLayoutManager(manager);
        // Inflated with no parent, so the header root's layout_ attributes are not applied at
        // inflation time; the adapter places it later.
        headView = LayoutInflater.from(visitActivity()).inflate(R.layout.header_group_setting,null);
        // These widgets are looked up in headView, not in the activity layout, because they exist
        // only in the inflated header.
        iv_avatar = (ImageView) headView.findViewById(R.id.iv_avatar);
        tv_group_name = (TextView) headView.findViewById(R.id.tv_group_name);
        tv_member_count = (TextView) headView.findViewById(R.id.tv_member_count);
        tv_group_created = (TextView) headView.findViewById(R.id.tv_group_created);
        sw_group_notification = (SwitchButton) headView.findViewById(R.id.sw_group_notification);
        sw_group_top = (SwitchButton) headView.findViewById(R.id.sw_group_top);

        sw_group_notification.setOnCheckedChangeListener(this);
        sw_group_top.setOnCheckedChangeListener(this);
        headView.findViewById(R.id.btn_dissolve).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dissolving uses groupId from the intent. Unlike the switches, it does not wait
                // for the group to load.
                _presenter.dissolveGroup(groupId);
            }
        });

        adapter = new GroupMembersAdapter(visitActivity());
        adapter.setHeadView(headView);
        rv_members.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    private void initDatas() {
        // A missing extra gives null, which is passed on to the presenter as is.
        groupId = getIntent().getStringExtra("GROUP_ID");
        _presenter.getGroupList(groupId);
    }

    /**
     * Called from refreshGroupInfo after groups is stored. Both queries key on groupId from the
     * intent rather than on groups.id.
     */
    private void initSwitchButtonStatus(){

        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation or an error leaves the pin switch unchanged.
                if (conversation == null) return;
                sw_group_top.setChecked(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP,
                groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Only DO_NOT_DISTURB checks the switch. Any other status, null included,
                        // unchecks it.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB){
                            sw_group_notification.setChecked(true);
                        }else {
                            sw_group_notification.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });


    }

    private void initHeaderDatas(Groups groups) {
        // A null group leaves every header field at its layout default.
        if (groups != null) {
            Glide.with(visitActivity())
                    .load(groups.group_avatar)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.group_header_bg)
                            .error(R.mipmap.group_header_bg)
                    )
                    .into(iv_avatar);
            tv_group_name.setText(groups.group_name);
            // created is joined to the label exactly as stored, with no formatting.
            tv_group_created.setText("创建于 " + groups.created);
        }
    }


    @Override
    protected GroupSettingPresenter createPresenter() {
        return new GroupSettingPresenter();
    }

    @Override
    public void refreshGroupInfo(Groups groups) { // 请求成功
        // Stored first, so onCheckedChanged accepts switch changes from this point on.
        this.groups = groups;
        initHeaderDatas(groups);
        initSwitchButtonStatus();

        // Members are requested with the loaded group's own id, not with the GROUP_ID extra.
        _presenter.getMembers(groups.id);

    }

    @Override
    public void refreshGroupMember(List<GroupMember> groupMembers) { // 请求成功
        // The count is the size of the received member list. The header view is not part of that
        // list, so it is not counted.
        tv_member_count.setText(groupMembers.size() + "");
        adapter.updateItems(groupMembers);
    }

    @Override
    public void finishActivity() {
        // Sets result code 501 with an empty intent before finishing, for a caller that started
        // this screen for a result.
        setResult(501, new Intent());
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_group_notification:// 消息通知
                // Changes made before refreshGroupInfo has stored the group are dropped and never
                // sent to RongIM.
                if (groups != null) {
                    OperationRong.setConverstionNotif(visitActivity(),Conversation.ConversationType.GROUP, groupId, isChecked);
                }
                break;
            case R.id.sw_group_top:// 置顶聊天
                if (groups != null) {
                    OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object data, int headOrFootOrNormal, int position) {
        // The cast assumes every adapter item is a GroupMember. A private chat is opened with that
        // member's user id.
        GroupMember groupMember = (GroupMember)data;
        // The member's id, name and avatar go to the conversation screen under the keys friend_id,
        // FRIEND_NAME and FRIEND_AVATAR.
        Bundle bundle = new Bundle();
        bundle.putString("friend_id",groupMember.user_id);
        bundle.putString("FRIEND_NAME",groupMember.user_name);
        bundle.putString("FRIEND_AVATAR",groupMember.user_avatar);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, groupMember.user_id, groupMember.user_name, bundle);
    }
}
