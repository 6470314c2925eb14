/*
 * Confirms a new group from members passed in the intent. It shows the members in a three-column
 * grid, takes a group name and asks the presenter to create the group. On success the presenter's
 * view call toGroupConversation opens the group chat and finishes every activity registered with
 * ActManager, this screen and the member picker among them.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.common.utils.TipToast;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.CreateGroupMembersAdapter;
import com.renteto.parents.x.im.ui.presenter.CreateGroupPresenter;
import com.renteto.parents.x.im.ui.view.CreateGroupView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseMvpActivity<CreateGroupView, CreateGroupPresenter> implements CreateGroupView {
    private EditText et_group_name;
    private TextView tv_select_count;
    private RecyclerView rv_members;
    private ActManager actManager;
    private CreateGroupMembersAdapter adapter;
    private List<Friend> friendList;


    /**
     * @param from_activity  启动页面
     * @param title          标题
     * @param memberDataList 群组成员
     */
    public static void startForm(Activity from_activity, String title, List<Friend> memberDataList) {
        // memberDataList must really be an ArrayList, because it is cast for
        // putParcelableArrayListExtra; initData reads the "TITLE" and "FRIEND_LIST" extras back.
        Intent intent = new Intent(from_activity, CreateGroupActivity.class);
        intent.putExtra("TITLE", title);
        intent.putParcelableArrayListExtra("FRIEND_LIST", (ArrayList<? extends Parcelable>) memberDataList);
        from_activity.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        // The click listener set in initView reads friendList only when tapped, by which time
        // initData has filled it.
        initView();
        initData();
    }

    private void initView() {
        et_group_name = (EditText) findViewById(R.id.et_group_name);
        tv_select_count = (TextView) findViewById(R.id.tv_select_count);
        rv_members = (RecyclerView) findViewById(R.id.rv_members);
        ((ToolbarWrapper) toolbar).getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast asking for a group name and sends no request.
                if (TextUtils.isEmpty(et_group_name.getText().toString())) {
                    TipToast.shortTip("请输入群组名称");
                    return;
                }
                // Only null is rejected; an empty list still goes to the presenter.
                if (friendList == null) {
                    TipToast.shortTip("群组成员不能为空");
                    return;
                }
                // Creation is asynchronous; success arrives in toGroupConversation.
                _presenter.createGroup(et_group_name.getText().toString(), friendList);

            }
        });
    }

    private void initData() {
        actManager = ActManager.getActManager();
        // Registered so toGroupConversation can close this screen with finishAllActivity.
        actManager.addActivity(this);
        friendList = getIntent().getParcelableArrayListExtra("FRIEND_LIST");
        String title = getIntent().getStringExtra("TITLE");
        // A missing or empty title falls back to the default "创建群组".
        title = TextUtils.isEmpty(title) ? "创建群组" : title;
        ((ToolbarWrapper) toolbar).setCenterTitle(title);
        // With 4 friends passed in, for example, the label reads "群组成员：4".
        tv_select_count.setText("群组成员：" + friendList.size());

        // Lays the members out three per row.
        GridLayoutManager manager = new GridLayoutManager(visitActivity(), 3);

        rv_members.setLayoutManager(manager);
        adapter = new CreateGroupMembersAdapter(visitActivity());
        rv_members.setAdapter(adapter);
        // The grid shows the same list object that the confirm button sends to the presenter.
        adapter.updateItems(friendList);
    }

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    public void toGroupConversation(Groups groups) {
        //跳转到本地群组状态的群组
        Bundle bundle = new Bundle();
        // Stored under "GROUPS", the key ConversationActivity reads to seed RongIM's group info
        // cache.
        bundle.putParcelable("GROUPS", groups);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, groups.id, groups.group_name, bundle);
        // Closes every activity registered with ActManager after the chat has been started;
        // ConversationActivity does not register itself, so it stays open.
        actManager.finishAllActivity();
    }
}
