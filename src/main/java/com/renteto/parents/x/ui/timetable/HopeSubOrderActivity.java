/*
 * Shows a course order before it is submitted, lets the parent pick coupons and sign, and submits
 * the order through HopeSubOrderPresenter. The screen starts in one of two ways: with shop-cart
 * ids and course dates, or with an OrderPojo. Whether pojo is null chooses the presenter calls,
 * the callbacks and the visible views for the whole life of the screen. Presenter results come
 * back through the HopeSubOrderView callbacks, which fill the prices, while coupon choices return
 * through onActivityResult, which rebuilds the id list in cSb and recomputes the price locally. A
 * successful submission opens the payment confirmation and closes this screen.
 */
package com.renteto.parents.x.ui.timetable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.HopeAddNewOrderResponse;
import com.renteto.parents.api.response.HopeAddOrderResponse;
import com.renteto.parents.api.response.HopeNewSubListResponse;
import com.renteto.parents.api.response.HopeSubListResponse;
import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.api.response.OrderPojo;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SelectCouponActivity;
import com.renteto.parents.x.ui.mine.presenter.HopeSubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.HopeSubOrderView;
import com.renteto.parents.x.ui.timetable.activity.HopePayOrderConfirmActivity;
import com.renteto.parents.x.ui.timetable.activity.SignaturePadActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.List;

import rx.functions.Action1;

