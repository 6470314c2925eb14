/*
 * Renders one invoice record row: an amount, a date line, a paper or electronic type label, and a
 * status stamp with enabled or disabled text. bind picks one of five display cases from the
 * record's type and status strings through small predicate helpers. Each helper treats a null or
 * empty value as no match. Type "1" or "2" chooses the label. Status "1", "3" or "4" picks a case
 * on its own, while status "2" is split by type into the recycled or the waste stamp.
 */
package com.renteto.parents.x.invoice.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRViewHolder;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

public class InvoiceRecordVH extends SimpleRViewHolder<InvoiceRecordsResponse.Result.InvoiceRecord> {
    TextView recordCoins;
    TextView invoiceTypeName;
    ImageView invoiceStatusStamp;
    TextView invoiceDate;


    public InvoiceRecordVH(View itemView) {
        super(itemView);
        // Set because the adapter inflates with a null root, which drops the XML layout params;
        // without it the row would not fill the list's width.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        recordCoins=(TextView) viewBy(R.id.recordCoins);
        invoiceTypeName=(TextView) viewBy(R.id.invoiceTypeName);
        invoiceDate=(TextView) viewBy(R.id.invoiceDate);
        invoiceStatusStamp=(ImageView) viewBy(R.id.invoiceStatusStamp);
    }

    @Override
    public void bind(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord, int position) {
        recordCoins.setText(CPResourceUtil.getString(itemView.getContext(), R.string.text_invoice_record_coins, invoiceRecord.amount));
        // A fixed label is prepended to invoice_date, which is shown as received with no date
        // formatting.
        invoiceDate.setText("开票时间："+invoiceRecord.invoice_date);
        invoiceTypeName.setText(getInvoiceTypeName(invoiceRecord));
        // The first matching branch wins. For example, type "2" with status "2" fails the legal
        // and recycled checks, matches waste, disables the text and shows the waste stamp. If
        // nothing matches, such as status "2" with an empty type or an unknown status, no branch
        // runs and the stamp and enabled state stay as the last bind left them.
        if (isLegalInvoice(invoiceRecord)) {
            labelStatus(true);
            // INVISIBLE hides the stamp but keeps its space, so the row layout does not shift
            // between statuses.
            invoiceStatusStamp.setVisibility(View.INVISIBLE);
        } else if (isRecycledInvoice(invoiceRecord)) {
            labelStatus(false);
            invoiceStatusStamp.setVisibility(View.VISIBLE);
            invoiceStatusStamp.setImageResource(R.mipmap.ic_invoice_record_status_recycled);
        } else if (isWasteInvoice(invoiceRecord)) {
            labelStatus(false);
            invoiceStatusStamp.setVisibility(View.VISIBLE);
            invoiceStatusStamp.setImageResource(R.mipmap.ic_invoice_record_status_waste);
        } else if (isInvoiceMaking(invoiceRecord)) {
            // The making and failed cases keep the text enabled while still showing a stamp,
            // unlike recycled and waste.
            labelStatus(true);
            invoiceStatusStamp.setVisibility(View.VISIBLE);
            invoiceStatusStamp.setImageResource(R.mipmap.ic_invoice_record_status_making);
        } else if (isInvoiceFailed(invoiceRecord)) {
            labelStatus(true);
            invoiceStatusStamp.setVisibility(View.VISIBLE);
            invoiceStatusStamp.setImageResource(R.mipmap.ic_invoice_record_status_failed);
        }
    }

    /**
     * Type "1" gives the paper label and type "2" gives the electronic label. Any other type,
     * including null, gives no label text.
     */
    private String getInvoiceTypeName(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return isPagerType(invoiceRecord) ?
                CPResourceUtil.getString(itemView.getContext(), R.string.text_invoice_type_pager) :
                isElectronicType(invoiceRecord) ?
                        CPResourceUtil.getString(itemView.getContext(), R.string.text_invoice_type_electronic) : "";
    }

    /**
     * Changes only the enabled state of the amount and type text; the date and the stamp are
     * handled separately by bind.
     */
    private void labelStatus(boolean isLegal) {
        recordCoins.setEnabled(isLegal);
        invoiceTypeName.setEnabled(isLegal);
    }

    private boolean isPagerType(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        // A null or empty type returns false, as does any value other than "1".
        return !TextUtils.isEmpty(invoiceRecord.type) && "1".equals(invoiceRecord.type);
    }

    private boolean isElectronicType(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return !TextUtils.isEmpty(invoiceRecord.type) && "2".equals(invoiceRecord.type);
    }

    private boolean isNormal(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        // The four status helpers each match one code, from "1" to "4". Because the codes are
        // distinct, at most one of them is true for any record.
        return !TextUtils.isEmpty(invoiceRecord.status) && "1".equals(invoiceRecord.status);
    }

    private boolean isUnNormal(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return !TextUtils.isEmpty(invoiceRecord.status) && "2".equals(invoiceRecord.status);
    }

    private boolean isMaking(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return !TextUtils.isEmpty(invoiceRecord.status) && "3".equals(invoiceRecord.status);
    }

    private boolean isFailed(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return !TextUtils.isEmpty(invoiceRecord.status) && "4".equals(invoiceRecord.status);
    }

    private boolean isRecycledInvoice(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        // Recycled requires both type "1" and status "2", and waste requires type "2" with status
        // "2". Status "2" with any other type matches neither.
        return isPagerType(invoiceRecord) && isUnNormal(invoiceRecord);
    }

    private boolean isWasteInvoice(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return isElectronicType(invoiceRecord) && isUnNormal(invoiceRecord);
    }

    private boolean isInvoiceMaking(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        // Making and failed depend only on status, so type plays no part in choosing these stamps.
        return isMaking(invoiceRecord);
    }

    private boolean isInvoiceFailed(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return isFailed(invoiceRecord);
    }

    private boolean isLegalInvoice(InvoiceRecordsResponse.Result.InvoiceRecord invoiceRecord) {
        return isNormal(invoiceRecord);
    }

}
