/*
 * Shows the settings screen for one private chat: the other user's name and avatar, plus a
 * do-not-disturb switch and a pin-to-top switch. The user id arrives as the TARGET_ID extra.
 * onViewCreated binds the views and attaches the switch listeners first. initDatas then reads the
 * id, asks the presenter for the user (the answer comes back through refreshUserInfo) and asks
 * RongIM for the conversation's pinned and notification states. Flipping either switch writes the
 * new state straight back through OperationRong for that PRIVATE conversation.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.presenter.FriendSettingPresenter;
import com.renteto.parents.x.im.ui.view.FriendSettingView;
import com.renteto.parents.x.im.utils.OperationRong;
import com.renteto.parents.x.im.widget.SelectableRoundedImageView;
import com.renteto.parents.x.im.widget.SwitchButton;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话设置
 */
public class FriendSettingActivity extends BaseMvpActivity<FriendSettingView,FriendSettingPresenter> implements CompoundButton.OnCheckedChangeListener, FriendSettingView {
    /**
     * Checked means the private conversation's notification status is DO_NOT_DISTURB, as initDatas
     * reads it.
     */
    private SwitchButton sw_friend_notification;
    private SwitchButton sw_friend_top;
    private TextView             tv_name;
    private SelectableRoundedImageView iv_avatar;
    /**
     * Set in initDatas, which runs inside onViewCreated before the user can touch a switch. Every
     * RongIM and OperationRong call in this class keys on it.
     */
    private String targetId;

    /**
     * Started for a result with request code 97, so the calling activity sees the return in its
     * onActivityResult.
     */
    public static void startFrom(Activity activity,String targetId){
        Intent intent = new Intent(activity,FriendSettingActivity.class);
        intent.putExtra("TARGET_ID",targetId);
        activity.startActivityForResult(intent,97);
    }

    @Override
    protected void onViewCreated() {
        // Views must be bound first, because the callbacks started in initDatas write into the
        // switches, and refreshUserInfo writes into tv_name and iv_avatar.
        initViews();
        initDatas();
    }

    private void initViews() {
        iv_avatar = (SelectableRoundedImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        sw_friend_notification = (SwitchButton) findViewById(R.id.sw_friend_notification);
        sw_friend_top = (SwitchButton) findViewById(R.id.sw_friend_top);

        sw_friend_notification.setOnCheckedChangeListener(this);
        sw_friend_top.setOnCheckedChangeListener(this);
    }

    private void initDatas() {
        // getStringExtra gives null when the extra is missing, and that null is passed on as is to
        // the presenter and to RongIM.
        targetId = getIntent().getStringExtra("TARGET_ID");
        _presenter.getUserInfo(targetId);
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation returns early and leaves the pin switch at its layout
                // default.
                if (conversation == null) return;
                sw_friend_top.setChecked(conversation.isTop());
            }

            // Failures are ignored, so the pin switch keeps its layout default.
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                targetId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // Only DO_NOT_DISTURB checks the switch. Any other status, null included,
                        // unchecks it.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB){
                            sw_friend_notification.setChecked(true);
                        }else {
                            sw_friend_notification.setChecked(false);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    @Override
    protected FriendSettingPresenter createPresenter() {
        return new FriendSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id picks the operation. A true isChecked
        // means muted for the notification switch and pinned for the top switch.
        switch (buttonView.getId()) {
            case R.id.sw_friend_notification://消息通知
                OperationRong.setConverstionNotif(visitActivity(),Conversation.ConversationType.PRIVATE, targetId, isChecked);
                break;
            case R.id.sw_friend_top://置顶聊天
                OperationRong.setConversationTop(visitActivity(),Conversation.ConversationType.PRIVATE, targetId, isChecked);
                break;
        }
    }

    private void setUserUI(Friend info) {
        // info must be non-null. It is the Friend the presenter hands to refreshUserInfo.
        tv_name.setText(info.getName());
        // The default portrait shows while the image loads and stays when the load fails.
        Glide.with(visitActivity())
                .load(info.getPortraitUri())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.de_default_portrait)
                        .error(R.mipmap.de_default_portrait)
                )
                .into(iv_avatar);
    }

    @Override
    public void refreshUserInfo(Friend userInfo) {
        setUserUI(userInfo);

    }
}
