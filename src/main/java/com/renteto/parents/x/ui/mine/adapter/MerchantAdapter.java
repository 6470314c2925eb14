/*
 * Adapts a list of Brand items into widget_merchant views. createViewHolder inflates the layout
 * without a parent and wraps it in MerchantVH, and onBindViewHolder hands the item at the
 * position, plus the position, to MerchantVH.bind, so this adapter sets no views itself.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.viewholder.MerchantVH;

import java.util.List;

public class MerchantAdapter extends SimpleAdapter<BrandResponse.ResultBean.Brand,MerchantVH> {

    public MerchantAdapter(List<BrandResponse.ResultBean.Brand> dataList) {
        super(dataList);
    }

    @Override
    protected MerchantVH createViewHolder(LayoutInflater inflater, int viewType) {
        return new MerchantVH(inflater.inflate(R.layout.widget_merchant,null));
    }

    @Override
    protected void onBindViewHolder(MerchantVH holder, int position) {
        holder.bind(getItem(position),position);
    }

}
