/*
 * Binds the five comment-bar views of BasePingLunActivity to its fields by id and nulls them on
 * unbind. Subclass binders call super first.
 */
package com.renteto.parents.x.ui.classcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class BasePingLunActivity$$ViewBinder<T extends BasePingLunActivity> implements ButterKnife.ViewBinder<T> {
  @Override  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is missing from the
    // layout. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view = finder.findRequiredView(source, R.id.textMessageLayout, "field 'textMessageLayout'");
    target.textMessageLayout = finder.castView(view, R.id.textMessageLayout, "field 'textMessageLayout'");
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.contentLayout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.keybordLayout, "field 'keybordLayout'");
    target.keybordLayout = finder.castView(view, R.id.keybordLayout, "field 'keybordLayout'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds these views.
   */
  @Override  public void unbind(T target) {
    target.text = null;
    target.send = null;
    target.textMessageLayout = null;
    target.contentLayout = null;
    target.keybordLayout = null;
  }
}
