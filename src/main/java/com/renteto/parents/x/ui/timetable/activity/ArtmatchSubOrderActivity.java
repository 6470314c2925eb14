/*
 * Screen that confirms and submits a sign-up order for an exam, activity or competition entry. A
 * caller starts it through one of the startFrom overloads. onViewCreated reads the extras and asks
 * the presenter for the order details, and the presenter answers in refreshGoodsOrderList, which
 * fills the views and chooses subType and the price. Tapping submit sends the order through
 * addOrder. The presenter then reports either refreshAddOrderState, which opens the payment
 * confirmation, or addOrderErrorCode, whose dialog can resubmit without verification. A signature
 * drawn after ticking the checkbox comes back through provideSignatrue and is held in a static
 * field.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeMatchOrderResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.ArtMatchSubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.ArtMatchSubOrderView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

/**
 * Acts as the presenter's view: the presenter drives this screen through the overridden callbacks,
 * and several of them are left empty here.
 */
public class ArtmatchSubOrderActivity extends BaseMvpActivity<ArtMatchSubOrderView, ArtMatchSubOrderPresenter> implements ArtMatchSubOrderView {
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Intent extra keys written by the startFrom overloads and read back in onViewCreated.
     */
    public static final String SHOPCARIDS = "SHOPCARIDS";
    public static final String CLASSTYPE = "CLASSTYPE";
    public static final String ENDDATE = "ENDDATE";
    public static final String WORKNAME = "WORKNAME";
    public static final String TEACHERID = "TEACHERID";
    public static final String SUBORDERTYPE = "subOrderType";

    public static final String FROMLIMIT = "FROMLIMIT";
    @Bind(R.id.realCostText)
    TextView realCostText;
    @Bind(R.id.realCost)
    TextView realCost;
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout llSubOrderBottom;
    @Bind(R.id.tvCourseName)
    TextView tvCourseName;
    @Bind(R.id.tvCourseDate)
    TextView tvCourseDate;
    @Bind(R.id.tvLessonSubject)
    TextView tvLessonSubject;
    @Bind(R.id.tvCourseLevel)
    TextView tvCourseLevel;
    @Bind(R.id.tvCourseTime)
    TextView tvCourseTime;
    @Bind(R.id.order_actual_price)
    TextView orderActualPrice;
    /**
     * Copied from the intent extras in onViewCreated; a key the caller did not put yields null.
     */
    private String shopCarIds;
    private String classType;
    /**
     * Stays null until refreshGoodsOrderList sees a classType of "1", "2" or "3"; it is sent as
     * the order's sub-type.
     */
    private String subType;
    private String workName;
    private String teacherId;
    private String fromLimit;
    /**
     * Holds the signup_amount string from the order response and is sent back unchanged as the
     * price when the order is added.
     */
    private String order_actual_price;


    @Bind(R.id.cb_sign)
    CheckBox cbSign;
    @Bind(R.id.tvSignatrue)
    TextView tvSignatrue;
    @Bind(R.id.llSingature)
    LinearLayout llSingature;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Static, so every instance of this screen shares it; onViewCreated clears it so that a
     * signature from an earlier order does not go out with this one.
     */
    public static Bitmap signatrueBitmap;

    @Override
    protected ArtMatchSubOrderPresenter createPresenter() {
        return new ArtMatchSubOrderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_art_suborder;
    }

    /**
     * Used for orders tied to a work and a teacher; FROMLIMIT is not set, so fromLimit reads as
     * null.
     */
    public static void startFrom(Activity context, String shopCarIds, String classType,String workName ,String teacherId) {
        Intent intent = new Intent(context, ArtmatchSubOrderActivity.class);
        intent.putExtra(SHOPCARIDS, shopCarIds);
        intent.putExtra(CLASSTYPE, classType);
        intent.putExtra(WORKNAME, workName);
        intent.putExtra(TEACHERID, teacherId);

        LauncherManager.launcher.launch(context, intent);
    }

    /**
     * Variant that carries fromLimit; WORKNAME and TEACHERID are not set, so workName and
     * teacherId read as null.
     */
    public static void startFrom(Activity context, String shopCarIds, String classType, String fromLimit) {
        Intent intent = new Intent(context, ArtmatchSubOrderActivity.class);
        intent.putExtra(SHOPCARIDS, shopCarIds);
        intent.putExtra(CLASSTYPE, classType);
        intent.putExtra(FROMLIMIT, fromLimit);
        LauncherManager.launcher.launch(context, intent);
    }


    @Override
    protected void onViewCreated() {
        shopCarIds = getIntent().getStringExtra(SHOPCARIDS);
        classType = getIntent().getStringExtra(CLASSTYPE);
        workName = getIntent().getStringExtra(WORKNAME);
        teacherId= getIntent().getStringExtra(TEACHERID);
        fromLimit = getIntent().getStringExtra(FROMLIMIT);
        signatrueBitmap = null;
        setListener();
        // The result comes back asynchronously through refreshGoodsOrderList; until it does,
        // subType and order_actual_price are null.
        _presenter.getGoodsOrderList(shopCarIds, classType, fromLimit);

    }

