/*
 * Fills the three view fields of a Level0VH from its item view, and clears them again in unbind.
 * findRequiredView fails with the quoted field description when an id is missing from the layout.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchNianJiPopupWindow$Level0VH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow.Level0VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only levelText is cast to its declared TextView type; leftZ and levelLayout are stored as
    // plain View.
    view = finder.findRequiredView(source, R.id.levelText, "field 'levelText'");
    target.levelText = finder.castView(view, R.id.levelText, "field 'levelText'");
    view = finder.findRequiredView(source, R.id.leftZ, "field 'leftZ'");
    target.leftZ = view;
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'");
    target.levelLayout = view;
  }

  @Override public void unbind(T target) {
    target.levelText = null;
    target.leftZ = null;
    target.levelLayout = null;
  }
}
