/*
 * Shows one homework's details, including task text, photos or video, audio clips and, depending
 * on the work type, the child's answer and the teacher's comment. startFrom puts the work type and
 * homework into intent extras, and onViewCreated reads them back. It then runs initView to set up
 * the lists and choose the visible sections, and asks HomeWorkDetailPresenter for the details. The
 * presenter answers through refreshWorkDetails or displayErrorPage, and onRetryClick repeats the
 * same request. Taps on a photo open WorkPhotoViewActivity with the current list and tapped
 * position. The audio views are stopped in onPause and destroyed in onDestroy.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.presenter.HomeWorkDetailPresenter;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.view.HomeWorkDetailView;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeWorkDetailView, so the presenter calls back into this activity with results,
 * errors and the work type it should use.
 */
public class HomeWorkCommitedDetailsActivity extends BaseMvpStatusActivity<HomeWorkDetailView, HomeWorkDetailPresenter>
        implements HomeWorkDetailView{

    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.recycleViewAnswer)
    RecyclerView recycleViewAnswer;
    @Bind(R.id.myAnswer)
    TextView myAnswer;
    @Bind(R.id.teacherComment)
    TextView teacherComment;
    @Bind(R.id.teacherPhoto)
    CircleImageView teacherPhoto;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.workDate)
    TextView workDate;
    @Bind(R.id.workText)
    TextView workText;
    @Bind(R.id.deadLine)
    TextView deadLine;
    @Bind(R.id.classTime)
    TextView classTime;
    @Bind(R.id.commentView)
    LinearLayout commentView;
    @Bind(R.id.commitView)
    LinearLayout commitView;
    @Bind(R.id.answerReaderView)
    RecordReaderVoiceView answerReaderView;
    @Bind(R.id.askReaderView)
    RecordReaderVoiceView askReaderView;
    @Bind(R.id.commentReaderView)
    RecordReaderVoiceView commentReaderView;

    private HomeWorkDetailAdapter workDetailAdapter;
    private HomeWorkDetailAdapter answerAdapter;
    private String workType;
    private ChildWorkResponse.ResultBean.HomeWork homeWork;
    /**
     * Start empty so a tap before any response opens an empty list; refreshWorkDetails later
     * replaces both with the response's lists.
     */
    private List<String> workPhotos = new ArrayList<>();
    private List<String> answerPhotos = new ArrayList<>();
    private List<String> answerUrl;
    private List<String> commentUrl;
    private boolean showAll = false;

    /**
     * The extra keys here must match the ones onViewCreated reads, and the homework must be
     * Parcelable because it is read back with getParcelableExtra.
     */
    public static void startFrom(Activity activity, String workType, ChildWorkResponse.ResultBean.HomeWork homeWork) {
        Intent intent = new Intent(activity, HomeWorkCommitedDetailsActivity.class);
        intent.putExtra("WORKTYPE", workType);
        intent.putExtra("HOMEWORK", homeWork);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_commited_details;
    }

    @Override
    protected void onViewCreated() {
        // workType must be present because initView switches on it, and a switch on a null String
        // throws NullPointerException.
        workType = getIntent().getStringExtra("WORKTYPE");
        homeWork = getIntent().getParcelableExtra("HOMEWORK");
        initView();
        // Requests the details using the homework's id and student id, so the HOMEWORK extra must
        // be present.
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);
        // The click listeners are set after initView because both adapters are created there.
        workDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The workPhotos field is read at tap time, so it is the list last passed to the
                // adapter, and the position indexes that same list.
                WorkPhotoViewActivity.startFrom(visitActivity(), workPhotos, position);
            }
        });
        answerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                WorkPhotoViewActivity.startFrom(visitActivity(), answerPhotos, position);
            }
        });

    }


    public void initView() {

        // Task photos form a three-column grid with nested scrolling turned off.
        recycleViewWork.setLayoutManager(new GridLayoutManager(visitActivity(), 3));
        recycleViewWork.setNestedScrollingEnabled(false);
        // Answer photos are shown in a single horizontal row.
        recycleViewAnswer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        workDetailAdapter = new HomeWorkDetailAdapter();
        answerAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(workDetailAdapter);
        recycleViewAnswer.setAdapter(answerAdapter);
        // "2" shows the answer section without the comment, "3" uses the student's name as title
        // and shows both, and "4" shows neither; any other value keeps the layout's default
        // visibility and title.
        switch (workType) {
            case "2":
                setTitleCenter("孩子作业详情");
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.GONE);
                break;
            case "3":
                setTitleCenter(homeWork.student_name);
                commitView.setVisibility(View.VISIBLE);
                commentView.setVisibility(View.VISIBLE);
                break;
            case "4":
                setTitleCenter("老师作业详情");
                commitView.setVisibility(View.GONE);
                commentView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail, String workType) {
        // Switches the status layout to content before the fields are filled.
        statusLayoutManager.showContent();
        // Each audio clip is set up only when the response has it, with its duration and URL
        // passed to the reader view.
        if (workDetail.answer_audio != null) {
            answerReaderView.setLength(workDetail.answer_audio.duration);
            answerReaderView.setPath(workDetail.answer_audio.url, StorageType.TYPE_AUDIO, answerReaderView, this);
            answerReaderView.setVisibility(View.VISIBLE);
        }

        if (workDetail.audio != null) {
            askReaderView.setLength(workDetail.audio.duration);
            askReaderView.setPath(workDetail.audio.url, StorageType.TYPE_AUDIO, askReaderView, this);
            askReaderView.setVisibility(View.VISIBLE);
        }
        if (workDetail.comment_audio != null) {
            commentReaderView.setLength(workDetail.comment_audio.duration);
            commentReaderView.setPath(workDetail.comment_audio.url, StorageType.TYPE_AUDIO, commentReaderView, this);
            commentReaderView.setVisibility(View.VISIBLE);
        }

        // These lines set visibility for all three clips, so a clip absent from this response is
        // hidden even if an earlier response showed it.
        ViewUtils.setVisible(askReaderView, workDetail.audio != null);
        ViewUtils.setVisible(answerReaderView, workDetail.answer_audio != null);
        ViewUtils.setVisible(commentReaderView, workDetail.comment_audio != null);


        // Switches on the workType passed by the presenter rather than the field; "4" and other
        // values fill no answer or comment.
        switch (workType) {
            case "2":
                myAnswer.setText(workDetail.answer_content);
                answerUrl = workDetail.answer_imgs;
                // Adds the answer video's thumbnail at index 0 of the response's answer_imgs list
                // itself. The duration string must parse as a long, or Long.parseLong throws
                // NumberFormatException.
                if (workDetail.answer_video != null) {
                    answerAdapter.setVideoDuration(Long.parseLong(workDetail.answer_video.duration));
                    answerUrl.add(0, UOSS.getInstance().getVideoImage(workDetail.answer_video.url));
                }
                answerAdapter.refresh(answerUrl);
                break;
            case "3":
                answerUrl = workDetail.answer_imgs;
                if (workDetail.answer_video != null) {
                    answerAdapter.setVideoDuration(Long.parseLong(workDetail.answer_video.duration));
                    answerUrl.add(0, UOSS.getInstance().getVideoImage(workDetail.answer_video.url));
                }
                answerAdapter.refresh(answerUrl);
                myAnswer.setText(workDetail.answer_content);
                teacherComment.setText(workDetail.comment);
                break;

        }

        // The default teacher image serves both as placeholder while loading and as fallback when
        // loading the avatar fails.
        GlideUtil.load(ParentApplication.getContext(), workDetail.avatar, teacherPhoto, new RequestOptions().placeholder(R.mipmap.ic_default_teacher)
                .error(R.mipmap.ic_default_teacher));
        teacherName.setText(workDetail.teacher_name);
        workDate.setText(workDetail.created);
        deadLine.setText("截止时间：" + workDetail.deadline);
        workText.setText(workDetail.content);
        classTime.setText("课程课次：" + workDetail.lesson);
        // answerPhotos is the same list as answerUrl, so it holds the video thumbnail too. With a
        // video and two images, both hold [thumb, img1, img2], and answer tap positions line up.
        answerPhotos = workDetail.answer_imgs;
        workPhotos = workDetail.imgs;
        // The task video gets the same handling: its thumbnail at index 0 of imgs and its duration
        // in the adapter, so a tap at position 0 opens that thumbnail.
        if (workDetail.video != null) {
            workPhotos.add(0, UOSS.getInstance().getVideoImage(workDetail.video.url));
            workDetailAdapter.setVideoDuration(Long.parseLong(workDetail.video.duration));
        }
        workDetailAdapter.refresh(workPhotos);

    }

    @Override
    public void displayErrorPage() {
        // A failed request shows the status layout's network-error page, and its retry leads to
        // onRetryClick.
        statusLayoutManager.showNetWorkError();
    }

    @Override
    protected void onRetryClick() {
        // Retry sends the same homework and student ids as the first request.
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);
    }

    @Override
    protected HomeWorkDetailPresenter createPresenter() {
        return new HomeWorkDetailPresenter();
    }


    @Override
    public String provideWokeType() {
        return workType;
    }

    /**
     * Left empty, so the title is set only through setTitleCenter in initView.
     */
    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback on all three reader views stops whenever the screen pauses, so audio does not
        // go on after the user leaves it.
        answerReaderView.stopPlay();
        askReaderView.stopPlay();
        commentReaderView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each reader view is released only if its field is still set.
        if (answerReaderView != null) {
            answerReaderView.destory();
        }
        if (askReaderView != null) {
            askReaderView.destory();
        }
        if (commentReaderView != null) {
            commentReaderView.destory();
        }
    }
}