    /**
     * Both click streams are throttled by RxExt.clickThrottle, which limits repeated taps on the
     * same control. The subscriptions go through addViewSubscription.
     */
    @SuppressWarnings("unchecked")
    private void setListener() {
        //签字
        addViewSubscription(
                RxView.clicks(cbSign).compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Opens the signature pad only when the click leaves the box
                                // ticked; unticking it does not clear signatrueBitmap.
                                if (cbSign.isChecked()) {
                                    SignaturePadActivity.startForResultFrom(visitActivity());
                                }
                            }
                        }));

        addViewSubscription(
                RxView.clicks(tvSubOrder).compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The first submission always asks for verification;
                                // NonVerification is sent only from the "continue" button of the
                                // pay dialog.
                                addOrder(Constants.ValidateOrderMold.Verification);
                            }
                        }));
    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> children) {

    }

    @Override
    public void fillCoupon(MyCouponResponse.Coupons coupons) {

    }

    @Override
    public void refreshGoodsOrderList(HopeMatchOrderResponse orderResponse) {
        // Reads result.data without null checks, so the response must carry both.
        HopeMatchOrderResponse.ResultBean.MatchOrder result = orderResponse.result.data;
        // Stored here so that addOrder can send the same amount that is displayed.
        order_actual_price = result.signup_amount;
        realCost.setText(String.format(getString(R.string.mall_cost), result.signup_amount));
        orderActualPrice.setText(String.format(getString(R.string.mall_cost), result.signup_amount));
        // The classType selects the layout and the sub-type: "1" gives subType "4", "2" gives "3"
        // and "3" gives "5". Any other value leaves the course texts unset and subType null.
        switch (classType) {
            case "1":
                tvCourseName.setText(result.name);
                tvCourseDate.setText("考试时间：" + result.date_time);
                tvLessonSubject.setText("申报科目：" + result.exam_speciality_name);
                tvCourseLevel.setText("申报级别：" + result.exam_level_name);
                subType = "4";
                break;
            case "2":
                tvCourseName.setText(result.name);
                tvCourseDate.setText("报名截止：" + result.date_time);
                tvLessonSubject.setText("适用群体：" + result.adaptive_population);
                tvCourseLevel.setText("剩余名额：" + result.signup_total);
                tvCourseTime.setText("活动时间：" + result.activity_start_time + " - " + result.activity_end_time);
                // The time row is made visible only for classType "2".
                tvCourseTime.setVisibility(View.VISIBLE);
                subType = "3";
                break;
            case "3":
                tvCourseName.setText(result.match_name);
                tvCourseDate.setText("举办机构：" + result.organizers);
                tvLessonSubject.setText("比赛时间：" + result.activity_start_time + " - " + result.activity_end_time);
                // For classType "3" the level row is hidden, and the name comes from match_name
                // rather than name.
                tvCourseLevel.setVisibility(View.GONE);
                subType = "5";
                break;
        }
    }

    @Override
    public void courseRepeat(String msg, HopeMatchOrderResponse orderResponse) {
    }

    @Override
    public void refreshAddOrderState(HopeAddOrderResponse response) {
        // On success, passes only the first entry of goods_names to the confirmation screen, so
        // the list must not be empty. finish() then removes this screen, so Back from payment
        // skips the order form.
        if (response.status) {
            HopePayOrderConfirmActivity.startFrom(visitActivity(), response.result.merchant_pay_type
                    , response.result.order_id, response.result.money, response.result.goods_names.get(0), true);
            finish();
        }
    }

    @Override
    public void provideSignatureConfig(boolean support) {

    }

    @Override
    public void addOrderErrorCode(String errorCode, HopeAddOrderResponse response) {
        // Both of these codes open the pay dialog; the flag picks its left button. API_ORDER_003
        // offers "支付原单", which opens paid orders, and API_ORDER_007 offers "取消".
        if ("API_ORDER_003".equals(errorCode)) {
            displayPayDialog(response, false);
        } else if ("API_ORDER_007".equals(errorCode)) {
            displayPayDialog(response, true);
        } else {
            // Other codes show a single-button dialog with code_user_msg, falling back to code_msg
            // when the user message is empty.
            displayErrorStateDialog(TextUtils.isEmpty(response.code_user_msg) ? response.code_msg : response.code_user_msg);
        }
    }

    @Override
    public void provideSignatrue(Bitmap bitmap) {
        // May arrive after the checkbox flow and overwrites any earlier signature; addOrder sends
        // whatever is stored at the moment of the call.
        signatrueBitmap = bitmap;
    }

    /**
     * Sends the extras, the stored price, subType, the chosen mold and the signature, with empty
     * strings in the remaining slots. It is called again with NonVerification when the user
     * continues from the pay dialog.
     */
    public void addOrder(final Constants.ValidateOrderMold mold) {
        _presenter.addOrder(fromLimit, order_actual_price, shopCarIds, "",
                subType,
                "", mold, signatrueBitmap, "", workName,teacherId);
    }

    public void displayErrorStateDialog(String msg) {
        new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg(msg).title("提示").rightButtonText("我知道了")
                .singleActionButton(true).canceledOnTouchOutSide(false).delegate(new SimpleTipDialog.Delegate() {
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
        }).create().show();
    }


    /**
     * When result is false, the left button leads to the paid orders list at index 2; when it is
     * true, the left button only closes the dialog. The right button always resubmits.
     */
    public void displayPayDialog(HopeAddOrderResponse response, final boolean result) {
        new SimpleTipDialog.Builder().attach(visitActivity()).tipMsg(response.result.msg).title("提示")
                .leftButtonText(result ? "取消" : "支付原单").rightButtonText("继续支付").canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        if (!result) {
                            PaiedOrdersActivity.startFrom(visitActivity(), 2);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Resubmits the same order, this time skipping the verification step that
                        // produced the error code.
                        addOrder(Constants.ValidateOrderMold.NonVerification);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create().show();
    }

    @Override
    public void displayEmptyPage() {
        // Shows a toast and leaves the order form in place; emptyPage is not used here.
        toastMsg("暂无可用优惠券");
    }

    @Override
    public void displayErrorPage() {
    }
}
