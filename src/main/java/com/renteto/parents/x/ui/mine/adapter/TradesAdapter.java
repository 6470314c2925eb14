/*
 * Adapts a list of trades to rows through SimpleAdapter. createViewHolder inflates the trade
 * widget into a TradeViewHolder, and onBindViewHolder passes each trade and its position to that
 * holder's bind.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.view.LayoutInflater;

import com.renteto.parents.common.template.SimpleAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.adapter.viewholder.TradeViewHolder;

import java.util.List;

public class TradesAdapter extends SimpleAdapter<Trade,TradeViewHolder> {

    public TradesAdapter(List<Trade> items) {
        super(items);
    }

    @Override
    protected TradeViewHolder createViewHolder(LayoutInflater inflater, int viewType) {
        // Inflated with no parent, so the row is not attached to any container here.
        return new TradeViewHolder(inflater.inflate(R.layout.widget_trade, null));
    }

    @Override
    protected void onBindViewHolder(TradeViewHolder holder, int position) {
        holder.bind(getItem(position),position);
    }
}
