/*
 * Binds each annotated view field of HomeWorkCommitedDetailsActivity to the view with the matching
 * id in the given source, and clears those fields on unbind. Binding goes through ButterKnife's
 * Finder: findRequiredView looks up each id, and castView assigns the result to the field's
 * declared type. A missing view or a view of the wrong type stops binding with an error that names
 * the field in its description string. unbind nulls exactly the fields that bind sets, so the
 * activity drops its references to them.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T allows a subclass of the activity to be bound with the same field assignments.
 */
public class HomeWorkCommitedDetailsActivity$$ViewBinder<T extends HomeWorkCommitedDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, since each found view is stored in its field right
        // away.
        View view;
        // A required lookup fails when the layout has no view with this id, instead of leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.recycleViewWork, "field 'recycleViewWork'");
        // castView converts to the field's type (RecyclerView here), so a layout view of another
        // class fails at bind time and not at first use.
        target.recycleViewWork = finder.castView(view, R.id.recycleViewWork, "field 'recycleViewWork'");
        view = finder.findRequiredView(source, R.id.recycleViewAnswer, "field 'recycleViewAnswer'");
        target.recycleViewAnswer = finder.castView(view, R.id.recycleViewAnswer, "field 'recycleViewAnswer'");
        view = finder.findRequiredView(source, R.id.myAnswer, "field 'myAnswer'");
        target.myAnswer = finder.castView(view, R.id.myAnswer, "field 'myAnswer'");
        view = finder.findRequiredView(source, R.id.teacherComment, "field 'teacherComment'");
        target.teacherComment = finder.castView(view, R.id.teacherComment, "field 'teacherComment'");
        // teacherPhoto must be a CircleImageView in the layout for the cast to succeed.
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
        view = finder.findRequiredView(source, R.id.commentView, "field 'commentView'");
        target.commentView = finder.castView(view, R.id.commentView, "field 'commentView'");
        view = finder.findRequiredView(source, R.id.commitView, "field 'commitView'");
        target.commitView = finder.castView(view, R.id.commitView, "field 'commitView'");
        // The three reader-voice views are required like the rest, so the activity can call
        // stopPlay on them without a null check.
        view = finder.findRequiredView(source, R.id.answerReaderView, "field 'answerReaderView'");
        target.answerReaderView = finder.castView(view, R.id.answerReaderView, "field 'answerReaderView'");
        view = finder.findRequiredView(source, R.id.askReaderView, "field 'askReaderView'");
        target.askReaderView = finder.castView(view, R.id.askReaderView, "field 'askReaderView'");
        view = finder.findRequiredView(source, R.id.commentReaderView, "field 'commentReaderView'");
        target.commentReaderView = finder.castView(view, R.id.commentReaderView, "field 'commentReaderView'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is cleared here, so a field added to bind also needs a
        // matching line in this method.
        target.recycleViewWork = null;
        target.recycleViewAnswer = null;
        target.myAnswer = null;
        target.teacherComment = null;
        target.teacherPhoto = null;
        target.teacherName = null;
        target.workDate = null;
        target.workText = null;
        target.deadLine = null;
        target.classTime = null;
        target.commentView = null;
        target.commitView = null;
        target.answerReaderView = null;
        target.askReaderView = null;
        target.commentReaderView = null;
    }
}
