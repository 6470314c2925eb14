/*
 * Shows a paged list of course packages for one goods id, with a cart badge, pull-to-refresh and
 * load-more. Each resume, refresh or retry asks the presenter for page data, and the presenter
 * answers through refreshCoursePackageList, displayEmptyPage, addShopCarState or
 * refreshAddShopCarStatus. Each package is flattened into a header row, its sub-goods rows and a
 * footer row in one list for the adapter; a first-page response replaces the list, while load-more
 * appends to it. currentPage, total_page and the swipe layout's loading-more flag together decide
 * which page is requested and how the response is applied.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse;
import com.renteto.parents.api.response.GoodsPackagesListResponse.ResultBean;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.timetable.adapter.CoursePackageAdapter;
import com.renteto.parents.x.ui.timetable.presenter.CoursePackagePresenter;
import com.renteto.parents.x.ui.timetable.view.CoursePackageView;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.BadgeView;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class CoursePackageActivity extends BaseMvpActivity<CoursePackageView, CoursePackagePresenter> implements CoursePackageView {
    private static final String TAG = "CoursePackageActivity" +
            "_log";

    @Bind(R.id.swipe_target)
    RecyclerView rcv_course_package;
    private CoursePackageAdapter adapter;
    private String goods_id;
    private int currentPage = 1;
    private String parentId;
    /**
     * Holds the flattened rows of a full reload; addShopCarState indexes into it by adapter
     * position.
     */
    private List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> subGoodsList = new ArrayList<>();
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    private BadgeView bv_shopping_cart_count;
    private int shopCarCount;
    private TranslateAnimation anim;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    /**
     * Both stay at zero until a first-page response arrives, so a load-more before then reports
     * that there is nothing more.
     */
    private int total_page;
    private int total;

    /**
     * Both launchers pass the goods id under the goodsID extra, which onViewCreated reads.
     */
    public static void startFrom(Activity activity, String goods_id) {
        Intent intent = new Intent(activity, CoursePackageActivity.class);
        intent.putExtra("goodsID", goods_id);
        LauncherManager.launcher.launch(activity, intent);
    }

    public static void startFrom(Fragment fragment, String goods_id) {
        Intent intent = new Intent(fragment.getActivity(), CoursePackageActivity.class);
        intent.putExtra("goodsID", goods_id);
        LauncherManager.launcher.launch(fragment, intent);
    }


    @Override
    protected void onViewCreated() {
        // No request is made here; onResume does the first fetch.
        goods_id = getIntent().getStringExtra("goodsID");
        initView();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries from the first page on every resume, including after returning from login,
        // order or cart screens.
        currentPage = 1;
        getCoursePackageList();
    }

    public void getCoursePackageList() {

        // Parent id and location are read fresh on each call, so a login or location change since
        // the last request is picked up.
        parentId = RenteToParent.getParentId();
        String lat = SpsActions.lat();
        String lng = SpsActions.lng();
        // Asks for 5 items per page; while the swipe layout is loading more, it requests the page
        // after currentPage (page 2 when currentPage is 1), and currentPage itself only advances
        // when that response succeeds.
        _presenter.getGoodsPackagesList(goods_id, parentId, stl_load_more.isLoadingMore() ? currentPage + 1 : currentPage, 5, lat, lng);
    }

    public void initView() {
        // The badge is attached to the cart icon and stays hidden until a response reports a
        // positive cart count.
        bv_shopping_cart_count = new BadgeView(this, iv_shopping_car);
        bv_shopping_cart_count.setBadgePosition(5);
        bv_shopping_cart_count.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        bv_shopping_cart_count.setTextSize(10.0f);
        rcv_course_package.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoursePackageAdapter(this);
        rcv_course_package.setAdapter(adapter);
    }

    public void setListener() {
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh paths reset to page 1, so the next response replaces the list.
                currentPage = 1;
                getCoursePackageList();
            }
        });
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull-to-refresh spinner is stopped at once, not when the response arrives;
                // the reload still runs.
                stl_load_more.setRefreshing(false);
                currentPage = 1;
                getCoursePackageList();

            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // With currentPage 2 and total_page 3, page 3 is requested; once currentPage
                // reaches total_page, the message is shown and the load-more state is cleared so
                // the footer does not keep spinning.
                if (total_page > currentPage) {
                    getCoursePackageList();
                } else {
                    toastMsg("没有更多了");
                    stl_load_more.setLoadingMore(false);
                }

            }
        });
        adapter.setItemOnClick(new CoursePackageAdapter.ItemClickListeren() {
            @Override
            public void itemClick(String goodsID) {
                HybridUtils.toCourseDetailsWeb(visitActivity(), goodsID);
            }

            @Override
            public void addShoppingCar(String goodsID, int position) {

                // For a logged-in parent, adding to the cart opens SubOrderActivity with the one
                // package id and type "2"; otherwise it goes to login, and onResume reloads the
                // list on return.
                if (RenteToParent.hasLogined()) {
                    parentId = RenteToParent.getParentId();
                    List<String> package_ids = new ArrayList<>();
                    package_ids.add(goodsID);
                    SubOrderActivity.startFrom(CoursePackageActivity.this, parentId, package_ids, "2");
                } else {
                    LoginActivity.startFrom(getActivity(), null);
                }
            }
        });
    }

    @Override
    protected CoursePackagePresenter createPresenter() {
        return new CoursePackagePresenter();
    }

    @OnClick({R.id.iv_shopping_car})
    public void viewOnclick(View view) {
        // Only the cart icon is wired to this method, so the switch has one case.
        switch (view.getId()) {

            case R.id.iv_shopping_car:
                ShopCarActivity.startFrom(getActivity());
                break;
        }
    }

    @Override
    public void displayEmptyPage() {
        // Hides the list and shows the empty-page layout in its empty state; its refresh listener
        // reloads page 1.
        stl_load_more.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void refreshCoursePackageList(GoodsPackagesListResponse response) {
        // A false status leaves the list and views unchanged.
        if (response.status) {
            stl_load_more.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);

            // Unless loading more, the list is cleared and then rebuilt entirely from this
            // response, and the adapter gets the whole list.
            if (!stl_load_more.isLoadingMore()) {
                subGoodsList.clear();
                GoodsPackagesListResponse.ResultBean result = response.result;
                // The cart count comes only from first-page responses; it seeds the badge and the
                // increment in addShopCarState.
                shopCarCount = result.shiopping_cart_num;
                if (shopCarCount > 0) {
                    bv_shopping_cart_count.setText(shopCarCount + "");
                    bv_shopping_cart_count.show();
                } else {
                    bv_shopping_cart_count.hide(true);
                }
                // total and total_page arrive as strings; parseInt throws NumberFormatException if
                // either is not a decimal integer.
                total = Integer.parseInt(result.total);
                total_page = Integer.parseInt(result.total_page);

                // Each package becomes an itemType 1 header (name, dates), its sub-goods as
                // itemType 2, and an itemType 3 footer with id, cart flag, prices and buy flag;
                // for example, packages with 3 and 1 sub-goods give 5 + 3 = 8 rows.
                for (ResultBean.DataBean bean : result.data) {
                    ResultBean.DataBean.SubGoodsBean timeBean = new ResultBean.DataBean.SubGoodsBean();
                    timeBean.itemType = 1;
                    timeBean.package_name = bean.package_name;

                    timeBean.end_date = bean.end_date;
                    timeBean.start_date = bean.start_date;
                    subGoodsList.add(timeBean);

                    for (ResultBean.DataBean.SubGoodsBean goodsBean : bean.sub_goods) {
                        goodsBean.itemType = 2;
                        subGoodsList.add(goodsBean);
                    }
                    ResultBean.DataBean.SubGoodsBean bottomBean = new ResultBean.DataBean.SubGoodsBean();
                    bottomBean.itemType = 3;

                    bottomBean.package_id = bean.package_id;
                    bottomBean.is_shiopping_cart = bean.is_shiopping_cart;
                    bottomBean.payment_price = bean.payment_price;
                    bottomBean.discount_money = bean.discount_money;
                    bottomBean.is_buy = bean.is_buy;
                    subGoodsList.add(bottomBean);
                }
                adapter.setData(subGoodsList);
            } else {
                // A successful load-more means the requested page, currentPage + 1, has arrived,
                // so the counter advances and the spinner stops before the rows are built.
                currentPage++;
                stl_load_more.setLoadingMore(false);

                // The new rows are built the same way into a separate list and passed to
                // setAddData, which receives only this page.
                List<GoodsPackagesListResponse.ResultBean.DataBean.SubGoodsBean> addList = new ArrayList<>();
                GoodsPackagesListResponse.ResultBean result = response.result;
                total = Integer.parseInt(result.total);
                total_page = Integer.parseInt(result.total_page);
                for (ResultBean.DataBean bean : result.data) {
                    ResultBean.DataBean.SubGoodsBean timeBean = new ResultBean.DataBean.SubGoodsBean();
                    timeBean.itemType = 1;
                    timeBean.package_name = bean.package_name;

                    timeBean.end_date = bean.end_date;
                    addList.add(timeBean);

                    for (ResultBean.DataBean.SubGoodsBean goodsBean : bean.sub_goods) {
                        goodsBean.itemType = 2;
                        addList.add(goodsBean);
                    }
                    ResultBean.DataBean.SubGoodsBean bottomBean = new ResultBean.DataBean.SubGoodsBean();
                    bottomBean.itemType = 3;

                    bottomBean.package_id = bean.package_id;
                    bottomBean.is_shiopping_cart = bean.is_shiopping_cart;
                    bottomBean.payment_price = bean.payment_price;
                    bottomBean.discount_money = bean.discount_money;
                    addList.add(bottomBean);
                }
                adapter.setAddData(addList);
            }
        }
    }

    @Override
    public void addShopCarState(AddShopCarStateResponse response, int position) {
        if (response.status) {
            toastMsg("加入购物车成功");
            // Success increments the local count instead of refetching, shows it with the bounce
            // animation, and marks the row at position as in the cart before redrawing just that
            // row.
            shopCarCount = shopCarCount + 1;
            bv_shopping_cart_count.setText(String.valueOf(shopCarCount));
            bv_shopping_cart_count.toggle(getAnima(), null);
            bv_shopping_cart_count.show();
            // position must be a valid index into subGoodsList, or get throws
            // IndexOutOfBoundsException.
            subGoodsList.get(position).is_shiopping_cart = "1";
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshAddShopCarStatus(String msg) {

        // Shows the empty-page layout in its error state; msg is not displayed.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    public TranslateAnimation getAnima() {
        // Created once and reused: slides the badge in from 40 pixels to the left over 1000 ms,
        // with a bounce at the end.
        if (anim == null) {
            anim = new TranslateAnimation(-40.0f, 0.0f, 0.0f, 0.0f);
            anim.setInterpolator(new BounceInterpolator());
            anim.setDuration(1000);
        }
        return anim;
    }

    public Activity getActivity() {
        // Returns this activity, for calls inside listeners that need the Activity rather than the
        // anonymous class.
        return this;
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_course_package;
    }
}
