/*
 * Fills the levelText and levelLayout fields of a Level1VH from its item view, and nulls them in
 * unbind. findRequiredView fails, naming the field, if the inflated layout lacks either id.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class SearchNianJiPopupWindow$Level1VH$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow.Level1VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.levelText, "field 'levelText'");
    // castView converts the found view to the field's TextView type. levelLayout is stored as a
    // plain View.
    target.levelText = finder.castView(view, R.id.levelText, "field 'levelText'");
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'levelLayout'");
    target.levelLayout = view;
  }

  @Override public void unbind(T target) {
    target.levelText = null;
    target.levelLayout = null;
  }
}
