/*
 * Binds invoice records into a RecyclerView through InvoiceRecordVH and forwards row taps to an
 * optional callback. Apart from the callback, it keeps no state of its own; list storage and
 * lookup come from SimpleRVAdapter.
 */
package com.renteto.parents.x.invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.holder.InvoiceRecordVH;

import java.util.List;

public class InvoiceRecordsAdapter extends SimpleRVAdapter<InvoiceRecordsResponse.Result.InvoiceRecord, InvoiceRecordVH> {
    private OnItemClickCallback onItemClickCallback;

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public InvoiceRecordsAdapter(List<InvoiceRecordsResponse.Result.InvoiceRecord> installments) {
        super(installments);
    }

    @Override
    protected InvoiceRecordVH onCreateViewHolder(LayoutInflater layoutInflater, int type) {
        // Inflated with a null root, so InvoiceRecordVH's constructor sets the row's layout params
        // itself.
        View itemView = layoutInflater.inflate(R.layout.widget_invoice_record, null);
        return new InvoiceRecordVH(itemView);
    }

    @Override
    public void onBindViewHolder(InvoiceRecordVH holder, final int position) {
        holder.bind(getItem(position), position);
        // Each bind replaces the listener. The tap reports the position captured at bind time, and
        // with no callback set a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickCallback != null) {
                    onItemClickCallback.onItemClicked(getItem(position), position);
                }
            }
        });
    }
}
