/*
 * Feeds a carousel of art works to a pager. It recycles one inflated page view per slot and shows
 * remote images, or one bundled default image when the list is null or empty. While infinite
 * looping is on, getCount reports Integer.MAX_VALUE, and getPosition maps each pager position back
 * onto the real list by a modulo with the cached size. refreshBanner swaps the list, recomputes
 * size and the default flag, and then every page is rebuilt because getItemPosition answers
 * POSITION_NONE. A long press on a remote image goes to the optional delegate with the work id and
 * the student id.
 */
package com.renteto.parents.x.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.api.response.ArtCollectionResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bumptech.glide.Glide;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;

import java.util.List;

public class HopeArtViewPagerAdapter extends RecyclingPagerAdapter {

  /**
   * True when there is no remote list to show; pages then come from localImgs instead of
   * carousels.
   */
  private boolean loopWithDefault = false;
  /**
   * Cached item count; -1 means not yet computed, so the first getCount call fills it in.
   */
  private int size = -1;
  private List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels;
  private BannerPageActionDelegate bannerPageActionDelegate;
  private Context mContext;
  private boolean isInfiniteLoop;
  private int[] localImgs;

  public int getLocalImgSize() {
    return localImgs == null ? 0 : localImgs.length;
  }

  public HopeArtViewPagerAdapter(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels, Context context) {
    this.carousels = carousels;
    this.mContext = context;
    this.loopWithDefault = carousels == null || carousels.size() == 0;
    this.isInfiniteLoop = true;
    // Holds a single default image, so getLocalImgSize and getRealCount give 1 whenever
    // loopWithDefault is set.
    localImgs = new int[]{R.mipmap.banner_default};
  }

  @Override
  public View getView(int position, View view, final ViewGroup container) {
    CarouselViewHolder viewHolder;
    if (view == null) {
      view = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_art_carousel, null);
      viewHolder = new CarouselViewHolder(view);
      view.setTag(viewHolder);
    } else {
      viewHolder = (CarouselViewHolder) view.getTag();
    }
    if (loopWithDefault) {
      viewHolder.displayLocalCarousel(localImgs[getPosition(position)]);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });
    } else {
      viewHolder.displayCarousel(carousels.get(getPosition(position)));
    }
    return view;
  }

  @Override
  public int getCount() {
    // The size is computed once and then reused, while the reported count stays Integer.MAX_VALUE
    // in loop mode; for example, three works cache size 3.
    if (size == -1) size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    return isInfiniteLoop ? Integer.MAX_VALUE : size;
  }

  public int getRealCount() {
    return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
  }

  public int getPosition(int position) {
    // With no items, a modulo by zero would throw, so every position maps to 0, the index of the
    // one default image.
    if (size == 0) return isInfiniteLoop ? position % 1 : position;
    // Example: with size 3, pager position 7 gives index 1, and position 8 gives index 2.
    return isInfiniteLoop ? position % size : position;
  }

  public HopeArtViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
    this.isInfiniteLoop = isInfiniteLoop;
    return this;
  }

  public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
    this.bannerPageActionDelegate = bannerPageActionDelegate;
  }

  public boolean isLoopWithDefault() {
    return loopWithDefault;
  }


  public void refreshBanner(List<ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean> carousels) {
    this.carousels = carousels;
    this.loopWithDefault = carousels == null || carousels.size() == 0;
    this.isInfiniteLoop = true;
    // Replaces the cached size with the new list's length, so getPosition wraps over the new list
    // and not over the one cached by an earlier getCount.
    this.size = DataUtils.getSize(carousels);
    notifyDataSetChanged();
  }

  @Override
  public int getItemPosition(Object object) {

    // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager drops and
    // recreates every page.
    return -2;
  }

  class CarouselViewHolder {

    @Bind(R.id.carousel)
    ImageView carousel;
    private View itemView;

    public CarouselViewHolder(View itemView) {
      ButterKnife.bind(this, itemView);
      this.itemView = itemView;
    }

    public void displayCarousel(final ArtCollectionResponse.ResultBean.DataBean.ContentWorkBean bannerBean) {

      Glide.with(ParentApplication.getContext()).load(bannerBean.file_path).into(carousel);

      itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override

        public boolean onLongClick(View v) {
          if (bannerPageActionDelegate != null) {
            bannerPageActionDelegate.onLangClick(bannerBean.id, bannerBean.student_id);
          }
          // Returning false leaves the long press unconsumed.
          return false;
        }
      });
    }

    public void displayLocalCarousel(int resId) {
      carousel.setImageResource(resId);
    }
  }

  /**
   * banner页面事件代理
   */
  public interface BannerPageActionDelegate {
    public void onLangClick(String works_id, String student_id);
  }

}
