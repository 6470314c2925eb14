/*
 * Attaches the views of a searched-course row to SearchCourseVH's fields and detaches them again.
 * bind looks up each id in the item view through the Butter Knife finder and stores the view, cast
 * to the field's type where needed. unbind nulls exactly the fields bind set. A change must keep
 * the two lists matched, since a field left out of unbind keeps its view after unbinding.
 */
package com.renteto.parents.x.ui.homepage.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SearchCourseVH$$ViewBinder<T extends SearchCourseVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom. A missing id makes findRequiredView throw IllegalStateException
   * quoting the field, and a wrong view type makes castView throw one; every earlier field is
   * already assigned when that happens.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logoArea, "field 'logoArea'");
    // logoArea takes the found view uncast, so the field is a plain View.
    target.logoArea = view;
    view = finder.findRequiredView(source, R.id.infoArea, "field 'infoArea'");
    target.infoArea = finder.castView(view, R.id.infoArea, "field 'infoArea'");
    view = finder.findRequiredView(source, R.id.transparentLayout, "field 'transparentLayout'");
    target.transparentLayout = finder.castView(view, R.id.transparentLayout, "field 'transparentLayout'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.saleCounter, "field 'saleCounter'");
    target.saleCounter = finder.castView(view, R.id.saleCounter, "field 'saleCounter'");
    view = finder.findRequiredView(source, R.id.unstableField, "field 'unstableField'");
    target.unstableField = finder.castView(view, R.id.unstableField, "field 'unstableField'");
    view = finder.findRequiredView(source, R.id.openDate, "field 'openDate'");
    target.openDate = finder.castView(view, R.id.openDate, "field 'openDate'");
    view = finder.findRequiredView(source, R.id.originalMoney, "field 'originalMoney'");
    target.originalMoney = finder.castView(view, R.id.originalMoney, "field 'originalMoney'");
    view = finder.findRequiredView(source, R.id.saleMoney, "field 'saleMoney'");
    target.saleMoney = finder.castView(view, R.id.saleMoney, "field 'saleMoney'");
    // The layout id areaDistance feeds the field distanceCounter, and the quoted description names
    // the field, so an error here mentions 'distanceCounter' rather than the id.
    view = finder.findRequiredView(source, R.id.areaDistance, "field 'distanceCounter'");
    target.distanceCounter = finder.castView(view, R.id.areaDistance, "field 'distanceCounter'");
    view = finder.findRequiredView(source, R.id.privileges, "field 'privileges'");
    target.privileges = finder.castView(view, R.id.privileges, "field 'privileges'");
    view = finder.findRequiredView(source, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    target.privilegePriceTag = finder.castView(view, R.id.privilegePriceTag, "field 'privilegePriceTag'");
    view = finder.findRequiredView(source, R.id.exitAnyTime, "field 'exitAnyTime'");
    target.exitAnyTime = finder.castView(view, R.id.exitAnyTime, "field 'exitAnyTime'");
    view = finder.findRequiredView(source, R.id.joinAnyTime, "field 'joinAnyTime'");
    target.joinAnyTime = finder.castView(view, R.id.joinAnyTime, "field 'joinAnyTime'");
    view = finder.findRequiredView(source, R.id.freeTrail, "field 'freeTrail'");
    target.freeTrail = finder.castView(view, R.id.freeTrail, "field 'freeTrail'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    // ivClassFull is required like the rest, so every layout bound through this holder must
    // contain that id.
    view = finder.findRequiredView(source, R.id.ivClassFull, "field 'ivClassFull'");
    target.ivClassFull = finder.castView(view, R.id.ivClassFull, "field 'ivClassFull'");
    view = finder.findRequiredView(source, R.id.openWeekDay, "field 'openWeekDay'");
    target.openWeekDay = finder.castView(view, R.id.openWeekDay, "field 'openWeekDay'");
  }

  /**
   * Undoes bind field by field; after it runs, every field bind set is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.logoArea = null;
    target.infoArea = null;
    target.transparentLayout = null;
    target.logo = null;
    target.name = null;
    target.saleCounter = null;
    target.unstableField = null;
    target.openDate = null;
    target.originalMoney = null;
    target.saleMoney = null;
    target.distanceCounter = null;
    target.privileges = null;
    target.privilegePriceTag = null;
    target.exitAnyTime = null;
    target.joinAnyTime = null;
    target.freeTrail = null;
    target.teacherName = null;
    target.ivClassFull = null;
    target.openWeekDay = null;
  }
}
