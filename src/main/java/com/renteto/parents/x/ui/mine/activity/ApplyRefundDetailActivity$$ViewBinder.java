/*
 * Binds ApplyRefundDetailActivity's view fields to the views found in `source` and sends clicks on
 * callService, reSubmit and cancelApply to its onViewClick. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. unbind later
 * sets the same twenty-two fields back to null. The field names and the @Bind ids in the activity
 * must match these lookups, or binding fails.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

// Generated code from Butter Knife. Do not modify!
public class ApplyRefundDetailActivity$$ViewBinder<T extends ApplyRefundDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    // castView converts the found view to the type of the receiving field, so a layout view of a
    // different type fails at this step rather than later in the activity.
    target.orderNumber = finder.castView(view, R.id.orderNumber, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.refundMethod, "field 'refundMethod'");
    target.refundMethod = finder.castView(view, R.id.refundMethod, "field 'refundMethod'");
    view = finder.findRequiredView(source, R.id.refundReasonLayout, "field 'refundReasonLayout'");
    target.refundReasonLayout = finder.castView(view, R.id.refundReasonLayout, "field 'refundReasonLayout'");
    view = finder.findRequiredView(source, R.id.specify, "field 'specify'");
    target.specify = finder.castView(view, R.id.specify, "field 'specify'");
    view = finder.findRequiredView(source, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
    target.tvApplyInstruction = finder.castView(view, R.id.tvApplyInstruction, "field 'tvApplyInstruction'");
    view = finder.findRequiredView(source, R.id.ivApplyLine, "field 'ivApplyLine'");
    target.ivApplyLine = finder.castView(view, R.id.ivApplyLine, "field 'ivApplyLine'");
    view = finder.findRequiredView(source, R.id.tvApplyDate, "field 'tvApplyDate'");
    target.tvApplyDate = finder.castView(view, R.id.tvApplyDate, "field 'tvApplyDate'");
    view = finder.findRequiredView(source, R.id.ivVerifyDate, "field 'ivVerifyDate'");
    target.ivVerifyDate = finder.castView(view, R.id.ivVerifyDate, "field 'ivVerifyDate'");
    view = finder.findRequiredView(source, R.id.ivVerifyLine, "field 'ivVerifyLine'");
    target.ivVerifyLine = finder.castView(view, R.id.ivVerifyLine, "field 'ivVerifyLine'");
    view = finder.findRequiredView(source, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
    target.tvVerifyInstruction = finder.castView(view, R.id.tvVerifyInstruction, "field 'tvVerifyInstruction'");
    view = finder.findRequiredView(source, R.id.tvVerifyDate, "field 'tvVerifyDate'");
    target.tvVerifyDate = finder.castView(view, R.id.tvVerifyDate, "field 'tvVerifyDate'");
    view = finder.findRequiredView(source, R.id.ivArriveDate, "field 'ivArriveDate'");
    target.ivArriveDate = finder.castView(view, R.id.ivArriveDate, "field 'ivArriveDate'");
    view = finder.findRequiredView(source, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
    target.tvArriveInstruction = finder.castView(view, R.id.tvArriveInstruction, "field 'tvArriveInstruction'");
    view = finder.findRequiredView(source, R.id.tvArriveDate, "field 'tvArriveDate'");
    target.tvArriveDate = finder.castView(view, R.id.tvArriveDate, "field 'tvArriveDate'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    // The description names both the field and onViewClick, because this one view both fills a
    // field and gets a click listener.
    view = finder.findRequiredView(source, R.id.callService, "field 'callService' and method 'onViewClick'");
    target.callService = finder.castView(view, R.id.callService, "field 'callService'");
    // Butter Knife's debouncing listener drops clicks that come in quick succession, so a double
    // tap does not trigger onViewClick twice. The clicked view is passed on, and onViewClick
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Same wiring as callService. onViewClick tells the two apart only by view id.
    view = finder.findRequiredView(source, R.id.reSubmit, "field 'reSubmit' and method 'onViewClick'");
    target.reSubmit = finder.castView(view, R.id.reSubmit, "field 'reSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refundMoney, "field 'refundMoney'");
    target.refundMoney = finder.castView(view, R.id.refundMoney, "field 'refundMoney'");
    view = finder.findRequiredView(source, R.id.courseNameLayout, "field 'courseNameLayout'");
    target.courseNameLayout = finder.castView(view, R.id.courseNameLayout, "field 'courseNameLayout'");
    // The third button routed to onViewClick. The activity switches on all three of these ids.
    view = finder.findRequiredView(source, R.id.cancelApply, "field 'cancelApply' and method 'onViewClick'");
    target.cancelApply = finder.castView(view, R.id.cancelApply, "field 'cancelApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
    target.bottomLinearLayout = finder.castView(view, R.id.bottomLinearLayout, "field 'bottomLinearLayout'");
    view = finder.findRequiredView(source, R.id.lastLayout, "field 'lastLayout'");
    target.lastLayout = finder.castView(view, R.id.lastLayout, "field 'lastLayout'");
  }

  /**
   * Releases the target's references to every view bound above. The click listeners set in bind
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.orderNumber = null;
    target.refundMethod = null;
    target.refundReasonLayout = null;
    target.specify = null;
    target.tvApplyInstruction = null;
    target.ivApplyLine = null;
    target.tvApplyDate = null;
    target.ivVerifyDate = null;
    target.ivVerifyLine = null;
    target.tvVerifyInstruction = null;
    target.tvVerifyDate = null;
    target.ivArriveDate = null;
    target.tvArriveInstruction = null;
    target.tvArriveDate = null;
    target.bottomLayout = null;
    target.callService = null;
    target.reSubmit = null;
    target.refundMoney = null;
    target.courseNameLayout = null;
    target.cancelApply = null;
    target.bottomLinearLayout = null;
    target.lastLayout = null;
  }
}
