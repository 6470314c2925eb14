/*
 * Collects a new child's profile through a form of tappable rows, each of which opens a popup, a
 * picker, the camera or album, or another editing activity. Every result is written into two
 * shared accumulators: the upload builder params and the childInfoBean, and the matching row's
 * TextView is updated. Editing activities report back through onActivityResult, keyed by request
 * code and then result code; camera shots arrive in takeSuccess and album picks in the
 * CHOOSE_REQUEST case, and both go through displayPhotos. Tapping the add button hands both
 * accumulators to the presenter, and the presenter's success call lands in setSuccessResult, which
 * either opens the main screen or returns a result depending on the first-add flag.
 */
package com.renteto.parents.x.student.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renteto.parents.api.params.AddStudentParams;
import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.bean.ChildInfoBean;
import com.renteto.parents.x.student.presenter.AddChildPresenter;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.student.view.AddChildView;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.Initialize;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.bigkoo.pickerview.OptionsPickerView;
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
 * 添加孩子
 */
public class AddChildActivity extends BaseTakePhotoAvtivity<AddChildView, AddChildPresenter> implements AddChildView {
    //头像
    CircleImageView childHead;
    //    孩子名字
    TextView childName;
    //    孩子性别
    TextView childSex;
    //    孩子生日
    TextView personBirthday;
    //    孩子关系
    TextView childRelation;
    //    孩子学校
    TextView childSchool;
    //    孩子电话
    TextView phone;
    //    孩子监护人
    TextView guardian;
    //    孩子所在地区（省-市-区）
    TextView childAddress;
    //    孩子 address详细地址 街道门牌号等等
    TextView details;
    /**
     * Grade and class rows; the grade text is copied into childInfoBean as well as params, while
     * the class only reaches params.
     */
    TextView childGrade;
    TextView childClass;

    /**
     * Read from the "ISFIRSTADD" extra in onViewCreated; it decides whether setSuccessResult opens
     * the main screen or returns a result to the caller.
     */
    private boolean isFirstAdd = false;

    @Override
    public boolean providerIsFirst() {
        // Exposes the first-add flag through the AddChildView interface, so it reflects the
        // launching intent only after onViewCreated has run.
        return isFirstAdd;
    }

    /**
     * The popups below are built lazily on first use and then reused, so their listeners and
     * constructor arguments are fixed by the first tap.
     */
    private OptionsPickerView<String> gradesPickersWindow;
    private RelationSelectorPopupWindow relationSelectorPopupWindow;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private TimePickerView timePickerView;
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private TakePhoto takePhoto;
    public static final int REQUEST_CODE = 17;
    // 上传参数
    private AddStudentParams.Builder params = new AddStudentParams.Builder();
    // 孩子信息
    private ChildInfoBean childInfoBean = new ChildInfoBean();

    /**
     * Launches in first-add mode when asked; on success this path initializes push and moves on to
     * MainActivity instead of returning a result.
     */
    public static void startFrom(Activity sourceActivity, boolean isFirstAdd) {
        Intent intent = new Intent(sourceActivity, AddChildActivity.class);
        intent.putExtra("ISFIRSTADD", isFirstAdd);
        LauncherManager.launcher.launch(sourceActivity, intent);
    }

