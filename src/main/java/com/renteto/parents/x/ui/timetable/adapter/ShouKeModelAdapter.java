/*
 * Shows a single-choice list of teaching modes and passes the chosen mode's price_system_sub list
 * to OneToOneDetailsPresenter.loadKeShi. It uses the same pos and first pattern as
 * SelectKeShiAdapter. A click or the automatic choice of the first bound is_minimum "1" entry sets
 * pos, and binding then marks that row as selected. Only a non-null refresh restarts the
 * preselection.
 */
package com.renteto.parents.x.ui.timetable.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.OtoGoodsDetailsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.ui.timetable.adapter.viewholder.ShouKeModelVH;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShouKeModelAdapter extends RecyclerView.Adapter<ShouKeModelVH> implements IAdapterData<OtoGoodsDetailsResponse.Result.PriceSystem> {
    List<OtoGoodsDetailsResponse.Result.PriceSystem> mModels = new ArrayList<>();
    Context mContext;
    OneToOneDetailsPresenter presenter;
    /**
     * null means nothing is selected; it is unboxed only after the null check.
     */
    private Integer pos = null;
    private boolean first=true;
    public ShouKeModelAdapter(OneToOneDetailsPresenter presenter,Context mContext) {
        this.mContext = mContext;
        this.presenter=presenter;
    }

    @Override
    public ShouKeModelVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShouKeModelVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.textselect_one_to_one, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShouKeModelVH holder, final int position) {
        holder.priceSystem = mModels.get(position);
        // priceSystem is set before load, which reads it.
        holder.load(mContext);
        if (pos != null && pos == position) {
            holder.itemOneToOne.setSelected(true);
        } else {
            holder.itemOneToOne.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row returns early, so loadKeShi is not called again for the
                // same mode.
                if (pos != null && pos == position) {
                    return;
                }
                if (pos != null){
                    int oldPosition = pos;
                    int currentPosition = position;
                }
                pos = position;
                first = false;
                // The presenter is told about the new mode before the rows are redrawn.
                presenter.loadKeShi(holder.priceSystem.price_system_sub);
                notifyDataSetChanged();
            }
        });


        // Only the first matching row bound while first is true is selected. It calls loadKeShi
        // once, and toString lets any value printing "1" match.
        if (holder.priceSystem.is_minimum!=null&&first&&holder.priceSystem.is_minimum.toString().equals("1")) {
             pos=position;
            holder.itemOneToOne.setSelected(true);
            presenter.loadKeShi(holder.priceSystem.price_system_sub);
             first=!first;
        }
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<OtoGoodsDetailsResponse.Result.PriceSystem> models) {
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void addData(OtoGoodsDetailsResponse.Result.PriceSystem model) {
        mModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<OtoGoodsDetailsResponse.Result.PriceSystem> models) {
        // Like SelectKeShiAdapter, a new list clears pos and re-arms first, so preselection
        // runs again on the new list.
        if (models != null) {
            mModels = models;
            pos = null;
            first = true;
        }
        // A null list keeps the old list and selection, but still redraws.
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Empties the list without notifying, so the caller must trigger a redraw.
        mModels.clear();
    }
}
