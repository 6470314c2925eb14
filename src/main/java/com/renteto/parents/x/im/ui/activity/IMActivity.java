/*
 * Shows the chat screen. Two tabs switch between the RongIM conversation list and a contacts
 * fragment, a helper row shows an unread badge and the latest push message, and a benediction
 * entry leads to its own page. onViewCreated sets up the tabs, the RxBus listener and the click
 * handlers once. Each onResume then shows either the login panel or the chat content, depending on
 * login state, and adds the fragments on the first logged-in resume. The unread count comes from
 * static MessageEvent fields, and the last message comes from SpsActions storage, so both are
 * shared with whatever code posts MessageEvent on RxBus.
 */
package com.renteto.parents.x.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.BenedictionListResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.im.ui.fragment.ContactsFragment;
import com.renteto.parents.x.im.ui.presenter.IMPresenter;
import com.renteto.parents.x.im.ui.view.IMView;
import com.renteto.parents.x.ui.homepage.activity.HopeArtBenedictionActivity;
import com.renteto.parents.x.ui.homepage.activity.MessageWebActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.jakewharton.rxbinding.view.RxView;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import rx.functions.Action1;

/**
 * Description: 聊天当前页面
 */
public class IMActivity extends BaseMvpActivity<IMView, IMPresenter> implements IMView {
    @Bind(R.id.tv_message_time)
    TextView tv_message_time;
    @Bind(R.id.tv_message_content)
    TextView tv_message_content;
    @Bind(R.id.fl_unread_view_left)
    FrameLayout fl_unread_view_left;
    @Bind(R.id.tv_unread_message)
    TextView tv_unread_message;
    @Bind(R.id.tl_tab)
    TabLayout tl_tab;
    @Bind(R.id.ll_app_helper)
    LinearLayout ll_app_helper;
    @Bind(R.id.tv_create_group)
    TextView tv_create_group;
    @Bind(R.id.tv_top_title)
    TextView tv_top_title;
    @Bind(R.id.rc_conversation_title)
    TextView rc_conversation_title;
    @Bind(R.id.loginPanel)
    LinearLayout loginPanel;
    @Bind(R.id.ll_im_content)
    LinearLayout ll_im_content;
    @Bind(R.id.benediction_view)
    RelativeLayout benediction_view;
    @Bind(R.id.benediction_text)
    TextView benediction_text;
    @Bind(R.id.benediction_data)
    TextView benediction_data;
    /**
     * Both fragments stay null until initTab runs. onResume uses a null contactsList as its sign
     * that the fragments have not been added yet.
     */
    private ConversationListFragment conversationlist;
    private ContactsFragment contactsList;


