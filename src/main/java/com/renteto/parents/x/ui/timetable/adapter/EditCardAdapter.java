/*
 * Lists payment cards, each showing its bank name, "卡号：" plus the account number, and a checked or
 * unchecked image taken from the card's isSelect flag. Rows come from BaseRecyclerAdapter's
 * onCreate and onBind hooks, while the adapter also keeps its own mCardList, which notifyAdapter
 * replaces or extends. A row tap passes that row's current adapter position and the whole list to
 * the OnItemListener. Nothing in this class changes isSelect itself.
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
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditCardAdapter extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard> {

    /**
     * Stays null until either getCardList or a replacing notifyAdapter call sets it.
     */
    private List<PayCardResponse.ResultBean.PayCard> mCardList;
    private OnItemListener mOnItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_card, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder baseHolder, int position, PayCardResponse.ResultBean.PayCard card) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.bank_name.setText(card.bankname);
        holder.last_num.setText("卡号：" + card.acctno);
        if (card.isSelect) {
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it follows
                // later moves. It can be RecyclerView.NO_POSITION (-1) once the row is removed.
                // The listener must be set before any tap.
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(), mCardList);
            }
        });
    }

    /**
     * Lazily creates an empty list so that callers never receive null.
     */
    public List<PayCardResponse.ResultBean.PayCard> getCardList() {
        if (this.mCardList == null) {
            mCardList = new ArrayList<>();
        }
        return mCardList;
    }

    /**
     * With hasAdd false the caller's list reference is stored without copying. With hasAdd true
     * the cards are appended into the current list, so that list must already exist from
     * getCardList or an earlier replacing call.
     */
    public void notifyAdapter(List<PayCardResponse.ResultBean.PayCard> mCardList, boolean hasAdd) {
        if (!hasAdd) {
            this.mCardList = mCardList;
        } else {
            this.mCardList.addAll(mCardList);
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnItemListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemListener {
        void onItemClickListener(int position, List<PayCardResponse.ResultBean.PayCard> mCardList);
    }

    /**
     * Holds the three row views, which ButterKnife.bind assigns from the inflated item_pay_card
     * layout.
     */
    class ViewHolder extends BaseRecyclerAdapter<PayCardResponse.ResultBean.PayCard>.Holder {
        @Bind(R.id.checkBox)
        ImageView checkBox;
        @Bind(R.id.last_num)
        TextView last_num;
        @Bind(R.id.bank_name)
        TextView bank_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
