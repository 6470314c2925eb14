/*
 * Connects NavBar's view fields to the views in its layout, and clears them again later. bind
 * looks up each id in source through the finder, casts the view to the field's declared type and
 * stores it on target. unbind sets the same eleven fields back to null. NavBar calls
 * ButterKnife.bind(this) in onFinishInflate, which leads here, so these fields are null until
 * then.
 */
package com.renteto.parents.x.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class NavBar$$ViewBinder<T extends com.renteto.parents.x.widget.NavBar> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. findRequiredView throws when the id is absent from source,
    // so each of these views must exist in the layout; the quoted text names the field in that
    // error.
    View view;
    view = finder.findRequiredView(source, R.id.homePage, "field 'homePage'");
    // castView converts to the field's type, LinearLayout for the five tab containers, and fails
    // with the same description if the view has another type.
    target.homePage = finder.castView(view, R.id.homePage, "field 'homePage'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.mine, "field 'mine'");
    target.mine = finder.castView(view, R.id.mine, "field 'mine'");
    view = finder.findRequiredView(source, R.id.mall, "field 'mall'");
    target.mall = finder.castView(view, R.id.mall, "field 'mall'");
    view = finder.findRequiredView(source, R.id.art, "field 'art'");
    target.art = finder.castView(view, R.id.art, "field 'art'");
    view = finder.findRequiredView(source, R.id.tv_message_count, "field 'tv_message_count'");
    target.tv_message_count = finder.castView(view, R.id.tv_message_count, "field 'tv_message_count'");
    view = finder.findRequiredView(source, R.id.vectorCompatHomePage, "field 'vectorCompatHomePage'");
    target.vectorCompatHomePage = finder.castView(view, R.id.vectorCompatHomePage, "field 'vectorCompatHomePage'");
    view = finder.findRequiredView(source, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    target.vectorCompatMessage = finder.castView(view, R.id.vectorCompatMessage, "field 'vectorCompatMessage'");
    view = finder.findRequiredView(source, R.id.vectorCompatMall, "field 'vectorCompatMall'");
    target.vectorCompatMall = finder.castView(view, R.id.vectorCompatMall, "field 'vectorCompatMall'");
    view = finder.findRequiredView(source, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    target.vectorCompatMine = finder.castView(view, R.id.vectorCompatMine, "field 'vectorCompatMine'");
    view = finder.findRequiredView(source, R.id.vectorCompatArt, "field 'vectorCompatArt'");
    target.vectorCompatArt = finder.castView(view, R.id.vectorCompatArt, "field 'vectorCompatArt'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference taken in bind so target no longer holds the views; the fields read as
    // null until bind runs again.
    target.homePage = null;
    target.message = null;
    target.mine = null;
    target.mall = null;
    target.art = null;
    target.tv_message_count = null;
    target.vectorCompatHomePage = null;
    target.vectorCompatMessage = null;
    target.vectorCompatMall = null;
    target.vectorCompatMine = null;
    target.vectorCompatArt = null;
  }
}
