/*
 * Connects fourteen views from the IMActivity layout to the activity's package-private fields, and
 * detaches them again. ButterKnife calls bind after the content view exists and unbind when the
 * activity is torn down. Both methods must list the same fields.
 */
package com.renteto.parents.x.im.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class IMActivity$$ViewBinder<T extends IMActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each id inside source through the finder, then casts the view to the field's declared
   * type. The quoted string only labels the field in the error that ButterKnife raises when a
   * required view is missing or has the wrong class. Fields are assigned in order, so if one
   * lookup fails, the fields before it stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup, because each view is only needed until it is cast and
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_message_time, "field 'tv_message_time'");
    target.tv_message_time = (TextView) finder.castView(view, R.id.tv_message_time, "field 'tv_message_time'");
    view = finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'");
    target.tv_message_content = (TextView) finder.castView(view, R.id.tv_message_content, "field 'tv_message_content'");
    view = finder.findRequiredView(source, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    target.fl_unread_view_left = (FrameLayout) finder.castView(view, R.id.fl_unread_view_left, "field 'fl_unread_view_left'");
    view = finder.findRequiredView(source, R.id.tv_unread_message, "field 'tv_unread_message'");
    target.tv_unread_message = (TextView) finder.castView(view, R.id.tv_unread_message, "field 'tv_unread_message'");
    view = finder.findRequiredView(source, R.id.tl_tab, "field 'tl_tab'");
    // The layout must use the design-library TabLayout under this id, or the cast fails at bind
    // time.
    target.tl_tab = (TabLayout) finder.castView(view, R.id.tl_tab, "field 'tl_tab'");
    view = finder.findRequiredView(source, R.id.ll_app_helper, "field 'll_app_helper'");
    target.ll_app_helper = (LinearLayout) finder.castView(view, R.id.ll_app_helper, "field 'll_app_helper'");
    view = finder.findRequiredView(source, R.id.tv_create_group, "field 'tv_create_group'");
    target.tv_create_group = (TextView) finder.castView(view, R.id.tv_create_group, "field 'tv_create_group'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'");
    target.tv_top_title = (TextView) finder.castView(view, R.id.tv_top_title, "field 'tv_top_title'");
    view = finder.findRequiredView(source, R.id.rc_conversation_title, "field 'rc_conversation_title'");
    target.rc_conversation_title = (TextView) finder.castView(view, R.id.rc_conversation_title, "field 'rc_conversation_title'");
    view = finder.findRequiredView(source, R.id.loginPanel, "field 'loginPanel'");
    target.loginPanel = (LinearLayout) finder.castView(view, R.id.loginPanel, "field 'loginPanel'");
    view = finder.findRequiredView(source, R.id.ll_im_content, "field 'll_im_content'");
    target.ll_im_content = (LinearLayout) finder.castView(view, R.id.ll_im_content, "field 'll_im_content'");
    view = finder.findRequiredView(source, R.id.benediction_view, "field 'benediction_view'");
    // Here the target field is a RelativeLayout, so changing the benediction container to another
    // layout class in XML also means changing this cast and the field type.
    target.benediction_view = (RelativeLayout) finder.castView(view, R.id.benediction_view, "field 'benediction_view'");
    view = finder.findRequiredView(source, R.id.benediction_text, "field 'benediction_text'");
    target.benediction_text = (TextView) finder.castView(view, R.id.benediction_text, "field 'benediction_text'");
    view = finder.findRequiredView(source, R.id.benediction_data, "field 'benediction_data'");
    target.benediction_data = (TextView) finder.castView(view, R.id.benediction_data, "field 'benediction_data'");
  }

  /**
   * Sets every bound field back to null so the activity holds no views after unbinding. Any field
   * added to bind must also be cleared here, or that view outlives the unbind.
   */
  @Override public void unbind(T target) {
    target.tv_message_time = null;
    target.tv_message_content = null;
    target.fl_unread_view_left = null;
    target.tv_unread_message = null;
    target.tl_tab = null;
    target.ll_app_helper = null;
    target.tv_create_group = null;
    target.tv_top_title = null;
    target.rc_conversation_title = null;
    target.loginPanel = null;
    target.ll_im_content = null;
    target.benediction_view = null;
    target.benediction_text = null;
    target.benediction_data = null;
  }
}
