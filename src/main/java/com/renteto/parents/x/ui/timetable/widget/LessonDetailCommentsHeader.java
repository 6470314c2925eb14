/*
 * A comment-section header that inflates its own layout into itself and shows the total number of
 * comments.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;

public class LessonDetailCommentsHeader extends LinearLayout {
    @Bind(R.id.commentCounter)
    TextView commentCounter;

    public LessonDetailCommentsHeader(Context context) {
        // Both shorter constructors pass along to the three-argument one, so inflation and binding
        // always happen.
        this(context, null);
    }

    public LessonDetailCommentsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonDetailCommentsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_lesson_detail_comments_header, this, true);
        // Binding must follow inflation so that commentCounter resolves to a view inside the
        // inflated layout.
        ButterKnife.bind(this);
    }

    public void setCommentCounter(int counter) {
        // The count is shown inside a fixed sentence, for example 5 becomes "共5条评价".
        this.commentCounter.setText("共" + counter + "条评价");
    }
}
