/*
 * Lists the lessons of one order that can be commented on, under a header showing the teacher
 * photo, course name, campus and teacher, and opens the lesson comment screen for a tapped lesson.
 * The order id comes in as an intent extra, and on each resume or retry the presenter is asked for
 * that order's comment detail. The view callbacks then either fill the list through
 * fillCommentGoodsDetail or show a network error page through displayErrorPage. Only the first
 * fill builds the header and the adapter; later fills rewrite the header texts and refresh the
 * adapter with the new lessons.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.CommentGoodsDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.CommentCourseSelectAdapter;
import com.renteto.parents.x.ui.mine.presenter.CommentOnLessonsPresenter;
import com.renteto.parents.x.ui.mine.view.CommentOnLessonsView;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class CommentCourseSelectActivity extends BaseMvpStatusActivity<CommentOnLessonsView, CommentOnLessonsPresenter> implements CommentOnLessonsView {

    private String orderId;
    @Bind(R.id.lvCourse)
    ListView lvCourse;
    //相关控件
    ImageView ivCommentPhoto;
    TextView tvCommentName;
    TextView tvCommentCampus;
    TextView tvCommentTeacher;
    CommentCourseSelectAdapter adapter;
    private List<CommentGoodsDetailResponse.Result.LessonsBean> lessons;

    /**
     * The extra key "orderID" must match the key read in onViewCreated.
     */
    public static void startFrom(Activity activity, String orderId) {
        Intent intent = new Intent(activity, CommentCourseSelectActivity.class);
        intent.putExtra("orderID", orderId);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_select;
    }

    @Override
    protected void onViewCreated() {
        // A missing extra leaves orderId null, and it is passed to the presenter unchanged.
        orderId = getIntent().getStringExtra("orderID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume reloads the lesson list when the user comes back from the
        // comment screen.
        _presenter.getCommentGoodsDetail(orderId);
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("我要评价");
    }

    @Override
    protected void onRetryClick() {
        _presenter.getCommentGoodsDetail(orderId);
    }

    @Override
    protected CommentOnLessonsPresenter createPresenter() {
        return new CommentOnLessonsPresenter();
    }

    /**
     * This screen has no comment button and no submit result to show, so this callback and
     * setCommentSuccessResult do nothing.
     */
    @Override
    public void enableCommentButton() {
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void setCommentSuccessResult() {
    }

    @Override
    public void fillCommentGoodsDetail(final CommentGoodsDetailResponse.Result result) {
        statusLayoutManager.showContent();
        lessons = result.lessons;
        // A null adapter marks the first fill. Building the header only here stops repeated
        // resumes from stacking duplicate headers on the list.
        if (adapter == null) {
            //获取头部
            View view = View.inflate(visitActivity(), R.layout.comment_select_head, null);
            ivCommentPhoto = (ImageView) view.findViewById(R.id.ivCommentPhoto);
            tvCommentName = (TextView) view.findViewById(R.id.tvCommentName);
            tvCommentCampus = (TextView) view.findViewById(R.id.tvCommentCampus);
            tvCommentTeacher = (TextView) view.findViewById(R.id.tvCommentTeacher);

            adapter = new CommentCourseSelectAdapter(visitActivity());
            // The header view takes list position 0, which shifts every lesson row down by one.
            lvCourse.addHeaderView(view);
            lvCourse.setAdapter(adapter);
        }
        GlideUtil.load(ParentApplication.getContext(), result.teacher_photo, ivCommentPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_teacher_comment).error(R.mipmap.ic_default_teacher_comment));
        tvCommentName.setText(result.goods_name);
        tvCommentCampus.setText("所属校区：" + result.campus_name);
        tvCommentTeacher.setText("主讲老师：" + result.teacher_name);
        adapter.refresh(lessons);

        // The listener is replaced on each fill so that it captures the latest result, whose ids
        // are handed to the comment screen.
        lvCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header and is ignored. For example, tapping position 3 reads
                // lessons.get(2) from the field as it is at click time.
                if (position != 0) {
                    CommentGoodsDetailResponse.Result.LessonsBean lesson = lessons.get(position - 1);
                    CommentOnLessonsActivity.comment(CommentCourseSelectActivity.this, result.order_id, result.goods_id, result.teacher_id, result.campus_id, result.student_id, lesson.lesson_id);
                }
            }
        });
    }
}
