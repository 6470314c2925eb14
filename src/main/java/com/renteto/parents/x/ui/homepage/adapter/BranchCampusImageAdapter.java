/*
 * Pages through a list of images, one zoomable PhotoView per page. Each element is drawn either
 * from the URL of a CampusDetailResponse media item or from a Bitmap turned into bytes; an element
 * of any other type gives a page with no image. Tapping a photo finishes the host activity. The
 * adapter holds that activity only through a WeakReference, so it does not keep the activity
 * alive.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renteto.parents.api.response.CampusDetailResponse;
import com.renteto.parents.common.utils.FileUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.lang.ref.WeakReference;
import java.util.List;

public class BranchCampusImageAdapter<T> extends PagerAdapter {

    private List<T> images;
    /**
     * Held weakly and read back on each tap, so it may hold null once the activity has been
     * collected.
     */
    private WeakReference<Activity> host;
    private static final String TAG = "BranchCampusImageAdapter";

    public BranchCampusImageAdapter(List<T> images, Activity activity) {
        this.images = images;
        this.host = new WeakReference<>(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the PhotoView itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        // The page is attached to the container at full width and height before any image is
        // loaded into it.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (images.get(position) instanceof CampusDetailResponse.Result.Media) {
            CampusDetailResponse.Result.Media media = (CampusDetailResponse.Result.Media) images.get(position);
            Glide.with(ParentApplication.getContext())
                    .load(media.url)
                    .into(view);
        } else if(images.get(position) instanceof Bitmap) {

            // A Bitmap element is turned into a byte array by FileUtil, and Glide loads that
            // array.
            byte[] mBytes = FileUtil.Bitmap2Bytes((Bitmap) images.get(position));
            Glide.with(ParentApplication.getContext())
                    .load(mBytes)
                    .into(view);
        }
        view.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float x, float y) {
                // Checks the reference at tap time because the activity may be gone by then; any
                // exception from finish is printed and does not propagate.
                if (host != null && host.get() != null) {
                    try {
                        host.get().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same PhotoView that instantiateItem added and returned for this page.
        container.removeView((View) object);
    }
}
