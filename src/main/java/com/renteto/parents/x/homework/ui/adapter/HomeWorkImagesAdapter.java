/*
 * Keeps the editable grid of homework images: picture items followed by one ADD tile that opens a
 * camera-or-album dialog. The camera choice hands off to the context when it is a
 * HomeWorkEditView, the album choice opens the photo picker for the remaining slots, and the
 * addData methods insert new pictures before the tile. The delete button removes its item, and
 * when mShowImage is set, tapping a picture previews all pictures. getItemCount shows at most nine
 * items, which hides the tile once nine pictures are present.
 */
package com.renteto.parents.x.homework.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.holder.HomeWorkImagesVH;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.ui.homepage.base.IAdapterData;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

import qzy.knowledge.com.photopicker.PreviewActivity;
import qzy.knowledge.com.photopicker.entry.Image;
import qzy.knowledge.com.photopicker.utils.ImageSelectorUtils;

public class HomeWorkImagesAdapter extends RecyclerView.Adapter<HomeWorkImagesVH> implements IAdapterData<HomeWorkImagesAdapter.ImagesHomeWork> {

    /**
     * addData inserts at size() - 1 and so relies on the ADD tile being last. An empty list, as
     * after clean(), gets the tile back on the next add; a non-empty refreshAll list without a
     * tile still breaks that rule.
     */
    List<ImagesHomeWork> mModel = new ArrayList<>();
    Context mContext;
    /**
     * When false, tapping a picture does nothing instead of opening the preview.
     */
    boolean mShowImage = true;

    public List<ImagesHomeWork> getmModel() {
        return mModel;
    }

    public HomeWorkImagesAdapter(Context mContext) {
        this(mContext, true);
    }

    public HomeWorkImagesAdapter(Context mContext, boolean showImage) {
        this.mContext = mContext;
        // The list starts with just the ADD tile, so an empty grid still shows one tile.
        mModel.add(new ImagesHomeWork(null, Type.ADD));
        mShowImage = showImage;
        // The ids 0 and 1 are what onSureListener switches on. The list field already exists here
        // because field initializers run before the constructor body.
        SelectModel selectModel1 = new SelectModel(0,"相机");
        SelectModel selectModel2 = new SelectModel(1,"从相册选择");
        list.add(selectModel1);
        list.add(selectModel2);
    }

    @Override
    public HomeWorkImagesVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_image, parent, false);
        return new HomeWorkImagesVH(view);
    }

    public static final int REQUEST_CODE = 17;

    List<SelectModel> list = new ArrayList<>();

    @Override
    public void onBindViewHolder(HomeWorkImagesVH holder, final int position) {
        // Listeners are set again on every bind because holders are reused for other positions.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.homeworkAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectDialog dialog = new SelectDialog.Builder<>(mContext)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(mContext, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
                dialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                    @Override
                    public void onSureListener(View contentView, SelectModel model) {
                        if (model.getId()==0 && mContext instanceof HomeWorkEditView) {
                            ((HomeWorkEditView) mContext).photo();
                        }

                        if (model.getId()==1) {
                            // The limit is 10 minus the list size, and the size counts the ADD
                            // tile. For example, three pictures plus the tile leave 6 slots, which
                            // keeps the total at nine.
                            ImageSelectorUtils.openPhoto((Activity) mContext, REQUEST_CODE, false,10-mModel.size());
                        }
                    }

                    @Override
                    public void onDiscardListener(View contentView) {

                    }

                    @Override
                    public void onDismissListener(View contentView, int position) {

                    }
                });
                // The dialog is anchored on the activity's decor view, so mContext must be an
                // Activity, as the album choice also assumes.
                dialog.show(((Activity) mContext).getWindow().getDecorView());
            }
        });
        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time; notifyItemRangeChanged then
                // rebinds the following items so their listeners capture their shifted positions.
                mModel.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mModel.size());
            }
        });

        if (holder.model.getType() == Type.ADD) {
            holder.itemView.setOnClickListener(null);
        } else if (mShowImage) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Image> objects = new ArrayList<>();
                    // Only NOMERA items enter the preview, so the ADD tile drops out. Because the
                    // tile is last, the tapped position still indexes the same picture.
                    for (ImagesHomeWork item : mModel) {
                        if (item.getType() == Type.NOMERA) {
                            objects.add(new Image(item.getSrc(), 0L,"",item.isNetType()));
                        }
                    }
                    if (!objects.isEmpty()) {
                        PreviewActivity.openActivityShowImage((Activity) mContext, objects, position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // With the ADD tile last, ten entries (nine pictures plus the tile) show only the nine
        // pictures; the tile reappears once one picture is deleted.
        if (mModel.size() > 9) {
            return 9;
        } else {
            return mModel.size();
        }
    }

    @Override
    public void addData(List<ImagesHomeWork> data) {
        // After clean() the list is empty, so the tile is restored first, which makes size() - 1 a
        // valid insertion point of 0.
        if (mModel.isEmpty()) {
            mModel.add(new ImagesHomeWork(null, Type.ADD));
        }
        mModel.addAll(mModel.size() - 1, data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(ImagesHomeWork data) {
        if (mModel.isEmpty()) {
            mModel.add(new ImagesHomeWork(null, Type.ADD));
        }
        mModel.add(mModel.size() - 1, data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ImagesHomeWork> data) {
        if (null != data) {
            // Adopts the caller's list itself and appends an ADD tile to it, so the caller's list
            // changes too. A null argument keeps the current list but still redraws.
            mModel = data;
            mModel.add(new ImagesHomeWork(null, Type.ADD));
        }
        notifyDataSetChanged();
    }

    public void refreshAll(List<ImagesHomeWork> data) {
        if (null != data) {
            // Unlike refresh, this adds no tile, so the list given here decides whether an ADD
            // tile exists.
            mModel = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    public enum Type {
        ADD, NOMERA;
    }

    public static class ImagesHomeWork {
        /**
         * A picture by default, not from the network and deletable; the two-argument constructor
         * keeps these values.
         */
        Type type = Type.NOMERA;
        String src;
        boolean netType = false;
        boolean candelete = true;

        public boolean isCandelete() {
            return candelete;
        }

        public void setCandelete(boolean candelete) {
            this.candelete = candelete;
        }

        public boolean isNetType() {
            return netType;
        }

        public void setNetType(boolean netType) {
            this.netType = netType;
        }

        public ImagesHomeWork(String src, Type type) {
            this.src = src;
            this.type = type;
        }

        public ImagesHomeWork(String src, Type type,boolean netType,boolean candelete) {
            this.src = src;
            this.type = type;
            this.netType = netType;
            this.candelete = candelete;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }
    }
}
