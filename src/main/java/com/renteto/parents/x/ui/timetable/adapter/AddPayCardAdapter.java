/*
 * Lists pay cards in a recycler view, one row per card showing the bank name, the card number and
 * a card type label. onCreate inflates item_add_pay_card into a ViewHolder whose fields are bound
 * from that row, and onBind fills them from each card. notifyAdapter replaces the held list and
 * redraws. getCards hands out that same list, creating and keeping an empty one if none was set.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddPayCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {
    private List<PayCardResponse.ResultBean.PayCard> mCards;
    private OnItemListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pay_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 刷新Adapter
     * @param cards 数据源
     */
    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> cards) {
        this.mCards = cards;
        this.notifyDataSetChanged();
    }

    public List<PayCardResponse.ResultBean.PayCard> getCards() {
        // Never returns null. When no list has been set, an empty one is stored and returned, so
        // items the caller adds to it stay held here.
        if (mCards == null) {
            mCards = new ArrayList<>();
        }
        return mCards;
    }

    /**
     * 设置条目点击监听
     * @param itemClickListener 监听
     */
    public void setOnClickListener(OnItemListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    class ViewHolder extends Holder {
        @Bind(R.id.bank_type) TextView bank_type;
        @Bind(R.id.last_num) TextView last_num;
        @Bind(R.id.bank_name) TextView bank_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 加载绑定item数据，控件，监听
     * @param holder
     * @param position
     * @param payCard
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int position, final PayCardResponse.ResultBean.PayCard payCard) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bank_name.setText(payCard.bankname);
        // The account number is shown exactly as received in acctno, after a fixed card-number
        // prefix.
        viewHolder.last_num.setText("卡号："+payCard.acctno);
        String type = null;
        // accttype code 00 gives the savings-card label and 02 gives the credit-card label. Any
        // other code, or a null one, leaves type null.
        if("00".equals(payCard.accttype)){
            type = "储蓄卡";
        }else if("02".equals(payCard.accttype)){
            type = "信用卡";
        }
        viewHolder.bank_type.setText(type);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 监听接口
     */
    public interface OnItemListener {
        void onItemClickListener(int position,List<PayCardResponse.ResultBean.PayCard> payCards);//点击事件
    }
}