public class HopeSubOrderActivity extends BaseMvpActivity<HopeSubOrderView,HopeSubOrderPresenter>implements HopeSubOrderView {
    /**
     * HopeSubOrderActivity$$ViewBinder fills these fields by id and clears them on unbind, so they
     * must stay non-private.
     */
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
    @Bind(R.id.tvCourseCount)
    TextView tvCourseCount;
    @Bind(R.id.tvCourseOverplus)
    TextView tvCourseOverplus;
    @Bind(R.id.tvLessonTeacher)
    TextView tvLessonTeacher;
    @Bind(R.id.tvCourseLocation)
    TextView tvCourseLocation;
    @Bind(R.id.tvCouponValue)
    TextView tvCouponValue;
    @Bind(R.id.tv_order_books_price)
    TextView tvOrderBooksPrice;
    @Bind(R.id.tvDescInfo)
    TextView tvDescInfo;
    @Bind(R.id.order_discount_price)
    TextView orderDiscountPrice;
    @Bind(R.id.order_actual_price)
    TextView orderActualPrice;
    @Bind(R.id.cb_sign)
    CheckBox cbSign;
    @Bind(R.id.tvSignatrue)
    TextView tvSignatrue;
    @Bind(R.id.llSingature)
    LinearLayout llSingature;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.rlCoupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.highView)
    LinearLayout highView;
    /**
     * These price strings are shared by the refresh callbacks and ComputePrice, which parses them
     * back with DataConverter.toFloat whenever coupons change. On the cart path, addOrder submits
     * order_actual_price.
     */
    private String order_actual_price;
    private String order_discount_price;
    private String order_original_price;
    private String total_lesson;
    public static final String TAG = "PayOrderSuccessActivity";
    public static final String SHOPCARIDS = "SHOPCARIDS";
    public static final String CLASSTYPE = "CLASSTYPE";
    public static final String ENDDATE = "ENDDATE";
    public static final String IS_RENEWAL = "IS_RENEWAL";
    public static final String CURRENT_TIME = "CURRENT_TIME";
    public static final String STARTDATE = "STARTDATE";
    /**
     * Unlike the other extra keys this one is private, so outside classes cannot set it except
     * through the first startFrom.
     */
    private static final String COURSE_ORDER_ID = "COURSE_ORDER_ID";
    public static final String SUBORDERTYPE = "subOrderType";
    public static final String RegularClass = "1";
    public static final String ShortClass ="2";
    /**
     * On the cart path onViewCreated reads the list, the dates, the flags and course_order_id from
     * the intent. They are passed unchanged to getGoodsOrderList and later to addOrder.
     */
    private List<String> shopCarIds;
    private HopeSubListResponse.ResultBean.SubOrder subOrder;
    private String classType;
    private String endDate;
    /**
     * Holds the coupons last loaded or returned by the selector. Once it is non-empty, tapping the
     * coupon row reopens the selector with this list instead of asking the presenter again.
     */
    private List<MyCouponResponse.Coupons.Coupon> couponList;
    private String mIsRenewal;
    private String mCurrentTime;
    private String startData;
    /**
     * Because the field is static, one signature is shared across instances of this screen.
     * onViewCreated clears it, provideSignatrue sets it, and only the cart-path addOrder sends it.
     */
    public static Bitmap signatrueBitmap;
    private String course_order_id;
    public static final String POJO="POJO";
    /**
     * Set only when the screen starts through the OrderPojo launcher. Every branch below tests it
     * to choose the new-order path.
     */
    private OrderPojo pojo;
    private HopeNewSubListResponse.ResultBean subNewOrder;

    /**
     * Cart-path launcher. shopCarIds is cast to Serializable, so the list passed in must be a
     * serializable implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void startFrom(Activity activity, List<String> shopCarIds, String endDate, String classType,
                                 String isRenewal, String currentTime, String startData, final String course_order_id) {
        Intent intent = new Intent(activity, HopeSubOrderActivity.class);
        intent.putExtra(SHOPCARIDS, (Serializable) shopCarIds);
        intent.putExtra(ENDDATE, endDate);
        intent.putExtra(CLASSTYPE, classType);
        intent.putExtra(IS_RENEWAL, isRenewal);
        intent.putExtra(CURRENT_TIME, currentTime);
        intent.putExtra(STARTDATE, startData);
        intent.putExtra(COURSE_ORDER_ID,course_order_id);
        LauncherManager.launcher.launch(activity, intent);
    }
    /**
     * Pojo launcher. None of the cart extras are set, so onViewCreated takes the pojo branch.
     */
    public static void startFrom(Activity activity, OrderPojo pojo){
        Intent intent=new Intent(activity,HopeSubOrderActivity.class);
        intent.putExtra(POJO,pojo);
        LauncherManager.launcher.launch(activity,intent);
    }
    @Override
    protected HopeSubOrderPresenter createPresenter() {
        return new HopeSubOrderPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The pojo is read first because it decides which of the two loading branches runs.
        pojo=getIntent().getParcelableExtra(POJO);
        // Clears any signature left by an earlier instance, since the field is static.
        HopeSubOrderActivity.signatrueBitmap=null;
        setListener();
        if(pojo!=null){
            // cSb is still empty here because coupon ids are only appended in onActivityResult, so
            // this first request carries no coupons.
            _presenter.getNewOrderList(pojo,cSb.toString());
        }else{
            shopCarIds = (List<String>) getIntent().getSerializableExtra(SHOPCARIDS);
            classType = getIntent().getStringExtra(CLASSTYPE);
            endDate = getIntent().getStringExtra(ENDDATE);
            mIsRenewal = getIntent().getStringExtra(IS_RENEWAL);
            mCurrentTime = getIntent().getStringExtra(CURRENT_TIME);
            startData = getIntent().getStringExtra(STARTDATE);
            course_order_id=getIntent().getStringExtra(COURSE_ORDER_ID);
            HopeSubOrderActivity.signatrueBitmap=null;
            _presenter.getGoodsOrderList(shopCarIds,endDate,classType,mIsRenewal,mCurrentTime,startData,course_order_id);
        }
        // The description text shows only on the pojo path, while date, teacher, location and
        // highView show only on the cart path. This matches the fields each refresh callback
        // fills.
        ViewUtils.setVisible(tvDescInfo,pojo!=null);
        ViewUtils.setVisible(tvCourseDate,pojo==null);
        ViewUtils.setVisible(highView,pojo==null);
        ViewUtils.setVisible(tvLessonTeacher,pojo==null);
        ViewUtils.setVisible(tvCourseLocation,pojo==null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_suborder;
    }

    @Override
    public void refreshGoodsOrderList(HopeSubListResponse response) {
        // Only the first entry of data is used, and get(0) throws if that list is empty.
        subOrder = response.result.data.get(0);
        tvCourseName.setText(subOrder.goods_name);
        tvCourseDate.setText("时间："+subOrder.date_time);
        tvCourseCount.setText("课时：" + subOrder.total_lesson + "课时");
        tvCourseOverplus.setText("剩余：" + subOrder.reportable_number);
        tvLessonTeacher.setText("老师：" + subOrder.teacher_name);
        tvCourseLocation.setText("地址：" + subOrder.address);
        // Saved for addOrder, which sends the lesson count with the cart order.
        total_lesson = subOrder.total_lesson;
        // The three amounts are reformatted with DataConverter at DotBit.BIT_2 before they are
        // displayed and before ComputePrice reads them back.
        order_original_price = DataConverter.toFloatString(response.result.order_original_price, DataConverter.DotBit.BIT_2);
        order_actual_price = DataConverter.toFloatString(response.result.order_actual_price, DataConverter.DotBit.BIT_2);
        order_discount_price = DataConverter.toFloatString(response.result.order_discount_price, DataConverter.DotBit.BIT_2);
        // orderActualPrice and realCost are set from the same value, here and in every other place
        // that changes the price.
        orderDiscountPrice.setText(String.format(getString(R.string.reduce_cost), order_discount_price));
        orderActualPrice.setText(String.format(getString(R.string.mall_cost), order_actual_price));
        realCost.setText(String.format(getString(R.string.mall_cost), order_actual_price));
    }

    @Override
    public void refreshNewGoodsOrderList(HopeNewSubListResponse response) {
        subNewOrder=response.result;
        tvCourseName.setText(subNewOrder.goods_name);
        tvDescInfo.setText(subNewOrder.sale_intro);
        // Unlike the cart path, these amounts are stored as received, without DataConverter
        // formatting, and ComputePrice parses them directly.
        order_original_price = response.result.original_amount;
        order_actual_price = response.result.signup_amount;
        order_discount_price = response.result.discount_amount;
        orderDiscountPrice.setText(String.format(getString(R.string.reduce_cost), order_discount_price));
        orderActualPrice.setText(String.format(getString(R.string.mall_cost), order_actual_price));
        realCost.setText(String.format(getString(R.string.mall_cost), order_actual_price));
    }

    private void setListener() {
        // Each click stream is passed through clickThrottle before subscribing, and its
        // subscription is registered with addViewSubscription.
        addViewSubscription(RxView.clicks(cbSign)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // isChecked is read after the click has already toggled the box, so the
                        // pad opens only when the box becomes checked. Unchecking leaves any
                        // stored signature in place.
                        if (cbSign.isChecked()) {
                            SignaturePadActivity.startForResultFrom(visitActivity());
                        }
                    }
                }));

        addViewSubscription(RxView.clicks(tvSignatrue)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Concatenating with the empty literal turns the built URL into a String
                        // for WebClientActivity.
                        String url = "" + HybridUtils.buildHopeArtNewUrl("admissionInfo", null);
                        WebClientActivity.startFrom(visitActivity(), "学员报名须知", url, false);
                    }
                }));
        addViewSubscription(RxView.clicks(tvSubOrder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addOrder();
                    }
                }));

        addViewSubscription(RxView.clicks(rlCoupon)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Coupons are fetched from the presenter only while none are held.
                        // subOrder is set only by refreshGoodsOrderList, so once data has loaded
                        // it tells the cart path from the pojo path.
                        if (DataUtils.getSize(couponList) == 0) {
                            if(subOrder!=null){
                                _presenter.loadCoupon(subOrder);
                            }else{
                                _presenter.loadCoupon(pojo,subNewOrder);
                            }
                        } else {
                            SelectCouponActivity.startForResultFrom(visitActivity(), couponList);
                        }
                    }
                }));
    }

    /**
     * Submits with whatever coupon ids cSb holds at that moment. displayPayDialog also calls this
     * method to resubmit the same order.
     */
    public void addOrder() {
        if(pojo==null){
            _presenter.addOrder(order_actual_price, shopCarIds, total_lesson, classType, endDate,signatrueBitmap,
                    cSb.toString(), mIsRenewal, mCurrentTime, startData, course_order_id);
        }else{
            _presenter.addNewOrder(pojo,cSb.toString());
        }
    }

    /**
     * cSb holds the chosen coupon ids joined by commas and is sent with every list and order
     * request. cSbTest is the scratch buffer, which ends in a trailing comma while the ids are
     * collected.
     */
    StringBuilder cSb = new StringBuilder();
    StringBuilder cSbTest = new StringBuilder();

    @Override
    public void fillChildren(List<StudentsResponse.Student> students) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the coupon selector reports success. Any other result leaves the coupons
        // and the prices unchanged.
        if (requestCode == Constants.REQUEST_CODE_SELECTED_COUPON && resultCode == Constants.RESULT_CODE_SELECTED_COUPON_SUCCESS) {
            float totalFee = 0;
            // Replaces the held list with the one returned, selection flags included, so reopening
            // the selector shows the same choices.
            couponList = (List<MyCouponResponse.Coupons.Coupon>) data.getSerializableExtra("SELECTED_COUPON");
            // Both buffers are reset so that the ids reflect only this selection and none from
            // earlier ones.
            cSb.setLength(0);
            cSbTest.setLength(0);
            // Worked example: selected coupons with ids 7 and 9 and amounts 10 and 5 give totalFee
            // 15.0, cSbTest "7,9," and cSb "7,9". Entries that are not selected stay in couponList
            // but add nothing to either.
            for (MyCouponResponse.Coupons.Coupon coupon : couponList) {
                if (coupon.isSelect) {
                    totalFee += DataConverter.toFloat(coupon.amount);
                    cSbTest.append(coupon.coupon_id).append(",");
                }
            }
            // drop the trailing comma
            if (cSbTest.length() != 0) {
                cSb.append(cSbTest.substring(0, cSbTest.length() - 1));
            }
            // With nothing selected, totalFee is 0 and cSb stays empty, so the price falls back to
            // the original minus the order's own discount.
            ComputePrice(totalFee);
        }
    }

    /**
     * Recomputes the payable amount locally: the coupon total plus the order discount is taken
     * from the original price, and the result never goes below zero. For example, an original
     * price of 100.00 with a 10.00 discount and 15 in coupons gives childTotalFee 25 and an actual
     * price of 75.00. Coupons worth 95 give 105, which is at least 100, so the actual price
     * becomes 0.00.
     */
    private void ComputePrice(float totalFee) {
        // On the pojo path the order list is also requested again with the new coupon ids, and the
        // local computation below still runs straight away.
        if (pojo != null) _presenter.getNewOrderList(pojo,cSb.toString());
        float childTotalFee = totalFee + DataConverter.toFloat(order_discount_price);
        if (childTotalFee >= DataConverter.toFloat(order_original_price)) {
            order_actual_price = "0.00";
        } else {
            order_actual_price = DataConverter.toFloatString(DataConverter.toFloat(order_original_price) - childTotalFee + "", DataConverter.DotBit.BIT_2);
        }
        orderActualPrice.setText(String.format(getString(R.string.mall_cost), order_actual_price));
        realCost.setText(String.format(getString(R.string.mall_cost), order_actual_price));
        // The discount view shows the order discount and the coupons together, while tvCouponValue
        // below shows the coupons alone.
        orderDiscountPrice.setText(String.format(getString(R.string.mall_cost), DataConverter.toFloatString(childTotalFee + "", DataConverter.DotBit.BIT_2)));
        tvCouponValue.setText(String.format(getString(R.string.mall_cost), DataConverter.toFloatString(totalFee + "", DataConverter.DotBit.BIT_2)));
    }

    @Override
    public void refreshAddOrderState(HopeAddOrderResponse response) {
        // The screen moves on only when status is true. It then finishes, so backing out of the
        // payment screen skips this one.
        if (response.status) {
            HopePayOrderConfirmActivity.startFrom(visitActivity(), response,true);
            finish();
        }
    }

    @Override
    public void refreshAddNewOrderState(HopeAddNewOrderResponse response) {
        if(response.status){
            // Hands the payment type, order id, amount and goods names from the new-order result
            // to the confirmation screen.
            HopePayOrderConfirmActivity.startFrom(visitActivity(),response.result.merchant_pay_type,
                    response.result.order_id,
                    response.result.money,
                    response.result.goods_names,true
            );
            finish();
        }
    }

    @Override
    public void provideSignatrue(Bitmap signatrueBitmap) {
        HopeSubOrderActivity.signatrueBitmap = signatrueBitmap;
    }

    @Override
    public void provideSignatureConfig(boolean signatureRequired) {
    }

    @Override
    public void fillCoupon(MyCouponResponse.Coupons coupons) {
        // Keeps only the effective coupons and opens the selector straight away, so the first tap
        // on the coupon row both loads the coupons and shows them.
        couponList = coupons.effective;
        SelectCouponActivity.startForResultFrom(visitActivity(), couponList);
    }

    @Override
    public void displayErrorPage() {
    }

    @Override
    public void displayEmptyPage() {
        // Shown when the coupon request returns nothing; the toast says that no coupon is
        // available.
        toastMsg("暂无可用优惠券");
    }

    /**
     * API_ORDER_003 gets a pay dialog whose left button offers to pay the original order, while
     * API_ORDER_007 gets one whose left button only cancels. Any other code shows code_user_msg in
     * a one-button dialog.
     */
    @Override
    public void addNewOrderErrorCode(String errorCode, final HopeAddNewOrderResponse response) {
        if("API_ORDER_003".equals(errorCode)) {
            displayPayDialog(response.msg,false);
        }else if("API_ORDER_007".equals(errorCode)){
            displayPayDialog(response.msg,true);
        }else{
            displayErrorStateDialog(response.code_user_msg);
        }
    }
    /**
     * Applies the same error-code mapping to the cart-path order response.
     */
    @Override
    public void addOrderErrorCode(String errorCode,final HopeAddOrderResponse response){
        if("API_ORDER_003".equals(errorCode)) {
            displayPayDialog(response.msg,false);
        }else if("API_ORDER_007".equals(errorCode)){
            displayPayDialog(response.msg,true);
        }else{
            displayErrorStateDialog(response.code_user_msg);
        }
    }
    @Override
    public void courseRepeat(String errorCode,final HopeSubListResponse response) {

    }

    @Override
    public void courseNewRepeat(String errorCode, HopeNewSubListResponse response) {
    }

    /**
     * A one-button notice: touching outside does not close it, and only the right button dismisses
     * it.
     */
    public void displayErrorStateDialog(String message){
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(message)
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dlg) {

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create()
                .show();
    }


    /**
     * cancel picks the left button: when it is false, the button opens PaiedOrdersActivity with 2
     * before dismissing, and when it is true it only dismisses. The right button calls addOrder
     * again with the same data and coupons.
     */
    public void displayPayDialog(String msg,final boolean cancel) {
        String leftButtonText = cancel ? "取消" : "支付原单";
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText(leftButtonText)
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        if (!cancel) {
                            PaiedOrdersActivity.startFrom(visitActivity(), 2);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                })
                .create()
                .show();
    }
}
