/*
 * A profile screen that shows the logged-in user's avatar, user name, real name, sex, birthday,
 * address, industry and phone, all read from RenteToParent. Tapping a row either opens a separate
 * editor activity or shows a picker: a birthday TimePickerView, a sex popup, or a photo popup. The
 * photo popup either captures through TakePhoto or picks from the gallery through PictureSelector.
 * Picker results go to PersonInfoPresenter through updateUserBirthday, updateUserSex and
 * updateUserHead. The rows are redrawn from RenteToParent on every onResume and whenever
 * refreshPerson is called, so edits made in other activities show on return.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.ui.SexSelectorPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.presenter.PersonInfoPresenter;
import com.renteto.parents.x.ui.mine.view.PersonInfoView;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 */

public class PersonInfoActivity extends BaseTakePhotoAvtivity<PersonInfoView, PersonInfoPresenter> implements PersonInfoView {
    @Bind(R.id.personHead)
    CircleImageView personHead;
    @Bind(R.id.personName)
    TextView personName;
    @Bind(R.id.personRealName)
    TextView personRealName;
    @Bind(R.id.personSex)
    TextView personSex;
    @Bind(R.id.personBirthday)
    TextView personBirthday;
    @Bind(R.id.personAddress)
    TextView personAddress;
    @Bind(R.id.personTrade)
    TextView personTrade;
    @Bind(R.id.mobilePhone)
    TextView mobilePhone;

    /**
     * When the user is not logged in, this opens LoginActivity instead. The Target it passes
     * carries this class and the caller's class name.
     */
    public static void startFrom(Activity activity) {
        if (RenteToParent.hasLogined()) {
            activity.startActivity(new Intent(activity, PersonInfoActivity.class));
        } else {
            LoginActivity.Target target = new LoginActivity.Target<>();
            target.arguments = activity.getClass().getName();
            target.target = PersonInfoActivity.class;
            LoginActivity.startFrom(activity, target);
        }
    }

    /**
     * Assigned from getTakePhoto only when the camera option is chosen.
     */
    private TakePhoto takePhoto;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    /**
     * Holds the last gallery result. It is passed back to PictureSelector as media already
     * selected, and each CHOOSE_REQUEST result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private TimePickerView timePickerView;

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected void onViewCreated() {
        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // Offers years from 1900 through the current year.
        timePickerView.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        try {
            // If the stored birthday cannot be parsed in the yyyy_MM_dd format, any exception
            // falls back to the current date as the initial selection.
            timePickerView.setTime(DateFormatter.format(RenteToParent.birthday(), DateFormatter.Formatter.yyyy_MM_dd));
        } catch (Exception e) {
            timePickerView.setTime(new Date());
        }
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Only hands the date to the presenter. The row text changes when
                // displayPersonInfo runs again.
                _presenter.updateUserBirthday(date);
            }
        });
        // The phone is set once here and is not part of displayPersonInfo, because there is no row
        // for editing it.
        mobilePhone.setText(RenteToParent.phone());
    }

    /**
     * Every field is read from RenteToParent. A failed avatar load shows user_avatar instead.
     */
    private void displayPersonInfo() {
        GlideUtil.load(ParentApplication.getContext(),RenteToParent.avatar(), personHead, new RequestOptions()
                .error(R.mipmap.user_avatar));
        personName.setText(RenteToParent.userName());
        personRealName.setText(RenteToParent.name());
        // A sex code of 1 shows 男, and every other value shows 女. The sex popup maps codes the
        // same way.
        personSex.setText(RenteToParent.sex() == 1 ? "男" : "女");
        personBirthday.setText(RenteToParent.birthday());
        personAddress.setText(RenteToParent.address());
        personTrade.setText(RenteToParent.industry());
    }

    @Override
    protected void onResume() {
        super.onResume();
        displayPersonInfo();
    }

