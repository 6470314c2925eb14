/*
 * Binds one-to-one goods into item_one_to_one_templete rows through the BaseRecyclerAdapter hooks
 * onCreate and onBind, where onBind receives the item already resolved for its real position. Each
 * row shows the goods name and floor price. It then fills a FlowLayout with one small label view
 * per tag, so the tags wrap onto further lines as needed.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class OneToOneTempleteAdapter extends BaseRecyclerAdapter<GetOtoGoodsListResponse.Result.GetOtoGoods>{
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate( R.layout.item_one_to_one_templete, parent,false);
        return new OtoTempleteViewHolder(v);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder h, int RealPosition, GetOtoGoodsListResponse.Result.GetOtoGoods data) {
        OtoTempleteViewHolder holder= (OtoTempleteViewHolder) h;
        holder.title.setText(data.oto_name);
        holder.jie.setText(data.floor_price);

        // Rows are recycled, so labels left from the item this holder showed before must be
        // cleared first; without this, labels would pile up on every rebind.
        holder.oFlowLayout.removeAllViews();
        // A null or empty lable list leaves the flow layout empty.
        if(data.lable!=null&&!data.lable.isEmpty()){
            String[] tags=data.lable.toArray(new String[data.lable.size()]);
            for (String tag : tags) {
                // Each tag gets a fresh TextView inflated from refund_reason_text_one with no
                // parent. That is why its layout params are built and set by hand below.
                TextView text = (TextView) View.inflate(ParentApplication.getContext(), R.layout.refund_reason_text_one, null);
                text.setText(tag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The right gap of 5dp and bottom gap of 6dp are turned into pixels by Utils.dp2px
                // using the application context.
                params.rightMargin = Utils.dp2px(ParentApplication.getContext(), 5);
                params.bottomMargin = Utils.dp2px(ParentApplication.getContext(), 6);
                text.setLayoutParams(params);
                holder.oFlowLayout.addView(text);
            }
        }
    }


    /**
     * Holder whose title, flow layout and price views are looked up by ButterKnife from the
     * inflated row when it is constructed.
     */
    class OtoTempleteViewHolder extends BaseRecyclerAdapter<GetOtoGoodsListResponse.Result.GetOtoGoods>.Holder{
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.oFlowLayout)
        FlowLayout oFlowLayout;
        @Bind(R.id.jie)
        TextView jie;

        public OtoTempleteViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
