/*
 * Bottom navigation bar with three tabs (message, service, mine), each a container layout holding
 * a VectorCompatTextView whose checked state marks the selected tab. The two-argument constructor
 * inflates the layout, and onFinishInflate binds the views, selects the service tab and wires the
 * listeners. Taps go through clickListener, which forwards to the NavBarActionCallBack, may divert
 * message taps to a login screen, and then moves the checked state. touchListener disables the
 * other tabs while one is held. Attaching the callback at once reports the service tab, and the
 * unread badge is driven from the static MessageEvent.msgnum.
 */
package com.renteto.parents.x.aixiaostart.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.callback.NavBarActionCallBack;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.widget.svgText.VectorCompatTextView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * 功能:底部导航栏
 */

public class IXiaoStarNavBar extends LinearLayout {
    @Bind(R.id.mine)
    LinearLayout mine;
    @Bind(R.id.message)
    LinearLayout message;
    @Bind(R.id.vectorCompatMessage)
    VectorCompatTextView vectorCompatMessage;
    @Bind(R.id.vectorCompatService)
    VectorCompatTextView vectorCompatService;
    @Bind(R.id.vectorCompatMine)
    VectorCompatTextView vectorCompatMine;
    @Bind(R.id.service)
    LinearLayout service;
    /**
     * Unread-message badge, shown or hidden only by showMessRedIXiao.
     */
    @Bind(R.id.tv_message_count_ixiao)
    TextView tv_message_count_ixiao;
    /**
     * Id of the last view whose tap went fully through clickListener; it starts at homePage, which
     * matches no tab here, so the first tap on any tab is handled.
     */
    private int lastClickedId = R.id.homePage;
    /**
     * True between ACTION_DOWN and ACTION_UP, so a press on another container while one is held
     * does not redo setButtonsClickableStatus.
     */
    private boolean isStillKeep = false;
    /**
     * Used as the starting context for the login screens, so set it with setMainActivity before a
     * message tap can need it.
     */
    MainActivity mainActivity;

    /**
     * Inflates nothing; onFinishInflate, which binds the views, runs only when the view is created
     * from XML.
     */
    public IXiaoStarNavBar(Context context) {
        super(context, null);
    }

