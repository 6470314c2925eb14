/*
 * Wires the refund-reason popup's views into an ApplyRefundReasonWindow. The reset and ok buttons
 * both route to the window's single onClick. The fourteen reason checkboxes are collected into its
 * attrs list. bind must run before the window touches attrs, and unbind clears the list so the
 * window no longer holds those views.
 */
package com.renteto.parents.x.ui.mine.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;

public class ApplyRefundReasonWindow$$ViewBinder<T extends ApplyRefundReasonWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the string only labels what
        // needed the view in that failure message.
        view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so one press reaches onClick once;
        // onClick then tells reset and ok apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // List order follows the argument order here, and the window walks attrs in that order, so
        // the reasons it reports keep this sequence, from farAway to others.
        target.attrs = ButterKnife.Finder.<CheckBox>listOf(
                finder.<CheckBox>findRequiredView(source, R.id.farAway, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.badCondition, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.conflictTraining, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.classNotOpen, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.environmentPoor, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.textBookUnitary, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.errorTaking, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.noTimeStudy, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.teachingContent, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.withoutPrivileges, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.notResponsible, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.otherMachine, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.cassy, "field 'attrs'"),
                finder.<CheckBox>findRequiredView(source, R.id.others, "field 'attrs'"));
    }

    @Override
    public void unbind(T target) {
        // Only attrs is released; the click listeners stay attached to the views themselves.
        target.attrs = null;
    }
}
