package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.SelectCouponAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectCouponPresenter;
import com.renteto.parents.x.ui.mine.view.SelectCouponView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the parent tick the coupons to use for an order. Opened with request code 64; the sure
 * button returns result code 65 with the whole list under "SELECTED_COUPON", each coupon's
 * isSelect flag telling whether it is used. Leaving any other way returns RESULT_CANCELED.
 */
public class SelectCouponActivity extends BaseMvpActivity<SelectCouponView, SelectCouponPresenter> implements SelectCouponView, SelectCouponAdapter.OnItemListener {

    private RecyclerView rvCoupon;
    private TextView tvEmpty;
    private SelectCouponAdapter couponAdapter;

    /**
     * The list is copied into the intent, so the caller's own list only changes through the
     * returned result.
     */
    public static void startForResultFrom(Activity activity, List<MyCouponResponse.Coupons.Coupon> coupons) {
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        intent.putExtra("COUPON_LIST", coupons == null ? new ArrayList<MyCouponResponse.Coupons.Coupon>() : new ArrayList<>(coupons));
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECTED_COUPON);
    }

    /**
     * Butter Knife is off, so views are looked up by id in onViewCreated.
     */
    @Override
    protected boolean butterKnifeEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected SelectCouponPresenter createPresenter() {
        return new SelectCouponPresenter();
    }

    @Override
    protected void onViewCreated() {
        setTitleCenter("选择优惠券");
        rvCoupon = (RecyclerView) findViewById(R.id.rvCoupon);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        couponAdapter = new SelectCouponAdapter(false);
        couponAdapter.setOnClickListener(this);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(couponAdapter);
        findViewById(R.id.tvSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("SELECTED_COUPON", new ArrayList<>(couponAdapter.getMyLiveList()));
                setResult(Constants.RESULT_CODE_SELECTED_COUPON_SUCCESS, data);
                finish();
            }
        });
        @SuppressWarnings("unchecked")
        List<MyCouponResponse.Coupons.Coupon> coupons = (List<MyCouponResponse.Coupons.Coupon>) getIntent().getSerializableExtra("COUPON_LIST");
        fillCoupon(coupons);
    }

    @Override
    public void fillCoupon(List<MyCouponResponse.Coupons.Coupon> data) {
        if (data == null || data.isEmpty()) {
            displayEmptyPage();
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        rvCoupon.setVisibility(View.VISIBLE);
        couponAdapter.notifyAdapter(data, false);
        couponAdapter.refresh(data);
    }

    @Override
    public void displayErrorPage() {
        rvCoupon.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(R.string.error_netwrok);
    }

    @Override
    public void displayEmptyPage() {
        rvCoupon.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(R.string.text_no_data);
    }

    /**
     * A tap ticks or unticks that coupon; several coupons may be ticked together.
     */
    @Override
    public void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> list) {
        // The adapter reports -1 for a row that is no longer in the list.
        if (position < 0) return;
        MyCouponResponse.Coupons.Coupon coupon = list.get(position);
        coupon.isSelect = !coupon.isSelect;
        couponAdapter.notifyItemChanged(position);
    }
}
