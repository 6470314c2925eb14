/*
 * Shows a Trade in a list row by writing its name into the single tradeName view, which the
 * constructor binds before any bind call.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.common.template.SimpleViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;

public class TradeViewHolder extends SimpleViewHolder<Trade> {
    @Bind(R.id.tradeName)
    TextView tradeName;

    public TradeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Trade data, int dataPosition) {
        tradeName.setText(data.getName());
    }
}
