/*
 * Binds the iv_function and functionName views of one function entry to its holder's fields and
 * clears them on unbind.
 */
package com.renteto.parents.x.ui.mine.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class FunctionFourthViewHolder$$ViewBinder<T extends com.renteto.parents.x.ui.mine.adapter.viewholder.FunctionFourthViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only these two ids are bound here, so the entry layout needs no others, but each of the two
    // must exist or the call throws.
    view = finder.findRequiredView(source, R.id.iv_function, "field 'iv_function'");
    target.iv_function = finder.castView(view, R.id.iv_function, "field 'iv_function'");
    view = finder.findRequiredView(source, R.id.functionName, "field 'functionName'");
    target.functionName = finder.castView(view, R.id.functionName, "field 'functionName'");
  }

  @Override public void unbind(T target) {
    target.iv_function = null;
    target.functionName = null;
  }
}
