/*
 * Lists payment cards, each row showing the bank name, the card number and a checked or unchecked
 * icon. Selection lives in each card's isSelect flag; this adapter only reads the flag or clears
 * it. notifyAdapter stores the list that clearChecked, isPayCard, getCards and the click callback
 * work on, while each row's content comes from the card passed into onBind. A row click hands the
 * listener the row's position and the whole list, leaving it to change flags and redraw.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PayCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {

    /**
     * May be null until notifyAdapter or getCards assigns it.
     */
    private List<PayCardResponse.ResultBean.PayCard> mCards;

    private OnItemListener mOnItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View view = inflate.inflate(R.layout.item_pay_card, parent, false);

        return new ViewHolder(view);
    }

    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> cards) {

        // Stores the caller's list by reference, so later changes to its flags show up after the
        // next redraw.
        mCards = cards;
        notifyDataSetChanged();
    }

    /**
     * 清除选中的
     */
    public void clearChecked(){

        // Needs mCards set first, through notifyAdapter or getCards, because the loop dereferences
        // it.
        for (PayCardResponse.ResultBean.PayCard mCard : mCards) {
            mCard.isSelect = false;
        }

        notifyDataSetChanged();
    }

    /**
     * 检测是否有选中支付卡的对象
     */
    public boolean isPayCard(){

        // The size check comes before the scan. The method then returns true at the first selected
        // card, so flags [false, true, false] return true on the second card.
        if (DataUtils.getSize(mCards)<= 0) {
            return false;
        }

        for (PayCardResponse.ResultBean.PayCard mCard : mCards) {
            if (mCard.isSelect) {
                return true;
            }
        }

        return false;
    }


    /**
     * 获取卡的对象
     */
    public List<PayCardResponse.ResultBean.PayCard> getCards() {

        // Creates an empty list on first use. The field itself is returned, so any changes the
        // caller makes are seen by the adapter.
        if (mCards == null) {
            mCards = new ArrayList<PayCardResponse.ResultBean.PayCard>();
        }
        return mCards;
    }


    public void setOnClickListener(OnItemListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, PayCardResponse.ResultBean.PayCard mCard) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.bank_name.setText(mCard.bankname);
        holder.last_num.setText("卡号：" + mCard.acctno);

        // Both branches set the icon, because a recycled row would otherwise keep the previous
        // card's state.
        if (mCard.isSelect) {
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so it gives the row's current index
                // rather than the one it had when bound. The listener must be set before any row
                // is tapped.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mCards);
            }
        });
    }

    class ViewHolder extends Holder {
        @Bind(R.id.checkBox)
        ImageView checkBox;
        @Bind(R.id.last_num)
        TextView last_num;
        @Bind(R.id.bank_name)
        TextView bank_name;

        /**
         * Default constructor.
         *
         * @param itemView The {@link View} for holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemListener {
        void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> mCards);
    }
}
