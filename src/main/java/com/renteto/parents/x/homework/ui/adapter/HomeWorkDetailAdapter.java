/*
 * Shows the images of one homework as a list of thumbnails loaded from URL strings, and marks
 * video snapshots with a play icon and a duration label. setVideoDuration formats one duration in
 * seconds through getTime and stores it, and onBind shows that same text on every video item.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

public class HomeWorkDetailAdapter extends BaseRecyclerAdapter<String> {

    private String videoDuration;

    /**
     * Zero or negative durations become an empty label. Setting this does not rebind rows already
     * on screen.
     */
    public void setVideoDuration(long  videoDuration) {
        if(videoDuration>0) {
            this.videoDuration = getTime(videoDuration);
        }else {
            this.videoDuration = "";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_workdetails_item,parent,false);
        return new HomeWorkViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, String data) {
        HomeWorkViewHolder holder=(HomeWorkViewHolder)viewHolder;
        // A URL carrying the snapshot marker counts as a video. Every other URL hides the play
        // icon and duration, which a recycled row may have shown.
        if(data.contains("x-oss-process=video/snapshot")){
            holder.ivPlay.setVisibility(View.VISIBLE);
            holder.tv_duration.setVisibility(View.VISIBLE);
            holder.tv_duration.setText(videoDuration);
        }else {
            holder.ivPlay.setVisibility(View.GONE);
            holder.tv_duration.setVisibility(View.GONE);
        }
        GlideUtil.load(ParentApplication.getContext(),data,holder.ivWorkPhoto,new RequestOptions().placeholder(R.mipmap.homework_default).error(R.mipmap.homework_default));
    }

    class HomeWorkViewHolder extends BaseRecyclerAdapter.Holder{
        @Bind(R.id.ivWorkPhoto)
        ImageView ivWorkPhoto;
        @Bind(R.id.ivPlay)
        ImageView ivPlay;
        @Bind(R.id.tv_duration)
        TextView tv_duration;

        public HomeWorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    // Formats a duration in seconds as minutes'seconds"; hours are not shown
    public String getTime(long mediaTimeLong) {
        // For example, 125 gives 2'5" and 3725 also gives 2'5", since minutes wrap at 60. Seconds
        // are not zero-padded, so 65 gives 1'5".
        int second = (int) (mediaTimeLong % 60);
        int minute = (int) (mediaTimeLong / 60 % 60);
        long hour = mediaTimeLong / 3600;
        String mediaTime = minute + "'" + second + "\"";
        return mediaTime;
    }


}
