/*
 * Looks up the required recyclerView, toolbar and emptyPage views in the given source and assigns
 * them to SelectLeaveCourseActivity's fields on bind. The quoted field names appear only in the
 * error raised when an id is missing. unbind clears all three fields so the activity no longer
 * holds the views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

public class SelectLeaveCourseActivity$$ViewBinder<T extends SelectLeaveCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbarWrapper'");
    target.toolbarWrapper = finder.castView(view, R.id.toolbar, "field 'toolbarWrapper'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.toolbarWrapper = null;
    target.emptyPage = null;
  }
}
