/*
 * Shows one level of an organization tree as a list. Tapping an organization opens a new instance
 * for that node. Tapping a member either starts a private RongIM chat or, in card-selection mode,
 * asks whether to send that member's card. The root instance, started without an ORGANIZATION
 * extra, asks the presenter for the top level and receives it in refreshMembers, while child
 * instances display the bean they were given. Every instance registers with ActManager, so
 * confirming a card closes the whole chain. The root's finish then returns
 * OrganizationEvent.friend as the activity result.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.response.OrganizationResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.OrganizationInfo;
import com.renteto.parents.x.im.event.OrganizationEvent;
import com.renteto.parents.x.im.ui.adapter.OrganizationAdapter;
import com.renteto.parents.x.im.ui.adapter.listener.RecyclerViewItemClickListener;
import com.renteto.parents.x.im.ui.presenter.OrganizationPresenter;
import com.renteto.parents.x.im.ui.view.OrganizationView;
import com.renteto.parents.x.im.utils.ActManager;
import com.renteto.parents.x.im.utils.SealConst;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 机构页面
 */
public class OrganizationActivity extends BaseMvpActivity<OrganizationView, OrganizationPresenter> implements OrganizationView, RecyclerViewItemClickListener {

    private RecyclerView rv_organization;
    private OrganizationAdapter adapter;
    private String title;
    private boolean selectCard;
    /**
     * Set only for child instances. It is null for the root, which is how initData tells the two
     * apart.
     */
    private OrganizationResponse.ResultBean.DataBean dataBean;
    //是否是最上层机构  true代表是 默认为true
    private boolean isRoot = true;

    public static void startFrom(Activity activity, String title, boolean isSelectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SELECT_CARD", isSelectCard);
        activity.startActivity(intent);
    }

    /**
     * These extra keys must match what initData reads. DataBean travels as a Parcelable, since
     * initData reads it back with getParcelableExtra.
     */
    public static void startFrom(Activity activity, String title, OrganizationResponse.ResultBean.DataBean dataBean, boolean isSelectCard) {
        Intent intent = new Intent(activity, OrganizationActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("ORGANIZATION", dataBean);
        intent.putExtra("SELECT_CARD", isSelectCard);
        activity.startActivity(intent);
    }

    @Override
    protected OrganizationPresenter createPresenter() {
        return new OrganizationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    protected void onViewCreated() {
        // initView must run first, because initData may fill the adapter straight away.
        initView();
        initData();
    }

    private void initView() {
        rv_organization = (RecyclerView) findViewById(R.id.rv_organization);
        LinearLayoutManager manager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rv_organization.setLayoutManager(manager);
        adapter = new OrganizationAdapter(visitActivity());
        rv_organization.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    private ActManager actManager;

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("TITLE");
        //点击某个数据进来
        dataBean = intent.getParcelableExtra("ORGANIZATION");
        // Defaults to false, so a missing extra means tapping a member opens a chat.
        selectCard = intent.getBooleanExtra("SELECT_CARD", false);
        //activity堆栈管理
        actManager = ActManager.getActManager();
        // Every instance, root and child, is registered so that finishAllActivity can close the
        // whole drill-down at once.
        actManager.addActivity(this);
        //从通讯录进来
        if (dataBean == null) {
            isRoot = true;
            // An empty id requests the top-level organization. The result arrives later through
            // refreshMembers.
            _presenter.getOrganization("");
        } else {
            isRoot = false;
            List<OrganizationInfo> list = new ArrayList<>();
            // A child node needs no request: the tapped bean is wrapped as the list's only item.
            list.add(new OrganizationInfo(dataBean));
            adapter.updateItems(list);
        }
        //设置title
        if (!TextUtils.isEmpty(title)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(title);
        }

    }

    @Override
    public void refreshMembers(OrganizationInfo organizationInfo) {
        // Replaces the adapter's items with this single node rather than appending to them.
        List<OrganizationInfo> list = new ArrayList<>();
        list.add(organizationInfo);
        adapter.updateItems(list);
    }

    @Override
    public void finish() {
        //判断是正常的后退还是添加好友
        if (isRoot) {
            Intent intent = new Intent();
            intent.putExtra("FRIEND", OrganizationEvent.friend);
            setResult(SealConst.IntentResult.TO_CARD_PLUGIN, intent);
        }
        super.finish();
    }

    private SimpleTipDialog simpleTipDialog;
    // member whose card the reused dialog sends
    private Friend selectedFriend;

    @Override
    public void onItemClick(View v, Object data, int position, int tag) {
        //组织或者成员
        if (tag == 0) {
            OrganizationResponse.ResultBean.DataBean bean = (OrganizationResponse.ResultBean.DataBean) data;
            // selectCard is passed on so that every nested level stays in the same mode.
            OrganizationActivity.startFrom(this, bean.name, bean, selectCard);
        } else if (tag == 1) {
            //跳转到聊天页面or选择名片dialog
            final Friend friend = (Friend) data;
            if (selectCard) {
                selectedFriend = friend;
                // The dialog is built once and reused. Its delegate reads selectedFriend at click
                // time instead of capturing friend, so confirming always sends the member tapped
                // most recently.
                if (simpleTipDialog == null) {
                    simpleTipDialog = new SimpleTipDialog.Builder()
                            .attach(visitActivity())
                            .tipMsg("是否发送此名片")
                            .leftButtonText("否")
                            .rightButtonText("是")
                            .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                                @Override
                                public void onRightClick(DialogInterface dialog) {
                                    OrganizationEvent.friend = selectedFriend;
                                    // Closes every registered instance, including this one. The
                                    // root's finish then puts the chosen friend into its result.
                                    actManager.finishAllActivity();
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                simpleTipDialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("friend_id", friend.getId());
                bundle.putString("FRIEND_NAME", friend.getName());
                bundle.putString("FRIEND_AVATAR", friend.getPortraitUri());
                // Opens a private conversation keyed by the friend's id, with name and avatar
                // passed along in the bundle.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
            }
        }
    }
}
