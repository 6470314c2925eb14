/*
 * Shows a teacher's ratings and a paged, filterable comment list. After lazy view creation it
 * reads the teacher id from the arguments, subscribes to throttled clicks on the all, kind,
 * average and violent filters, and asks the presenter for comments using the filter held in
 * lastType. The presenter answers through fillScoreCounter, fillCommentCounter and fillComments,
 * or through the empty, error and no-more callbacks. lastType and commentsAdapter are shared
 * between these paths. A filter change clears the adapter and refreshes, and scrolling to the
 * bottom requests the next page with the same filter.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.presenter.TeacherCommentPagePresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherCommentPageView;
import com.renteto.parents.x.ui.timetable.adapter.CommentsAdapter;
import com.renteto.parents.x.ui.timetable.source.CommentType;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedListView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class TeacherCommentPageFragment extends BaseMvpLazyFragment<TeacherCommentPageView, TeacherCommentPagePresenter> implements TeacherCommentPageView {


    private static final String TAG = TeacherCommentPageFragment.class.getSimpleName();
    @Bind(R.id.gradeCounter)
    TextView gradeCounter;
    @Bind(R.id.starLevel)
    StarLevelBar starLevel;
    @Bind(R.id.commentCounter)
    TextView commentCounter;
    @Bind(R.id.courseStarLevel)
    StarLevelBar courseStarLevel;
    @Bind(R.id.serviceStarLevel)
    StarLevelBar serviceStarLevel;
    @Bind(R.id.teachingLevelBar)
    StarLevelBar teachingLevelBar;
    @Bind(R.id.swipe_target)
    FixedListView comments;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.allAppraise)
    TextView allAppraise;
    @Bind(R.id.kindAppraiseCounter)
    TextView kindAppraiseCounter;
    @Bind(R.id.averageAppraiseCounter)
    TextView averageAppraiseCounter;
    @Bind(R.id.violentAppraiseCounter)
    TextView violentAppraiseCounter;
    @Bind(R.id.scroller)
    NestedScrollView scroller;
    @Bind(R.id.header)
    View header;
    private String teacherId;
    /**
     * The current comment filter code, where null means all comments. The click handlers compare
     * it with == against the CommentType codes to skip reloading the filter already shown.
     */
    private String lastType = null;
    /**
     * Created by the first fillComments after each lazy view creation; later pages are appended to
     * it.
     */
    private CommentsAdapter commentsAdapter;

    @Override
    protected TeacherCommentPagePresenter createPresenter() {
        return new TeacherCommentPagePresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Reset so that the first page delivered after the view is created again builds a new
        // adapter for the new list view.
        commentsAdapter = null;
        if (getArguments() != null) {
            // Without a TEACHER_ID argument, teacherId stays null and is still passed to every
            // presenter call.
            teacherId = getArguments().getString("TEACHER_ID", null);
        }
        // Each filter handler is throttled and returns early if its filter is already active.
        // Otherwise it records the new filter, empties the shown list and asks the presenter to
        // refresh.
        addViewSubscription(RxView.clicks(viewBy(R.id.allAppraise)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //避免重复刷新
                if (lastType == null) return;
                lastType = null;
                clearLastComments();
                _presenter.refresh(teacherId, lastType);
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.kindAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //避免重复刷新
                if (lastType == CommentType.kink.getCode()) return;
                lastType = CommentType.kink.getCode();
                clearLastComments();
                _presenter.refresh(teacherId, lastType);
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.averageAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //避免重复刷新
                if (lastType == CommentType.average.getCode()) return;
                lastType = CommentType.average.getCode();
                clearLastComments();
                _presenter.refresh(teacherId, CommentType.average.getCode());
            }
        }));
        addViewSubscription(RxView.clicks(viewBy(R.id.violentAppraiseCounter)).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //避免重复刷新
                if (lastType == CommentType.violent.getCode()) return;
                lastType = CommentType.violent.getCode();
                clearLastComments();
                _presenter.refresh(teacherId, CommentType.violent.getCode());
            }
        }));

        // Retry from the empty or error page reloads with whichever filter is active.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(teacherId, lastType);
            }
        });
        scroller.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls count: oldScrollY - scrollY is negative when scrollY grew,
                // for example 300 to 420 gives -120.
                if ((oldScrollY - scrollY) < 0) {
                    // The bottom is reached when the scroll offset plus the scroller's height
                    // equals the content child's height, for example 1200 + 800 = 2000. An exact
                    // match is required, so stopping short of that does not load the next page.
                    if (scrollY + scroller.getHeight() == scroller.getChildAt(0).getHeight()) {
                        _presenter.loadNextPage(teacherId, lastType);
                    }
                }
            }
        });
        // Initial load with lastType still null, so all comments are requested.
        _presenter.refresh(teacherId, lastType);
    }

    private void clearLastComments() {
        // There is nothing to clear before the first page has arrived.
        if (commentsAdapter != null) {
            commentsAdapter.clear();
        }
    }


    @Override
    public void refreshCompleted() {

    }

    @Override
    public void fillComments(List<GoodsCommentsResponse.Result.GoodsComment> listResults) {
        // Any delivered page hides the empty or error page and shows the list and header again.
        emptyPage.setVisibility(View.GONE);
        comments.setVisibility(View.VISIBLE);
        header.setVisibility(View.VISIBLE);
        // The first page creates and attaches the adapter, and every later page is appended to it.
        // This is why the filter handlers clear the adapter before asking for a refresh.
        if (commentsAdapter == null) {
            commentsAdapter = new CommentsAdapter(listResults);
            comments.setAdapter(commentsAdapter);
        } else {
            commentsAdapter.appendRefresh(listResults);
        }
    }

    @Override
    public void fillCommentCounter(String overTotal, String inTotal, String lateTotal) {
        kindAppraiseCounter.setText(getString(R.string.text_comment_level_kind, overTotal));
        averageAppraiseCounter.setText(getString(R.string.text_comment_level_average, inTotal));
        violentAppraiseCounter.setText(getString(R.string.text_comment_level_violent, lateTotal));
    }

    @Override
    public void fillScoreCounter(String peopleCount, String score, String course, String service, String teacher) {
        gradeCounter.setText(getString(R.string.text_teacher_comment_score, score));
        // Score strings are parsed with Double.valueOf, so a null or non-numeric value throws
        // here.
        starLevel.setScore(Double.valueOf(score));
        commentCounter.setText(getString(R.string.text_teacher_comment_person_counter, peopleCount));
        courseStarLevel.setScore(Double.valueOf(course));
        serviceStarLevel.setScore(Double.valueOf(service));
        teachingLevelBar.setScore(Double.valueOf(teacher));
    }

    @Override
    public void displayEmptyPage() {
        // Empty and error states hide the list but leave the header visibility unchanged.
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        comments.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // A short Snackbar anchored to the comment list.
        Snackbar.make(comments, R.string.text_no_more_comments, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_comment;
    }
}
