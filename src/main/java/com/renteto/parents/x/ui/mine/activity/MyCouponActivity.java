/*
 * Lists the user's coupons, filtered by the tab the user picks, and lets the user mark coupons in
 * an edit mode. onViewCreated wires the RecyclerView, adapter and toolbar, then asks the presenter
 * to load. The presenter answers through fillCoupon, which keeps only coupons whose status matches
 * the field location. Tab clicks change location, restyle the tabs and reload, so each load is
 * filtered by the tab selected when the data arrives. The editor button toggles edit mode; while
 * it is on, item clicks toggle each coupon's isSelect and keep the count in index.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.MyCouponResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.mine.adapter.MyCouponAdapter;
import com.renteto.parents.x.ui.mine.presenter.MyCouponPresenter;
import com.renteto.parents.x.ui.mine.view.MyCouponView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseMvpActivity<MyCouponView, MyCouponPresenter> implements MyCouponView, MyCouponAdapter.OnItemListener {
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;

    private int mEditMode = MYLIVE_MODE_CHECK;
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.realToolbar)
    Toolbar toolbar;
    private MyCouponAdapter couponAdapter;
    @Bind(R.id.btn_editor)
    TextView mBtnEditor;
    /**
     * Set when index reaches the list size during selection, and cleared on any deselect or when
     * edit mode ends.
     */
    private boolean isSelectAll = false;
    @Bind(R.id.unUsed)
    TextView unUsed;
    @Bind(R.id.haveBeenUsed)
    TextView haveBeenUsed;
    @Bind(R.id.haveExpired)
    TextView haveExpired;

    /**
     * Mirrors mEditMode == MYLIVE_MODE_EDIT; onItemClickListener reads it to ignore item clicks
     * outside edit mode.
     */
    private boolean editorStatus = false;
    /**
     * Number of coupons currently marked isSelect. onItemClickListener raises and lowers it one at
     * a time, and deleteSuccess resets it to 0.
     */
    private int index = 0;
    /**
     * Status code used to filter coupons: "2", "3" or "4" for the unUsed, haveBeenUsed and
     * haveExpired tabs; it starts at "2", the unUsed tab's code.
     */
    private String location = "2";

    public static void startFrom(Activity context){
        context.startActivity(new Intent(context , MyCouponActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycoupon;
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    protected void onViewCreated() {
        couponAdapter = new MyCouponAdapter(visitActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(couponAdapter);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCouponActivity.this.visitActivity().finish();
            }
        });
        // Runs after the adapter is created, because initListener registers this activity on
        // couponAdapter.
        initListener();
        // The first load uses location "2", so the list opens filtered to the unUsed tab's status.
        _presenter.loadCoupon();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void displayErrorPage() {

    }

    @Override
    public void displayEmptyPage() {


    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void fillCoupon(MyCouponResponse.Coupons myCouponResponse) {
        // Builds a fresh list on each call, effective coupons first and then invalid ones, keeping
        // only those whose status equals location. For example, with location "3", effective
        // statuses ["2","3"] and invalid ["3","4"], the result is the second effective coupon
        // followed by the first invalid one. A null or empty source list is skipped.
        List<MyCouponResponse.Coupons.Coupon> coupons = new ArrayList<>();
        if(myCouponResponse.effective != null && myCouponResponse.effective.size() > 0){
            for(int i = 0 ; i < myCouponResponse.effective.size() ; i++){
                if(myCouponResponse.effective.get(i).status.equals(location)){
                    coupons.add(myCouponResponse.effective.get(i));
                }
            }
        }
        if(myCouponResponse.invalid != null && myCouponResponse.invalid.size() > 0){
            for (int i = 0 ; i< myCouponResponse.invalid.size(); i++){
                if(myCouponResponse.invalid.get(i).status.equals(location)){
                    coupons.add(myCouponResponse.invalid.get(i));
                }
            }
        }
        // Both adapter calls receive the same filtered list, which is empty when no coupon has the
        // selected status.
        couponAdapter.notifyAdapter(coupons, false);
        couponAdapter.refresh(coupons);
    }

    @OnClick({R.id.unUsed, R.id.haveBeenUsed, R.id.haveExpired, R.id.btn_editor})
    public void onClick(View view) {
        // A tab click stores that tab's status code in location, then restyles and reloads; the
        // editor button only toggles edit mode and does not reload.
        switch (view.getId()) {
            case R.id.unUsed:
                location = "2";
                changeTextColor(location);
                break;
            case R.id.haveBeenUsed:
                location = "3";
                changeTextColor(location);
                break;
            case R.id.haveExpired:
                location = "4";
                changeTextColor(location);
                break;
            case R.id.btn_editor:
                updataEditMode();
                break;
        }
    }

    /**
     * 类型的判断
     * @param location
     */
    private void changeTextColor(String location) {
        // The chosen tab gets limit_buy_green text and the green bottom drawable, and the other
        // two get color_60000000 and the white drawable. A code other than "2", "3" or "4" changes
        // no styles but still reloads. The parameter shadows the field, though callers pass the
        // field itself.
        switch (location){
            case "2":
                unUsed.setTextColor(ContextCompat.getColor(this , R.color.limit_buy_green));
                unUsed.setBackground(ContextCompat.getDrawable(this,R.drawable.text_bottom_green_color));
                haveBeenUsed.setTextColor(ContextCompat.getColor(this, R.color.color_60000000));
                haveBeenUsed.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_white_color));
                haveExpired.setTextColor(ContextCompat.getColor(this , R.color.color_60000000));
                haveExpired.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_white_color));
                break;
            case "3":
                haveBeenUsed.setTextColor(ContextCompat.getColor(this , R.color.limit_buy_green));
                haveBeenUsed.setBackground(ContextCompat.getDrawable(this ,R.drawable.text_bottom_green_color));
                unUsed.setTextColor(ContextCompat.getColor(this ,R.color.color_60000000));
                unUsed.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_white_color));
                haveExpired.setTextColor(ContextCompat.getColor(this , R.color.color_60000000));
                haveExpired.setBackground(ContextCompat.getDrawable(this ,R.drawable.text_bottom_white_color));
                break;
            case "4":
                haveExpired.setTextColor(ContextCompat.getColor(this , R.color.limit_buy_green));
                haveExpired.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_green_color));
                haveBeenUsed.setTextColor(ContextCompat.getColor(this ,R.color.color_60000000));
                haveBeenUsed.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_white_color));
                unUsed.setTextColor(ContextCompat.getColor(this , R.color.color_60000000));
                unUsed.setBackground(ContextCompat.getDrawable(this , R.drawable.text_bottom_white_color));
                break;
        }

        // Reloads on every tab change; fillCoupon then filters the new response with the updated
        // location.
        _presenter.loadCoupon();

    }

    @Override
    public void deleteSuccess() {
        index = 0;
        setBtnBackground(index);
    }

    private void updataEditMode() {
        // Each press flips the mode, so presses alternate between entering and leaving edit mode,
        // and the button text switches between its two labels to match.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            mBtnEditor.setText("取消");
            editorStatus = true;
        } else {
            mBtnEditor.setText("编辑");
            editorStatus = false;
            // Leaving edit mode clears isSelectAll through clearAll.
            clearAll();
        }

    }

    private void initListener() {
        couponAdapter.setOnClickListener(this);
    }

    /**
     * 清楚所有
     */
    private void clearAll() {
        isSelectAll = false;
        setBtnBackground(0);
    }

    @Override
    public void onItemClickListener(int position, List<MyCouponResponse.Coupons.Coupon> coupons) {
        // Clicks do nothing outside edit mode or when DataUtils.getSize reports no coupons;
        // position must be a valid index into coupons.
        if (editorStatus && DataUtils.getSize(coupons) > 0) {

            MyCouponResponse.Coupons.Coupon coupon = coupons.get(position);
            if(!coupon.isSelect){
                index ++;
                coupon.isSelect = true;
                // Example: with three coupons and two already selected, selecting the third makes
                // index 3, equal to the size, so isSelectAll becomes true.
                if(index == coupons.size()){
                    isSelectAll = true;
                }
            }else {
                // Deselecting any coupon means not all are selected, so isSelectAll is cleared
                // whatever the count.
                coupon.isSelect = false;
                index -- ;
                isSelectAll = false;
            }
            setBtnBackground(index);
        }

    }

    @Override
    public void onItemToUserListener(MyCouponResponse.Coupons.Coupon coupon) {
        // The tapped coupon is not used; the handler opens MainActivity with 0 and closes this
        // screen.
        MainActivity.startFrom(this, 0);
        finish();
    }

    private void setBtnBackground(int positionStatus) {

    }

}
