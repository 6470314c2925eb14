/*
 * Shows one price option from a price system as a single text: its end class hour followed by a
 * fixed suffix character. The base MyViewHolder calls load after the caller has set model.
 */
package com.renteto.parents.x.ui.timetable.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.MyViewHolder;

public class SelectKeShiVH extends MyViewHolder{
    /**
     * Must be set before load runs, because load reads it without a null check.
     */
    public OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub model;
    @Bind(R.id.itemOneToOne)
    public TextView itemOneToOne;

    public SelectKeShiVH(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context mContext) {
        // A null end_class_hour shows as the text "null" followed by the suffix, since Java string
        // concatenation turns null into "null".
        itemOneToOne.setText(model.end_class_hour + "节");
    }
}
