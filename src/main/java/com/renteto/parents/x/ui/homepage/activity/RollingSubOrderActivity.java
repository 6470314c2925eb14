/*
 * Shows a rolling-course order taken from the launching intent and submits it for a selected child
 * through RollingSubOrderPresenter. onViewCreated fills the order fields, wires the submit and
 * child-header clicks, then calls loadChildren. The presenter answers through fillChildren or
 * displayErrorPage, and after a submission through refreshAddOrderState or addOrderErrorCode. The
 * rollingOrder and student fields are the shared state: student is set by fillChildren or by a
 * child returned to onActivityResult, and is read by addOrder and the header click. A submission
 * starts in Verification mode, and only the API_ORDER_003 dialog resubmits with NonVerification.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.RollingSubmitResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.homepage.presenter.RollingSubOrderPresenter;
import com.renteto.parents.x.ui.homepage.view.RollingSubOrderView;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

/**
 * Order-submission screen for a rolling course, like FullTimeSubOrderActivity (and on its layout):
 * it shows the order passed to startFrom, lets the user pick a child and submits the order.
 */
public class RollingSubOrderActivity extends BaseMvpStatusActivity<RollingSubOrderView, RollingSubOrderPresenter>
        implements RollingSubOrderView {

    /**
     * Returned by host() as this screen's identifier.
     */
    public final static String TAG = "RollingSubOrderActivity";
    /**
     * Intent extra key under which startFrom stores the order and onViewCreated reads it back with
     * getParcelableExtra.
     */
    public static final String ROLLINGSUB = "rollingSub";

    /**
     * Bottom bar holding the submit button; fillChildren shows it and displayErrorPage hides it.
     */
    private View ll_sub_order_bottom;
    private TextView tvSubOrder;
    private CircleImageView civ_head;
    private TextView tv_nick_name;
    /**
     * Child header row; tapping it opens either the add-child screen or the children chooser.
     */
    private View rl_head;

    /**
     * Order read from the intent; if the extra is missing it stays null, the course fields keep
     * their layout text and addOrder submits nothing.
     */
    private RollingSubmitResponse.RollingOrder rollingOrder;
    /**
     * Child the order is placed for; null until fillChildren receives a non-empty list or a picker
     * returns a child.
     */
    private StudentsResponse.Student student;

    public static void startFrom(Activity activity, RollingSubmitResponse.RollingOrder rollingOrder) {
        Intent intent = new Intent(activity, RollingSubOrderActivity.class);
        intent.putExtra(ROLLINGSUB, rollingOrder);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout with the full-time order screen, so every view id looked up in
        // onViewCreated must exist in that layout.
        return R.layout.activity_suborder_fulltime;
    }

    @Override
    protected RollingSubOrderPresenter createPresenter() {
        return new RollingSubOrderPresenter();
    }

    @Override
    public String host() {
        return TAG;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    @Override
    protected void onRetryClick() {
        // Retry reloads only the children, because the order details come from the intent rather
        // than from a request.
        _presenter.loadChildren();
    }

    @Override
    protected void onViewCreated() {
        ll_sub_order_bottom = findViewById(R.id.ll_sub_order_bottom);
        tvSubOrder = (TextView) findViewById(R.id.tvSubOrder);
        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        rl_head = findViewById(R.id.rl_head);
        // The full-time fee rows have no counterpart in a rolling order.
        findViewById(R.id.rl_tuition_amount).setVisibility(View.GONE);
        findViewById(R.id.rl_lodge_amount).setVisibility(View.GONE);
        findViewById(R.id.rl_extra_amount).setVisibility(View.GONE);

        rollingOrder = getIntent().getParcelableExtra(ROLLINGSUB);
        if (rollingOrder != null) {
            ((TextView) findViewById(R.id.courseName)).setText(rollingOrder.course_name);
            ((TextView) findViewById(R.id.courseHour)).setText("购买数量:" + rollingOrder.purchase_number);
            ((TextView) findViewById(R.id.coursePrice)).setText(getString(R.string.mall_cost, rollingOrder.unit_price));
            ((TextView) findViewById(R.id.realCost)).setText(getString(R.string.mall_cost, rollingOrder.total_price));
        }

        // Each tap on submit passes through RxExt.clickThrottle and then calls addOrder in
        // Verification mode; the subscription is handed to addViewSubscription so the base
        // activity holds it.
        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addOrder(Constants.ValidateOrderMold.Verification);
                    }
                }));
        addViewSubscription(RxView.clicks(rl_head)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child selected the header leads to adding one; otherwise the
                        // chooser opens with the current child passed in.
                        if (student == null) {
                            AddChildActivity.startForResultFrom(visitActivity());
                        } else {
                            MyChildrenActivity.startForResultFrom(visitActivity(), true, student);
                        }
                    }
                }));
        // Loading starts after the listeners are attached; until fillChildren runs, student is
        // null and a submit tap only shows the add-child toast.
        _presenter.loadChildren();
    }

    /**
     * A selected child is required; the order carries the course, quantity, total and the child.
     */
    public void addOrder(Constants.ValidateOrderMold mold) {
        if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (rollingOrder != null) {
            // mold is passed through unchanged, so the same method serves the first Verification
            // submit and the NonVerification resubmit from the error dialog.
            _presenter.addRollingOrder(rollingOrder.course_id, rollingOrder.purchase_number, rollingOrder.total_price,
                    student.name, student.id, mold);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5 with result 6 reloads the children; any other non-cancel result carries the
        // picked child.
        if (resultCode != 0) {
            // The outer check skips result code 0, which equals Activity.RESULT_CANCELED, so
            // backing out of either screen keeps the current child.
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                _presenter.loadChildren();
            } else if (data != null && data.getExtras() != null) {
                // The child is read from the "SELECTED_CHILD" extra with a plain cast; a missing
                // value leaves the selection unchanged.
                StudentsResponse.Student picked = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                if (picked != null) {
                    student = picked;
                    showChild(student);
                }
            }
        }
    }

    private void showChild(StudentsResponse.Student student) {
        // The default child image serves as both placeholder and error image, so a failed avatar
        // load still shows a picture; the application context is passed rather than the activity.
        GlideUtil.load(ParentApplication.getContext(), student.avatar, civ_head,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        tv_nick_name.setText(student.name);
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> list) {
        // Content and the bottom bar are shown even for an empty list; then student is left as it
        // was, the header reads the add-child text and, with no child yet, submitting only toasts.
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);
        if (list == null || list.isEmpty()) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        } else {
            // The first child is preselected; since onActivityResult reloads the list after a
            // child is added, that reload also resets the selection to the first entry.
            student = list.get(0);
            showChild(student);
        }
    }

    @Override
    public void displayErrorPage() {
        // Hiding the bottom bar keeps the submit button out of reach while the children have
        // failed to load.
        statusLayoutManager.showNetWorkError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    /**
     * On success the payment confirmation opens and this screen closes. Order type "3" is the
     * rolling course ("1" class course, "2" one-to-one and "4" full-time are the other screens').
     */
    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        // A false status is ignored here and the screen stays open.
        if (response.status) {
            PayOrderConfirmActivity.startFrom(visitActivity(), response, true, "3");
            finish();
        }
    }

    /**
     * API_ORDER_003 (an unpaid order exists) offers paying it or submitting anyway; other codes
     * show the server's message.
     */
    @Override
    public void addOrderErrorCode(String code, final AddOrderResponse response) {
        if ("API_ORDER_003".equals(code)) {
            // Touching outside does not close this dialog, so the user is led to one of its two
            // buttons.
            new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(response.result.msg)
                    .title("提示")
                    .leftButtonText("支付原单")
                    .rightButtonText("继续支付")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            // Left button opens MyOrdersActivity and closes the dialog; this
                            // screen stays open behind it.
                            MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Right button repeats addOrder with NonVerification, reading student
                            // and rollingOrder again at click time.
                            addOrder(Constants.ValidateOrderMold.NonVerification);
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .create().show();
        } else {
            // For API_ORDER_417 and API_ORDER_420 the text comes from response.result.msg; any
            // other code, for example API_ORDER_500, shows response.code_user_msg.
            String msg = "API_ORDER_417".equals(code) || "API_ORDER_420".equals(code) ? response.result.msg : response.code_user_msg;
            // A single-button dialog whose right button only dismisses it; the order is not
            // resubmitted.
            new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(msg)
                    .title("提示")
                    .rightButtonText("我知道了")
                    .singleActionButton(true)
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onLeftClick(DialogInterface dialog) {

                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    })
                    .create().show();
        }
    }
}
