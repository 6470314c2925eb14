/*
 * Connects the seven view fields of IXiaoStarNavBar to the views with matching ids under source,
 * one after another, and nulls each one in unbind.
 */
package com.renteto.parents.x.aixiaostart.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class IXiaoStarNavBar$$ViewBinder<T extends com.renteto.parents.x.aixiaostart.widget.IXiaoStarNavBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout lacking any of these ids fails at bind with
    // the quoted field name. castView fails if the view does not fit the field's declared type.
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    target.vectorCompatMessage = finder.castView(view, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    view = finder.findRequiredView(source, R.id.vectorCompatService, "field 'vectorCompatService'");
    target.vectorCompatService = finder.castView(view, R.id.vectorCompatService, "field 'vectorCompatService'");
    view = finder.findRequiredView(source, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    target.vectorCompatMine = finder.castView(view, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    view = finder.findRequiredView(source, R.id.service, "field 'service'");
    target.service = finder.castView(view, R.id.service, "field 'service'");
    view = finder.findRequiredView(source, R.id.tv_message_count_ixiao, "field 'tv_message_count_ixiao'");
    target.tv_message_count_ixiao = finder.castView(view, R.id.tv_message_count_ixiao, "field 'tv_message_count_ixiao'");
  }

  /**
   * Unbind must clear every field bound above; a field added to bind but not here would keep
   * holding its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mine = null;
    target.message = null;
    target.vectorCompatMessage = null;
    target.vectorCompatService = null;
    target.vectorCompatMine = null;
    target.service = null;
    target.tv_message_count_ixiao = null;
  }
}
