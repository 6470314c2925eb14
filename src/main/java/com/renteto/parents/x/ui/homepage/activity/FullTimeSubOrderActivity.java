/*
 * Shows a full-time course order handed in by the launching screen, lets the parent choose which
 * child it is for, and submits it through the presenter. The order arrives as a Parcelable extra.
 * initView fills the course and amount rows from it and then asks the presenter for the children
 * list. fillChildren makes the first child the current one, and onActivityResult swaps in a child
 * picked or added on another screen. The shared fields fullTimeOrder and student feed addOrder.
 * Its server replies come back through refreshAddOrderState on success, or through
 * addOrderErrorCode and courseRepeat on error, where dialogs may resubmit with a different
 * validation mode.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.FullTimeSubResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.homepage.presenter.FullTimeSubOrderPresenter;
import com.renteto.parents.x.ui.homepage.view.FullTimeSubOrderView;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.timetable.activity.PayOrderConfirmActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class FullTimeSubOrderActivity extends BaseMvpStatusActivity<FullTimeSubOrderView, FullTimeSubOrderPresenter>
        implements FullTimeSubOrderView {

    public final static String TAG = "PayOrderSuccessActivity";
    /**
     * Intent extra key: startFrom stores the order under it and initView reads it back, so both
     * sides must use this same key.
     */
    public static final String FULLTIMESUB = "fullTimeSub";
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.agreement)
    TextView       agreement;
    @Bind(R.id.checkbox)
    CheckBox       checkbox;
    @Bind(R.id.tvSubOrder)
    TextView       tvSubOrder;
    @Bind(R.id.llSingature)
    LinearLayout   llSingature;

    @Bind(R.id.civ_head)
    CircleImageView civ_head;
    @Bind(R.id.tv_nick_name)
    TextView        tv_nick_name;
    @Bind(R.id.rl_head)
    RelativeLayout  rl_head;
    @Bind(R.id.iv_default)
    ImageView       iv_default;
    @Bind(R.id.tv_relation)
    TextView        tv_relation;
    @Bind(R.id.iv_student_status)
    ImageView       iv_student_status;
    @Bind(R.id.courseName)
    TextView        courseName;
    @Bind(R.id.courseHour)
    TextView        courseHour;
    @Bind(R.id.coursePrice)
    TextView        coursePrice;

    @Bind(R.id.rl_tuition_amount)
    RelativeLayout rlTuitionAmount;
    @Bind(R.id.rl_lodge_amount)
    RelativeLayout rlLodgeAmount;
    @Bind(R.id.rl_extra_amount)
    RelativeLayout rlExtraAmount;
    @Bind(R.id.tuition_amount)
    TextView       tuition_amount;
    @Bind(R.id.lodge_amount)
    TextView       lodge_amount;
    @Bind(R.id.extra_amount)
    TextView       extra_amount;
    @Bind(R.id.realCost)
    TextView       realCost;

    /**
     * Read once from the launch intent in initView; it stays null when the extra is missing, and
     * then addOrder returns without doing anything.
     */
    private FullTimeSubResponse.FullTimeOrder fullTimeOrder;
    /**
     * Null until fillChildren gets a non-empty list or a child comes back through
     * onActivityResult; the submit handler and the header click handler both branch on it.
     */
    private StudentsResponse.Student          student;

    /**
     * Puts the order into the intent as a Parcelable extra and launches through LauncherManager;
     * initView renders whatever order is passed here.
     */
    public static void startFrom(Activity activity, FullTimeSubResponse.FullTimeOrder fullTimeOrder) {
        Intent intent = new Intent(activity, FullTimeSubOrderActivity.class);
        intent.putExtra(FULLTIMESUB, fullTimeOrder);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Fills the screen from the intent and starts the children request, then wires the click
     * handlers.
     */
    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    /**
     * Repeats the one request this screen makes on open; a successful reply through fillChildren
     * shows the content and the bottom bar again.
     */
    @Override
    protected void onRetryClick() {
        _presenter.loadChildren();
    }

    /**
     * Returns the activity itself so the anonymous listeners can pass it where an Activity is
     * needed.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Each click stream goes through RxExt.clickThrottle so rapid repeat taps are dropped, and
     * each subscription is registered through addViewSubscription.
     */
    public void setListener() {
        //协议
        addViewSubscription(
                RxView.clicks(agreement)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                WebClientActivity.startFrom(visitActivity(), "购买协议",
                                        Api.DOMAIN_XIAOHE + "view/Argement/littleLondon.html", false);
                            }
                        })
        );

        //提交支付
        addViewSubscription(
                RxView.clicks(tvSubOrder)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The first submission uses the Verification mode; the dialogs
                                // opened from addOrderErrorCode may resend the same order with
                                // another mode.
                                addOrder(Constants.ValidateOrderMold.Verification);
                            }
                        })
        );

        //添加孩子
        addViewSubscription(
                RxView.clicks(rl_head)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // With no child yet, the parent is sent to add one; otherwise the
                                // child list opens with the current child passed in. Either result
                                // comes back through onActivityResult.
                                if (student == null) {
                                    AddChildActivity.startForResultFrom(visitActivity());
                                } else {
                                    MyChildrenActivity.startForResultFrom(getActivity(), true, student);
                                }
                            }
                        })
        );

    }

    //选择孩子回调
    public void initChildView(StudentsResponse.Student student) {
        // Renders the given child into the header. The default badge shows only when is_default is
        // exactly the string "1".
        if ("1".equals(student.is_default)) {
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }

        // "1" loads the new-student badge and "2" the returning-student badge; any other value
        // loads nothing, so the badge of a previously shown child stays.
        if ("1".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext())
                    .load(R.mipmap.new_student)
                    .into(iv_student_status);
        } else if ("2".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext())
                    .load(R.mipmap.older_student)
                    .into(iv_student_status);
        }

        // The default child image is used both while the avatar loads and when loading fails.
        GlideUtil.load(
                ParentApplication.getContext(),
                student.avatar,
                civ_head,
                new RequestOptions()
                        .placeholder(R.mipmap.ic_default_child)
                        .error(R.mipmap.ic_default_child));

        tv_nick_name.setText(student.name);

        // The relation line is written only when relation, sex and birthday are all non-empty,
        // otherwise the previous text stays. relation and sex go through Integer.valueOf, which
        // throws NumberFormatException on non-numeric text.
        if (!TextUtils.isEmpty(student.relation)
                && !TextUtils.isEmpty(student.sex)
                && !TextUtils.isEmpty(student.birthday)) {
            if (!TextUtils.isEmpty(student.birthday)) {
                String relationName = RelationFactory.getRelationName(Integer.valueOf(student.relation), Integer.valueOf(student.sex));
                tv_relation.setText(relationName + "  " + student.birthday);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 is Activity.RESULT_CANCELED, so backing out of the other screen
        // changes nothing here.
        if (resultCode != 0) {
            // After a successful add, the list is reloaded and fillChildren takes its first entry.
            // Any other non-cancel result is read as a pick carried in the SELECTED_CHILD extra.
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                getChildDefault();
            } else {
                StudentsResponse.Student student = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                // The current child is replaced only when the extra actually holds one.
                if (student != null) {
                    this.student = student;
                    //初始化 孩子
                    initChildView(this.student);
                }
            }
        }
    }

    /**
     * Each amount row is shown only when its amount parses to more than zero. For example,
     * lodge_amount "0" hides the lodging row while tuition_amount "1200" shows the tuition row.
     * The texts are still set on hidden rows.
     */
    public void initView() {
        fullTimeOrder = getIntent().getParcelableExtra(FULLTIMESUB);
        //订单课程信息
        if (fullTimeOrder != null) {
            courseName.setText(fullTimeOrder.course_name);
            courseHour.setText("所属校区:" + fullTimeOrder.campus_name);
            coursePrice.setText("包含学科:" + fullTimeOrder.category_name);

            ViewUtils.setVisible(rlExtraAmount, DataConverter.toFloat(fullTimeOrder.extra_amount) > 0);
            ViewUtils.setVisible(rlLodgeAmount, DataConverter.toFloat(fullTimeOrder.lodge_amount) > 0);
            ViewUtils.setVisible(rlTuitionAmount, DataConverter.toFloat(fullTimeOrder.tuition_amount) > 0);


            extra_amount.setText(getString(R.string.mall_cost, fullTimeOrder.extra_amount));
            lodge_amount.setText(getString(R.string.mall_cost, fullTimeOrder.lodge_amount));
            tuition_amount.setText(getString(R.string.mall_cost, fullTimeOrder.tuition_amount));
            realCost.setText(getString(R.string.mall_cost, fullTimeOrder.total_amount));
        }

        // Runs whether or not the order extra was present.
        getChildDefault();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Guards run in order. No order does nothing. A total of zero or less shows the zero-amount
     * toast, and no child shows the add-child toast. Otherwise the presenter gets the course id,
     * total, child name and id, plus the mode. For example, total_amount "0.00" never reaches the
     * presenter, even with a child selected.
     */
    public void addOrder(Constants.ValidateOrderMold mold) {
        if (fullTimeOrder == null) {
            return;
        }
        if (DataConverter.toDouble(fullTimeOrder.total_amount) > 0) {
            if (student == null) {
                toastMsg("请先添加您的孩子");
            } else if (fullTimeOrder != null) {
                _presenter.addFullTimeOrder(fullTimeOrder.course_id, fullTimeOrder.total_amount, student.name, student.id, mold);
            }
        } else {
            toastMsg("手机端暂不支持0元支付，若有疑问请与机构联系。");
        }
    }

    /**
     * Both the first load and the post-add reload go through here. After each successful non-empty
     * reload, the current child becomes the first entry of the new list, replacing an earlier
     * pick.
     */
    public void getChildDefault() {
        _presenter.loadChildren();
    }

    /**
     * Turns one error code into one dialog. API_GOODS_429 lists each repeated course through the
     * R.string.course_name format, and API_GOODS_431 lists expired goods the same way.
     * API_GOODS_430 quotes the server's max_number, and any other code shows code_user_msg. For
     * example, repeat_course ["A","B"] gives formatted A, then formatted B, then the
     * repeated-selection text.
     */
    @Override
    public void courseRepeat(String code, SubOrderListResponse response) {
        if ("API_GOODS_429".equals(code)) {
            List<String> repeat_course = response.result.repeat_course;
            StringBuilder stringBuilder = new StringBuilder();
            for (String name : repeat_course) {
                stringBuilder.append(String.format(getString(R.string.course_name), name));
            }
            stringBuilder.append("选择重复，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());

        } else if ("API_GOODS_431".equals(code)) {

            List<String> overdue_goods = response.result.overdue_goods;
            StringBuilder stringBuilder = new StringBuilder();
            for (String name : overdue_goods) {
                stringBuilder.append(String.format(getString(R.string.course_name), name));
            }
            stringBuilder.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());

        } else if ("API_GOODS_430".equals(code)) {
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报"
                    + response.result.max_number
                    + "门课程");
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    /**
     * Shows the content and the submit bar for any list, even an empty one, so the parent can
     * still tap the header to add a child. An empty or null list leaves student unchanged and
     * shows the add-child prompt.
     */
    @Override
    public void fillChildren(List<StudentsResponse.Student> list) {
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);

        if (list == null || list.isEmpty()) {
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        } else {
            student = list.get(0);
            initChildView(student);
        }
    }


    /**
     * Hides the bottom bar along with showing the error page, so nothing can be submitted until
     * onRetryClick's reload succeeds.
     */
    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suborder_fulltime;
    }

    @Override
    protected FullTimeSubOrderPresenter createPresenter() {
        return new FullTimeSubOrderPresenter();
    }

    @Override
    public String host() {
        return TAG;
    }

    /**
     * Maps submission error codes. API_CLASS_008 lists expired goods, like the 431 case in
     * courseRepeat, and API_ORDER_417 or API_ORDER_420 show the server's result.msg. API_ORDER_003
     * opens displayPayDialog, and any other code shows code_user_msg.
     */
    @Override
    public void addOrderErrorCode(String code, AddOrderResponse response) {
        if ("API_CLASS_008".equals(code)) {
            List<String> overdue_goods = response.result.overdue_goods;
            StringBuilder stringBuilder = new StringBuilder();
            for (String name : overdue_goods) {
                stringBuilder.append(String.format(getString(R.string.course_name), name));
            }
            stringBuilder.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(stringBuilder.toString());
        } else if ("API_ORDER_417".equals(code) || "API_ORDER_420".equals(code)) {
            String message = response.result.msg;
            displayErrorStateDialog(message);
        } else if ("API_ORDER_003".equals(code)) {
            displayPayDialog(response);
        } else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    /**
     * Only a true status moves on. The confirm screen gets the response with the fixed arguments
     * true and "4", and this activity finishes, so going back skips it.
     */
    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        if (response.status) {
            PayOrderConfirmActivity.startFrom(getActivity(), response,
                    true, "4");
            finish();
        }
    }

    /**
     * On a successful reply, this only shows the missing-child prompt when no child is set.
     */
    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        if (response.status) {
            if (student == null) {
                toastMsg("您还没有绑定孩子");
                tv_nick_name.setText("添加孩子");
            }
        }
    }

    /**
     * The left button closes the dialog and this screen; the right one resubmits with
     * AmountDiffUnValidate. Touches outside the dialog are ignored.
     */
    public void displayDiffAmountPayDialog(String msg) {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText("返回重选")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                        FullTimeSubOrderActivity.this.finish();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMold.AmountDiffUnValidate);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create().show();
    }

    /**
     * Shows the server's message. The left button opens MyOrdersActivity, and the right one
     * resubmits this order with NonVerification.
     */
    public void displayPayDialog(AddOrderResponse response) {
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
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMold.NonVerification);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create().show();
    }

    /**
     * A single-button dialog whose one action only dismisses it; the screen stays open so the
     * selection can be changed.
     */
    public void displayErrorStateDialog(String msg) {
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
