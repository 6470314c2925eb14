/*
 * Lists school grades in a RecyclerView. Each row uses the item_grades layout and shows only the
 * grade's name, with BaseRecyclerAdapter supplying the list handling.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.GradeListResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class GradesAdapter extends BaseRecyclerAdapter<GradeListResponse.ResultBean.Grade> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grades, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GradeListResponse.ResultBean.Grade itemData) {
        // The cast relies on the holder coming from onCreate, which returns only this ViewHolder
        // type.
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(itemData.name);
    }

    class ViewHolder extends BaseRecyclerAdapter<GradeListResponse.ResultBean.Grade>.Holder {

        @Bind(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills tv_name from the inflated row, so the field is set before onBind
            // reads it.
            ButterKnife.bind(this, view);
        }
    }
}
