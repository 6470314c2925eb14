/*
 * Shows one unit of the organization per screen and stacks a new screen for each sub-unit opened,
 * so the back key climbs the tree one level at a time. Each screen gets its title and, below the
 * top level, its unit through the starting intent; the top screen asks its presenter for the tree
 * instead. Member rows toggle a selection shared by every screen, which is why each screen redraws
 * on resume, and confirm passes a copy of that selection on to CreateGroupActivity.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.OrganizationSelectAdapter;
import com.renteto.parents.x.im.ui.adapter.SelectFriendListAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.OrganizationSelectPresenter;
import com.renteto.parents.x.im.ui.view.OrganizationSelectView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking the members of a new group from the organization: a unit's sub-units open the next level,
 * a member's row picks or drops that member (the choice is the one OrganizationEvent holds, shared
 * with the contacts picker). Confirm goes on to naming the group.
 */
public class OrganizationSelectActivity extends BaseMvpActivity<OrganizationSelectView, OrganizationSelectPresenter>
        implements OrganizationSelectView, RecyclerViewItemClickListener {

    /**
     * Set in onViewCreated, hence the null check in onResume.
     */
    private OrganizationSelectAdapter adapter;
    private String title;

    /**
     * Top-level entry: without an ORGANIZATION extra the screen fetches the tree itself.
     */
    public static void startFrom(Activity activity, String title) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        activity.startActivity(intent);
    }

    /**
     * Entry for a unit already loaded; it travels as a Parcelable extra, so the new screen shows
     * it without a request.
     */
    public static void startFrom(Activity activity, String title, OrganizationResponse.ResultBean.DataBean dataBean) {
        Intent intent = new Intent(activity, OrganizationSelectActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", dataBean);
        activity.startActivity(intent);
    }

    @Override
    protected OrganizationSelectPresenter createPresenter() {
        return new OrganizationSelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_select;
    }

    @Override
    protected void onViewCreated() {
        RecyclerView rv_organization = (RecyclerView) findViewById(R.id.rv_organization);
        rv_organization.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrganizationSelectAdapter(visitActivity());
        adapter.setItemClickListener(this);
        rv_organization.setAdapter(adapter);
        Button btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Closed with the rest of the flow once the group is made.
        ActManager.getActManager().addActivity(this);

        title = getIntent().getStringExtra("TITLE");
        setTitle(title);
        // An absent unit means the top level, so the presenter is asked with an empty id;
        // otherwise the passed unit is shown directly.
        OrganizationResponse.ResultBean.DataBean dataBean = getIntent().getParcelableExtra("ORGANIZATION");
        if (dataBean == null) {
            _presenter.getOrganization("");
        } else {
            refreshMembers(new OrganizationInfo(dataBean));
        }
    }

    @Override
    public void refreshMembers(OrganizationInfo organizationInfo) {
        // The adapter takes a list, but a screen shows exactly one unit, so it is wrapped in a
        // one-element list.
        List<OrganizationInfo> list = new ArrayList<>();
        list.add(organizationInfo);
        adapter.updateItems(list);
    }

    @Override
    public void onItemClick(View v, Object data, int pos, int type) {
        // type 0 is a sub-unit row and type 1 a member row; the casts rely on the adapter passing
        // the matching data with each type, and any other type does nothing.
        if (type == 0) {
            OrganizationResponse.ResultBean.DataBean bean = (OrganizationResponse.ResultBean.DataBean) data;
            // The new screen takes the sub-unit's name as its title.
            startFrom(visitActivity(), bean.name, bean);
        } else if (type == 1) {
            SelectFriendListAdapter.toggle((Friend) data);
            // Every row is redrawn so the marks follow the changed selection.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A deeper level may have changed the choice.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void confirm() {
        // A null or empty selection stops here with a toast.
        if (OrganizationEvent.friendList == null || OrganizationEvent.friendList.isEmpty()) {
            toastMsg("请选择群组成员");
            return;
        }
        // A copy is passed, so later toggles on these screens do not change the list
        // CreateGroupActivity received.
        CreateGroupActivity.startForm(visitActivity(), null, new ArrayList<>(OrganizationEvent.friendList));
    }
}
