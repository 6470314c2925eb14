/*
 * Feedback screen where the user types text, attaches images, and submits both. onViewCreated
 * builds the image grid and the throttled submit button. Tapping the grid's add tile opens a
 * chooser that starts either the camera or the gallery picker; the picker result comes back in
 * onActivityResult, which rebuilds selectList and gives it to the adapter. The fromCamera flag is
 * set just before each launch and tells onActivityResult how to merge the result. Submitting needs
 * text or at least one image, then a confirm dialog passes both to the presenter, which reports
 * back through uploadSuccess, showToastMsg and displayErrorPage.
 */
package com.renteto.parents.x.ui.homepage.activity;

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
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.homework.ui.adapter.FullyGridLayoutManager;
import com.renteto.parents.x.homework.ui.adapter.GridImageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.FeedBackPresenter;
import com.renteto.parents.x.ui.homepage.view.FeedBackView;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.selectdialog.BaseNoticeWindow;
import com.renteto.parents.x.widget.selectdialog.SelectDialog;
import com.renteto.parents.x.widget.selectdialog.model.SelectModel;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;
import com.jakewharton.rxbinding.view.RxView;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * _presenter, toastMsg, processingDialog, visitActivity and addViewSubscription are not declared
 * in this class, so they come from the base class.
 */
