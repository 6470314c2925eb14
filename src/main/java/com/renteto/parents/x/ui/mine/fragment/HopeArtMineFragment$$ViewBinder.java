/*
 * Connects a HopeArtMineFragment to its inflated layout through ButterKnife. bind finds each
 * required view by id, stores twelve of them in the fragment's fields, and gives thirty of them a
 * click listener; every listener forwards to the single target.onClick(View). Seven views are both
 * stored and clickable, five are only stored, and twenty-three are only clickable. unbind clears
 * exactly the twelve stored fields, so it must mirror the field assignments in bind. The ids must
 * match both the layout and the fragment's @Bind and @OnClick lists.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets the same binder serve HopeArtMineFragment or any subclass. Every write
 * goes through the fragment's package-visible fields, which is why the binder sits in the same
 * package.
 */
public class HopeArtMineFragment$$ViewBinder<T extends HopeArtMineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what finder searches, here the fragment's layout. Lookups run in this fixed order.
   * The first id that cannot be found stops the bind with an error built from its description
   * string, and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in error messages. It names both the field and the
    // method that need this view, so a missing id in the layout points straight at what depends on
    // it.
    view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onClick'");
    // castView converts to the field's declared type: CircleImageView here and TextView for every
    // other field. A layout view of a different class therefore fails here, during bind, rather
    // than later when the field is used.
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // re-enabled clicks, so a fast double tap runs onClick only once. All these listeners call the
    // same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userName gets no listener, so its description mentions only the field. The same holds for
    // userPhone, versionCode, zhuanShi and xwb.
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.my_order_txt, "field 'my_order_txt' and method 'onClick'");
    target.my_order_txt = finder.castView(view, R.id.my_order_txt, "field 'my_order_txt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tv_wait_pay' and method 'onClick'");
    target.tv_wait_pay = finder.castView(view, R.id.tv_wait_pay, "field 'tv_wait_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wait_paid, "field 'tv_wait_paid' and method 'onClick'");
    target.tv_wait_paid = finder.castView(view, R.id.tv_wait_paid, "field 'tv_wait_paid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userPhone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.userPhone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
    view = finder.findRequiredView(source, R.id.zhuanShi, "field 'zhuanShi'");
    target.zhuanShi = finder.castView(view, R.id.zhuanShi, "field 'zhuanShi'");
    view = finder.findRequiredView(source, R.id.xunzhang, "field 'xunzhang' and method 'onClick'");
    target.xunzhang = finder.castView(view, R.id.xunzhang, "field 'xunzhang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xwb, "field 'xwb'");
    target.xwb = finder.castView(view, R.id.xwb, "field 'xwb'");
    view = finder.findRequiredView(source, R.id.payCard, "field 'payCard' and method 'onClick'");
    target.payCard = finder.castView(view, R.id.payCard, "field 'payCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_installment, "field 'txt_installment' and method 'onClick'");
    target.txt_installment = finder.castView(view, R.id.txt_installment, "field 'txt_installment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is click-only. It is looked up just to attach the listener and is
    // kept nowhere, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvHomeWork, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appSetting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myCoupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMsg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.artList, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classArt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.feedBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTimeTable, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvQingJia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zSView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tjylView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFriend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.artView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pintuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xwbView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvActive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weekShareView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiesongka, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qrcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvKefu is the last lookup. Any id in the fragment's @OnClick list without a matching block
    // like this one would get no listener and stay inert.
    view = finder.findRequiredView(source, R.id.tvKefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twelve view fields set in bind, so the fragment keeps no references to a layout it
   * no longer shows. The click listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.head = null;
    target.userName = null;
    target.my_order_txt = null;
    target.tv_wait_pay = null;
    target.tv_wait_paid = null;
    target.userPhone = null;
    target.versionCode = null;
    target.zhuanShi = null;
    target.xunzhang = null;
    target.xwb = null;
    target.payCard = null;
    target.txt_installment = null;
  }
}
