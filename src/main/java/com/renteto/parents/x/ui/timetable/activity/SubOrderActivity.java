/*
 * Shows an order-confirmation screen for items already picked, and submits them as an order. The
 * start Intent carries the cart ids, parent id and sub-type. initView asks the presenter for the
 * children, and fillChildren keeps the first one. getOrderList then fetches the goods list for
 * that child, and refreshGoodsOrderList flattens the response into typed rows for SubOrderAdapter.
 * The submit click runs addOrder, which reads state filled in by earlier callbacks: student,
 * order_actual_price, subOrderList and signatrueBitmap. The presenter answers through
 * refreshAddOrderState or addOrderErrorCode, and some error dialogs call addOrder again with a
 * different ValidateOrderMold.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.SignatrueWebActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderView;
import com.renteto.parents.x.ui.timetable.adapter.SubOrderAdapter;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SubOrderActivity extends BaseMvpActivity<SubOrderView, SubOrderPresenter> implements SubOrderView {

    /**
     * Returned by host().
     */
    public static final String TAG = "PayOrderSuccessActivity";
    /**
     * Extra keys written by startFrom and read back in initView; the parent id uses the literal
     * key "parentID" on both sides instead of a constant.
     */
    public static final String SUBORDERTYPE = "subOrderType";
    public static final String SHOPCARIDS = "SHOPCARIDS";

    @Bind(R.id.rcv_sub_order)
    RecyclerView rcv_sub_order;
    @Bind(R.id.tv_sub_order)
    TextView tv_sub_order;
    @Bind(R.id.tv_real_cost)
    TextView tv_real_cost;
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Child the order is for; null until fillChildren gets a non-empty list or onActivityResult
     * delivers a selection, and addOrder refuses to submit while it is null.
     */
    private StudentsResponse.Student student;
    /**
     * Flattened rows handed to the adapter; after a successful refreshGoodsOrderList, index 0 is
     * always the child row, which onActivityResult writes into directly.
     */
    private List<SubOrderListResponse.ResultBean.DataBean.SubGoodsBean> subGoods = new ArrayList<>();
    /**
     * Passed unchanged to every goods-list request.
     */
    private List<String> shopCarIds;
    private SubOrderAdapter adapter;
    private String parentID;
    private String subType;
    /**
     * Amount from the last successful goods-list response, sent as-is with addOrder.
     */
    private String order_actual_price;
    /**
     * Ids submitted with the order, rebuilt from scratch on each successful goods-list response.
     */
    private List<String> subOrderList = new ArrayList<>();



    /**
     * The list is cast to Serializable so it can be an Intent extra, so the caller must pass a
     * serializable List implementation or the cast throws.
     */
    public static void startFrom(Activity activity,String parentID,List<String> shopCarIds,String subType){
        Intent intent=new Intent(activity,SubOrderActivity.class);
        intent.putExtra(SUBORDERTYPE,subType);
        intent.putExtra("parentID",parentID);
        intent.putExtra(SHOPCARIDS, (Serializable) shopCarIds);
        LauncherManager.launcher.launch(activity,intent);
    }
    @Override
    protected void onViewCreated() {
        initView();
        setListener();
    }

    public void setListener(){
        // Clicks pass through RxExt.clickThrottle, and the subscription is registered through
        // addViewSubscription; each submit starts in Verification mode.
        addViewSubscription(RxView.clicks(tv_sub_order)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addOrder(Constants.ValidateOrderMold.Verification);
                    }
                }));
        adapter.setSignatrueViewListener(new SubOrderAdapter.SignatrueViewListener() {
            @Override
            public void onSignatrueClick() {
                // The agreement page address is Api.DOMAIN_XIAOHE followed by a fixed path.
                String url = Api.DOMAIN_XIAOHE + "view/Argement/argement.html";
                SignatrueWebActivity.startFrom(getActivity(), url);
            }
        });

        adapter.setOnHeadClickListener(new SubOrderAdapter.OnHeadClickListener() {
            @Override
            public void onHeadClick() {
                // With no child yet the head row opens the add-child screen, otherwise the child
                // picker with the current child; both answer through onActivityResult.
                if (student == null) {
                    AddChildActivity.startForResultFrom(visitActivity());
                } else {
                    MyChildrenActivity.startForResultFrom(getActivity(), true, student);
                }

            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Retrying from the error page restarts the whole chain: children, then goods
                // list.
                _presenter.loadChildren();
            }
        });
    }

    /**
     * Set by the presenter through provideSignatrue; in signature mode addOrder will not submit
     * while it is null.
     */
    Bitmap signatrueBitmap;

    @Override
    public void provideSignatrue(Bitmap bitmap) {
        signatrueBitmap = bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 is Activity.RESULT_CANCELED, so cancelled screens change nothing. A
        // successful add-child reloads the children, and any other result is read as a child
        // selection carried in the "SELECTED_CHILD" extra.
        if (resultCode != 0) {
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                getChildDefault();
            } else {
                StudentsResponse.Student child = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                if (child != null){
                    student = child;
                    // The selection is copied into the child row at index 0, then getOrderList
                    // rebuilds every row using the new child id.
                    subGoods.get(0).birthday=student.birthday;
                    subGoods.get(0).relation=student.relation;
                    subGoods.get(0).child_name=student.name;
                    subGoods.get(0).is_default=student.is_default;
                    subGoods.get(0).avatar=student.avatar;
                    subGoods.get(0).child_id=student.id;
                    subGoods.get(0).sex=student.sex;
                    subGoods.get(0).is_new_old_student=student.is_new_old_student;
                    getOrderList();
                }
            }
        }
    }

    /**
     * The adapter is created before getChildDefault, because the answers to that request end in
     * adapter.setData.
     */
    public void initView(){
        subType = getIntent().getStringExtra(SUBORDERTYPE);
        parentID = getIntent().getStringExtra("parentID");
        shopCarIds = (List<String>) getIntent().getSerializableExtra(SHOPCARIDS);
        rcv_sub_order.setLayoutManager(new LinearLayoutManager(this));
        adapter =new SubOrderAdapter(this);
        rcv_sub_order.setAdapter(adapter);
        getChildDefault();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Without a child the goods list is still requested, with a null child id.
     */
    public void getOrderList(){
        if (student!=null){
            _presenter.getGoodsOrderList(shopCarIds,parentID,student.id);
        }else {
            _presenter.getGoodsOrderList(shopCarIds,parentID,null);
        }
    }
    /**
     * SpsActions.getSignatureModel picks between signature mode and the traditional flow. Both
     * modes need a child. Because && binds tighter than ||, signature mode submits only when the
     * agreement box is checked and a signature bitmap exists. For example, writeSign true, checked
     * true and bitmap null hits the second toast. The traditional flow ignores the signature
     * checks and may pass a null bitmap.
     */
    public void addOrder(Constants.ValidateOrderMold validateOrderMold){
        if (SpsActions.getSignatureModel()) {//电子签名
            //家长未添加孩子
            if (student == null) {
                toastMsg("请先添加您的孩子");
                return;
            }
            //未手写签名且未勾选协议时提示
            if (!adapter.getWriteSign() && !adapter.getSignatrueChecked()) {
                toastMsg("请签署购买协议,才能提交哦~");
            //可以手写签名却未勾选，或者没有签名图片时提示
            } else if (adapter.getWriteSign() && !adapter.getSignatrueChecked() || (signatrueBitmap == null)) {
                toastMsg("请签署购买协议,才能提交哦~");
            } else {
                _presenter.addOrder(parentID, student.id, student.name, order_actual_price, subOrderList, subType, validateOrderMold, signatrueBitmap);
            }
        } else {//传统的
            if (student == null) {
                toastMsg("请先添加您的孩子");
            } else {
                _presenter.addOrder(parentID, student.id, student.name, order_actual_price, subOrderList, subType, validateOrderMold, signatrueBitmap);
            }
        }
    }

    @Override
    public void provideSignatureConfig(boolean isSignatureOpen) {
        // Answers the getSignatureConfig request sent from refreshGoodsOrderList with the first
        // goods item's campus id.
        adapter.setSingatureView(isSignatureOpen);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order;
    }

    /**
     * 请求孩子列表
     */
    public void getChildDefault(){
        _presenter.loadChildren();
    }

    /**
     * Error codes from the goods-list request. For 429 and 431 each course name is formatted with
     * R.string.course_name and joined without separators before the suffix is added: names A and B
     * give format(A)+format(B)+suffix. 430 shows max_number, and any other code shows
     * code_user_msg.
     */
    @Override
    public void courseRepeat(String code, SubOrderListResponse repeat) {
        if ("API_GOODS_429".equals(code)){ //重复
            List<String> goodsList=repeat.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String name : goodsList) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            displayErrorStateDialog(sb.append("选择重复，请重新选择").toString());
        }else if ("API_GOODS_431".equals(code)){ //过期
            List<String> goodsList=repeat.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String name : goodsList) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            displayErrorStateDialog(sb.append("已失效，暂不能报名，请重新选择").toString());
        }else if ("API_GOODS_430".equals(code)){ //超课
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报"+repeat.result.max_number+"门课程");
        }else {
            displayErrorStateDialog(repeat.code_user_msg);
        }
    }
    @Override
    public void fillChildren(List<StudentsResponse.Student> data) {
        emptyPage.setVisibility(View.GONE);
        if (data != null && !data.isEmpty()) {
            student = data.get(0);
        }

        getOrderList();



    }
    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        rcv_sub_order.setVisibility(View.GONE);
        ll_sub_order_bottom.setVisibility(View.GONE);
    }

    @Override
    protected SubOrderPresenter createPresenter() {
        return new SubOrderPresenter();
    }

    @Override
    public void addOrderErrorCode(String code, AddOrderResponse response) {
        if ("API_GOODS_431".equals(code)){
            List<String> goodsList=response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String name : goodsList) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            displayErrorStateDialog(sb.append("已失效，暂不能报名，请重新选择").toString());
        }else if ("API_GOODS_432".equals(code)){
            StringBuilder sb = new StringBuilder();
            sb.append(response.result.student_name+"已报过");
            for (String goodsID : response.result.goods_ids) {
                sb.append(String.format(getString(R.string.course_name), goodsID));
            }
            displayErrorStateDialog(sb.append("无需重新报名,请返回重新选择").toString());
        }else if ("API_GOODS_430".equals(code)){
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报"+response.result.max_number+"门课程");
        }else if ("API_ORDER_417".equals(code)||"API_ORDER_420".equals(code)){
            displayErrorStateDialog(response.result.msg);
        }else if ("API_ORDER_418".equals(code)){
            displayPayDialog(response);
        }else if ("API_ORDER_406".equals (code)){
            displayDiffAmountPayDialog(response.result.msg);
        }else if ("API_GOODS_606".equals(code)) {//积分不足
            checkScoreDialog(response.result.msg, response.result.telephone);
        }else if ("API_ORDER_419".equals (code)){
            toastMsg(response.code_user_msg);
        }else {
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        if (response.status){
            PayOrderConfirmActivity.startFrom(getActivity(),response,true,"1");
            finish();
        }
    }

    @Override
    public String host() {
        return TAG;
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        if (response.status){
            String campus_id= response.result.data.get(0).sub_goods.get(0).campus_id;
            _presenter.getSignatureConfig(campus_id);
            if (student==null){
                toastMsg("您还没有绑定孩子");
            }
            // Rows and submit ids are cleared only on success; on a failed status the adapter is
            // handed the previous rows again.
            subGoods.clear();
            subOrderList.clear();
            rcv_sub_order.setVisibility(View.VISIBLE);
            ll_sub_order_bottom.setVisibility(View.VISIBLE);
            order_actual_price = response.result.order_actual_price;
            tv_real_cost.setText(String.format(getString(R.string.mall_cost), DataConverter.toFloatString(order_actual_price, DataConverter.DotBit.BIT_2)));
            // The child row (itemType 1) always comes first; without a child it holds only a
            // placeholder name, with no child id.
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean child = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
             if (student == null) {
                child.itemType = 1;
                child.child_name = "添加孩子";
            } else {
                child.itemType = 1;
                child.child_id = student.id;
                child.avatar = student.avatar;
                child.child_name = student.name;
                child.is_default = student.is_default;
                child.sex = student.sex;
                child.birthday = student.birthday;
                child.relation = student.relation;
                child.is_new_old_student=student.is_new_old_student;
            }
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean header = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
            header.itemType=2;
            subGoods.add(child);
            subGoods.add(header);
            // Each group becomes rows the adapter tells apart by itemType. Type "1" adds one
            // package id, then rows 3, 4 for each goods item, 5 and 2. Type "2" adds one id per
            // goods item, with the same row pattern. Type "3" adds one id per goods item, then
            // rows 4 for each and 2. Other types add nothing. For example, one type "3" group with
            // two goods items gives rows 1,2,4,4,2,6 and two ids.
            for (SubOrderListResponse.ResultBean.DataBean mData : response.result.data) {
                if ("1".equals(mData.type)) { //组合包
                    // When subType is "2" the submitted ids are package_id or goods_id; otherwise
                    // they are the entries' own id fields.
                    if (subType.equals("2")){
                        subOrderList.add(mData.package_id);
                    }else {
                        subOrderList.add(mData.id); //加入提交的参数
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean combinedHeader = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    combinedHeader.itemType=3;
                    combinedHeader.type = mData.type;
                    combinedHeader.package_name = mData.package_name;
                    subGoods.add(combinedHeader); //添加组合包头
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean goods : mData.sub_goods) {//添加子课程的数据
                        goods.itemType= 4;
                        subGoods.add(goods);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean combinedFooter = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    combinedFooter.itemType=5;
                    combinedFooter.payment_price = mData.payment_price; //赋值实付款
                    combinedFooter.discount_money=mData.discount_money;
                    subGoods.add(combinedFooter);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean footer = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    footer.itemType=2;
                    subGoods.add(footer);

                } else if ("2".equals(mData.type)) { //优惠方案
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean  planHeader = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    planHeader.itemType=3;
                    planHeader.type = mData.type;
                    planHeader.discount_plans_name = mData.discount_plans_name;
                    subGoods.add(planHeader); //添加优惠方案头部
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean subGoodsBean : mData.sub_goods) {
                        if (subType.equals("2")){
                            subOrderList.add(subGoodsBean.goods_id);
                        }else {
                            subOrderList.add(subGoodsBean.id);
                        }
                        subGoodsBean.itemType= 4;
                        subGoods.add(subGoodsBean);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean planFooter = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    planFooter.itemType=5;
                    planFooter.discount_money = mData.discount_money;
                    planFooter.payment_price = mData.payment_price;
                    subGoods.add(planFooter);
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean footer = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    footer.itemType=2;
                    subGoods.add(footer);

                } else if ("3".equals(mData.type)) { //普通课程
                    for (SubOrderListResponse.ResultBean.DataBean.SubGoodsBean goodsBean : mData.sub_goods) {
                        if (subType.equals("2")){
                            subOrderList.add(goodsBean.goods_id);
                        }else {
                            subOrderList.add(goodsBean.id);
                        }
                        goodsBean.itemType=4;
                        subGoods.add(goodsBean);
                    }
                    SubOrderListResponse.ResultBean.DataBean.SubGoodsBean footer = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();
                    footer.itemType=2;
                    subGoods.add(footer);
                }

            }
            // The single totals row (itemType 6) always closes the list.
            SubOrderListResponse.ResultBean.DataBean.SubGoodsBean total = new SubOrderListResponse.ResultBean.DataBean.SubGoodsBean();//添加商品总额
            total.itemType=6;
            total.order_original_price = response.result.order_original_price;
            total.order_books_price=response.result.order_books_price;
            total.order_discount_price = response.result.order_discount_price;
            total.order_actual_price = response.result.order_actual_price;//实付款
            subGoods.add(total);
        }

        adapter.setData(subGoods);
    }
    /**
     * 积分不足，可拨打电话咨询
     *
     * @param msg
     */
    public void checkScoreDialog(String msg, final String mobile) {
        new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText("我知道了")
                .rightButtonText("电话咨询")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobile));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }
    /**
     * 金额有差异时，继续支付dialog
     */
    public void displayDiffAmountPayDialog(String msg){
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText("返回重选")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMold.AmountDiffUnValidate);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }


    /**
     * 订单状态：支付类弹窗
     */
    public void displayPayDialog(final AddOrderResponse addOrderResponse){
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(addOrderResponse.result.msg)
                .title("提示")
                .leftButtonText("支付原单")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        MyOrdersActivity.startFrom(visitActivity(),0,0);
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        addOrder(Constants.ValidateOrderMold.NonVerification);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 公共的错误指示dialog
     */
    public void displayErrorStateDialog(String msg){
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        return;
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();

                    }
                })
                .create()
                .show();
    }

    /**
     * Lets anonymous listeners reach the activity, since inside them `this` refers to the
     * listener.
     */
    public Activity getActivity(){
        return this;
    }
}
