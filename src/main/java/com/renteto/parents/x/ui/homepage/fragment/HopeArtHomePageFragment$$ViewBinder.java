/*
 * Binds the fields of HopeArtHomePageFragment to views found by resource id, and wires click
 * handlers that all forward to the fragment's onViewClick. bind resolves each view with
 * findRequiredView, casts it to the field's type with castView and assigns it. It also attaches a
 * DebouncingOnClickListener to ten views, four of which are fields and six of which are only
 * looked up to receive the listener. unbind sets the same 21 fields back to null. bind must run
 * after the fragment's layout exists and before any code reads these fields.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.RoundImageView;
import com.renteto.parents.x.widget.autoscrollviewpager.AutoScrollViewPager;

public class HopeArtHomePageFragment$$ViewBinder<T extends HopeArtHomePageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Because every lookup uses findRequiredView, a layout missing any of these ids fails during
   * bind, and the description string names the field or method involved. The order of lookups does
   * not matter, because each view is found independently from source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.titleArea, "field 'titleArea'");
    target.titleArea = finder.castView(view, R.id.titleArea, "field 'titleArea'");
    // The swipe_target id is stored in the field named scroller, so the id and the field name
    // differ on purpose and must be kept in step with the fragment's @Bind annotation.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.swipe_target, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // No castView is needed here, because statusBarPlaceHolder is declared as a plain View.
    target.statusBarPlaceHolder = view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    target.autoScrollDotsContainer = finder.castView(view, R.id.autoScrollDotsContainer, "field 'autoScrollDotsContainer'");
    view = finder.findRequiredView(source, R.id.middenView, "field 'middenView'");
    target.middenView = finder.castView(view, R.id.middenView, "field 'middenView'");
    view = finder.findRequiredView(source, R.id.activeRecyclerView, "field 'activeRecyclerView'");
    target.activeRecyclerView = finder.castView(view, R.id.activeRecyclerView, "field 'activeRecyclerView'");
    view = finder.findRequiredView(source, R.id.systemRecyclerView, "field 'systemRecyclerView'");
    target.systemRecyclerView = finder.castView(view, R.id.systemRecyclerView, "field 'systemRecyclerView'");
    view = finder.findRequiredView(source, R.id.onlineRecyclerView, "field 'onlineRecyclerView'");
    target.onlineRecyclerView = finder.castView(view, R.id.onlineRecyclerView, "field 'onlineRecyclerView'");
    view = finder.findRequiredView(source, R.id.freeRecyclerView, "field 'freeRecyclerView'");
    target.freeRecyclerView = finder.castView(view, R.id.freeRecyclerView, "field 'freeRecyclerView'");
    view = finder.findRequiredView(source, R.id.auditionRecyclerView, "field 'auditionRecyclerView'");
    target.auditionRecyclerView = finder.castView(view, R.id.auditionRecyclerView, "field 'auditionRecyclerView'");
    view = finder.findRequiredView(source, R.id.activeHead, "field 'activeHead'");
    target.activeHead = finder.castView(view, R.id.activeHead, "field 'activeHead'");
    view = finder.findRequiredView(source, R.id.active_more, "field 'active_more'");
    target.active_more = finder.castView(view, R.id.active_more, "field 'active_more'");
    // The description mentions both the field and the click method, so an error raised for a
    // missing gkzx_new view names both uses.
    view = finder.findRequiredView(source, R.id.gkzx_new, "field 'gkzx_new' and method 'onViewClick'");
    target.gkzx_new = finder.castView(view, R.id.gkzx_new, "field 'gkzx_new'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before calling doClick.
    // The fragment therefore sees at most one onViewClick per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.oldStudent, "field 'oldStudent'");
    target.oldStudent = finder.castView(view, R.id.oldStudent, "field 'oldStudent'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.searchHead, "field 'searchHead'");
    target.searchHead = finder.castView(view, R.id.searchHead, "field 'searchHead'");
    view = finder.findRequiredView(source, R.id.perennialClass, "field 'perennialClass' and method 'onViewClick'");
    target.perennialClass = finder.castView(view, R.id.perennialClass, "field 'perennialClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shortClass, "field 'shortClass' and method 'onViewClick'");
    target.shortClass = finder.castView(view, R.id.shortClass, "field 'shortClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grade, "field 'grade' and method 'onViewClick'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // From here on, the views are looked up only to attach a listener; the fragment keeps no field
    // for them. Their clicks still reach the same onViewClick switch, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.meishukaoji, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bisaibaoming, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yanxueying, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fjxq, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.skxz, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gkzx, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the fragment stops holding views after its view is
   * destroyed. The click listeners stay attached to the views themselves, and the six
   * listener-only views are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.city = null;
    target.titleArea = null;
    target.scroller = null;
    target.statusBarPlaceHolder = null;
    target.banner = null;
    target.autoScrollDotsContainer = null;
    target.middenView = null;
    target.activeRecyclerView = null;
    target.systemRecyclerView = null;
    target.onlineRecyclerView = null;
    target.freeRecyclerView = null;
    target.auditionRecyclerView = null;
    target.activeHead = null;
    target.active_more = null;
    target.gkzx_new = null;
    target.oldStudent = null;
    target.swipeToLoadLayout = null;
    target.searchHead = null;
    target.perennialClass = null;
    target.shortClass = null;
    target.grade = null;
  }
}
