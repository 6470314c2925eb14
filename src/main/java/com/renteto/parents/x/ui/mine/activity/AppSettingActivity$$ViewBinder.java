/*
 * Connects the settings screen's layout views to the activity's fields and routes their clicks to
 * it, using ButterKnife's Finder. bind looks up fourteen clickable views by id in source, stores
 * ten views in fields on target, and gives each clickable view a debouncing listener. Every
 * listener forwards to the single target.onClick, which tells the views apart by id. unbind nulls
 * the same ten fields, so the activity must not touch them after unbinding.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class AppSettingActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.AppSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener, so the listener
    // is set on the view just looked up.
    View view;
    // findRequiredView fails when the id is missing from source. The description string names the
    // field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit' and method 'onClick'");
    // castView checks the view against the field's declared type (Button here) before assigning
    // it.
    target.btExit = finder.castView(view, R.id.bt_exit, "field 'btExit'");
    // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is still
    // being dispatched, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view on, so onClick switches on its id.
        target.onClick(p0);
      }
    });
    // This view gets a field but no listener, so the lookup and cast fit in one statement.
    target.diskCacheCounter = finder.castView(finder.findRequiredView(source, R.id.diskCacheCounter, "field 'diskCacheCounter'"), R.id.diskCacheCounter, "field 'diskCacheCounter'");
    view = finder.findRequiredView(source, R.id.modifyPassword, "field 'modifyPassword' and method 'onClick'");
    // No cast is needed because the modifyPassword field is declared as a plain View.
    target.modifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider is only shown or hidden by the activity and has no click handler.
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.debugMode, "field 'debugMode' and method 'onClick'");
    target.debugMode = finder.castView(view, R.id.debugMode, "field 'debugMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webViewConfig, "field 'webViewConfig' and method 'onClick'");
    target.webViewConfig = finder.castView(view, R.id.webViewConfig, "field 'webViewConfig'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.configPage, "field 'configPage' and method 'onClick'");
    target.configPage = finder.castView(view, R.id.configPage, "field 'configPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is toolbar but the field is toolbarWrapper, so renaming either one means
    // changing both this line and the @Bind on the field.
    target.toolbarWrapper = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'"), R.id.toolbar, "field 'toolbarWrapper'");
    view = finder.findRequiredView(source, R.id.ixiaoSwitchMerchant, "field 'ixiaoSwitchMerchant' and method 'onClick'");
    target.ixiaoSwitchMerchant = finder.castView(view, R.id.ixiaoSwitchMerchant, "field 'ixiaoSwitchMerchant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onClick'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only and get no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.serviceAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyAgreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout_id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.btExit = null;
    target.diskCacheCounter = null;
    target.modifyPassword = null;
    target.divider = null;
    target.debugMode = null;
    target.webViewConfig = null;
    target.configPage = null;
    target.toolbarWrapper = null;
    target.ixiaoSwitchMerchant = null;
    target.phone = null;
  }
}