    /**
     * attachToRoot true makes the layout's children direct children of this bar, ready for
     * ButterKnife.bind in onFinishInflate.
     */
    public IXiaoStarNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_navbar_ixiaostar, this, true);

    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Runs after the XML children are added, and binding must come before any view access below.
     * Both the containers and their inner text views get the click listener, so either can be
     * tapped; only containers get the touch listener.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        unCheckAllButtons();
        vectorCompatService.setChecked(true);
        changeStatus();
        vectorCompatMessage.setDrawableTopCompat(R.drawable.navbar_message_button_selector);
        vectorCompatService.setDrawableTopCompat(R.drawable.navbar_discover_button_selector);
        vectorCompatMine.setDrawableTopCompat(R.drawable.navbar_mine_button_selector);
        message.setOnClickListener(clickListener);
        mine.setOnClickListener(clickListener);
        service.setOnClickListener(clickListener);
        vectorCompatMessage.setOnClickListener(clickListener);
        vectorCompatService.setOnClickListener(clickListener);
        vectorCompatMine.setOnClickListener(clickListener);

        message.setOnTouchListener(touchListener);
        service.setOnTouchListener(touchListener);
        mine.setOnTouchListener(touchListener);
    }

    /**
     * 显示消息红点
     */
    public void showMessRedIXiao() {
        // msgnum is a nullable boxed count: for example 12 shows "9+", 5 shows "5", and null, 0 or
        // a negative count hides the badge.
        if (MessageEvent.msgnum != null) {
            if (MessageEvent.msgnum > 0) {
                if (MessageEvent.msgnum > 9) {
                    tv_message_count_ixiao.setText("9+");
                } else {
                    tv_message_count_ixiao.setText("" + MessageEvent.msgnum);
                }

                tv_message_count_ixiao.setVisibility(View.VISIBLE);
            } else {
                tv_message_count_ixiao.setVisibility(View.GONE);
            }

        } else {
            tv_message_count_ixiao.setVisibility(View.GONE);
        }
    }

    // 按下时只保留当前按钮可点击，抬起后恢复全部按钮
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every branch returns false so the event still reaches the normal click handling.
            switch (event.getAction()) {
                // While pressed, only the touched container stays clickable.
                case MotionEvent.ACTION_DOWN: {
                    if (!isStillKeep) {
                        isStillKeep = true;
                        setButtonsClickableStatus(v.getId(), false);
                    }
                }
                return false;
                // -1 matches no id in setButtonsClickableStatus, so every tab becomes clickable
                // again.
                case MotionEvent.ACTION_UP: {
                    if (isStillKeep) {
                        isStillKeep = false;
                        setButtonsClickableStatus(-1, true);
                    }
                }
                return false;
                default:
                    return false;
            }
        }
    };

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps made before a callback is attached are ignored and change no state.
            if (listener == null) {
                return;
            }
            // Re-tapping the view that last selected a tab does nothing.
            if (lastClickedId == v.getId()) {
                return;
            }
            switch (v.getId()) {
                case R.id.vectorCompatMessage:
                case R.id.message://消息
                    // A login type other than "1" or "3" opens no screen, yet the return still
                    // leaves the checked tab and lastClickedId unchanged.
                    if (AppInitialize.initLoginRequire() && !RenteToParent.hasLogined()) {//如果要求登录且没有登录
                        if ("1".equals(AppConfig.getLoginType())) {
                            LoginActivity.startFrom(mainActivity, null);
                        } else if ("3".equals(AppConfig.getLoginType())) {
                            PwdLoginActivity.startFrom(mainActivity, null);
                        }
                        return;
                    } else {
                        listener.onMessage();
                    }
                    break;
                case R.id.vectorCompatService:
                case R.id.service://服务
                    listener.onService();
                    break;
                case R.id.vectorCompatMine:
                case R.id.mine://我的
                    listener.onMine();
                    break;
            }
            // The tab is checked and lastClickedId is updated only when no login screen opened
            // instead.
            unCheckAllButtons();
            // Unchecking all and then checking one leaves exactly one tab checked; changeStatus
            // must follow to recolor the texts.
            checkButton(v.getId());
            changeStatus();
            lastClickedId = v.getId();
        }
    };

    /**
     * Sets all six tab views to status, then forces the container whose id is v_id back to
     * clickable; only container ids are matched, because only containers carry the touch listener.
     */
    private void setButtonsClickableStatus(int v_id, boolean status) {
        message.setClickable(status);
        mine.setClickable(status);
        service.setClickable(status);

        vectorCompatMessage.setClickable(status);
        vectorCompatService.setClickable(status);
        vectorCompatMine.setClickable(status);

        switch (v_id) {
            case R.id.message:
                message.setClickable(true);
                break;
            case R.id.mine:
                mine.setClickable(true);
                break;
            case R.id.service:
                service.setClickable(true);
                break;
        }
    }

    /**
     * 修改按钮状态
     */
    public void changeStatus() {
        // The checked tab's text gets themeColor and the others get color_d6d6d6; call this after
        // any change to the checked state, since colors are applied only here.
        if (vectorCompatMessage.isChecked())
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        else
            vectorCompatMessage.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
        if (vectorCompatService.isChecked())
            vectorCompatService.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        else
            vectorCompatService.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
        if (vectorCompatMine.isChecked())
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.themeColor));
        else
            vectorCompatMine.setTextColor(ContextCompat.getColor(ParentApplication.getContext(), R.color.color_d6d6d6));
    }

    private void unCheckAllButtons() {
        vectorCompatMessage.setChecked(false);
        vectorCompatService.setChecked(false);
        vectorCompatMine.setChecked(false);
    }

    /**
     * Maps either a container id or its text view id to the same tab; an id matching no case
     * checks nothing.
     */
    private void checkButton(int id) {
        switch (id) {
            case R.id.vectorCompatMessage:
            case R.id.message:
                vectorCompatMessage.setChecked(true);
                break;
            case R.id.vectorCompatService:
            case R.id.service:
                vectorCompatService.setChecked(true);
                break;
            case R.id.vectorCompatMine:
            case R.id.mine:
                vectorCompatMine.setChecked(true);
                break;
        }
    }

    /**
     * Receives tab selections; it stays null until setOnNavBarActionListener, and while null
     * clickListener ignores taps.
     */
    private NavBarActionCallBack listener;

    /**
     * Attaching a listener at once reports the service tab through
     * autoPostHomePageActionAfterListenerAttached.
     */
    public void setOnNavBarActionListener(NavBarActionCallBack listener) {
        this.listener = listener;
        autoPostHomePageActionAfterListenerAttached();
    }

    private void autoPostHomePageActionAfterListenerAttached() {
        if (listener != null) {
            // R.id.mall matches no case in checkButton, so the service tab checked in
            // onFinishInflate stays selected; lastClickedId is not updated, so a later tap on
            // service still reaches the callback.
            checkButton(R.id.mall);
            listener.onService();
        }
    }
}
