/*
 * Connects the fields of HomeWorkEditActivity to views in its layout, and disconnects them again.
 * bind runs one find-then-cast pair for each field, so every field is set before the activity's
 * own setup code reads it. unbind sets the same fifteen fields back to null. The quoted field name
 * in each call only labels the lookup in the finder's error messages.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.widget.record.RecordVoiceView;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets one binder serve HomeWorkEditActivity and any subclass of it, because it
 * only touches fields declared in that class.
 */
public class HomeWorkEditActivity$$ViewBinder<T extends HomeWorkEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for the ids, such as the activity or its root view; target
   * receives the views that are found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats each view as mandatory, so a layout that lacks any of these ids
    // fails here instead of leaving a null field. castView then converts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
    target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
    // The layout id homeworkPhoto fills the field named recyclerView, which holds the grid of
    // answer attachments.
    view = finder.findRequiredView(source, R.id.homeworkPhoto, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.homeworkPhoto, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'");
    target.commentContentBox = finder.castView(view, R.id.commentContentBox, "field 'commentContentBox'");
    view = finder.findRequiredView(source, R.id.teacherPhoto, "field 'teacherPhoto'");
    target.teacherPhoto = finder.castView(view, R.id.teacherPhoto, "field 'teacherPhoto'");
    view = finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.teacherName, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.workDate, "field 'workDate'");
    target.workDate = finder.castView(view, R.id.workDate, "field 'workDate'");
    view = finder.findRequiredView(source, R.id.workText, "field 'workText'");
    target.workText = finder.castView(view, R.id.workText, "field 'workText'");
    view = finder.findRequiredView(source, R.id.deadLine, "field 'deadLine'");
    target.deadLine = finder.castView(view, R.id.deadLine, "field 'deadLine'");
    view = finder.findRequiredView(source, R.id.classTime, "field 'classTime'");
    target.classTime = finder.castView(view, R.id.classTime, "field 'classTime'");
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView'");
    target.commitView = finder.castView(view, R.id.commitView, "field 'commitView'");
    view = finder.findRequiredView(source, R.id.emptyPage, "field 'emptyPage'");
    target.emptyPage = finder.castView(view, R.id.emptyPage, "field 'emptyPage'");
    view = finder.findRequiredView(source, R.id.scroller, "field 'scroller'");
    target.scroller = finder.castView(view, R.id.scroller, "field 'scroller'");
    view = finder.findRequiredView(source, R.id.recordView, "field 'recordView'");
    target.recordView = finder.castView(view, R.id.recordView, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.askReaderView, "field 'askReaderView'");
    target.askReaderView = finder.castView(view, R.id.askReaderView, "field 'askReaderView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clearing every field releases the view references so they do not outlive the layout; any code
   * that reads a field after this sees null.
   */
  @Override public void unbind(T target) {
    target.recycleViewWork = null;
    target.recyclerView = null;
    target.commentContentBox = null;
    target.teacherPhoto = null;
    target.teacherName = null;
    target.workDate = null;
    target.workText = null;
    target.deadLine = null;
    target.classTime = null;
    target.commitView = null;
    target.emptyPage = null;
    target.scroller = null;
    target.recordView = null;
    target.askReaderView = null;
    target.toolbar = null;
  }
}
