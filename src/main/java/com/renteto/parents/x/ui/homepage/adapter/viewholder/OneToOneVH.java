/*
 * Fills a one-to-one goods row: the adapter assigns model, then load sets the name and price and
 * rebuilds the tag views from the model's labels.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

/**
 * One one-to-one goods row: the name, the floor price and its labels as tags. The adapter sets
 * model before calling load.
 */
public class OneToOneVH extends RecyclerView.ViewHolder {
    public GetOtoGoodsListResponse.Result.GetOtoGoods model;
    private TextView title;
    private FlowLayout oFlowLayout;
    private TextView jie;

    public OneToOneVH(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
        oFlowLayout = (FlowLayout) itemView.findViewById(R.id.oFlowLayout);
        jie = (TextView) itemView.findViewById(R.id.jie);
    }

    public void load(Context context) {
        title.setText(model.oto_name);
        // floor_price is shown as given, with no formatting.
        jie.setText(model.floor_price);
        // Recycled rows still hold the previous item's tags.
        oFlowLayout.removeAllViews();
        // A null label list leaves the tag area empty after the clear above.
        if (model.lable != null) {
            for (String tag : model.lable) {
                // Inflated with a null parent, so the layout's own root layout parameters are
                // dropped; that is why parameters are built and set below.
                TextView text = (TextView) View.inflate(context, R.layout.refund_reason_text_one, null);
                text.setText(tag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Gaps of Utils.dp2px(context, 5) on the right and Utils.dp2px(context, 6) below
                // separate neighbouring tags.
                params.rightMargin = Utils.dp2px(context, 5);
                params.bottomMargin = Utils.dp2px(context, 6);
                text.setLayoutParams(params);
                oFlowLayout.addView(text);
            }
        }
    }
}
