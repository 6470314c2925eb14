/*
 * Feeds campus filter entries to a BaseAdapter-driven widget such as a spinner, showing each
 * entry's name in a single TextView. getView inflates item_campus only when no view is passed in
 * to reuse. It stores the TextView in a ViewHolder set as the view's tag and, on reuse, reads the
 * holder back from the tag before setting the text.
 */
package com.renteto.parents.x.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.x.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerCampusAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial empty list with the caller's own list reference. A
     * null argument would make getCount throw.
     */
    List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors = new ArrayList<>();
    //声明Context对象
    private Context context;

    public SpinnerCampusAdapter(Context context, List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors) {
        this.context = context;
        this.campusFactors = campusFactors;
    }

    @Override
    public int getCount() {
        //集合list的大小
        return campusFactors.size();
    }

    @Override
    public Object getItem(int i) {
        return campusFactors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        InvoiceCourseFilterResponse.Result.CampusFactor factor = campusFactors.get(i);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent. The holder is created only here, which is why reused
            // views must already carry it as their tag.
            view = LayoutInflater.from(context).inflate(R.layout.item_campus, null);
            viewHolder.campusText = (TextView) view.findViewById(R.id.campusText);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.campusText.setText(factor.name);
        return view;
    }

    /**
     * Caches the TextView so reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView campusText;
    }
}
