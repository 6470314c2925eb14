/*
 * Shows the teaching mode of one price system as a single text row. The caller sets priceSystem,
 * then the base MyViewHolder calls load.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;

public class ShouKeModelVH extends MyViewHolder {
    /**
     * Must be set before load runs, or reading oto_teaching_mode throws NullPointerException.
     */
    public OtoGoodsDetailsResponse.Result.PriceSystem priceSystem;
    @Bind(R.id.itemOneToOne)
    public TextView itemOneToOne;

    public ShouKeModelVH(View itemView) {
        super(itemView);
    }
    @Override
    public void load(Context mContext) {
        itemOneToOne.setText(priceSystem.oto_teaching_mode);
    }
}