public class FeedBackActivity extends BaseTakePhotoAvtivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    /**
     * The bound fields are null until FeedBackActivity$$ViewBinder.bind runs and after unbind, so
     * only touch them in between.
     */
    @Bind(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @Bind(R.id.commentContentBox)
    EditText commentContentBox;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.scroller)
    FixedScrollView scroller;
    @Bind(R.id.tvCommit)
    TextView tvCommit;

    /**
     * The same picker theme is used by both pickers and by the image preview in onViewCreated.
     */
    private int themeId = R.style.picture_default_style;
    /**
     * Caps both the grid adapter and the gallery picker at six; the camera launch in photo passes
     * its own limit of 9.
     */
    private int maxSelectNum = 6;
    private SelectDialog<SelectModel> chooseDialog;
    private GridImageAdapter adapter;
    /**
     * The chooser's options, added only while chooseDialog is still null, so the list holds two
     * entries and does not grow on later taps.
     */
    List<SelectModel> list = new ArrayList<>();
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            // The dialog is built on the first tap and reused after that. Option id 0 is the
            // camera and id 1 is the gallery, matching the checks in onSureListener.
            if (chooseDialog == null) {
                SelectModel model1 = new SelectModel(0, "相机");
                SelectModel model2 = new SelectModel(1, "从相册选择");
                list.add(model1);
                list.add(model2);
                chooseDialog = new SelectDialog.Builder<SelectModel>(FeedBackActivity.this)
                        .setDataList(list)
                        .setButtonColor(ContextCompat.getColor(FeedBackActivity.this, R.color.color_037cff))
                        .setButtonSize(14)
                        .setLastButtonSize(14)
                        .setTitleText("图片选择")
                        .build();
            }
            // The button listener is set again on every tap, replacing the previous one on the
            // same dialog.
            chooseDialog.setButtonListener(new BaseNoticeWindow.OnButtonListener() {
                @Override
                public void onSureListener(View view, SelectModel selectModel) {
                    // Each branch launches a picker that sets fromCamera before opening, so
                    // onActivityResult knows where the result came from.
                    if (selectModel.getId() == 0) {
                        photo();

                    }
                    if (selectModel.getId() == 1) {
                        takePhotoLib();
                    }
                }

                @Override
                public void onDiscardListener(View view) {

                }

                @Override
                public void onDismissListener(View view, int cause) {

                }
            });
            chooseDialog.show(getWindow().getDecorView());
        }
    };
    /**
     * The current selection: the adapter shows it, both pickers receive it through selectionMedia,
     * and item clicks index into it. onActivityResult replaces this reference, so the adapter must
     * be handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private boolean fromCamera;
    /**
     * The trimmed text captured when submit is tapped; the confirm dialog's right button sends
     * this value, not the box's later content.
     */
    private String answer;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected void onViewCreated() {
        initView();
        // The adapter must already exist here, so initView has to run first. The position is used
        // as an index into selectList, which works because the adapter was given the same list.
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // Any mediaType other than the three cases matches no case, so nothing is
                    // previewed.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedBackActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * Request code 0x05 ties requestRecordPermissions to this handler and the denied handler
     * below; a grant needs no extra action.
     */
    @PermissionGranted(requestCode = 0x05)
    public void onLocationPermissionGranted() {
    }

    @PermissionDenied(requestCode = 0x05)
    public void onLocationPermissionDenied(String deniedPermission) {
        // A denial only shows a toast; the screen stays open and the pickers can still be
        // launched.
        toastMsg(R.string.toast_error_record_permission_denied);
    }

    private void requestRecordPermissions() {
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.RECORD_STORAGE_WRITE_READ)
                .requestCode(0x05)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionDispatcher, which matches the request code against the
        // annotated handlers above.
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The order matters: the permission request starts first, then the adapter is created before
     * onViewCreated attaches its click listener, and the submit listener is wired last.
     */
    public void initView() {
        //动态设置权限
        requestRecordPermissions();
        // Four columns, matching the gallery's imageSpanCount of 4.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // The adapter gets the selectList instance itself, not a copy.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        initListener();
    }

    protected void initListener() {
        // Taps pass through RxExt's click throttle before reaching call. The subscription is
        // registered through addViewSubscription, which is inherited.
        addViewSubscription(RxView.clicks(tvCommit).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                answer = commentContentBox.getText().toString().trim();
                // The images are read from the adapter's list, which is the list last given in
                // setList.
                List<LocalMedia> list=adapter.getList();
                // Only rejects when both the text and the images are empty. For example, blank
                // text with one image passes and goes on to the confirm dialog.
                if (TextUtils.isEmpty(answer)&&list.isEmpty()) {
                    toastMsg("请输入反馈内容");
                    return;
                }
                displayUploadDialog();
            }
        }));
    }

    @Override
    public void displayEmptyPage() {

    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayErrorPage() {
        // The form is hidden so that only the error page is visible.
        scroller.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the selection stays as it was.
        if (resultCode == RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST) {
            // A gallery result replaces the whole selection, since the picker was given the current
            // selection and previously chosen images come back in it. A camera result holds only the
            // new photo, so it is added to the current selection. Sorting uses LocalMedia's own
            // ordering.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (fromCamera) {
                // Worked example: with selectList [a, b] and a camera result [c], result becomes
                // [a, b, c] before sorting; for a gallery result it would stay as returned.
                result.addAll(0, selectList);
            }
            selectList=result;
            Collections.sort(selectList);

            for (LocalMedia media : selectList) {
                Log.i("feedback:getPath-----》", media.getPath());
            }
            // selectList now points to a new list, so without setList the adapter and item clicks
            // would keep using the old one.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();

        }
    }

    public void takePhotoLib() {
        // Cleared before launching so that onActivityResult treats the result as the full new
        // selection.
        fromCamera = false;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(30)//视频秒数
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code

    }

    /**
     * 拍照
     */
    @Override
    public void photo() {
        // Set before launching so that onActivityResult adds the new photo to the existing
        // selection instead of replacing it.
        fromCamera = true;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
 /**
  * Confirmation step between a valid submit tap and the upload; touching outside the dialog does
  * not close it.
  */
 public void displayUploadDialog(){
     new SimpleTipDialog.Builder()
             .attach(visitActivity())
             .tipMsg("确定提交反馈意见?")
             .title("提示")
             .leftButtonText("取消")
             .rightButtonText("确定")
             .canceledOnTouchOutSide(false)
             .delegate(new SimpleTipDialog.Delegate() {
                 @Override
                 public void onLeftClick(DialogInterface dialog) {
                     dialog.dismiss();
                 }

                 @Override
                 public void onRightClick(DialogInterface dialog) {
                     // The progress dialog is shown before the upload starts. The upload sends the
                     // text captured at tap time and the adapter's current image list.
                     processingDialog();
                     _presenter.uploadFile(answer,adapter.getList());
                     dialog.dismiss();

                 }

                 @Override
                 public void onDismiss(DialogInterface dialog) {

                 }
             })
             .create()
             .show();
 }
    @Override
    public void uploadSuccess() {
        // Closes the screen after a successful upload, so the entered text and images are
        // discarded.
        toastMsg("提交成功");
        finish();
     }

    @Override
    public void showToastMsg(String msg) {
        // Lets the presenter show its messages through the base class toast.
        toastMsg(msg);
    }

    @Override
    public void takeSuccess(TResult result) {

    }

    @Override
    protected int getLayoutId() {
        // The layout whose views FeedBackActivity$$ViewBinder binds by id.
        return R.layout.activity_feed_back;
    }
}
