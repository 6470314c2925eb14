/*
 * Shows a selectable friend list for picking group members. The list first comes from the locally
 * stored friends, then is replaced by the server's acquaintance list once the presenter answers
 * through fillContacts. The shared contacts header keeps only its organization row, which opens
 * OrganizationSelectActivity. The screen registers with ActManager so a later flow step can close
 * it. Any finish clears what OrganizationEvent holds.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.SelectFriendListAdapter;
import com.renteto.parents.x.im.ui.presenter.AddGroupMembersPresenter;
import com.renteto.parents.x.im.ui.view.AddGroupMembersView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class AddGroupMembersActivity
        extends BaseMvpActivity<AddGroupMembersView, AddGroupMembersPresenter>
        implements View.OnClickListener, AddGroupMembersView {


    private ListView lv_contacts;
    private SelectFriendListAdapter mFriendListAdapter;
    // 通讯录页面的头部view
    private View mHeadView;
    private TextView tv_member_count;
    // 本地保存的好友
    private List<Friend> friends;
    private FriendHelper friendHelper;
    private TextView tv_organization;
    private ActManager actManager;


    /**
     * Carries no extras, because the screen loads all its data itself.
     */
    public static void startFrom(Activity visitActivity) {
        Intent intent = new Intent(visitActivity, AddGroupMembersActivity.class);
        visitActivity.startActivity(intent);
    }

    @Override
    protected void onViewCreated() {
        // initViews has to run first, because initDatas calls updateListView on the adapter
        // created there.
        initViews();
        initDatas();
    }

    private void initViews() {
        lv_contacts = (ListView) findViewById(R.id.lv_contacts);
        // Inflated with a null parent, so the header's root layout params are not resolved against
        // the ListView.
        mHeadView = LayoutInflater.from(this).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout re_groups = (RelativeLayout) mHeadView.findViewById(R.id.re_groups);
        RelativeLayout rl_organization = (RelativeLayout) mHeadView.findViewById(R.id.rl_organization);
        tv_organization = (TextView) mHeadView.findViewById(R.id.tv_organization);
        // Hides the groups row of the shared header, so only the organization row reacts to
        // clicks.
        re_groups.setVisibility(View.GONE);
        rl_organization.setOnClickListener(this);
        // The header is added before setAdapter, which older ListView versions require.
        lv_contacts.addHeaderView(mHeadView);
        // Starts with a null list; initDatas fills it through updateListView.
        mFriendListAdapter = new SelectFriendListAdapter(this, null);
        lv_contacts.setAdapter(mFriendListAdapter);
    }

    private void initDatas() {
        actManager = ActManager.getActManager();
        // Registering here lets ActManager.finishAllActivity, called by CreateGroupActivity after
        // a group is created, close this screen along with the rest of the flow.
        actManager.addActivity(this);
        friendHelper = DbTools.getFriendHelper();
        // Local friends are shown at once, so the list is not empty while the network request is
        // pending.
        friends = friendHelper.queryAll();
        mFriendListAdapter.updateListView(friends);
        // Asynchronous request; the result comes back through fillContacts.
        _presenter.getMyContacts(RenteToParent.getParentId());
    }

    @Override
    protected AddGroupMembersPresenter createPresenter() {
        return new AddGroupMembersPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group_members;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_organization:
                // Passes the organization label's current text as the argument of the selection
                // screen.
                OrganizationSelectActivity.startFrom(visitActivity(), tv_organization.getText().toString());
                break;
        }
    }

    @Override
    public void fillContacts(MyAcquaintancesResponse data) {
        // A null or empty result leaves the locally loaded list on screen instead of clearing it.
        if (data.result != null
                && data.result.size() > 0) {
            // The new list replaces the field. Friends stored locally but absent from the response
            // drop out of the view, yet stay in the database because nothing is deleted.
            friends = new ArrayList<>();
            for (MyAcquaintancesResponse.ResultDatas friendModel : data.result) {
                Friend friend = new Friend(friendModel.toUserId,
                        friendModel.toUserName, friendModel.toUserAvatar, friendModel.toUserRemarkName, "", friendModel.user_type, friendModel.merchant_id);
                friends.add(friend);
                // Each entry is written through to local storage, so the next visit's queryAll
                // shows it. For example, a response with 3 contacts makes 3 saveOrUpdate calls and
                // the adapter then shows 3 rows.
                friendHelper.saveOrUpdate(friend);
            }
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void finish() {
        // Runs on every finish path, back press included, so the OrganizationEvent state is
        // cleared before the activity closes.
        OrganizationEvent.clearAllFriend();
        super.finish();
    }
}