    @Override
    protected IMPresenter createPresenter() {
        return new IMPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    protected void onViewCreated() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so logging in on another screen and coming back
        // switches the panel to the chat content.
        if (RenteToParent.hasLogined()) {
            loginPanel.setVisibility(View.GONE);
            ll_im_content.setVisibility(View.VISIBLE);
            // Guards against a second initTab, which would add another pair of fragments to
            // fragment_container and register the tab listener again.
            if (contactsList == null) {
                initTab();
            }
            String merchantName = "";
            // Falls back to the app name when no merchant name is stored. For example, an empty
            // stored name and an app name of "Foo" give the helper title "Foo小助手" and the top
            // title "Foo".
            if (TextUtils.isEmpty(SpsActions.getMerchantName())) {
                merchantName = getString(R.string.app_name);
            } else {
                merchantName = SpsActions.getMerchantName();
            }
            rc_conversation_title.setText(merchantName + "小助手");
            tv_top_title.setText(merchantName);
        } else {
            // When logged out, only the visibility changes. Fragments that were already added stay
            // in the container and reappear on the next logged-in resume.
            loginPanel.setVisibility(View.VISIBLE);
            ll_im_content.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        //初始化tab
        tl_tab.addTab(tl_tab.newTab().setText("消息"));
        tl_tab.addTab(tl_tab.newTab().setText("通讯录"));

        // The handler ignores the event object it receives. It re-reads the static MessageEvent
        // counters, so any post acts as a refresh signal. The subscription goes through the
        // presenter's addSubscription rather than addViewSubscription.
        _presenter.addSubscription(RxBus.toObservable(MessageEvent.class).subscribe(new Action1<MessageEvent>() {
            @Override
            public void call(MessageEvent messageEvent) {
                if (MessageEvent.msgnum != null) {
                    // This branch only ever shows the badge. The badge is hidden only by the
                    // helper click below.
                    if (MessageEvent.pushNum != null && MessageEvent.pushNum.intValue() > 0) {
                        tv_unread_message.setText(MessageEvent.pushNum.toString());
                        fl_unread_view_left.setVisibility(View.VISIBLE);
                    }
                    // Overwrites the preview only when messages are pending and both stored
                    // strings are non-empty, so an empty SpsActions value never blanks text that
                    // fillMessage has already set.
                    if (MessageEvent.msgnum.intValue() > 0 && tv_message_content != null && tv_message_time != null && !TextUtils.isEmpty(SpsActions.getPushMessageContent()) && !TextUtils.isEmpty(SpsActions.getPushMessageTime())) {
                        tv_message_content.setText(SpsActions.getPushMessageContent());
                        tv_message_time.setText(SpsActions.getPushMessageTime());
                    }
                }
            }
        }));

        //点击事件
        //创建群组
        addViewSubscription(RxView.clicks(findViewById(R.id.tv_create_group)).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The click streams go through RxExt.clickThrottle before reaching these
                        // handlers.
                        AddGroupMembersActivity.startFrom(visitActivity());
                    }
                }));

        //贺愿首页
        addViewSubscription(RxView.clicks(findViewById(R.id.benediction_view)).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HopeArtBenedictionActivity.startFrom(visitActivity());
                    }
                }));

        //小助手
        addViewSubscription(RxView.clicks(findViewById(R.id.rl_app_helper)).compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Opens the message page, then hides the badge and resets the static push
                        // count. The new MessageEvent is posted afterwards, so every subscriber,
                        // this activity included, re-reads counters that are already cleared and
                        // skips the badge branch.
                        MessageWebActivity.startFrom(visitActivity());
                        fl_unread_view_left.setVisibility(View.GONE);
                        MessageEvent.clearPushNum();
                        RxBus.post(new MessageEvent());
                    }
                })
        );

    }

    /**
     * Adds both fragments in one transaction, with the conversation list shown and contacts
     * hidden, to match tab 0 being selected by default. Only called from the logged-in branch of
     * onResume.
     */
    private void initTab() {
        //会话列表
        conversationlist = (ConversationListFragment) initConversationListFm();
        //通讯录列表
        contactsList = new ContactsFragment();
        //添加到Fragment容器中
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, conversationlist)
                .add(R.id.fragment_container, contactsList)
                .show(conversationlist)
                .hide(contactsList)
                .commit();
        //调整TabLayout指示器的宽度
        tl_tab.post(new Runnable() {
            // Posted so that the indicator is re-measured after the TabLayout has been laid out
            // and its tab widths are known.
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tl_tab);
            }
        });

        //tab点击事件
        tl_tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab selection is the only path to fragmentController, so re-selecting the
                // current tab changes nothing.
                fragmentController(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Shows a count that is already pending when the tabs are first built, without waiting for
        // the next RxBus post.
        if (MessageEvent.pushNum != null && MessageEvent.pushNum.intValue() > 0) {
            tv_unread_message.setText(MessageEvent.pushNum.toString());
            fl_unread_view_left.setVisibility(View.VISIBLE);
        }

        if (RenteToParent.hasLogined()) {
            // The presenter answers asynchronously through fillMessage and fillBenediction.
            _presenter.loadMessage();
            _presenter.loadBenediction();
        }

    }

    private Fragment initConversationListFm() {
        // Stores the fragment in the field as well as returning it, so initTab's cast assignment
        // receives the same instance.
        conversationlist = new ConversationListFragment();
        Uri uri = Uri.parse("rong://" + visitActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")//公共服务号
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")//订阅号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")//系统
                .build();
        conversationlist.setUri(uri);
        return conversationlist;
    }

    private void fragmentController(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any position other than 0 or 1 commits an empty transaction and leaves the current
        // fragment on screen.
        if (position == 0) {
            ll_app_helper.setVisibility(View.VISIBLE);
            transaction.show(conversationlist);
            transaction.hide(contactsList);
        } else if (position == 1) {
            ll_app_helper.setVisibility(View.GONE);
            transaction.show(contactsList);
            transaction.hide(conversationlist);
        }
        transaction.commit();
    }

    @Override
    public void fillMessage(String title, String date) {
        // Empty or null values are shown as empty text, but the raw values are saved. The RxBus
        // handler's isEmpty checks then keep it from restoring such values.
        tv_message_content.setText(TextUtils.isEmpty(title) ? "" : title);
        tv_message_time.setText(TextUtils.isEmpty(date) ? "" : date);
        SpsActions.savePushMessageContent(title);
        SpsActions.savePushMessageTime(date);
    }

    @Override
    public void fillBenediction(BenedictionListResponse.ResultBean.DataBean bean) {
        // Only the title is shown. benediction_data is bound but not filled here.
        benediction_text.setText(bean.title);
    }


    public static void startFrom(Activity activity) {
        activity.startActivity(new Intent(activity, IMActivity.class));
    }
}
