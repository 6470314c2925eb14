/*
 * Binds a list of campus media entries, each an image or a video, to CampusMediasVH holders in a
 * RecyclerView. getItemViewType returns each entry's type field, and onCreateViewHolder picks the
 * image layout for type 1 and the video layout for any other value, passing the adapter's display
 * type to every holder. Clicks go to an optional listener with the entry and its position. refresh
 * replaces the list while appendRefresh adds to it, and both redraw every row.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.CampusMediasVH;

import java.util.List;

/**
 * 校区图片/视频 Adapter
 */

public class MediasAdapter extends RecyclerView.Adapter<CampusMediasVH> {
    private List<CampusDetailResponse.Result.Media> medias;
    private OnItemClickListener onItemClickListener;
    private DisplayType displayType;

    public MediasAdapter(List<CampusDetailResponse.Result.Media> medias) {
        this(medias, DisplayType.HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MediasAdapter(List<CampusDetailResponse.Result.Media> medias, DisplayType displayType) {
        this.medias = medias;
        this.displayType = displayType;
    }

    @Override
    public CampusMediasVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout params written in the XML are not
        // applied.
        return new CampusMediasVH(LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.widget_campus_media_img : R.layout.widget_campus_media_video, null), displayType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onBindViewHolder(CampusMediasVH holder, final int position) {
        holder.bind(medias.get(position), position);
        // position is captured when the row is bound, so the click reports the entry at that index
        // as of bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(medias.get(position), position);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClicked(CampusDetailResponse.Result.Media media, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return medias.get(position).type;
    }

    public CampusDetailResponse.Result.Media getItem(int position){
        // Any exception, such as an index outside the list or a null list, yields null instead of
        // propagating.
        try {
            return medias.get(position);
        }catch (Exception e){
            return null;
        }
    }

    public void refresh(List<CampusDetailResponse.Result.Media> medias){
        this.medias = medias;
        notifyDataSetChanged();
    }
    public void appendRefresh(List<CampusDetailResponse.Result.Media> medias){
        if(this.medias == null){
            this.medias = medias;
        }else{
            // Appends into the list object the adapter already holds, which is the one handed in
            // earlier.
            this.medias.addAll(medias);
        }
        notifyDataSetChanged();
    }

    public enum DisplayType{
        /**
         * 横向滑动
         */
        HORIZONTAL,
        /**
         * 网格
         */
        GRID;
    }
}
