/*
 * Binds the refund-request screen's views to the activity's fields and sends clicks on two of them
 * to the activity. bind looks up each view by id from the source, casts it and stores it in the
 * target. The choose-reason row and the submit button also get a click listener that calls
 * target.onViewClick. unbind only sets the same six fields back to null.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.flowlayout.FlowLayout;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description if the id is not in
    // the layout, so every view bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rlChooseReason, "field 'rlChooseReason' and method 'onViewClick'");
    target.rlChooseReason = finder.castView(view, R.id.rlChooseReason, "field 'rlChooseReason'");
    // The debouncing listener passes each accepted click to onViewClick, which tells the two
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The remaining four views are stored as fields only and get no click handling.
    view = finder.findRequiredView(source, R.id.refundLesson, "field 'refundLesson'");
    target.refundLesson = finder.castView(view, R.id.refundLesson, "field 'refundLesson'");
    view = finder.findRequiredView(source, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
    target.reasonFlowLayout = finder.castView(view, R.id.reasonFlowLayout, "field 'reasonFlowLayout'");
    view = finder.findRequiredView(source, R.id.tvRefundAmount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tvRefundAmount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references does not remove the listeners attached in bind.
    target.rlChooseReason = null;
    target.tvSubmit = null;
    target.refundLesson = null;
    target.reasonFlowLayout = null;
    target.tvRefundAmount = null;
    target.commentContentBox = null;
  }
}
