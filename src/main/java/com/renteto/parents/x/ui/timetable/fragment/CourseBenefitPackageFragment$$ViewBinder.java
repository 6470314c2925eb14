/*
 * Binds the query TextView of a CourseBenefitPackageFragment and routes its clicks to the
 * fragment's viewsOnClick, then clears the field on unbind.
 */
package com.renteto.parents.x.ui.timetable.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class CourseBenefitPackageFragment$$ViewBinder<T extends com.renteto.parents.x.ui.timetable.fragment.CourseBenefitPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view found here is both stored in the field and given the click listener, so the
    // description names both uses for the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package' and method 'viewsOnClick'");
    target.tv_query_benefit_package = finder.castView(view, R.id.tv_query_benefit_package, "field 'tv_query_benefit_package'");
    // DebouncingOnClickListener ignores a second click that arrives before its pending reset runs,
    // so a double tap calls viewsOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.viewsOnClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field is cleared, and the listener stays on the view itself.
    target.tv_query_benefit_package = null;
  }
}
