/*
 * Shows the parent's shopping cart as an expandable list grouped by campus, with a footer for
 * select-all, totals, checkout and delete. Each onResume, pull-to-refresh, error-page retry and
 * successful edit calls getShopCarDetail, which clears the screen and asks the presenter for the
 * cart. The presenter answers through refreshShopCarDetails, displayErrorPage, editShopCarState or
 * the order verification callbacks. refreshShopCarDetails turns the response into two parallel
 * lists, group heads and per-group goods, and gives them to ShopCarAdapter, which reports
 * selection, totals and user actions back through onShopCarListener. Edit mode is kept in the
 * label of the edit button and switched by changeFootShowDeleteView.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.EditShopCarStateResponse;
import com.renteto.parents.api.response.OrderVerificationResponse;
import com.renteto.parents.api.response.ShopCarDetailResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.EditShopcarEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CourseListWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.timetable.adapter.ShopCarAdapter;
import com.renteto.parents.x.ui.timetable.entity.MerchantOrderEntity;
import com.renteto.parents.x.ui.timetable.entity.ShopCarHeadBean;
import com.renteto.parents.x.ui.timetable.listener.OnShopCarListener;
import com.renteto.parents.x.ui.timetable.presenter.ShopCarDetailPresenter;
import com.renteto.parents.x.ui.timetable.view.ShopCarDetailView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.adapter.SimpleAdapter;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCarActivity extends BaseMvpActivity<ShopCarDetailView, ShopCarDetailPresenter> implements ShopCarDetailView {

    public static final String TAG = "PayOrderSuccessActivity";

    @Override
    public String host() {
        return TAG;
    }

    @Bind(R.id.swipe_target)
    ExpandableListView swipe_target;
    @Bind(R.id.tv_shop_car_edit)
    TextView      tv_shop_car_edit;
    @Bind(R.id.id_cb_select_all)
    CheckBox      id_cb_select_all;
    @Bind(R.id.id_tv_delete_all)
    TextView      id_tv_delete_all;
    @Bind(R.id.id_ll_normal_all_state)
    LinearLayout id_ll_normal_all_state;
    @Bind(R.id.id_ll_editing_all_state)
    LinearLayout  id_ll_editing_all_state;
    @Bind(R.id.id_tv_totalCount_jiesuan)
    TextView      id_tv_totalCount_jiesuan;
    @Bind(R.id.id_tv_totalPrice)
    TextView      id_tv_totalPrice;
    @Bind(R.id.id_rl_foot)
    RelativeLayout id_rl_foot;
    @Bind(R.id.id_rl_cart_is_empty)
    RelativeLayout  id_rl_cart_is_empty;
    @Bind(R.id.id_rl_normal_all_state)
    RelativeLayout  id_rl_normal_all_state;
    @Bind(R.id.tv_course_select_count)
    TextView tv_course_select_count;
    @Bind(R.id.tv_course_detail)
    TextView tv_course_detail;
    @Bind(R.id.tv_go_select)
    TextView tv_go_select;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    private boolean hasGoods = false;

    /**
     * 头部数据 campus_id campus_name
     */
    List<Map<String, Object>> parentMapList     = new ArrayList<>();
    /**
     * 多套餐 套餐内容 集合
     */
    List<List<Map<String, Object>>> childMapList_list = new ArrayList<List<Map<String, Object>>>();
    /**
     * Created once in initView. It receives the parallel lists, where group i's head is
     * parentMapList[i] and its goods are childMapList_list[i]. setListener, initLoding and every
     * click path dereference it, so initView has to run before any of them.
     */
    private ShopCarAdapter shopCarAdapter;

    /**
     * Opens the cart only for a logged-in parent. Otherwise it opens login, passing this class as
     * the login target.
     */
    public static void startFrom(Activity activity) {
        if (RenteToParent.hasLogined()) {
            Intent intent = new Intent(activity, ShopCarActivity.class);
            LauncherManager.launcher.launch(activity, intent);
        } else {
            LoginActivity.Target target = new LoginActivity.Target();
            target.target = ShopCarActivity.class;
            LoginActivity.startFrom(activity, target);
        }

    }

    @Override
    protected void onViewCreated() {
        // initView must come first, because setListener hands the listener to shopCarAdapter and
        // initView is what creates it.
        initView();
        setListener();
    }

    public void setListener() {
        shopCarAdapter.setOnShopCarListener(onShopCarListener);

        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is closed right away instead of waiting for the response, and
                // the reload then clears the screen through initLoding.
                stl_load_more.setRefreshing(false);
                getShopCarDetail();
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopCarDetail();
            }
        });
    }

    /**
     * Hides the list, the empty-cart view, the footer and the edit button, so only the error page
     * shown by displayErrorPage remains.
     */
    private void ctrlViewError() {
        swipe_target.setVisibility(View.GONE);
        id_rl_cart_is_empty.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.GONE);
        tv_shop_car_edit.setVisibility(View.GONE);
    }

    /**
     * true shows the list, the footer and the edit button; false shows only the empty-cart view.
     * It is called from refreshShopCarDetails and also from the adapter through onCheckHasGoods.
     */
    private void setupViewsShow(boolean show) {
        if (show) {
            swipe_target.setVisibility(View.VISIBLE);
            id_rl_cart_is_empty.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.VISIBLE);
            tv_shop_car_edit.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.VISIBLE);
        } else {
            swipe_target.setVisibility(View.GONE);
            id_rl_cart_is_empty.setVisibility(View.VISIBLE);
            id_rl_foot.setVisibility(View.GONE);
            tv_shop_car_edit.setVisibility(View.GONE);
            id_rl_foot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the front, for example when returning from
        // checkout, course detail or login, so edits made elsewhere are picked up.
        getShopCarDetail();
    }

    public void getShopCarDetail() {
        // Does nothing when logged out, so neither the request nor the clearing in initLoding
        // happens then.
        if (RenteToParent.hasLogined()) {
            initLoding();
            // Location is read from stored preferences and sent with the request as strings.
            String lat = SpsActions.lat();
            String lng = SpsActions.lng();
            _presenter.getParentShoppingCartLIst(RenteToParent.getParentId(), lat, lng);
        }
    }

    /**
     * Resets the screen before each reload. It closes the merchant picker if it is open, replaces
     * both list fields with fresh empty lists, and zeroes select-all, the count and the price.
     * Replacing the fields does not change the lists the adapter already holds, but it does keep
     * refreshShopCarDetails from appending to the groups of the previous load.
     */
    public void initLoding() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        this.parentMapList = new ArrayList<>();
        this.childMapList_list = new ArrayList<>();
        shopCarAdapter.notifyDataSetChanged();

        id_cb_select_all.setChecked(false);
        // Footer texts are formatted through string resources, with a count of 0 and a total of
        // 0.00.
        tv_course_select_count.setText(getString(R.string.course_select_count, "0"));
        id_tv_totalPrice.setText(getString(R.string.total, "0.00"));
    }

    public void initView() {

        shopCarAdapter = new ShopCarAdapter(this, parentMapList, childMapList_list);
        swipe_target.setAdapter(shopCarAdapter);

        swipe_target.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });


    }


    /**
     * Single click handler for the five views bound with listeners; the view id picks the action.
     */
    @OnClick({R.id.id_cb_select_all, R.id.id_tv_totalCount_jiesuan, R.id.tv_shop_car_edit, R.id.id_tv_delete_all, R.id.tv_go_select})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.id_cb_select_all:
                // By the time the click arrives the box has already toggled, so isChecked is the
                // new state, and it is pushed to every item.
                if (view instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) view;
                    shopCarAdapter.setupAllChecked(checkBox.isChecked());
                }
                break;
            case R.id.id_tv_delete_all:
                shopCarAdapter.removeGoods();
                break;
            case R.id.id_tv_totalCount_jiesuan:
                shopCarAdapter.subOrder();
                break;
            case R.id.tv_shop_car_edit:
                if (view instanceof TextView) {
                    TextView tv_edit = (TextView) view;
                    ShopCarAdapter adapter = shopCarAdapter;
                    // The label doubles as the edit flag. changeFootShowDeleteView writes 编辑 when
                    // leaving edit mode and 完成 when entering it, so any text other than 编辑
                    // switches back to normal mode.
                    if ("编辑".equals(tv_edit.getText())) {
                        shopCarAdapter.setupEditingAll(true);
                        changeFootShowDeleteView(true);
                    } else {
                        shopCarAdapter.setupEditingAll(false);
                        changeFootShowDeleteView(false);
                    }
                }
                break;
            case R.id.tv_go_select:
                CourseListWebViewActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToCourse());
                break;
        }
    }

    /**
     * INVISIBLE on the two LinearLayouts keeps their space, so the footer keeps its size while
     * they swap. The total row and the course detail use GONE and free their space.
     */
    public void changeFootShowDeleteView(boolean isEdit) {
        if (isEdit) {
            tv_shop_car_edit.setText("完成");
            id_ll_normal_all_state.setVisibility(View.INVISIBLE);
            id_ll_editing_all_state.setVisibility(View.VISIBLE);
            id_rl_normal_all_state.setVisibility(View.GONE);
            tv_course_detail.setVisibility(View.GONE);
        } else {
            tv_shop_car_edit.setText("编辑");
            id_ll_normal_all_state.setVisibility(View.VISIBLE);
            id_ll_editing_all_state.setVisibility(View.INVISIBLE);
            id_rl_normal_all_state.setVisibility(View.VISIBLE);
            tv_course_detail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ShopCarDetailPresenter createPresenter() {
        return new ShopCarDetailPresenter();
    }


    /**
     * Called after a delete succeeds. Reloading rebuilds the lists, and the posted
     * EditShopcarEvent lets other RxBus subscribers react to the changed cart.
     */
    @Override
    public void editShopCarState(EditShopCarStateResponse response) {
        getShopCarDetail();
        RxBus.post(new EditShopcarEvent());
    }

    /**
     * Shows the error page and hides the rest. Its retry calls getShopCarDetail through the
     * listener set in setListener.
     */
    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        ctrlViewError();
    }

    @Override
    public void refreshShopCarDetails(List<ShopCarDetailResponse.ResultBean> data) {
        emptyPage.setVisibility(View.GONE);
        id_rl_foot.setVisibility(View.VISIBLE);
        // Each load leaves edit mode first, so the footer returns to the normal state whatever
        // mode it was in.
        shopCarAdapter.setupEditingAll(false);
        changeFootShowDeleteView(false);
        // A null result is treated as an empty cart. A non-null empty list instead shows the list
        // views with no groups.
        if (data == null) {
            setupViewsShow(false);
        } else {
            setupViewsShow(true);
            // Overdue ids are rebuilt on each load, and they are what onDeleteOverdueGoodsClick
            // sends for deletion.
            overdueListIds = new ArrayList<>();
            /**
             * 失效的商品
             */
            List<Map<String, Object>> campusOverdueGoods = new ArrayList<>();
            // Example: campus A with three valid goods and one overdue, and campus B with only one
            // overdue, gives groups [A, overdue] with children [[3 goods], [2 overdue goods]]; B
            // gets no group of its own.
            for (int i = 0; i < data.size(); i++) {
                ShopCarHeadBean parentName = new ShopCarHeadBean();
                ShopCarDetailResponse.ResultBean campusBean = data.get(i);
                Map<String, Object> parentMap = new HashMap<>();
                parentName.campus_id = campusBean.campus_id;
                parentName.setName(campusBean.campus_name);
                parentName.campus_name = campusBean.campus_name;
                parentMap.put("parentName", parentName);
                /*组装有效的商品 */
                List<Map<String, Object>> childMap_list = new ArrayList<>();
                // Goods of all merchant groups in a campus are flattened into one child list. The
                // merchant level survives only as the isHead flag and the fields copied onto the
                // goods.
                for (int j = 0; j < campusBean.campus_sub_goods.size(); j++) {

                    ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean merchantBean = campusBean.campus_sub_goods.get(j);
                    for (int k = 0; k < merchantBean.sub_goods.size(); k++) {
                        Map<String, Object> childMap = new HashMap<>();
                        ShopCarDetailResponse.ResultBean.SubGoodsMerchantBean.SubGoodsBean subGoodsBean = merchantBean.sub_goods.get(k);
                        // Overdue goods from every campus go into one shared list, kept apart from
                        // the campus groups.
                        if ("1".equals(subGoodsBean.is_overdue)) {
                            /*失效的商品*/
                            overdueListIds.add(subGoodsBean.id);
                            childMap.put("childName", subGoodsBean);
                            campusOverdueGoods.add(childMap);
                        } else {
                            // Type 2: the first item of the merchant group is marked as head, and
                            // every valid item gets the discount plan's id and name.
                            if ("2".equals(merchantBean.type)) {
                                if (k == 0) {
                                    subGoodsBean.isHead = true;
                                }
                                subGoodsBean.discount_plans_id = merchantBean.discount_plans_id;
                                subGoodsBean.discount_plans_name = merchantBean.discount_plans_name;

                            } else if ("1".equals(merchantBean.type)) {
                                // Type 1: the merchant entry's package values overwrite each
                                // item's own, including id and is_overdue, so all items of one
                                // package share the same id.
                                if (k == 0) {
                                    subGoodsBean.isHead = true;
                                }
                                subGoodsBean.id = merchantBean.id;
                                subGoodsBean.original_price = merchantBean.original_price;
                                subGoodsBean.package_price = merchantBean.package_price;
                                subGoodsBean.books_money_sum = merchantBean.books_money_sum;
                                subGoodsBean.discount_money = merchantBean.discount_money;
                                subGoodsBean.package_id = merchantBean.package_id;
                                subGoodsBean.is_overdue = merchantBean.is_overdue;
                                subGoodsBean.payment_price = merchantBean.payment_price;
                                subGoodsBean.package_name = merchantBean.package_name;
                            } else if ("3".equals(merchantBean.type)) {
                            } else if ("4".equals(merchantBean.type)) {

                            }
                            // Goods of type 3, type 4 or any other type are stored without
                            // changes.
                            childMap.put("childName", subGoodsBean);
                            childMap_list.add(childMap);
                        }
                    }
                }
                // A campus whose goods are all overdue adds neither a head nor a child list, which
                // keeps the two lists the same length.
                if (!childMap_list.isEmpty()) {
                    parentMapList.add(parentMap);
                    childMapList_list.add(childMap_list);
                }
            }
            // The overdue group is always the last one. Its head has is_overdue set to 1 and
            // carries no campus.
            if (!campusOverdueGoods.isEmpty()) {
                ShopCarHeadBean parentName = new ShopCarHeadBean();
                parentName.is_overdue = "1";
                Map<String, Object> parentMap = new HashMap<>();
                parentMap.put("parentName", parentName);
                parentMapList.add(parentMap);
                childMapList_list.add(campusOverdueGoods);
            }
            // The adapter receives the lists built here, which are the fresh ones that initLoding
            // put in place.
            shopCarAdapter.setData(parentMapList, childMapList_list);
            // Every group is expanded, so all goods are visible without tapping a campus head.
            for (int position = 0; position < parentMapList.size(); position++) {
                swipe_target.expandGroup(position);
            }
        }
    }

    @Override
    public void subOrderVerifySuccess(String suitKey, List<String> subGoodsIds) {
        // Verification passed, so this goes to order submission with the suit key, the verified
        // goods ids and a fixed argument of 1.
        SubOrderActivity.startFrom(this, suitKey, subGoodsIds, "1");
    }

    @Override
    public void subOrderVerifyError(String code, OrderVerificationResponse response) {
        // Each known code builds its own message, and other codes show nothing. Example: a
        // repeat_course list of A and B gives the course_name text for A, then for B, then the
        // repeat suffix.
        if ("API_GOODS_429".equals(code)) { //重复
            List<String> repeat_course = response.result.repeat_course;
            StringBuilder error_str = new StringBuilder();
            for (String repeat_name : repeat_course) {
                error_str.append(getString(R.string.course_name, repeat_name));
            }
            error_str.append("选择重复，请重新选择");
            displayErrorStateDialog(error_str.toString());
        } else if ("API_GOODS_431".equals(code)) { //失效
            List<String> overdue_goods = response.result.overdue_goods;
            StringBuilder error_str = new StringBuilder();
            for (String overdue_name : overdue_goods) {
                error_str.append(getString(R.string.course_name, overdue_name));
            }
            error_str.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(error_str.toString());
        } else if ("API_GOODS_430".equals(code)) { //超出数量上限
            // max_number is inserted into the limit message exactly as the response gives it.
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + response.result.max_number + "门课程");
        } else if ("API_GOODS_436".equals(code)) {
            displayErrorStateDialog("一个订单中有多个商家");
        }
    }

    /**
     * A one-button tip dialog that closes only through its button, not by a touch outside it.
     */
    public void displayErrorStateDialog(String errorMsg) {
        new SimpleTipDialog
                .Builder()
                .attach(visitActivity())
                .tipMsg(errorMsg)
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create()
                .show();

    }

    /**
     * Lets the anonymous listener classes below pass this activity wherever an Activity is
     * required.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }


    /**
     * Goods ids of the single merchant order last sent for verification.
     */
    private List<String> selectSubOrderList = new ArrayList<>();
    /**
     * The picker's holder and adapter are created together on first need and reused afterwards.
     */
    private Holder holder;
    private SimpleAdapter adapter;
    /**
     * The merchant picker dialog. It is built once in showMerchantOrderDialog and dismissed by
     * initLoding on each reload.
     */
    private DialogPlus dialog;
    private List<String> overdueListIds;
    /**
     * The merchant orders shown in the picker. onSubmit reads this field when tapped, so positions
     * index the latest list.
     */
    private List<MerchantOrderEntity> pickerMerchantOrderList;

    /**
     * Receives events from ShopCarAdapter and turns them into footer updates, navigation and
     * presenter requests.
     */
    private OnShopCarListener onShopCarListener = new OnShopCarListener() {
        @Override
        public void onCheckedBoxNeedChange(boolean checked) {
            id_cb_select_all.setChecked(checked);
        }

        @Override
        public void onCampusClick(String campusId) {
            CampusDetailActivity.startFrom(visitActivity(), campusId);
        }

        @Override
        public void subOrder(final List<MerchantOrderEntity> merchantOrderList, List<String> errorCourse) {
            // Any invalid course blocks checkout, and every such name is listed in one dialog.
            if (!errorCourse.isEmpty()) {
                StringBuilder error_str = new StringBuilder();
                for (String name : errorCourse) {
                    error_str.append(getString(R.string.course_name, name));
                }
                error_str.append("已失效，暂不能报名，请重新选择");
                displayErrorStateDialog(error_str.toString());
            } else {
                // Zero orders shows a toast and one order goes straight to verification. Two or
                // more open a picker, so only one merchant order's goods are verified at a time.
                if (merchantOrderList.size() > 0) {
                    if (merchantOrderList.size() == 1) {
                        MerchantOrderEntity merchantOrderEntity = merchantOrderList.get(0);
                        //验证
                        selectSubOrderList = merchantOrderEntity.subGoodsIDList;
                        _presenter.getGoodsOrderListVerification(RenteToParent.getParentId(), selectSubOrderList);
                    } else {
                        // Created only on the first checkout with several merchants. The onSubmit
                        // callback reads pickerMerchantOrderList at tap time, so it always picks
                        // from the list shown last.
                        if (adapter == null || holder == null) {
                            holder = new ListHolder();
                            adapter = new SimpleAdapter(getActivity(), new SimpleAdapter.OnItemSubmitClickListener() {
                                @Override
                                public void onSubmit(int position) {
                                    /**
                                     * 验证商品信息
                                     */
                                    _presenter.getGoodsOrderListVerification(RenteToParent.getParentId(), pickerMerchantOrderList.get(position).subGoodsIDList);
                                }
                            });
                        }
                        // Must be set before the dialog shows, so positions from onSubmit match
                        // the list handed to adapter.setData.
                        pickerMerchantOrderList = merchantOrderList;
                        adapter.setData(merchantOrderList);
                        showMerchantOrderDialog(holder, Gravity.BOTTOM, adapter, false);

                    }
                } else {
                    toastMsg("您还没有选择结算商品");
                }
            }
        }

        private void showMerchantOrderDialog(Holder holder, final int GravityDis, BaseAdapter adapter, boolean isExpand) {
            // The dialog is built once, and later calls only show it again. holder, gravity,
            // adapter and isExpand therefore take effect only on the first call, and new lists
            // reach the dialog through the shared adapter.
            if (dialog == null) {
                View headerView = View.inflate(getActivity(), R.layout.merchant_dialog_foot, null);

                dialog = DialogPlus.newDialog(getActivity())
                        .setContentHolder(holder)
                        .setFooter(headerView)
                        .setHeader(R.layout.merchant_dialog_head)
                        .setCancelable(false)
                        .setGravity(GravityDis)
                        .setAdapter(adapter)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(DialogPlus dialog, Object item, View view, int position) { }
                        })
                        .setExpanded(isExpand)
                        .create();
                // 关闭
                headerView.findViewById(R.id.tv_dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();

        }

        @Override
        public void onShopCarEdit(List<String> list) {
            // An empty selection gets a toast instead of a request. A successful delete comes back
            // through editShopCarState, which reloads the cart.
            if (list.isEmpty()) {
                toastMsg("请先选择删除的课程");
            } else {
                _presenter.editParentShoppingCart(list);
            }
        }

        @Override
        public void onItemClick(String couseId) {
            HybridUtils.toCourseDetailsWeb(visitActivity(), couseId);
        }

        @Override
        public void onSelectCourse(String courseName) {
            CourseListWebViewActivity.startFrom(visitActivity(), new SearchFilter.Builder().buildToCourse());
        }

        @Override
        public void onEditingTvChange(boolean isEditing) {
            changeFootShowDeleteView(isEditing);
        }

        @Override
        public void onGoodsCheckedChange(int goodsCount, String price, double totalPrice) {
            // The count and the price string are shown exactly as the adapter computed them.
            tv_course_select_count.setText(getString(R.string.course_select_count, "" + goodsCount));
            id_tv_totalPrice.setText(getString(R.string.total, price));
        }

        @Override
        public void onHeadItemClick(String campusId) {
            // The campus id is appended directly to the discount rule URL.
            WebClientActivity.startFrom(visitActivity(), "优惠规则", Constants.DISCOUNT_RULE_URL + campusId, false);
        }

        @Override
        public void onCheckHasGoods(boolean hasGoods) {
            // Lets the adapter switch between the list and the empty-cart view when its goods
            // change.
            setupViewsShow(hasGoods);
        }

        @Override
        public void onDeleteOverdueGoodsClick() {
            // Sends the overdue ids collected by the last refreshShopCarDetails with non-null
            // data, the only place overdueListIds is assigned. Nothing is sent when that list is
            // empty.
            if (!overdueListIds.isEmpty()) {
                _presenter.editParentShoppingCart(overdueListIds);
            }
        }
    };

}
