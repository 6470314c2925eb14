/*
 * bind stores the required views with ids pager and indicator in the matching fields, each cast to
 * its field's type; unbind clears both. If either id is missing, bind throws.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class BranchCampusImageActivity$$ViewBinder<T extends BranchCampusImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.indicator = null;
  }
}
