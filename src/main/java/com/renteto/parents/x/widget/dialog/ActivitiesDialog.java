/*
 * Discount activities sheet built on BaseBottomDialog. getLayoutRes and getDimAmount give the base
 * class the layout and a dim value of 0.5. bindView takes the inflated view, caches its children
 * and routes their clicks to onClick. It also fills the rows from the DiscountActive list, so
 * setList must be called before the view is bound. onClick closes the sheet or reports a package
 * tap to the registered OnPackageListener.
 */
package com.renteto.parents.x.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesDialog extends BaseBottomDialog implements View.OnClickListener {
    LinearLayout llReduce;
    LinearLayout llDisCount;
    LinearLayout llPackage;
    ImageView ivClose;
    TextView tvDiscountInfo;
    TextView tvDisCountIcon;
    TextView tvDiscountMsg;
    TextView tvReduceIcon;
    TextView tvReduceMsg;
    TextView tvPackageIcon;
    TextView tvPackageMsg;
    ImageView ivPackageLogo;
    /**
     * Read only once, in bindView, so replacing it afterwards does not refresh the rows.
     */
    List<GoodsDetailResponse.Result.DiscountActive> list=new ArrayList<>();
    OnPackageListener listener;

    public void setList(List<GoodsDetailResponse.Result.DiscountActive> list) {
        this.list = list;
    }

    @Override
    public void bindView(View parent) {
            llReduce=parent.findViewById(R.id.llReduce);
            llDisCount=parent.findViewById(R.id.llDisCount);
            llPackage=parent.findViewById(R.id.llPackage);
            ivClose=parent.findViewById(R.id.ivClose);
            tvDiscountInfo=parent.findViewById(R.id.tvDiscountInfo);
            tvDisCountIcon=parent.findViewById(R.id.tvDisCountIcon);
            tvDiscountMsg=parent.findViewById(R.id.tvDiscountMsg);
            tvReduceIcon=parent.findViewById(R.id.tvReduceIcon);
            tvReduceMsg=parent.findViewById(R.id.tvReduceMsg);
            tvPackageIcon=parent.findViewById(R.id.tvPackageIcon);
            tvPackageMsg=parent.findViewById(R.id.tvPackageMsg);
            ivPackageLogo=parent.findViewById(R.id.ivPackageLogo);
            // All four views share this dialog as their click listener, and onClick tells them
            // apart by view id.
            llReduce.setOnClickListener(this);
            llDisCount.setOnClickListener(this);
            llPackage.setOnClickListener(this);
            ivClose.setOnClickListener(this);
        // Same type mapping as ActiveDialog. An entry with no type fills the summary text, with
        // escaped backslash-n turned into line breaks. Type 2 fills the package row, 4 the reduce
        // row and 5 the discount row, while 1 and 3 are skipped. Rows are only made visible, so a
        // type that never appears leaves its row as the layout defines it.
        for (GoodsDetailResponse.Result.DiscountActive discountActive : list) {
                if (TextUtils.isEmpty(discountActive.type)){
                    tvDiscountInfo.setText(discountActive.msg.replace("\\n", "\n"));
                }else if ("1".equals(discountActive.type)){//优惠
                }else if ("2".equals(discountActive.type)){
                    llPackage.setVisibility(View.VISIBLE);
                    tvPackageMsg.setText(discountActive.msg);
                    GradientDrawable gradientDrawable=new GradientDrawable();
                    // Color.parseColor throws IllegalArgumentException if colour is not a colour
                    // string it understands. The radius of 4 is in pixels.
                    gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                    gradientDrawable.setCornerRadius(4);
                    tvPackageIcon.setText(discountActive.tag);
                    tvPackageIcon.setBackgroundDrawable(gradientDrawable);
                }else if ("3".equals(discountActive.type)){//优惠
                }else if ("4".equals(discountActive.type)){
                    llReduce.setVisibility(View.VISIBLE);
                    tvReduceMsg.setText(discountActive.msg);
                    GradientDrawable gradientDrawable=new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                    gradientDrawable.setCornerRadius(4);
                    tvReduceIcon.setText(discountActive.tag);
                    tvReduceIcon.setBackgroundDrawable(gradientDrawable);
                }else if ("5".equals(discountActive.type)){
                    llDisCount.setVisibility(View.VISIBLE);
                    tvDiscountMsg.setText(discountActive.msg);
                    GradientDrawable gradientDrawable=new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(discountActive.colour));
                    gradientDrawable.setCornerRadius(4);
                    tvDisCountIcon.setText(discountActive.tag);
                    tvDisCountIcon.setBackgroundDrawable(gradientDrawable);
                }

            }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivClose:
                this.dismiss();
                break;
            // Unlike ActiveDialog, a package tap here only notifies the listener and leaves the
            // sheet open. With no listener set, the tap does nothing.
            case R.id.llPackage:
                if (listener!=null){
                    listener.onPackageClick();
                }
                break;
            // The discount and reduce rows are clickable but take no action.
            case R.id.llDisCount:
                break;
            case R.id.llReduce:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setListener(OnPackageListener listener) {
        this.listener = listener;
    }
    public interface OnPackageListener{
            void onPackageClick();
    }
    @Override
    public float getDimAmount() {
        // Handed to BaseBottomDialog as the dim level for this sheet.
        return 0.5f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_activities;
    }
}
