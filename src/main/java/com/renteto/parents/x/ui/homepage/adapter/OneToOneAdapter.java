/*
 * Shows one-to-one goods in a RecyclerView, building each row from item_one_to_one through
 * OneToOneVH. The adapter owns the backing list. addData appends to that list and refresh swaps in
 * a whole new one, and each change asks the view to redraw every row. Tapping a row opens
 * OneToOneDetailsActivity for that row's oto_id, so the context given to the constructor must be
 * an Activity.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.GetOtoGoodsListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.OneToOneVH;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.timetable.activity.OneToOneDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class OneToOneAdapter extends RecyclerView.Adapter<OneToOneVH> implements IAdapterData<GetOtoGoodsListResponse.Result.GetOtoGoods> {
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty, so the view shows
     * zero rows until data is added.
     */
    List<GetOtoGoodsListResponse.Result.GetOtoGoods> mModels=new ArrayList<>();
    Context mContext;
    public OneToOneAdapter(Context context){
        this.mContext=context;
    }
    @Override
    public OneToOneVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OneToOneVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_to_one,parent,false));
    }

    @Override
    public void onBindViewHolder(final OneToOneVH holder, int position) {
        // The holder keeps its model, and the click listener below reads holder.model when the
        // click happens, so it opens whichever goods the holder shows at that moment.
        holder.model=mModels.get(position);
        holder.load(mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity.
                OneToOneDetailsActivity.startFrom((Activity)mContext,holder.model.oto_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<GetOtoGoodsListResponse.Result.GetOtoGoods> models) {
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetOtoGoodsListResponse.Result.GetOtoGoods model) {
        mModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetOtoGoodsListResponse.Result.GetOtoGoods> models) {
        // A null list is ignored and the current rows are kept, but the view is still told to
        // redraw.
        if(models!=null)
            this.mModels=models;
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModels.clear();
    }
}
