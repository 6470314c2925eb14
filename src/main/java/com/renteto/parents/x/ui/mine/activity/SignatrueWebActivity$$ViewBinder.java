/*
 * Binds the web view, loading bar and empty page fields of the signature web screen, in that
 * order, and nulls all three on unbind.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SignatrueWebActivity$$ViewBinder<T extends com.renteto.parents.x.ui.mine.activity.SignatrueWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_news, "field 'wv_news'");
    target.wv_news = finder.castView(view, R.id.wv_news, "field 'wv_news'");
    view = finder.findRequiredView(source, R.id.loadingBar, "field 'loadingBar'");
    target.loadingBar = finder.castView(view, R.id.loadingBar, "field 'loadingBar'");
    // If the emptyPage view is missing, the call throws only after wv_news and loadingBar have
    // been set, so those two stay bound.
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  /**
   * Clears every field set in bind; a field added there needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.wv_news = null;
    target.loadingBar = null;
    target.emptyPage = null;
  }
}
