/*
 * Looks up the four views that MessageFragment needs from the given source and assigns each to the
 * matching field on the target, so the fragment can use them directly. Each lookup is required, so
 * a missing id fails through the finder rather than leaving a field null. unbind clears the same
 * four fields.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.x.R;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'messageList'");
    // castView converts the found view to the field's declared type; the description string names
    // the field in any failure message.
    target.messageList = finder.castView(view, R.id.swipe_target, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.stl_load_more, "field 'stl_load_more'");
    target.stl_load_more = finder.castView(view, R.id.stl_load_more, "field 'stl_load_more'");
    view = finder.findRequiredView(source, R.id.statusBarPlaceHolder, "field 'statusBarPlaceHolder'");
    // statusBarPlaceHolder is declared as a plain View, so the found view is assigned without a
    // cast.
    target.statusBarPlaceHolder = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field leaves the target holding no references to the released views;
    // later callers such as toDarkMode must therefore allow for null.
    target.messageList = null;
    target.emptyPage = null;
    target.stl_load_more = null;
    target.statusBarPlaceHolder = null;
  }
}
