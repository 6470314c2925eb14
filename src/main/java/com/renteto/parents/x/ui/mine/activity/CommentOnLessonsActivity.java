/*
 * Lets a parent rate a lesson with three star scores, free text and an anonymity toggle, either as
 * a new comment or as an edit of an existing one. The static launchers pack ids or the old
 * comment's values into intent extras; onViewCreated reads them back, fills the views, and picks
 * edit mode when an old comment id is present. Submitting hands the current field values to the
 * presenter, which answers through view callbacks such as setCommentSuccessResult. Every back
 * press passes through contentHasChanged, and a confirm dialog stands between the user and losing
 * unsent input.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.api.response.ParentCommentsResponse;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.CommentOnLessonsPresenter;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.widget.GradeStar;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import rx.functions.Action1;

public class CommentOnLessonsActivity extends BaseMvpActivity<CommentOnLessonsView, CommentOnLessonsPresenter>
        implements CommentOnLessonsView {
    /**
     * Upper bound on comment length; the text watcher truncates to it and the counter label shows
     * how many of these characters remain.
     */
    public static final int MAX_INPUT_SIZE = 200;

    @Bind(R.id.anonymousIcon)
    ImageView anonymousIcon;
    @Bind(R.id.anonymousComment)
    LinearLayout anonymousComment;
    @Bind(R.id.commentOnLessons)
    TextView commentOnLessons;
    @Bind(R.id.lessonName)
    TextView lessonName;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.lessonSession)
    TextView lessonSession;
    @Bind(R.id.campusName)
    TextView campusName;

    @Bind(R.id.commentContentBox)
    EditText commentContentBox;

    @Bind(R.id.effectScore)
    GradeStar effectScore;
    @Bind(R.id.environmentScore)
    GradeStar environmentScore;
    @Bind(R.id.attitudeScore)
    GradeStar attitudeScore;
    @Bind(R.id.reCommentLayout)
    RelativeLayout reCommentLayout;
    @Bind(R.id.inputLimitTip)
    TextView inputLimitTip;

    /**
     * Set by fillCommentGoodsDetail from the presenter's response and holds the latest goods
     * detail.
     */
    private CommentGoodsDetailResponse.Result result;
    private String goodsId;
    private String teacherId;
    private String campusId;
    private String studentId;
    private String lessonId;
    private String sub_order_id;
    private String old_comment_id;
    private String goods_name;
    private String teacher_name;
    private String campus_name;
    private String old_comment_content;
    private String old_comment_class_effect_score;
    private String old_comment_service_attitude_score;
    private String old_comment_teaching_environment_score;
    private String old_comment_is_anonymous;

    /**
     * True only when OLD_COMMENT_ID arrives non-empty; on submit it selects editComment over
     * addComment.
     */
    private boolean isReComment = false;
    /**
     * Flipped by the anonymous row and sent as "1" when set, "2" otherwise.
     */
    private boolean isAnonymous = false;

    /**
     * 评价课程
     */
    public static void comment(Activity from, String subOrderId, String goodsId, String teacherId, String compusId, String studentId, String lessonId) {
        // Only the new-comment extras are set, so the OLD_* extras are absent, onViewCreated
        // leaves isReComment false and submission goes through addComment; the request code lets
        // the caller recognise the result.
        Intent intent = new Intent(from, CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("TEACHER_ID", teacherId);
        intent.putExtra("CAMPUS_ID", compusId);
        intent.putExtra("STUDENT_ID", studentId);
        intent.putExtra("LESSON_ID", lessonId);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    /**
     * Passes only the sub-order id, so goods, teacher, campus, student and lesson ids read in
     * onViewCreated are null on this path; starting through the fragment delivers the result to
     * that fragment.
     */
    public static void comment(Fragment from, String subOrderId) {
        Intent intent = new Intent(from.getActivity(), CommentOnLessonsActivity.class);
        intent.putExtra("SUB_ORDER_ID", subOrderId);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    /**
     * 修改评价
     */
    public static void reComment(Activity from, ParentCommentsResponse.Result.ParentComment comment) {
        // Copies the old comment's text, scores and anonymity flag so the form opens pre-filled;
        // the non-empty id is what switches the screen into edit mode.
        Intent intent = new Intent(from, CommentOnLessonsActivity.class);
        intent.putExtra("OLD_COMMENT_ID", comment.id);
        intent.putExtra("GOODS_NAME", comment.goods_name);
        intent.putExtra("TEACHER_NAME", comment.teacher_name);
        intent.putExtra("CAMPUS_NAME", comment.campus_name);
        intent.putExtra("OLD_COMMENT_CONTENT", comment.curriculum_evaluation);
        intent.putExtra("CLASS_EFFECT_SCORE", comment.class_effect_score);
        intent.putExtra("SERVICE_ATTITUDE_SCORE", comment.service_attitude_score);
        intent.putExtra("TEACHING_ENVIRONMENT_SCORE", comment.teaching_environment_score);
        intent.putExtra("OLD_COMMENT_IS_ANONYMOUS", comment.is_anonymous);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_COMMENT_COURSE);
    }

    @Override
    protected CommentOnLessonsPresenter createPresenter() {
        return new CommentOnLessonsPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Extras the chosen launcher did not supply come back as null, which is why each optional
        // value below is guarded with TextUtils.isEmpty before it reaches a view.
        goodsId = getIntent().getStringExtra("GOODS_ID");
        teacherId = getIntent().getStringExtra("TEACHER_ID");
        campusId = getIntent().getStringExtra("CAMPUS_ID");
        studentId = getIntent().getStringExtra("STUDENT_ID");
        lessonId = getIntent().getStringExtra("LESSON_ID");

        sub_order_id = getIntent().getStringExtra("SUB_ORDER_ID");

        old_comment_id = getIntent().getStringExtra("OLD_COMMENT_ID");
        goods_name = getIntent().getStringExtra("GOODS_NAME");
        teacher_name = getIntent().getStringExtra("TEACHER_NAME");
        campus_name = getIntent().getStringExtra("CAMPUS_NAME");
        old_comment_content = getIntent().getStringExtra("OLD_COMMENT_CONTENT");
        old_comment_class_effect_score = getIntent().getStringExtra("CLASS_EFFECT_SCORE");
        old_comment_service_attitude_score = getIntent().getStringExtra("SERVICE_ATTITUDE_SCORE");
        old_comment_teaching_environment_score = getIntent().getStringExtra("TEACHING_ENVIRONMENT_SCORE");
        old_comment_is_anonymous = getIntent().getStringExtra("OLD_COMMENT_IS_ANONYMOUS");

        if (!TextUtils.isEmpty(goods_name)) {
            lessonName.setText(goods_name);
        }
        if (!TextUtils.isEmpty(teacher_name)) {
            // The teacher label gets a fixed prefix; with an empty name the layout's own text
            // stays.
            teacherName.setText("老师: " + teacher_name);
        }
        if (!TextUtils.isEmpty(campus_name)) {
            campusName.setText(campus_name);
        }
        // Edit mode depends on the old comment id alone, not on whether any old text or score came
        // along.
        if (!TextUtils.isEmpty(old_comment_id)) {
            isReComment = true;
        }
        if (!TextUtils.isEmpty(old_comment_content)) {
            commentContentBox.setText(old_comment_content);
        }
        if (!TextUtils.isEmpty(old_comment_class_effect_score)) {
            // Stars are restored only for non-empty score strings, e.g. "4" sets four stars on the
            // effect row, while a missing score leaves the widget as the layout created it.
            effectScore.setStars(DataConverter.toInt(old_comment_class_effect_score));
        }
        if (!TextUtils.isEmpty(old_comment_service_attitude_score)) {
            attitudeScore.setStars(DataConverter.toInt(old_comment_service_attitude_score));
        }
        if (!TextUtils.isEmpty(old_comment_teaching_environment_score)) {
            environmentScore.setStars(DataConverter.toInt(old_comment_teaching_environment_score));
        }
        // Only the exact string "1" counts as anonymous; null, "2" or anything else starts
        // unselected, matching the "1"/"2" encoding used on submit.
        if ("1".equals(old_comment_is_anonymous)) {
            isAnonymous = true;
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
        } else {
            isAnonymous = false;
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        }
        if (!isReComment) {
            reCommentLayout.setVisibility(View.GONE);
        } else {
            reCommentLayout.setVisibility(View.GONE);
        }
        // Submission is enabled from the start, with no check on the text or the star counts.
        enableCommentButton();
        // Watches every edit to enforce MAX_INPUT_SIZE and refresh the remaining-count label; the
        // subscription is handed to addViewSubscription instead of being kept here.
        addViewSubscription(RxTextView.afterTextChangeEvents(commentContentBox).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                String content = textViewAfterTextChangeEvent.editable().toString();
                // Pasting to 205 characters cuts the text to the first 200 and puts the cursor at
                // the end; setText fires this watcher again with exactly 200 characters, which
                // passes the check, so the truncation does not repeat.
                if (content.length() > MAX_INPUT_SIZE) {
                    content = content.substring(0, MAX_INPUT_SIZE);
                    commentContentBox.setText(content);
                    commentContentBox.setSelection(MAX_INPUT_SIZE);
                }
                refreshCommentCounter(content.length());
            }
        }));
    }

    /**
     * With no text the label shows the limit hint; otherwise it shows MAX_INPUT_SIZE minus count,
     * e.g. 150 characters typed gives 50.
     */
    private void refreshCommentCounter(int count) {
        if (count == 0) {
            inputLimitTip.setText(R.string.text_comment_box_input_limit_tip);
        } else {
            inputLimitTip.setText(getString(R.string.text_commenet_box_surplus_amount, String.valueOf(MAX_INPUT_SIZE - count)));
        }
    }

    @Override
    public void enableCommentButton() {
        commentOnLessons.setEnabled(true);
    }

    @Override
    public void fillCommentGoodsDetail(CommentGoodsDetailResponse.Result result) {
        lessonName.setText(result.goods_name);
        teacherName.setText("老师: " + result.teacher_name);
        campusName.setText(result.campus_name);
        isAnonymous = false;
        anonymousIcon.setImageResource(R.mipmap.ic_unselected);
        this.result = result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commenton_lessons;
    }

    @OnClick({R.id.anonymousComment, R.id.commentOnLessons})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anonymousComment:
                changeAnonymousStatus();
                break;
            case R.id.commentOnLessons:
                // editComment receives scores in effect, attitude, environment order, while
                // addComment below takes effect, environment, attitude; each call's argument order
                // has to follow its own presenter method.
                if (isReComment) {
                    _presenter.editComment(old_comment_id, commentContentBox.getText().toString(), isAnonymous ? "1" : "2",
                            String.valueOf(effectScore.getCurrentStars()), String.valueOf(attitudeScore.getCurrentStars()),
                            String.valueOf(environmentScore.getCurrentStars()));
                } else {
                    // New comments are keyed by the sub-order id plus the ids carried from the
                    // launcher; any the launcher left out are passed as null.
                    _presenter.addComment(sub_order_id,
                            String.valueOf(effectScore.getCurrentStars()),
                            String.valueOf(environmentScore.getCurrentStars()),
                            String.valueOf(attitudeScore.getCurrentStars()),
                            commentContentBox.getText().toString(),
                            commentContentBox.getText().toString(),
                            isAnonymous ? "1" : "2",
                            goodsId,
                            campusId,
                            teacherId,
                            studentId,
                            lessonId);
                }
                break;
        }

    }

    /**
     * Keeps the icon and the flag in step; apart from onViewCreated and fillCommentGoodsDetail,
     * every change to isAnonymous goes through here.
     */
    private void changeAnonymousStatus() {
        if (isAnonymous) {
            anonymousIcon.setImageResource(R.mipmap.ic_unselected);
            isAnonymous = false;
        } else {
            anonymousIcon.setImageResource(R.mipmap.ic_selected);
            isAnonymous = true;
        }
    }

    /**
     * Reports a change as soon as the text or any of the three star counts differs from what the
     * launcher passed in. For a new comment the old text is null, so the first comparison already
     * returns true and backing out always asks for confirmation.
     */
    private boolean contentHasChanged() {
        String currentContent = commentContentBox.getText().toString();
        if (!currentContent.equals(old_comment_content)) return true;
        if (effectScore.getCurrentStars() != DataConverter.toInt(old_comment_class_effect_score)) return true;
        if (attitudeScore.getCurrentStars() != DataConverter.toInt(old_comment_service_attitude_score)) return true;
        if (environmentScore.getCurrentStars() != DataConverter.toInt(old_comment_teaching_environment_score))
            return true;
        return false;
    }

    @Override
    public void setCommentSuccessResult() {
        setResult(Constants.RESULT_CODE_COMMENT_COURSE_SUCCESS);
        CommentSuccessActivity.startFrom(visitActivity());
        finish();
    }

    @Override
    protected void onBack() {
        if (contentHasChanged()) {
            displayContentChangedTipDialog();
        } else {
            super.onBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built on the first back press that needs it and reused afterwards.
     */
    private SimpleTipDialog contentChangedTipDialog;

    private void displayContentChangedTipDialog() {
        if (contentChangedTipDialog == null) {
            contentChangedTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("确定放弃此次评价吗?")
                    .leftButtonText("取消")
                    .rightButtonText("退出")
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Only the right button has a delegate here; it dismisses the dialog
                            // and discards the input by finishing, without setting a result.
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .create();
        }
        contentChangedTipDialog.show();
    }

    @Override
    public void displayErrorPage() {
    }
}
