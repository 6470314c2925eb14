/*
 * Hosts a RongIM chat for one private or group conversation. It reads the target id, title and
 * type from the intent's data URI, seeds RongIM's user or group info cache from the extras, then
 * embeds a ConversationFragmentEx pointed at a rebuilt conversation URI. The fragment reports back
 * through ISendMessage. In private chats, sendMessage asks the presenter to record the peer as an
 * acquaintance until sendComplete sets messageSended.
 */
package com.renteto.parents.x.im.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationPresenter;
import com.renteto.parents.x.im.ui.view.ConversationView;
import com.renteto.parents.x.im.ui.view.ISendMessage;
import com.renteto.parents.x.im.utils.RongUtils;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseMvpActivity<ConversationView, ConversationPresenter>
        implements ConversationView, ISendMessage {

    private String toUserId, toUserName, toUserAvatar;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private String title;
    private ToolbarWrapper toolbar;
    /**
     * Set in sendComplete and never reset, so after that sendMessage returns at once for the rest
     * of this instance.
     */
    private boolean messageSended = false;

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void onViewCreated() {
        // The white translucent status bar is applied only when switchStatusBarElementTo reports
        // success.
        if (StatusBarJobber.switchStatusBarElementTo(this, true)) {
            StatusBarJobber.setTranslucentStatusColor(this, R.color.white);
        }

        initViews();
    }

    @Override
    public void sendComplete() {
        messageSended = true;
    }

    private void initViews() {
        toolbar = (ToolbarWrapper) findViewById(R.id.toolbar);
        // mConversationType is assigned further down in initViews, but a click can only arrive
        // after initViews returns, so it is set by then.
        toolbar.getRightImageButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types other than PRIVATE and GROUP make the button do nothing.
                        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                            FriendSettingActivity.startFrom(ConversationActivity.this, mTargetId);
                        } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                            GroupSettingActivity.startFrom(ConversationActivity.this, mTargetId);
                        }
                    }
                });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // For the example URI, the last segment "private" becomes PRIVATE. Locale.US keeps
        // locale-specific case rules, such as the Turkish dotless i, from producing a name that
        // valueOf rejects.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        //设置标题
        toolbar.setCenterTitle(title);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            //设置用户信息
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                // Extra keys differ in case ("friend_id" versus "FRIEND_NAME"), so senders must
                // match them exactly.
                toUserId = extras.getString("friend_id");
                toUserName = extras.getString("FRIEND_NAME");
                toUserAvatar = extras.getString("FRIEND_AVATAR");
                // Seeds RongIM's cache so the chat can show the peer's name and avatar; both
                // values pass through the RongUtils default helpers first.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(toUserId,
                        RongUtils.getDefaultName(toUserName, "", "1"),
                        Uri.parse(RongUtils.getDefaultAvatar(toUserAvatar))));
            } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                // Read under the same "GROUPS" key that CreateGroupActivity.toGroupConversation
                // puts into its bundle.
                Groups groups = extras.getParcelable("GROUPS");
                if (groups != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new Group(
                            groups.id,
                            groups.group_name,
                            Uri.parse(groups.getGroup_avatar())));
                }
            }

        }
        ConversationFragmentEx conversationFragmentEx = new ConversationFragmentEx();
        conversationFragmentEx.setMessageCallback(this);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        conversationFragmentEx.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, conversationFragmentEx);
        // Lets the add go through even after the state has been saved, at the cost that the
        // transaction may be lost when state is restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger-up that reaches the activity while a view has focus hides the keyboard and
        // returns that result instead of calling super.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void sendMessage() {
        if (messageSended) {
            return;
        }
        // Group chats never record acquaintances.
        if (Conversation.ConversationType.GROUP.equals(mConversationType)) {
            return;
        }
        // Uses the peer fields read from the extras; "RC:TxtMsg" is RongIM's object name for text
        // messages.
        _presenter.addMyAcquaintances(RenteToParent.getParentId(), toUserId, "RC:TxtMsg", toUserName, toUserAvatar);
    }

}
