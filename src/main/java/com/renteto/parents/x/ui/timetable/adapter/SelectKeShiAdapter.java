/*
 * Shows a single-choice list of price options and reports the chosen one to
 * OneToOneDetailsPresenter. pos holds the selected index, and binding marks that row as selected.
 * A click moves pos, redraws every row and calls showM, which clears the presenter's DIY state and
 * asks it to calculate for that option. While first is true, the first row bound whose is_minimum
 * reads "1" is selected automatically. A click or that preselection turns first off, and refresh
 * turns it back on.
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
import com.renteto.parents.x.ui.timetable.adapter.viewholder.SelectKeShiVH;
import com.renteto.parents.x.ui.timetable.presenter.OneToOneDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectKeShiAdapter extends RecyclerView.Adapter<SelectKeShiVH> implements IAdapterData<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> {
    List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> mModels = new ArrayList<>();
    Context mContext;
    OneToOneDetailsPresenter presenter;
    /**
     * null means no row is selected. The pos == position tests unbox it only after the null check.
     */
    private Integer pos = null;
    private boolean first=true;

    public SelectKeShiAdapter(OneToOneDetailsPresenter presenter,Context mContext) {
        this.mContext = mContext;
        this.presenter=presenter;
    }

    @Override
    public SelectKeShiVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectKeShiVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.textselect_one_to_one, parent, false));
    }

    @Override
    public void onBindViewHolder(final SelectKeShiVH holder, final int position) {
        // The model is set before load, which reads it.
        holder.model = mModels.get(position);
        holder.load(mContext);
        if (pos != null && pos == position) {
            holder.itemOneToOne.setSelected(true);
        } else {
            holder.itemOneToOne.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected returns early, so the presenter is not
                // asked to recalculate.
                if (pos != null && pos == position) {
                    return;
                }
                if (pos != null) {
                    int oldPosition = pos;
                    int currentPosition = position;
                }
                // position is the index captured at bind time. notifyDataSetChanged rebinds every
                // row, which re-creates the listeners with fresh positions and redraws the
                // selection.
                pos = position;
                first = false;
                notifyDataSetChanged();
                showM(holder);
            }
        });

        // is_minimum is compared through toString, so any value that prints as "1" matches.
        // Because first flips after the first match, values [0, 1, 1] preselect only index 1 and
        // call showM once.
        if (holder.model.is_minimum!=null&&first&&holder.model.is_minimum.toString().equals("1")) {
            pos=position;
            holder.itemOneToOne.setSelected(true);
            showM(holder);
            first=!first;
        }
    }

    /**
     * clearDIY runs before showCalculate so the calculation starts without the DIY state.
     */
    private void showM(SelectKeShiVH vh){
        presenter.clearDIY();
        presenter.showCalculate(vh.model);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void addData(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> models) {
        // Appending keeps pos, so the current selection survives.
        mModels.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void addData(OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub model) {
        mModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<OtoGoodsDetailsResponse.Result.PriceSystem.PriceSystemSub> models) {
        // The reset happens even when models is null, which keeps the old list but drops its
        // selection.
        pos = null;
        first=true;
        if (models != null) {
            mModels = models;
        }
        notifyDataSetChanged();
    }

    public void cleanClick(){
        // first is left as it is, so preselection runs again only if no row had triggered it yet.
        pos=null;
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Empties the list without notifying, so the caller must trigger a redraw.
        mModels.clear();
    }
}
