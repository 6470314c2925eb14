/*
 * Binds the fifteen annotated view fields of TeacherDetailActivity to views in its layout, and
 * clears them again. bind looks up each id with findRequiredView, whose description string names
 * the field if the view is missing. castView then converts the view to the field's declared type.
 * unbind nulls the same fields, so the activity stops holding its views.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class TeacherDetailActivity$$ViewBinder<T extends TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, so the same code can resolve ids against whatever source
   * object it is given. The string passed with each id is only used to describe a failed lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.courseCounter, "field 'courseCounter'");
    target.courseCounter = finder.castView(view, R.id.courseCounter, "field 'courseCounter'");
    view = finder.findRequiredView(source, R.id.studentCounter, "field 'studentCounter'");
    target.studentCounter = finder.castView(view, R.id.studentCounter, "field 'studentCounter'");
    view = finder.findRequiredView(source, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
    target.kindEvaluationCounter = finder.castView(view, R.id.kindEvaluationCounter, "field 'kindEvaluationCounter'");
    view = finder.findRequiredView(source, R.id.navigationIcon, "field 'navigationIcon'");
    target.navigationIcon = finder.castView(view, R.id.navigationIcon, "field 'navigationIcon'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
    target.menu = finder.castView(view, R.id.menu, "field 'menu'");
    view = finder.findRequiredView(source, R.id.menuArea, "field 'menuArea'");
    // menuArea is declared as a plain View, so the found view is assigned directly with no
    // castView step; toApplyIntroduce below is handled the same way.
    target.menuArea = view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.appbarLayout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbarLayout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.teachYear, "field 'teachYear'");
    target.teachYear = finder.castView(view, R.id.teachYear, "field 'teachYear'");
    view = finder.findRequiredView(source, R.id.sex, "field 'sex'");
    target.sex = finder.castView(view, R.id.sex, "field 'sex'");
    view = finder.findRequiredView(source, R.id.toApplyIntroduce, "field 'toApplyIntroduce'");
    target.toApplyIntroduce = view;
  }

  /**
   * Nulls every field that bind assigned; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.courseCounter = null;
    target.studentCounter = null;
    target.kindEvaluationCounter = null;
    target.navigationIcon = null;
    target.menu = null;
    target.menuArea = null;
    target.title = null;
    target.appbarLayout = null;
    target.tabs = null;
    target.contents = null;
    target.head = null;
    target.name = null;
    target.teachYear = null;
    target.sex = null;
    target.toApplyIntroduce = null;
  }
}
