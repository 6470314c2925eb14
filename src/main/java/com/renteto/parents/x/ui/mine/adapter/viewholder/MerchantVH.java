/*
 * Shows one brand's name with a selection mark, which is on only when its brand_id equals
 * ApiConfig.getBrandId().
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;

public class MerchantVH extends SimpleViewHolder<BrandResponse.ResultBean.Brand> {

   TextView tvMerchant;
   ImageView ivMerchant;
    /**
     * Public, so code holding the holder can reach the mark. bind(boolean) can also be called on
     * its own to change the selection without rebinding the name.
     */
    public ImageView defaultChildTagChecker;

    public MerchantVH(View view) {
        super(view);
        tvMerchant =(TextView)viewBy(R.id.tvMerchant);
        ivMerchant = (ImageView)viewBy(R.id.ivMerchant);
        defaultChildTagChecker = (ImageView) viewBy(R.id.defaultChildTagChecker);
    }

    @Override
    public void bind(BrandResponse.ResultBean.Brand merchant, int position) {
        tvMerchant.setText(merchant.brand_name);
        // A String's equals returns false for a null argument, so a brand with a null brand_id is
        // shown as unselected.
        if (ApiConfig.getBrandId().equals(merchant.brand_id)) {
            bind(true);
        } else {
            bind(false);
        }
    }

    public void bind(boolean isChecked) {
        if(isChecked){
            defaultChildTagChecker.setImageResource(R.mipmap.ic_selected);
        }else{
            defaultChildTagChecker.setImageResource(R.mipmap.ic_unselected);
        }
    }
}
