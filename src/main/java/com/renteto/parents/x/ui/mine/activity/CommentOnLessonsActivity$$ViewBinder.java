/*
 * Wires the comment screen's views into a CommentOnLessonsActivity. bind looks up each view by
 * resource id from the given source, casts it to the field's type and stores it on the target;
 * unbind clears those same fields. Only the anonymous toggle row and the submit text view also get
 * click listeners, and both forward to the activity's single onClick, which switches on the view
 * id. bind must run before the activity touches any of these fields.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.GradeStar;

public class CommentOnLessonsActivity$$ViewBinder<T extends CommentOnLessonsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails rather than returning null when the id is absent, and the quoted
        // description names the field in that failure; castView reports a wrong view type the same
        // way.
        target.anonymousIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.anonymousIcon, "field 'anonymousIcon'"), R.id.anonymousIcon, "field 'anonymousIcon'");
        View view;
        // One lookup serves both the field and the listener, which is why the description names
        // the method as well as the field.
        view = (View) finder.findRequiredView(source, R.id.anonymousComment, "field 'anonymousComment' and method 'onClick'");
        target.anonymousComment = (LinearLayout) finder.castView(view, R.id.anonymousComment, "field 'anonymousComment'");
        // The debouncing listener collapses a rapid double tap into one onClick, so the submit
        // button cannot fire twice from a single quick gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.commentOnLessons, "field 'commentOnLessons' and method 'onClick'");
        target.commentOnLessons = (TextView) finder.castView(view, R.id.commentOnLessons, "field 'commentOnLessons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views are display or input only, so they are bound without listeners.
        target.lessonName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lessonName, "field 'lessonName'"), R.id.lessonName, "field 'lessonName'");
        target.teacherName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.teacherName, "field 'teacherName'"), R.id.teacherName, "field 'teacherName'");
        target.lessonSession = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.lessonSession, "field 'lessonSession'"), R.id.lessonSession, "field 'lessonSession'");
        target.campusName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.campusName, "field 'campusName'"), R.id.campusName, "field 'campusName'");
        target.commentContentBox = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.commentContentBox, "field 'commentContentBox'"), R.id.commentContentBox, "field 'commentContentBox'");
        target.effectScore = (GradeStar) finder.castView((View) finder.findRequiredView(source, R.id.effectScore, "field 'effectScore'"), R.id.effectScore, "field 'effectScore'");
        target.environmentScore = (GradeStar) finder.castView((View) finder.findRequiredView(source, R.id.environmentScore, "field 'environmentScore'"), R.id.environmentScore, "field 'environmentScore'");
        target.attitudeScore = (GradeStar) finder.castView((View) finder.findRequiredView(source, R.id.attitudeScore, "field 'attitudeScore'"), R.id.attitudeScore, "field 'attitudeScore'");
        target.reCommentLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.reCommentLayout, "field 'reCommentLayout'"), R.id.reCommentLayout, "field 'reCommentLayout'");
        target.inputLimitTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.inputLimitTip, "field 'inputLimitTip'"), R.id.inputLimitTip, "field 'inputLimitTip'");
    }

    @Override
    public void unbind(T target) {
        target.anonymousIcon = null;
        target.anonymousComment = null;
        target.commentOnLessons = null;
        target.lessonName = null;
        target.teacherName = null;
        target.lessonSession = null;
        target.campusName = null;
        target.commentContentBox = null;
        target.effectScore = null;
        target.environmentScore = null;
        target.attitudeScore = null;
        target.reCommentLayout = null;
        target.inputLimitTip = null;
    }
}
