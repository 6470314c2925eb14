/*
 * Backs a picture-picking grid. The caller hands in the list of picked media and a listener for
 * the add tile. The adapter shows one cell per picture plus a trailing add cell until selectMax is
 * reached. Deleting a picture edits the held list in place and sends the matching remove, insert
 * and change notifications, so the caller's own reference to the list sees the removal too. Taps
 * on a picture go to the optional item listener with the holder's current position.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renteto.parents.x.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures in a grid, with an add tile after them while fewer than selectMax are
 * picked. A picture's delete button takes it out of the list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater inflater;
    private final Context context;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The add tile shows only while fewer pictures than this are in the list.
     */
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The list is kept (not copied), so the caller's later changes show after a notify.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 pictures with a maximum of 9 give 4 cells, the last being the add tile; 9
        // pictures give 9 cells and no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last picture is the add tile; with a full list no position
        // reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both kinds, so binding sets the add and delete visibilities every
        // time.
        return new ViewHolder(inflater.inflate(R.layout.item_homework_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            // The add tile shows a plain colour instead of a picture.
            holder.image.setImageResource(R.color.color_f0eff5);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // The compressed file is used only when compression is done and its path is non-empty;
        // otherwise the original path is used.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        // A missing path is passed to Glide as null instead of a File.
        Glide.with(context).load(path == null ? null : new File(path)).into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time, not the one it was bound
                // with, and skips the click when the row is being removed or the position is past
                // the pictures.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full grid had no add tile; with one picture fewer it comes back at the end.
                    if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                    notifyItemRangeChanged(index, getItemCount());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // The item listener is optional; taps are ignored when none is set or the holder
                // has no position.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout add;
        ImageView delete;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            add = (LinearLayout) itemView.findViewById(R.id.homeworkAdd);
            delete = (ImageView) itemView.findViewById(R.id.homeWorkDelete);
            image = (ImageView) itemView.findViewById(R.id.homeWorkImage);
        }
    }
}