    @OnClick({R.id.personAddressContainer, R.id.personBirthdayContainer, R.id.personHeadContainer, R.id.personNameContainer, R.id.personRealNameContainer, R.id.personSexContainer, R.id.personTradeContainer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personAddressContainer:
                // Address editing continues in ProvinceSelectorActivity.
                ProvinceSelectorActivity.startFrom(this);
                break;
            case R.id.personBirthdayContainer:
                displayTimePickerWindow();
                break;
            case R.id.personHeadContainer:
                displayPhotoSelectorWindow(view);
                break;
            case R.id.personNameContainer:
                EditUserNameActivity.startFrom(this);
                break;
            case R.id.personRealNameContainer:
                EditRealNameActivity.startFrom(this);
                break;
            case R.id.personSexContainer:
                displaySexSelectorPopupWindow(view);
                break;
            case R.id.personTradeContainer:
                TradesActivity.startFrom(this);
                break;
        }
    }

    private void displayTimePickerWindow() {
        timePickerView.show();
    }

    private void displaySexSelectorPopupWindow(View view) {
        // Built on first use and then reused. Its delegate passes the chosen sex to the presenter.
        if (sexSelectorPopupWindow == null) {
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), RenteToParent.sex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    _presenter.updateUserSex(sex);
                }
            });
        }
        // Returns early if the popup is already open, so a second tap does not show it again.
        if (sexSelectorPopupWindow.isShowing()) return;
        // Resets the preselected sex on every show, because the cached popup would otherwise keep
        // the value it was built with.
        sexSelectorPopupWindow.setSex(RenteToParent.sex() == 1 ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
        sexSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void displayPhotoSelectorWindow(View view) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                @Override
                public void takePhoto() {
                    takePhoto = getTakePhoto();
                    //裁剪图片file
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    // Each capture gets a new path, because the file name is the current time in
                    // milliseconds. mkdirs creates the temp folder on first use.
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    //给相机设置一些属性
                    configCompress(takePhoto);
                    configTakePhotoOption(takePhoto);

                    // Compression and options are configured before the capture starts. The
                    // cropped, compressed result arrives through takeSuccess.
                    getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                }

                @Override
                public void openAlbum() {
                    // Opens single-image selection with a 1:1 crop and compression. The result
                    // returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(PersonInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .selectionMode(PictureConfig.SINGLE)
                            .previewImage(true)//是否可预览图片
                            .isCamera(false)//是否显示拍照按钮
                            .isZoomAnim(true)
                            .enableCrop(true)//是否裁剪
                            .compress(true)//是否压缩
                            .synOrAsy(true)//同步或异步压缩
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)//裁剪比例
                            .hideBottomControls(true)
                            .isGif(false)//是否显示gif
                            .freeStyleCropEnabled(true)//裁剪框是否可以拉伸
                            .circleDimmedLayer(false)//裁剪头像框
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .openClickSound(false)//是否开启点击声音
                            .selectionMedia(selectList)//是否传入已选图片
                            .minimumCompressSize(100)//小于100kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult
                }
            });
        }
        if (photoSelectorPopupWindow.isShowing()) return;
        photoSelectorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancel, are ignored after super has been called.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // In SINGLE selection mode the list holds at most one item, so each pick
                    // produces at most one avatar update. Items without a compress path are
                    // dropped in displayPhotos.
                    for (LocalMedia media : selectList) {
                        displayPhotos(media.getCompressPath());
                    }
                    break;
            }
        }
    }


    /**
     * 裁剪参数
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to 800 by 800 pixels. setWithOwnCrop selects TakePhoto's own cropper.
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);

        return builder.create();
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // maxSize is 102400 bytes, which is 100 KB. The max pixel is the larger of width and
        // height, here 800, and the raw file is kept.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = false;
        boolean enableRawFile = true;
        CompressConfig config;
        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        // Passing false for showProgressBar means compression runs without a progress dialog.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private void displayPhotos(String path) {
        // A null or empty path is ignored. Any other path goes to updateUserHead as the new
        // avatar.
        if (!TextUtils.isEmpty(path)) {
            _presenter.updateUserHead(path);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // The camera path ends here, using the compressed path of the captured and cropped image.
        displayPhotos(result.getImage().getCompressPath());
    }

    @Override
    public void refreshPerson() {
        // Called through PersonInfoView, and redraws every row except the phone from
        // RenteToParent.
        displayPersonInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }
}
