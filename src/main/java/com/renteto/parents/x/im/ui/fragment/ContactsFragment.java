/*
 * Shows the contact list, with a header (group and organization entries) above a ListView of
 * Friend rows. It first fills the list from the local FriendHelper store and then asks
 * ContactsPresenter for fresh contacts for the current parent. fillContacts replaces both the
 * local store and the list with the server result. Pull-to-refresh repeats the request, and
 * refreshCompleted stops the spinner. Tapping a row opens a private RongIM conversation. A long
 * press asks for confirmation and then calls removeFriend on the presenter. The presenter is
 * created in onAttach, which runs before onCreateView, so initViews and initDatas can use it.
 */
package com.renteto.parents.x.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.response.MyAcquaintancesResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.activity.GroupListActivity;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;
import com.renteto.parents.x.im.ui.adapter.FriendListAdapter;
import com.renteto.parents.x.im.ui.presenter.ContactsPresenter;
import com.renteto.parents.x.im.ui.view.ContactsView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.RenteToParent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends Fragment implements View.OnClickListener, ContactsView, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private View view;
    private TextView tv_organization;
    private ListView swipe_target;
    private ContactsPresenter _presenter;
    private FriendListAdapter mFriendListAdapter;
    private View mHeadView;
    private LinearLayout ll_tip;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Backs the list rows. It holds the cached contacts first, then the server result. Row
     * position p maps to index p - 1 because the header takes position 0.
     */
    private List<Friend> friends;
    private FriendHelper friendHelper;
    private SimpleTipDialog simpleTipDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contacts, container, false);
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {
        swipe_target = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        // Only pull-to-refresh is used; load-more stays off.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact_list_header, null);

        RelativeLayout groups = (RelativeLayout) mHeadView.findViewById(R.id.re_groups);
        RelativeLayout organization = (RelativeLayout) mHeadView.findViewById(R.id.rl_organization);
        LinearLayout ll_organization = mHeadView.findViewById(R.id.ll_organization);
        ll_tip = mHeadView.findViewById(R.id.ll_tip);
        // Hides the organization block of the header.
        ll_organization.setVisibility(View.GONE);
        tv_organization = mHeadView.findViewById(R.id.tv_organization);

        groups.setOnClickListener(this);
        organization.setOnClickListener(this);

        // The header becomes ListView position 0, which shifts every contact row down by one. It
        // is added before setAdapter, which older ListView versions require.
        swipe_target.addHeaderView(mHeadView);
        // The adapter starts with no data and is filled in initDatas.
        mFriendListAdapter = new FriendListAdapter(getActivity(), null);
        swipe_target.setAdapter(mFriendListAdapter);
        swipe_target.setOnItemClickListener(this);
        swipe_target.setOnItemLongClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends the same request as initDatas. fillContacts and refreshCompleted are this
                // view's callbacks for the result.
                _presenter.getMyContacts(RenteToParent.getParentId());
            }
        });
    }

    private void initDatas() {
        // Shows the locally stored contacts at once, before the network request below returns.
        friendHelper = DbTools.getFriendHelper();
        ///查询联系人
        friends = friendHelper.queryAll();
        mFriendListAdapter.updateListView(friends);
        ///刷新联系人
        _presenter.getMyContacts(RenteToParent.getParentId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this._presenter = new ContactsPresenter();
        this._presenter.attachView(this);
    }


    @Override
    public void fillContacts(MyAcquaintancesResponse response) {
        // A fresh list replaces friends, so later clicks index the server data and not the cached
        // data.
        friends = new ArrayList<>();
        if (response.result != null && response.result.size() > 0) {
            for (MyAcquaintancesResponse.ResultDatas data : response.result) {
                Friend friend = new Friend(data.toUserId, "",
                        data.toUserName,
                        data.toUserAvatar,
                        data.toUserRemarkName,
                        "", "2", data.user_type, data.merchant_id);
                friends.add(friend);
            }
            // The store is emptied before saving, so it holds exactly the server list. A null or
            // empty result clears both the store and the list.
            friendHelper.deleteAll();
            friendHelper.save(friends);
            mFriendListAdapter.updateListView(friends);
        } else {
            friendHelper.deleteAll();
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void refreshContacts(String user_id, String remarkName, String isUpdateName) {

        // Only the first friend whose id matches is updated. The display name changes only when
        // isUpdateName is "2" and remarkName is not empty. The list is redrawn either way.
        if (friends != null) {
            for (int i = 0; i < friends.size(); i++) {
                if (TextUtils.equals(user_id, friends.get(i).getId())) {
                    if ("2".equals(isUpdateName) && !TextUtils.isEmpty(remarkName)) {
                        friends.get(i).setDisplayName(remarkName);
                    }
                    break;
                }
            }
            mFriendListAdapter.updateListView(friends);
        }
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.re_groups) {
            GroupListActivity.startFrom(visitActivity());
        } else if (v.getId() == R.id.rl_organization) {
            // Opens the organization screen with the header's current organization text and false.
            OrganizationActivity.startFrom(visitActivity(), tv_organization.getText().toString(), false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 is the header. A tap on position 3 opens friends[2].
        if (position == 0) {
            return;
        }

        Friend friend = friends.get(position - 1);

        Bundle bundle = new Bundle();
        // These extras go to the conversation along with the friend's id and name.
        bundle.putString("friend_id", friend.getId());
        bundle.putString("FRIEND_NAME", friend.getName());
        bundle.putString("FRIEND_AVATAR", friend.getPortraitUri());

        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        // The header ignores long presses. Returning true consumes the event, so onItemClick does
        // not fire as well.
        if (position != 0) {
            final int index = position;
            // a new dialog per long click, so it removes the item that was pressed
            simpleTipDialog =new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg("\u662f\u5426\u5220\u9664\u8be5\u5e38\u7528\u8054\u7cfb\u4eba").rightButtonText("\u662f").leftButtonText("\u5426").delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                @Override
                public void onRightClick(DialogInterface dialogInterface) {
                    // index - 1 removes the friend at the pressed row. The local list is not
                    // changed here.
                    _presenter.removeFriend(RenteToParent.getParentId(), friends.get(index - 1).getId(), "1");
                    dialogInterface.dismiss();
                }
            }).create();

            simpleTipDialog.show();
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView, so an earlier hint only updates the visibility
        // flag.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Activity visitActivity() {
        // Supplies the host activity for navigation, conversations and dialogs. It is null while
        // the fragment is detached.
        return getActivity();
    }

    @Override
    public String host() {
        return null;
    }

    @Override
    public void toastMsg(@NonNull String msg) {

    }

    @Override
    public void toastMsg(int resId) {

    }

    @Override
    public void processingDialog() {

    }

    @Override
    public void processingDialog(int resId) {

    }

    @Override
    public void dismissProcessingDialog() {

    }
}