    /**
     * Sets no "ISFIRSTADD" extra, so the flag defaults to false and a successful add ends with
     * RESULT_CODE_ADD_CHILD_SUCCESS for this request code.
     */
    public static void startForResultFrom(Activity sourceActivity) {
        Intent intent = new Intent(sourceActivity, AddChildActivity.class);
        sourceActivity.startActivityForResult(intent, Constants.REQUEST_CODE_ADD_CHILD);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected AddChildPresenter createPresenter() {
        return new AddChildPresenter();
    }

    @Override
    protected void onViewCreated() {
        // Must be read here before any click can reach setSuccessResult, since the field starts as
        // false.
        this.isFirstAdd = getIntent().getBooleanExtra("ISFIRSTADD", false);
        childHead = findViewById(R.id.childHead);
        childName = findViewById(R.id.childName);
        childSex = findViewById(R.id.childSex);
        personBirthday = findViewById(R.id.personBirthday);
        childRelation = findViewById(R.id.childRelation);
        childSchool = findViewById(R.id.childSchool);
        phone = findViewById(R.id.phone);
        guardian = findViewById(R.id.guardian);
        details = findViewById(R.id.details);
        childGrade = findViewById(R.id.childGrade);
        childClass = findViewById(R.id.childClass);
        childAddress = findViewById(R.id.childAddress);
        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // Limits birthdays to the last thirty years: if the current year is Y, years Y-30 through
        // Y can be picked, and with cyclic scrolling off the wheel stops at both ends.
        timePickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        timePickerView.setTime(new Date());
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The same yyyy_MM_dd string goes to the upload params and to the row, so what the
                // user sees is exactly what is sent.
                params.birthday(DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd));
                personBirthday.setText(DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd));
            }
        });
        // Listeners go on the row containers rather than the inner TextViews, so tapping anywhere
        // on a row opens its editor.
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
        findViewById(R.id.childClassContainer).setOnClickListener(clickListener);
        findViewById(R.id.childAddressContainer).setOnClickListener(clickListener);
        findViewById(R.id.addressDetailContainer).setOnClickListener(clickListener);
    }

    /**
     * Every branch tests the id on its own with no else; only one id matches a given view, so each
     * click triggers at most one action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.childHeadContainer) {
                displayPhotoSelectorWindow(view);
            }
            if (view.getId() == R.id.childNameContainer) {
                EditChildNameActivity.startFrom(visitActivity(), true);
            }
            if (view.getId() == R.id.details) {
                EditChildDetailsActivity.startFrom(visitActivity(), true);
            }
            if (view.getId() == R.id.childSexContainer) {
                displaySexSelectorPopupWindow(view);
            }
            if (view.getId() == R.id.childBirthdayContainer) {
                displayBirthdayView();
            }
            if (view.getId() == R.id.childRelationContainer) {
                displayRelationSelectorPopupWindow(view);
            }
            // Nothing is checked here; whatever the builder and bean hold at this moment is handed
            // to the presenter.
            if (view.getId() == R.id.addChild) {
                _presenter.addChild(params, childInfoBean);
            }
            if (view.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startFrom(visitActivity(), true);
            }
            if (view.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.startFrom(visitActivity(), true);
            }
            if (view.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.startFrom(visitActivity(), true);
            }
            if (view.getId() == R.id.childAddressContainer) {
                HopeArtProvinceActivity.startFrom(visitActivity());
            }
            if (view.getId() == R.id.addressDetailContainer) {
                EditChildDetailsActivity.startFrom(visitActivity(), true);
            }
            // Grade and class open the same selector with different second arguments;
            // onActivityResult tells the two answers apart by result code under the one
            // REQUEST_CODE_EDIT_CHILD_GRADE case.
            if (view.getId() == R.id.childGradeContainer) {
                GradeSelectActivity.startFrom(visitActivity(), Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS, 2, true);
            }
            if (view.getId() == R.id.childClassContainer) {
                GradeSelectActivity.startFrom(visitActivity(), Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS, 1, true);
            }
        }
    };

    private void displayRelationSelectorPopupWindow(View view) {
        if (relationSelectorPopupWindow == null) {
            // The popup starts on the relation with code 1, and the chosen code is sent as a
            // string, e.g. code 2 becomes "2".
            relationSelectorPopupWindow = new RelationSelectorPopupWindow(visitActivity(), new RelationSelectorPopupWindow.RelationSelectedDelegate() {
                @Override
                public void onRelationSelected(Relation relation) {
                    params.relation("" + relation.getCode());
                    childRelation.setText(relation.getName());
                }
            }, RelationFactory.createRelationByCode(1));
        }
        // Guards against stacking a second show of the same window when the row is tapped while it
        // is already open.
        if (relationSelectorPopupWindow.isShowing()) return;
        relationSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * This list is passed back to the album picker through selectionMedia, so the previous pick
     * shows as selected. It is replaced on each result in case PictureConfig.CHOOSE_REQUEST.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    private void displayPhotoSelectorWindow(View view) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                @Override
                public void takePhoto() {
                    photo();
                }

                @Override
                public void openAlbum() {
                    // Single-image album pick with a square crop and compression; the result comes
                    // back through onActivityResult under PictureConfig.CHOOSE_REQUEST, not
                    // through takeSuccess.
                    PictureSelector.create(AddChildActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .selectionMode(1)
                            .previewImage(true)
                            .isCamera(false)
                            .isZoomAnim(true)
                            .enableCrop(true)
                            .compress(true)
                            .synOrAsy(true)
                            .glideOverride(160, 160)
                            .withAspectRatio(1, 1)
                            .hideBottomControls(true)
                            .isGif(false)
                            .freeStyleCropEnabled(true)
                            .circleDimmedLayer(false)
                            .showCropFrame(true)
                            .showCropGrid(true)
                            .openClickSound(false)
                            .selectionMedia(selectList)
                            .minimumCompressSize(100)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            });
        }
        if (photoSelectorPopupWindow.isShowing()) return;
        photoSelectorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void photo() {
        // Capture path: the shot is written to a timestamped file under external storage's temp
        // folder, then cropped and compressed, and the result arrives in takeSuccess.
        takePhoto = getTakePhoto();
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use, since the capture cannot write into a directory
        // that does not exist.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and options are applied to the TakePhoto instance before the capture call so
        // they take effect for this shot.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // Crops to 800 by 800 pixels, which matches the 800-pixel limit set in configCompress.
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // Caps the output at 100 * 1024 = 102400 in size and 800 pixels on the long side, and
        // keeps the raw file alongside the compressed one.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    private void displaySexSelectorPopupWindow(View view) {
        if (sexSelectorPopupWindow == null) {
            // Created once with Male as the start value; the code goes to params as a string while
            // the tag goes to the bean and the row.
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), SexSelectorPopupWindow.Sex.Male, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    params.sex("" + sex.getCode());
                    childInfoBean.setChildSex(sex.getTag());
                    childSex.setText(sex.getTag());
                }
            });
        }
        if (sexSelectorPopupWindow.isShowing()) return;
        // Resets the popup to Male on every open, so a previous choice is not shown as
        // preselected.
        sexSelectorPopupWindow.setSex(SexSelectorPopupWindow.Sex.Male);
        sexSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void displayBirthdayView() {
        timePickerView.show();
    }

    private void displayPhotos(final String photoPath) {
        // Empty or null paths are ignored, leaving any earlier avatar in place.
        if (!TextUtils.isEmpty(photoPath)) {
            // Posts to the UI thread so the view update is safe whichever thread delivered the
            // photo result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    params.avatar(photoPath);
                    childInfoBean.setAvatar(photoPath);
                    GlideUtil.load(ParentApplication.getContext(), "file://" + photoPath, childHead, new RequestOptions().error(R.mipmap.ic_default_child));
                }
            });
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed copy's path rather than the raw capture.
        displayPhotos(result.getImage().getCompressPath());
    }

    @Override
    public void providerArea(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County county) {

        // Missing parts become empty strings: a province named A with no city or county shows as
        // "A--" and sends empty city and county ids.
        String provinceName = province == null ? "" : province.name;
        String cityName = city == null ? "" : city.name;
        String countyName = county == null ? "" : county.name;
        childAddress.setText(provinceName + "-" + cityName + "-" + countyName);

        params.provinceId(province == null ? "" : province.id);
        params.cityId(city == null ? "" : city.id);
        params.countyId(county == null ? "" : county.id);

        // The bean receives the same dash-joined text as the row, not the ids.
        childInfoBean.setChildArea(provinceName + "-" + cityName + "-" + countyName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case checks both the result code and non-null data before reading extras, so a
        // cancelled editor leaves the earlier value untouched.
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_NAME:
                //孩子姓名
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_NAME_SUCCESS) {
                    if (data != null) {
                        String childName = data.getStringExtra("CHILD_NAME");
                        params.name(childName);
                        childInfoBean.setChildName(childName);
                        // this. is needed because the local String childName hides the TextView
                        // field of the same name.
                        this.childName.setText(childName);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS:
                //孩子详细地址
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS) {
                    if (data != null) {
                        String childAddress = data.getStringExtra("CHILD_DETAILS");
                        // The detailed address goes to params and the row only; childInfoBean is
                        // not updated for it.
                        params.address(childAddress);
                        details.setText(childAddress);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL:
                //孩子学校名称
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS) {
                    if (data != null) {
                        String childSchool = data.getStringExtra("CHILD_SCHOOL");
                        String childSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                        // School name and id are stored as a pair; the
                        // REQUEST_CODE_EDIT_CHILD_DETAILS case writes the same two fields, so
                        // whichever returns last wins.
                        params.studentSchoolName(childSchool);
                        params.studentSchoolId(childSchoolId);
                        this.childSchool.setText(childSchool);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_PHONE:
                //电话
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS) {
                    if (data != null) {
                        String phoneNumber = data.getStringExtra("CHILD_PHONE");
                        params.telephone(phoneNumber);
                        phone.setText(phoneNumber);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME:
                //孩子负责人名称
                if (resultCode == Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS) {
                    if (data != null) {
                        String guardianName = data.getStringExtra("CHILD_GUARDIAN_NAME");
                        // The guardian name is sent as the contacter field.
                        params.contacter(guardianName);
                        guardian.setText(guardianName);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE:
                //孩子年级
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS) {
                    if (data != null) {
                        String childGrade = data.getStringExtra("CHILD_GRADE");
                        String childGradeId = data.getStringExtra("CHILD_GRADE_ID");
                        // Grade sets both the id and the display name in params, plus the bean and
                        // the row.
                        params.studentSchoolGradeId(childGradeId);
                        params.grade(childGrade);
                        this.childInfoBean.setChildGrade(childGrade);
                        this.childGrade.setText(childGrade);
                    }
                } else if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS) {
                    //孩子班级
                    if (data != null) {
                        String childClass = data.getStringExtra("CHILD_CLASS");
                        String classId = data.getStringExtra("CHILD_CLASS_ID");
                        // Class stores only its id in params; the name is shown on the row but not
                        // sent.
                        params.studentSchoolClassId(classId);
                        this.childClass.setText(childClass);
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_DETAILS:
                //孩子学校具体名称
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_DETAILS_SUCCESS) {
                    if (data != null) {
                        String childSchool = data.getStringExtra("CHILD_DETAILS");
                        String schoolId = data.getStringExtra("CHILD_DETAILS_ID");
                        // Reads its name from the "CHILD_DETAILS" extra and its id from
                        // "CHILD_DETAILS_ID", and overwrites the school fields set by the school
                        // case.
                        params.studentSchoolName(childSchool);
                        params.studentSchoolId(schoolId);
                        this.childSchool.setText(childSchool);
                    }
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                // Replaces selectList so the next album open preselects this pick; this case does
                // not check the result code.
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each returned item is shown in turn, so if more than one came back the last one
                // ends up as the avatar.
                for (LocalMedia media : selectList) {
                    displayPhotos(media.getCompressPath());
                }
                break;
        }

    }


    @Override
    public void setSuccessResult() {
        // Chosen by the flag read from the launching intent in onViewCreated.
        if (isFirstAdd) {
            //初始化推送
            Initialize.initPush(ParentApplication.getContext());
            // Push is initialized before the launch so it is set up by the time MainActivity
            // opens; this screen exits in the same call.
            LauncherManager.launcher.launchThenExit(visitActivity(), MainActivity.class);
        } else {
            // Returns success to the caller that used startForResultFrom with
            // REQUEST_CODE_ADD_CHILD.
            setResult(Constants.RESULT_CODE_ADD_CHILD_SUCCESS);
            finish();
        }
    }
}
