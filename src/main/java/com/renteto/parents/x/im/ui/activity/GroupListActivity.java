/*
 * Lists the groups fetched for the current parent and opens a group chat when one is tapped.
 * onViewCreated sets up a vertical RecyclerView with a GroupListAdapter and asks the presenter for
 * the list. The reply arrives in refreshGroupList. There, a non-empty list replaces the locally
 * stored Groups and the adapter items, while an empty or null list shows the empty page. A tap
 * asks the presenter to sync that group's users and starts the RongIM group conversation with the
 * Groups object attached.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.api.dao.utils.GroupsHelper;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.ui.adapter.GroupListAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.GroupListPresenter;
import com.renteto.parents.x.im.ui.view.GroupListView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 某一个学生 所有的社区
 */
public class GroupListActivity extends BaseMvpActivity<GroupListView,GroupListPresenter> implements GroupListView, RecyclerViewItemClickListener {
    private RecyclerView       rv_groups;
    private GroupListAdapter   adapter;
    private EmptyPageLayout    emptyPage;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity,GroupListActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void onViewCreated() {
        rv_groups = (RecyclerView) findViewById(R.id.rv_groups);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);

        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(),LinearLayoutManager.VERTICAL,false);
        rv_groups.setLayoutManager(manager);
        adapter = new GroupListAdapter(visitActivity());
        rv_groups.setAdapter(adapter);
        // The adapter reports taps back to onItemClick in this activity.
        adapter.setItemClickListener(this);

        // The list is the parent's groups, the user id that creates and dissolves them.
        _presenter.getGroupList(RenteToParent.getParentId());

    }

    @Override
    protected GroupListPresenter createPresenter() {
        return new GroupListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void refreshGroupList(List<Groups> groups) {
        // A null or empty reply counts as no groups. In that case deleteAll is not reached, so the
        // previously stored groups stay in the database.
        if (groups != null && groups.size() > 0) {
            //保存信息到数据库
            GroupsHelper helper = DbTools.getGroupsHelper();
            // The table is cleared before saving, so groups missing from this reply are dropped
            // and the stored set matches the reply.
            helper.deleteAll();
            for (Groups group: groups) {
                helper.saveOrUpdate(group);
            }
            rv_groups.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.updateItems(groups);
        } else {
            rv_groups.setVisibility(View.GONE);
            // The empty page is opened and given its text before it is made visible.
            emptyPage.openEmptyPage();
            emptyPage.setMessageText("暂无群组");
            emptyPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, Object data, int headOrFootOrNormal, int position) {
        // Each tapped item is cast to Groups, so the adapter must hold only Groups.
        Groups groups = (Groups) data;
        // The conversation is started as soon as this call returns, without waiting on any result
        // from the sync.
        _presenter.synGroupUser(groups.id, groups.group_name);

        Bundle bundle = new Bundle();
        // The whole Groups object travels under the key GROUPS. putParcelable requires Groups to
        // be Parcelable.
        bundle.putParcelable("GROUPS",groups);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, groups.id, groups.group_name, bundle);
    }
}
