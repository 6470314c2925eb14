/*
 * Holds one media thumbnail cell whose size depends on the display type given at construction.
 * HORIZONTAL cells take a quarter of the width from Utils.getWidth, full height and a right
 * margin; any other type gives a square one third of that width. bind loads the url into the
 * thumbnail only for media of type 1.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.MediasAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;

public class CampusMediasVH extends RecyclerView.ViewHolder {
    private ImageView thumb;
    private ImageView play;

    public CampusMediasVH(View itemView,MediasAdapter.DisplayType type) {
        super(itemView);
        if (type == MediasAdapter.DisplayType.HORIZONTAL){
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(Utils.getWidth(itemView.getContext())/4,LinearLayout.LayoutParams.MATCH_PARENT);
            // The margin is in raw pixels, not converted from dp.
            lp.rightMargin = 20;
            itemView.setLayoutParams(lp);
        }else {
            itemView.setLayoutParams(new RecyclerView.LayoutParams(Utils.getWidth(itemView.getContext())/3,Utils.getWidth(itemView.getContext())/3));
        }
        thumb = (ImageView) itemView.findViewById(R.id.thumb);
        play = (ImageView) itemView.findViewById(R.id.play);
    }

    public void bind(CampusDetailResponse.Result.Media obj, int position) {
        // For any other type nothing is loaded, and thumb keeps whatever image it already shows.
        if (obj.type == 1){
            GlideUtil.load(ParentApplication.getContext(),obj.url, thumb,new RequestOptions().error(R.mipmap.ic_default_campus_logo));
        }
    }
}
