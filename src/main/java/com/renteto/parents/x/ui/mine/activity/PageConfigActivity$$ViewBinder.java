/*
 * Copies the nine TextView references from a PageConfigActivity layout into the activity's
 * matching package-visible fields, and later clears them. bind looks up and casts each id through
 * the ButterKnife Finder, so a missing or mistyped view fails during binding with a message that
 * names the field. unbind nulls the same nine fields so the activity no longer holds the views.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class PageConfigActivity$$ViewBinder<T extends PageConfigActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * For each pair of calls, findRequiredView requires a view with that id under source, and
   * castView converts it to the field's declared type. The quoted description appears only in
   * failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
    target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tvMId, "field 'tvMId'");
    target.tvMId = finder.castView(view, R.id.tvMId, "field 'tvMId'");
    view = finder.findRequiredView(source, R.id.tvPId, "field 'tvPId'");
    target.tvPId = finder.castView(view, R.id.tvPId, "field 'tvPId'");
    view = finder.findRequiredView(source, R.id.tvJpush, "field 'tvJpush'");
    target.tvJpush = finder.castView(view, R.id.tvJpush, "field 'tvJpush'");
    view = finder.findRequiredView(source, R.id.tvBaiDu, "field 'tvBaiDu'");
    target.tvBaiDu = finder.castView(view, R.id.tvBaiDu, "field 'tvBaiDu'");
    view = finder.findRequiredView(source, R.id.tvBuglyKey, "field 'tvBuglyKey'");
    target.tvBuglyKey = finder.castView(view, R.id.tvBuglyKey, "field 'tvBuglyKey'");
    view = finder.findRequiredView(source, R.id.tvUmeng, "field 'tvUmeng'");
    target.tvUmeng = finder.castView(view, R.id.tvUmeng, "field 'tvUmeng'");
    view = finder.findRequiredView(source, R.id.versionName, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.versionName, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
  }

  /**
   * Clears exactly the fields that bind filled and leaves the rest of the target untouched.
   */
  @Override public void unbind(T target) {
    target.tvPackageName = null;
    target.tvMId = null;
    target.tvPId = null;
    target.tvJpush = null;
    target.tvBaiDu = null;
    target.tvBuglyKey = null;
    target.tvUmeng = null;
    target.versionName = null;
    target.versionCode = null;
  }
}
