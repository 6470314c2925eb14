/*
 * Shows hot campus entries in a RecyclerView, inflating one card per row and filling its text
 * views from each campus's name and address.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.HotCampusResponse;
import com.renteto.parents.x.R;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HotCampusAdapter extends BaseRecyclerAdapter<HotCampusResponse.ResultBean.HotCampus> {

  @Override
  public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_recommend_campus_templete, parent, false);
    return new HotCampusViewHolder(view);
  }

  @Override
  public void onBind(RecyclerView.ViewHolder holder, int position, HotCampusResponse.ResultBean.HotCampus hotCampus) {
    HotCampusViewHolder hotHolder = (HotCampusViewHolder) holder;
    // The stamp and the name view both take the campus name.
    hotHolder.campusStamp.setText(hotCampus.name);
    hotHolder.campusName.setText(hotCampus.name);
    hotHolder.campusAddress.setText(hotCampus.address);
  }

  class HotCampusViewHolder extends Holder {

    /**
     * onBind sets no image on campusPhoto, so it shows what the layout provides.
     */
    @Bind(R.id.campusPhoto)
    ImageView campusPhoto;
    @Bind(R.id.campusName)
    TextView campusName;
    @Bind(R.id.campusAddress)
    TextView campusAddress;
    @Bind(R.id.campusStamp)
    TextView campusStamp;

    public HotCampusViewHolder(View view) {
      super(view);
      // Fills the @Bind fields so onBind can write to them directly.
      ButterKnife.bind(this, view);
    }
  }
}
