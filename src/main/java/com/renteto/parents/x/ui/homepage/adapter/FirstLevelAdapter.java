/*
 * Lists professions in a RecyclerView, each row showing a name and a check image. The adapter
 * keeps no selection of its own. Each row compares its id with the static
 * ArtExamActivity.exam_speciality_id, so when that value changes, rows must be bound again for the
 * marks to follow.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.FirstLevelResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.ArtExamActivity;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class FirstLevelAdapter extends BaseRecyclerAdapter<FirstLevelResponse.ResultBean.Profession> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profession, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, FirstLevelResponse.ResultBean.Profession itemData) {
        ViewHolder vh = (ViewHolder) holder;
        vh.tv_name.setText(itemData.name);
        // TextUtils.equals treats two nulls as equal, so a null selected id marks any profession
        // whose id is also null. Both branches set an image because a recycled holder still shows
        // the previous row's mark.
        if(TextUtils.equals(ArtExamActivity.exam_speciality_id,itemData.id)){
            vh.checkBox.setImageResource(R.mipmap.ic_checked);
        }else{
            vh.checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
    }

    class ViewHolder extends BaseRecyclerAdapter<FirstLevelResponse.ResultBean.Profession>.Holder {

        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.checkBox)
        ImageView checkBox;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills tv_name and checkBox, so both are set before onBind reads them.
            ButterKnife.bind(this, view);
        }
    }
}
