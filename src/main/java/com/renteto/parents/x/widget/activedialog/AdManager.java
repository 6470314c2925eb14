/*
 * Builds and shows a dialog holding a ViewPager of advert pictures, sized from the screen width,
 * with a close mark at its bottom edge. Callers create it with the activity and the adverts, chain
 * the setters, then call showAdDialog. The sizes are read only in showAdDialog, so setters called
 * afterwards take effect at the next show. A tap on a picture hands the view and its AdInfo to
 * whatever listener is set at tap time.
 */
package com.renteto.parents.x.widget.activedialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renteto.parents.x.widget.activedialog.bean.AdInfo;

import java.util.List;

/**
 * The advert pop-up of the home screen: the adverts' pictures in a pager over the dimmed screen,
 * with a close mark under them. A tap on a picture goes to the image click listener.
 */
public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo adInfo);
    }

    private final Activity activity;
    private final List<AdInfo> adInfos;
    private OnImageClickListener onImageClickListener;
    /**
     * Defaults are 44px on each side and pictures three quarters as wide as they are tall.
     */
    private int padding = 44;
    private float widthPerHeight = 0.75f;
    /**
     * Holds the dialog from the latest showAdDialog call so dismissAdDialog can close it; it is
     * null before the first show.
     */
    private Dialog dialog;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    /**
     * The space (px) left on each side of the pictures.
     */
    public AdManager setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * The pictures' width divided by their height.
     */
    public AdManager setWidthPerHeight(float widthPerHeight) {
        this.widthPerHeight = widthPerHeight;
        return this;
    }

    /**
     * Shows the dialog. animType picks an entrance animation; this dialog just fades in.
     */
    public void showAdDialog(int animType) {
        // A finishing activity, or a null or empty advert list, means no dialog is built.
        if (activity.isFinishing() || adInfos == null || adInfos.isEmpty()) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels - 2 * padding;
        // With a 1080px screen and the defaults, width = 1080 - 88 = 992 and height = 992 / 0.75 =
        // 1322; the int cast drops any fraction.
        int height = (int) (width / widthPerHeight);

        FrameLayout root = new FrameLayout(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adInfos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final AdInfo adInfo = adInfos.get(position);
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide loads the picture asynchronously into the view and ties the load to the
                // activity's lifecycle.
                Glide.with(activity).load(adInfo.getActivityImg()).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onImageClickListener != null) {
                            onImageClickListener.onImageClick(v, adInfo);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // A discarded page is removed here, and when it comes back instantiateItem builds
                // a fresh view and loads the picture again.
                container.removeView((View) object);
            }
        });
        FrameLayout.LayoutParams pagerParams = new FrameLayout.LayoutParams(width, height);
        pagerParams.gravity = Gravity.CENTER;
        root.addView(pager, pagerParams);

        TextView close = new TextView(activity);
        close.setText("✕");
        close.setTextSize(24);
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        root.addView(close, closeParams);

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is 2 * padding taller than the pager, for example 1322 + 88 = 1410px. The
        // centred pager leaves padding above and below it, and the close mark is aligned to the
        // bottom edge.
        dialog.setContentView(root, new ViewGroup.LayoutParams(width, height + padding * 2));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the pager and the close mark drawn over
            // the dimmed screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(android.R.style.Animation_Dialog);
        }
        dialog.show();
    }

    public void dismissAdDialog() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
