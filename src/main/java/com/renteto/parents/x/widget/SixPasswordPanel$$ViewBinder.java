/*
 * Connects a SixPasswordPanel to the views of its layout. bind finds each view by resource id
 * inside source and stores it in the matching field of target: the panel container, the six bit
 * views and the click frame. unbind clears the same eight fields. bind must run before target
 * reads any of them.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class SixPasswordPanel$$ViewBinder<T extends SixPasswordPanel> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field when an id is absent from source, and
   * castView throws when the view is not of the field's type, so binding stops at the first such
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    target.sixPasswordPanel = finder.castView(view, R.id.sixPasswordPanel, "field 'sixPasswordPanel'");
    view = finder.findRequiredView(source, R.id.bit1, "field 'bit1'");
    target.bit1 = finder.castView(view, R.id.bit1, "field 'bit1'");
    view = finder.findRequiredView(source, R.id.bit2, "field 'bit2'");
    target.bit2 = finder.castView(view, R.id.bit2, "field 'bit2'");
    view = finder.findRequiredView(source, R.id.bit3, "field 'bit3'");
    target.bit3 = finder.castView(view, R.id.bit3, "field 'bit3'");
    view = finder.findRequiredView(source, R.id.bit4, "field 'bit4'");
    target.bit4 = finder.castView(view, R.id.bit4, "field 'bit4'");
    view = finder.findRequiredView(source, R.id.bit5, "field 'bit5'");
    target.bit5 = finder.castView(view, R.id.bit5, "field 'bit5'");
    view = finder.findRequiredView(source, R.id.bit6, "field 'bit6'");
    target.bit6 = finder.castView(view, R.id.bit6, "field 'bit6'");
    // clickFrame is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.clickFrame, "field 'clickFrame'");
    target.clickFrame = view;
  }

  @Override public void unbind(T target) {
    target.sixPasswordPanel = null;
    target.bit1 = null;
    target.bit2 = null;
    target.bit3 = null;
    target.bit4 = null;
    target.bit5 = null;
    target.bit6 = null;
    target.clickFrame = null;
  }
}
