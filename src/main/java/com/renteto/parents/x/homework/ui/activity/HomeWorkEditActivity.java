/*
 * Lets a parent view one homework assignment and submit an answer made of text, picked photos or
 * videos, and a voice recording. startFrom packs the work type and the homework into the launch
 * intent. onViewCreated reads them back, builds the two grids and asks the presenter for the
 * assignment details, which come back through refreshWorkDetails or displayErrorPage. Media picked
 * from the gallery or camera returns through onActivityResult into selectList, which backs the
 * answer grid, while the recorder listener keeps the latest audio path and length. The toolbar's
 * right button checks the inputs, asks for confirmation and hands everything to the presenter's
 * uploadFile; uploadSuccess then posts the work type on RxBus and closes the screen.
 */
package com.renteto.parents.x.homework.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.ChildWorkDetailsResponse;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.event.WorkUploadSuccessEvent;
import com.renteto.parents.x.homework.presenter.HomeWorkEditPresenter;
import com.renteto.parents.x.homework.ui.adapter.FullyGridLayoutManager;
import com.renteto.parents.x.homework.ui.adapter.GridImageAdapter;
import com.renteto.parents.x.homework.ui.adapter.HomeWorkDetailAdapter;
import com.renteto.parents.x.homework.util.StorageType;
import com.renteto.parents.x.homework.view.HomeWorkEditView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.oss.UOSS;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.widget.record.RecordReaderVoiceView;
import com.renteto.parents.x.widget.record.RecordVoiceView;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class HomeWorkEditActivity extends BaseTakePhotoAvtivity<HomeWorkEditView,HomeWorkEditPresenter> implements HomeWorkEditView {

    @Bind(R.id.recycleViewWork)
    RecyclerView recycleViewWork;
    @Bind(R.id.homeworkPhoto) //答案附件，recyclerview显示
    RecyclerView recyclerView;
    @Bind(R.id.commentContentBox)//答案
    EditText commentContentBox;
    @Bind(R.id.teacherPhoto)
    CircleImageView teacherPhoto;
    @Bind(R.id.teacherName)
    TextView teacherName;
    @Bind(R.id.workDate)
    TextView workDate;
    @Bind(R.id.workText)   //作业内容
    TextView workText;
    @Bind(R.id.deadLine)  //截至时间
    TextView deadLine;
    @Bind(R.id.classTime)//课程课次
    TextView classTime;
    @Bind(R.id.commitView)
    LinearLayout commitView;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    @Bind(R.id.recordView)
    RecordVoiceView recordView;
    @Bind(R.id.askReaderView)
    RecordReaderVoiceView askReaderView;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;

    //作业类型
    private String workType;
    //作业内容实体
    private ChildWorkResponse.ResultBean.HomeWork homeWork;
    //作业图册地址
    private List<String> workPhotos = new ArrayList<>();
    /**
     * Shows the assignment's images, with a video thumbnail in front when the detail has a video;
     * it is created in initView.
     */
    private HomeWorkDetailAdapter workDetailAdapter;

    /**
     * Style passed both to the picker and to its image preview.
     */
    private int themeId = R.style.picture_default_style;
    /**
     * 最大选择数量
     */
    private int maxSelectNum = 9;
    /**
     * Backs the answer grid; the submit check and the upload both read its getList result.
     */
    private GridImageAdapter adapter;
    /**
     * Entries for the camera/gallery choice dialog; they are added only when that dialog is first
     * built.
     */
    List<SelectModel> list = new ArrayList<>();
    private SelectDialog<SelectModel> chooseDialog;

    //答案实体
    private String answer;
    //录音文件地址
    private String audioFile = null;
    //录音时长
    private long audioLength = 0;

    /**
     * The extras use the keys WORKTYPE and HOMEWORK, which onViewCreated reads back, so both
     * places must change together; homeWork travels as a Parcelable.
     */
    public static void startFrom(Activity activity, String workType, ChildWorkResponse.ResultBean.HomeWork homeWork) {
        Intent intent = new Intent(activity, HomeWorkEditActivity.class);
        intent.putExtra("WORKTYPE", workType);
        intent.putExtra("HOMEWORK", homeWork);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        workType = getIntent().getStringExtra("WORKTYPE");
        // homeWork must be present, because its id and student_id are dereferenced two lines below
        // and a missing extra throws there.
        homeWork = getIntent().getParcelableExtra("HOMEWORK");
        // initView must run first, because it creates both adapters that the listeners below are
        // attached to, including the detail adapter that refreshWorkDetails fills later.
        initView();
        _presenter.getHomeWorkDetail(homeWork.id, homeWork.student_id);
        workDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // workPhotos is read at click time, so after a detail with a video, position 0 is
                // the video thumbnail and position 1 is the first image.
                WorkPhotoViewActivity.startFrom(visitActivity(), workPhotos, position);
            }
        });
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard avoids indexing an empty list; position is used directly as an index
                // into selectList, the list handed to the adapter.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Only the three listed type values open a preview; any other value falls
                    // through the switch and the tap does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(HomeWorkEditActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(HomeWorkEditActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(HomeWorkEditActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    private void requestRecordPermissions() {
        // Code 5 ties this request to the two methods annotated with requestCode 5 below, which
        // the dispatcher in onRequestPermissionsResult invokes.
        PermissionRequester.build().attach(this)
                .permissions(PermissionChecker.Permissions.RECORD_STORAGE_WRITE_READ)
                .requestCode(5)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 5)
    public void onLocationPermissionGranted() {
    }


    /**
     * A denial only shows a toast; the screen stays open.
     */
    @PermissionDenied(requestCode = 5)
    public void onLocationPermissionDenied(String data) {
        toastMsg(R.string.toast_error_record_permission_denied);
    }

    public void initView() {
        // Permissions are asked for as soon as the view is set up, before the user reaches the
        // recorder.
        requestRecordPermissions();
        toolbar.getRightTextButton().setTextColor(getResources().getColor(R.color.white));

        // The answer grid has four columns and the same limit of nine items that the gallery
        // picker uses.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        //homework detail photo view
        GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 3);
        recycleViewWork.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the grid of the assignment's images moves with the outer
        // scroller instead of scrolling on its own.
        recycleViewWork.setNestedScrollingEnabled(false);
        workDetailAdapter = new HomeWorkDetailAdapter();
        recycleViewWork.setAdapter(workDetailAdapter);

        initListener();
    }

    /**
     * Wires the submit button and the recorder callback; clicks pass through RxExt.clickThrottle
     * before any checks run.
     */
    protected void initListener() {
        //提交答案
        addViewSubscription(RxView.clicks(toolbar.getRightTextButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // answer is captured here and read later by the dialog's confirm handler,
                        // so the uploaded text is what the box held when submit was pressed.
                        answer = commentContentBox.getText().toString().trim();
                        List<LocalMedia> medias = adapter.getList();
                        // An active recording blocks submit before anything else is checked,
                        // because audioFile is only set once a recording finishes. Otherwise
                        // submit needs at least one of these: trimmed text, a media item, or a
                        // finished recording (audioFile is null until then). For example, text of
                        // only spaces plus one picked photo passes, because the media list is not
                        // empty.
                        if (recordView.isRecoreing()) {
                            toastMsg("录音中,请结束录音后提交");
                        } else if (TextUtils.isEmpty(answer) && medias.isEmpty() && audioFile == null) {
                            toastMsg("请输入作业内容");
                        } else {
                            displayUploadDialog();
                        }
                    }
                }));
        //获取录音
        recordView.setRecordVoiceListener(new RecordVoiceView.RecordVoiceListener() {
            @Override
            public void onFinishRecord(long length, String timeLength, String finallyFileEncodePath) {
                // A later recording overwrites the earlier path and length, so only the last one
                // is uploaded.
                audioFile = finallyFileEncodePath;
                audioLength = length;
            }
        });
    }


    @Override
    public void refreshWorkDetails(ChildWorkDetailsResponse.ResultBean.WorkDetail workDetail) {
        scroller.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // workPhotos now refers to the response's own image list, so the video thumbnail added
        // below goes into that list.
        workPhotos = workDetail.imgs;
        GlideUtil.load(ParentApplication.getContext(), workDetail.avatar, teacherPhoto, new RequestOptions()
                .placeholder(R.mipmap.ic_default_teacher).error(R.mipmap.ic_default_teacher));
        teacherName.setText(workDetail.teacher_name);
        deadLine.setText("截止时间：" + workDetail.deadline);
        workText.setText(workDetail.content);
        classTime.setText("课程课次：" + workDetail.lesson);
        if (workDetail.video != null) {
            // Long.parseLong needs the duration string to be a plain number; anything else throws
            // NumberFormatException.
            workDetailAdapter.setVideoDuration(Long.parseLong(workDetail.video.duration));
            // Inserting at index 0 puts the video first: imgs [a, b] becomes [thumbnail, a, b].
            workPhotos.add(0, UOSS.getInstance().getVideoImage(workDetail.video.url));
        }
        // The teacher's voice player is shown only when the detail carries audio and is hidden
        // otherwise.
        if (workDetail.audio != null) {
            askReaderView.setLength(workDetail.audio.duration);
            askReaderView.setPath(workDetail.audio.url, StorageType.TYPE_AUDIO, askReaderView, this);
            askReaderView.setVisibility(View.VISIBLE);
        } else {
            askReaderView.setVisibility(View.GONE);
        }
        // The grid is refreshed last so that it sees the list with the thumbnail already inserted.
        workDetailAdapter.refresh(workPhotos);

    }

    @Override
    public void displayErrorPage() {
        // The reverse of refreshWorkDetails: the content scroller hides and the empty layout shows
        // its error state.
        scroller.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both players are stopped so that audio does not keep playing while the screen is in the
        // background.
        askReaderView.stopPlay();
        recordView.stopPlay();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the question player is released here; the null check skips it when the field is
        // unset.
        if(askReaderView!=null) askReaderView.destory();
    }

    @Override
    protected HomeWorkEditPresenter createPresenter() {
        return new HomeWorkEditPresenter();
    }




    /**
     * Passed to the picker as its preselection; onActivityResult replaces it with a new list and
     * hands that list to the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Set just before the camera or gallery is launched, so that onActivityResult knows whether
     * the result already includes earlier picks.
     */
    private boolean fromCamera;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; a cancelled pick leaves selectList unchanged.
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                if (resultCode == RESULT_OK) {
                    // The gallery gets selectList as its preselection, so its result holds both
                    // the earlier picks and the new ones. The camera's holds only the new photo.
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    // For example, with two earlier photos the camera returns one new photo, and
                    // prepending the two gives three items. The gallery already returns all three.
                    if (fromCamera) {
                        result.addAll(0, selectList);
                    }
                    selectList = result;
                    // Items are put into LocalMedia's natural order, so the grid order may differ
                    // from the order they were picked in.
                    Collections.sort(selectList);
                    for (LocalMedia media : selectList) {
                        Log.i("xyz:getPath-----》", media.getPath());
                    }
                    // setList is needed because selectList now refers to a new list, not the one
                    // the adapter held.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * The dialog and its two entries are built only on the first tap and reused after that, so
     * list never gains duplicate entries. The button listener is attached again on every tap.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //弹出底部选项
            if (chooseDialog == null) {
                //相机
                SelectModel camera = new SelectModel(0, "相机");
                SelectModel cameraRoll = new SelectModel(1, "从相册选择");
                list.add(camera);
                list.add(cameraRoll);
                chooseDialog = new SelectDialog.Builder<SelectModel>(HomeWorkEditActivity.this)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(HomeWorkEditActivity.this, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
            }
            chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                @Override
                public void onDismissListener(View parent, int tag) {

                }

                @Override
                public void onSureListener(View parent, SelectModel model) {
                    // Id 0 opens the camera and id 1 the gallery, matching the two models built
                    // above.
                    if (model.getId() == 0) {
                        photo();
                    }
                    if (model.getId() == 1) {
                        takePhotoLib();
                    }
                }

                @Override
                public void onDiscardListener(View parent) {

                }
            });
            chooseDialog.show(getWindow().getDecorView());
        }
    };

    @Override
    public void takeSuccess(TResult result) {
    }

    //从相册获取
    public void takePhotoLib() {
        // Cleared so that onActivityResult takes the gallery result as the whole selection.
        fromCamera = false;
        // Passing selectList as selectionMedia opens the gallery with the earlier picks already
        // selected, which is why its result can replace selectList outright.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .videoQuality(0)
                .recordVideoSecond(30)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void photo() {
        // Set so that onActivityResult prepends the earlier picks to the camera's new photo.
        fromCamera = true;
        // The camera opens for still images only. It uses the same request code as the gallery, so
        // fromCamera is the only thing that tells the two results apart.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(2)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectList)
                .previewEggs(false)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .videoQuality(0)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This callback, like displayEmptyPage and displayNoMoreTip below, needs no action on this
     * screen.
     */
    @Override
    public void refreshCompleted() {

    }


    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void showToastMsg(String msg) {
        toastMsg(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_edit;
    }
    //提示
    public void displayUploadDialog() {
        new SimpleTipDialog.Builder().attach(visitActivity())
                .tipMsg("确定提交作业答案?")
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override public void onDismiss(DialogInterface dialog) { }
                    @Override public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override public void onRightClick(DialogInterface dialog) {
                        // The progress dialog appears before the upload starts; audioFile is null
                        // and audioLength is zero when nothing was recorded.
                        processingDialog();
                        _presenter.uploadFile(answer, homeWork.student_id, homeWork.id, adapter.getList(), audioFile, audioLength);
                        dialog.dismiss();
                    }
                }).create().show();
    }
    @Override
    public void uploadSuccess() {
        // After a successful upload, the work type is posted on RxBus for other listeners, and
        // then this screen closes.
        toastMsg("作业提交成功");
        RxBus.post(new WorkUploadSuccessEvent(workType));
        finish();
    }

}
