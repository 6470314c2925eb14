/*
 * Lists exam levels in a RecyclerView, with one name and one check image per row. The checked
 * state is not stored on each item: onBind compares each level's id with the static
 * ArtExamActivity.exam_level_ids. Changing that field and then calling notifyDataSetChanged moves
 * the check mark to another row.
 */
package com.renteto.parents.x.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.SelectLevelResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectExamLevelAdapter extends BaseRecyclerAdapter<SelectLevelResponse.ResultBean.Level> {

    private List<SelectLevelResponse.ResultBean.Level> mMyLiveList;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_exam_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder baseHolder, final int position, final SelectLevelResponse.ResultBean.Level coupon) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        holder.couponDes.setText(coupon.name);

        holder.checkBox.setVisibility(View.VISIBLE);
        // TextUtils.equals is null-safe and treats two nulls as equal, so a row shows as checked
        // when exam_level_ids and the level's id are both null. Otherwise only the level whose id
        // matches, such as "3" against "3", is checked.
        if (TextUtils.equals(ArtExamActivity.exam_level_ids,coupon.id)) {//选中时
            holder.checkBox.setImageResource(R.mipmap.ic_checked);
        } else {
            holder.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }

    }

    /**
     * Every call replaces the held list with the caller's list, whatever append is, and redraws
     * all rows.
     */
    public void notifyAdapter(List<SelectLevelResponse.ResultBean.Level> mMyLiveList, boolean append) {
        this.mMyLiveList = mMyLiveList;
        notifyDataSetChanged();
    }

    /**
     * Creates and keeps an empty list when none is set, so the result is never null.
     */
    public List<SelectLevelResponse.ResultBean.Level> getMyLiveList() {
        if (mMyLiveList == null) {
            mMyLiveList = new ArrayList<>();
        }
        return mMyLiveList;
    }

    class ViewHolder extends Holder {
        @Bind(R.id.couponDes)
        TextView couponDes;
        @Bind(R.id.checkBox)
        ImageView checkBox;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
