/*
 * Binds one cell of the homework image list from its model: the cell is either an "add" tile or a
 * picture with an optional delete button. Pictures are loaded through Glide, from a URL when the
 * model marks the source as network and from a local file path otherwise.
 */
package com.renteto.parents.x.homework.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkImagesAdapter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class    HomeWorkImagesVH extends MyViewHolder {
    /**
     * Must be assigned before load() is called, since load() reads it without a null check.
     */
    public  HomeWorkImagesAdapter.ImagesHomeWork model;

    @Bind(R.id.homeworkAdd)
    public LinearLayout homeworkAdd;
    @Bind(R.id.homeWorkDelete)
    public ImageView homeWorkDelete;
    @Bind(R.id.homeWorkImage)
    ImageView homeWorkImage;


    public HomeWorkImagesVH(View itemView) {
        super(itemView);


    }

    @Override
    public void load(Context context) {
        if (model.getType() == HomeWorkImagesAdapter.Type.ADD) {
            homeworkAdd.setVisibility(View.VISIBLE);
            homeWorkDelete.setVisibility(View.GONE);
            // The add tile shows a flat fill colour instead of a picture, so a recycled cell does
            // not keep an old image.
            homeWorkImage.setImageResource(R.color.color_f0eff5);


        } else {
            homeworkAdd.setVisibility(View.GONE);
            // Deletion is allowed per item, so the button is set both ways each time and a
            // recycled cell does not keep the previous item's visibility.
            if (model.isCandelete()) {
                homeWorkDelete.setVisibility(View.VISIBLE);
            } else {
                homeWorkDelete.setVisibility(View.GONE);
            }

            if (model.isNetType()) {
                GlideUtil.load(ParentApplication.getContext(), model.getSrc(), homeWorkImage,
                        new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment)
                                .error(R.mipmap.ic_default_teacher_comment));

            }

            else {
                // A non-network source is used directly as a local file path.
                File file = new File(model.getSrc());
                Glide.with(ParentApplication.getContext()).load(file).into(homeWorkImage);
            }
        }
    }
}
