/*
 * Lets a parent view and change one child's profile, started by startFrom with the child parcelled
 * under "CHILD". Two copies of the record are kept. newStudent collects every change and drives
 * the screen. oldStudent holds the last shown state: pickers compare against it and child screens
 * receive it. Rows open popups, a date picker, a photo picker or other edit activities. Popup and
 * picker choices are written into newStudent and sent to the presenter, while values returned by
 * edit activities arrive in onActivityResult. setSuccessResult stores the record, posts a change
 * event, redraws through refresh (which re-syncs oldStudent) and sets the result for the caller.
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

import com.renteto.parents.api.response.AreaResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.presenter.EditChildPresenter;
import com.renteto.parents.x.student.utils.GRADES_OPTS;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.student.view.EditChildView;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;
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
 * The base class supplies the _presenter field and the TakePhoto callbacks (takeSuccess,
 * takeCancel, takeFail) used by the camera route.
 */
public class EditChildActivity extends BaseTakePhotoAvtivity<EditChildView, EditChildPresenter> implements EditChildView {

    private static final String TAG = "EditChildActivity";
    CircleImageView childHead;
    TextView childName;
    TextView childSex;
    TextView personBirthday;
    TextView childRelation;
    TextView childSchool;
    TextView childGrade;
    TextView phone;
    TextView guardian;
    TextView childClass;
    TextView details;
    TextView childAddress;
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private RelationSelectorPopupWindow relationSelectorPopupWindow;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private TimePickerView timePickerView;
    /**
     * Last shown copy of the record. refresh overwrites it with a clone of newStudent, so equality
     * checks in the pickers and the extras passed to edit screens match what is on screen.
     */
    private StudentsResponse.Student oldStudent;
    /**
     * Working copy that every edit writes into; refresh renders the rows from it.
     */
    private StudentsResponse.Student newStudent;
    private TakePhoto takePhoto;

    @Override
    protected EditChildPresenter createPresenter() {
        return new EditChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child;
    }


    /**
     * Parcels the child under "CHILD" and starts for a result with REQUEST_CODE_EDIT_CHILD. The
     * caller gets RESULT_CODE_EDIT_CHILD_SUCCESS once any edit reaches setSuccessResult.
     */
    public static void startFrom(Activity from, StudentsResponse.Student student) {
        Intent intent = new Intent(from, EditChildActivity.class);
        new BundleBuilder().addParcelable("CHILD", student).wrapperTo(intent);
        from.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD);
    }

    @Override
    protected void onViewCreated() {
        childHead = (CircleImageView) findViewById(R.id.childHead);
        childName = (TextView) findViewById(R.id.childName);
        childSex = (TextView) findViewById(R.id.childSex);
        personBirthday = (TextView) findViewById(R.id.personBirthday);
        childRelation = (TextView) findViewById(R.id.childRelation);
        childSchool = (TextView) findViewById(R.id.childSchool);
        childGrade = (TextView) findViewById(R.id.childGrade);
        phone = (TextView) findViewById(R.id.phone);
        guardian = (TextView) findViewById(R.id.guardian);
        childClass = (TextView) findViewById(R.id.childClass);
        details = (TextView) findViewById(R.id.details);
        childAddress = (TextView) findViewById(R.id.childAddress);
        oldStudent = getIntent().getParcelableExtra("CHILD");
        // Nothing on this screen works without a child record, so the activity shows the error and
        // closes before any view is filled or listener attached.
        if (oldStudent == null) {
            toastMsg(R.string.toast_error_child);
            finish();
            return;
        }

        // A clone failure falls back to a fresh empty record rather than aliasing oldStudent, so
        // edits go to a separate object from the one used for comparisons.
        try {
            newStudent = oldStudent.clone();
        } catch (Exception e) {
            newStudent = new StudentsResponse.Student();
        }

        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // With current year N the wheel spans years N-30 to N; cycling is off, so it stops at both
        // ends.
        timePickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        timePickerView.setTime(DateFormatter.format(oldStudent.birthday, DateFormatter.Formatter.yyyy_MM_dd));
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            // An unchanged date is ignored. Otherwise the formatted date goes into newStudent and
            // to the presenter, keyed by oldStudent.id.
            @Override
            public void onTimeSelect(Date date) {
                final String childBirthday = DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd);
                if (childBirthday.equals(oldStudent.birthday)) {
                    return;
                }
                newStudent.birthday = childBirthday;
                _presenter.updateBirthday(oldStudent.id, childBirthday);
            }
        });
        // Fills the views before the click listeners are attached, and also clones newStudent back
        // into oldStudent.
        refresh();
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.addDefaultChild).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
        findViewById(R.id.childClassContainer).setOnClickListener(clickListener);
        findViewById(R.id.childAddressContainer).setOnClickListener(clickListener);
        findViewById(R.id.addressDetailContainer).setOnClickListener(clickListener);
    }

    /**
     * Renders every row from newStudent, then snapshots it into oldStudent so later pickers
     * compare against what was just shown. A sex of "1" shows 男 and anything else, including null,
     * shows 女. The relation string is parsed to an integer code for RelationFactory; a null or
     * non-numeric value throws NumberFormatException and shows 其他. If cloning fails, oldStudent
     * keeps its previous value and only the stack trace is printed.
     */
    private void refresh() {
        GlideUtil.load(ParentApplication.getContext(), newStudent.avatar, childHead, new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        childName.setText(newStudent.name);
        childSex.setText("1".equals(newStudent.sex) ? "男" : "女");
        personBirthday.setText(newStudent.birthday);
        try {
            childRelation.setText(RelationFactory.getRelationShip(Integer.valueOf(newStudent.relation)));
        } catch (NumberFormatException e) {
            childRelation.setText("其他");
        }

        try {
            oldStudent = newStudent.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        childSchool.setText(newStudent.student_school_name);
        phone.setText(newStudent.telephone);
        childGrade.setText(newStudent.student_school_grade_name);
        guardian.setText(newStudent.contacter);
        childClass.setText(newStudent.student_school_class_name);
        details.setText(newStudent.address);
        childAddress.setText(newStudent.area_name);
    }

    /**
     * One listener serves every row and dispatches on the view id through independent checks. Edit
     * screens receive oldStudent, so they start from the last shown values.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.childHeadContainer) {
                displayPhotoSelectorWindow(v);
            }
            if (v.getId() == R.id.childNameContainer) {
                EditChildNameActivity.startFrom(visitActivity(), oldStudent);
            }
            if (v.getId() == R.id.childSexContainer) {
                displaySexSelectorPopupWindow(v);
            }
            if (v.getId() == R.id.childBirthdayContainer) {
                displayBirthdayView();
            }
            if (v.getId() == R.id.childRelationContainer) {
                displayRelationSelectorPopupWindow(v);
            }

            if (v.getId() == R.id.addDefaultChild) {
                // Skipped when the record is already default (is_default "1"). Otherwise
                // newStudent is marked first and the presenter is asked to apply it.
                if ("1".equals(oldStudent.is_default)) return;
                newStudent.is_default = "1";
                _presenter.setDefault(oldStudent.id);
            }
            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startFrom(visitActivity(), oldStudent);
            }
            if (v.getId() == R.id.childGradeContainer) {
                // Grade and class share GradeSelectActivity: the grade row passes 2 and the class
                // row 1. Both answers come back under REQUEST_CODE_EDIT_CHILD_GRADE and are told
                // apart by result code in onActivityResult.
                GradeSelectActivity.startFrom(visitActivity(), 2, oldStudent);
            }
            if (v.getId() == R.id.phoneContainer) {
                EditChildPhoneActivity.startFrom(visitActivity(), oldStudent);
            }
            if (v.getId() == R.id.guardianContainer) {
                EditChildGuardianActivity.startFrom(visitActivity(), oldStudent);
            }
            if (v.getId() == R.id.childClassContainer) {
                GradeSelectActivity.startFrom(visitActivity(), 1, oldStudent);
            }
            if (v.getId() == R.id.childAddressContainer) {
                HopeArtProvinceActivity.startFrom(visitActivity());
            }
            if (v.getId() == R.id.addressDetailContainer) {
                EditChildDetailsActivity.startFrom(visitActivity(), oldStudent);
            }
        }
    };

    /**
     * Built once on first use, with its initial choice taken from oldStudent.relation at that
     * moment. Later openings reuse the same window and no setter resets the choice, unlike the sex
     * popup. A pick equal to the current relation code sends nothing. Otherwise the code, as a
     * string, goes into newStudent and to the presenter.
     */
    private void displayRelationSelectorPopupWindow(View view) {
        if (relationSelectorPopupWindow == null) {
            relationSelectorPopupWindow = new RelationSelectorPopupWindow(visitActivity(), new RelationSelectorPopupWindow.RelationSelectedDelegate() {
                @Override
                public void onRelationSelected(Relation relation) {
                    if (!(relation.getCode() + "").equals(oldStudent.relation)) {
                        newStudent.relation = relation.getCode() + "";
                        _presenter.updateRelationShip(oldStudent.id, relation.getCode() + "");
                    }
                }
            }, RelationFactory.createRelationByCode(oldStudent.relation));
        }
        if (relationSelectorPopupWindow.isShowing()) return;
        relationSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Lazily creates the bottom photo sheet with two routes. The camera route goes through photo()
     * and ends in takeSuccess. The gallery route goes through PictureSelector and ends in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST. Both routes finish in displayPhotos.
     */
    private void displayPhotoSelectorWindow(View view) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                @Override
                public void takePhoto() {
                    EditChildActivity.this.photo();
                }

                @Override
                public void openAlbum() {
                    // Single-image gallery with a 1:1 crop, compression and no camera tile.
                    // selectList is passed back so the previous pick is preselected when the
                    // gallery reopens.
                    PictureSelector.create(EditChildActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)
                            .selectionMode(PictureConfig.SINGLE)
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


    /**
     * Camera route: builds a JPEG path under a temp folder on external storage, named by the
     * current millisecond, and creates the folder if needed. It then applies compression and
     * gallery options and captures with cropping to that URI. The outcome arrives in takeSuccess,
     * takeCancel or takeFail.
     */
    public void photo() {
        takePhoto = getTakePhoto();
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        //压缩
        configCompress(takePhoto);
        //使用自带相册
        configTakePhotoOption(takePhoto);
        //带剪裁拍照
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    /**
     * Crop output is 800 by 800 pixels, using the library's own cropper.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    private void configCompress(TakePhoto takePhoto) {
        // Limits the compressed image to 100 * 1024 = 102400 bytes and 800 pixels, and keeps the
        // raw file.
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(100 * 1024)
                .setMaxPixel(800).enableReserveRaw(true).create();

        takePhoto.onEnableCompress(compressConfig, false);

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Built once, but setSex runs before every showing, so the popup starts on the sex in
     * oldStudent ("1" maps to Male, anything else to Female). A change is sent only when the
     * chosen code differs from oldStudent.sex.
     */
    private void displaySexSelectorPopupWindow(View view) {
        if (sexSelectorPopupWindow == null) {
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), "1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    if (!(sex.getCode() + "").equals(oldStudent.sex)) {
                        newStudent.sex = sex.getCode() + "";
                        _presenter.updateSex(oldStudent.id, sex.getCode() + "");
                    }
                }
            });
        }
        if (sexSelectorPopupWindow.isShowing()) return;
        sexSelectorPopupWindow.setSex("1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
        sexSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void displayBirthdayView() {
        timePickerView.show();
    }

    /**
     * Shared end of both photo routes. An empty or null path is dropped. Otherwise
     * newStudent.avatar takes the path and the presenter receives it against oldStudent.id.
     */
    private void displayPhotos(String path) {
        if (!TextUtils.isEmpty(path)) {
            newStudent.avatar = path;
            _presenter.updateAvatar(oldStudent.id, path);
        }
    }


    private OptionsPickerView<String> gradesPickersWindow;

    /**
     * Lazily builds a two-level options picker from GRADES_OPTS. The first two selected indexes
     * are turned into a grade name, stored in newStudent.grade and sent to the presenter; the
     * third index is ignored.
     */
    private void displayGradesPickerWindow() {
        if (gradesPickersWindow == null) {
            gradesPickersWindow = new OptionsPickerView<>(this);
            gradesPickersWindow.setPicker(GRADES_OPTS.getLevel0(), GRADES_OPTS.getLevel1(), true);
            gradesPickersWindow.setCyclic(false);
            gradesPickersWindow.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    final String grade = GRADES_OPTS.getGradeName(options1, option2);
                    newStudent.grade = grade;
                    _presenter.updateChildGrade(oldStudent.id, grade);
                }
            });
        }
        gradesPickersWindow.show();
    }


    /**
     * Each missing level becomes an empty string, so the text is always three parts joined by "-".
     * For example, province P, no city and county C give "P--C". The label and
     * newStudent.area_name are updated at once, then the matching ids go to the presenter, also
     * empty for missing levels.
     */
    @Override
    public void providerArea(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County county) {
        String prov = province == null ? "" : province.name;
        String city2 = city == null ? "" : city.name;
        String county2 = county == null ? "" : county.name;
        childAddress.setText(prov + "-" + city2 + "-" + county2);
        newStudent.area_name = prov + "-" + city2 + "-" + county2;
        _presenter.editChildArea(oldStudent.id, province == null ? "" : province.id, city == null ? "" : city.id, county == null ? "" : county.id);
    }


    @Override
    public void takeSuccess(TResult result) {
        Logger.BnhLogger.logger.i(TAG, "success");

        displayPhotos(result.getImage().getCompressPath());
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
        Logger.BnhLogger.logger.i(TAG, "cancel");
    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Logger.BnhLogger.logger.i(TAG, "Result: %s  Fail: %s", result, msg);

    }

    /**
     * Last gallery selection. It is replaced on each CHOOSE_REQUEST result and fed back to the
     * gallery as preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Applies answers from the edit screens to the labels and newStudent, then calls
     * setSuccessResult to store and broadcast them. Most cases act only on their matching success
     * result code with non-null data; the name case checks only that data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS) {
                    if (data != null) {
                        String childDetails = data.getStringExtra("CHILD_DETAILS");
                        newStudent.address = childDetails;
                        details.setText(childDetails);
                        setSuccessResult();
                    }
                }

                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_NAME:
                if (data != null) {
                    String childName = data.getStringExtra("CHILD_NAME");
                    this.childName.setText(childName);
                    newStudent.name = childName;
                    setSuccessResult();
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS) {
                    if (data != null) {
                        String school = data.getStringExtra("CHILD_SCHOOL");
                        String schoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                        childSchool.setText(school);
                        newStudent.student_school_id = schoolId;
                        newStudent.student_school_name = school;
                        setSuccessResult();
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_PHONE:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS) {
                    if (data != null) {
                        String phone = data.getStringExtra("CHILD_PHONE");
                        this.phone.setText(phone);
                        newStudent.telephone = phone;
                        setSuccessResult();
                    }
                }
                break;
            case Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME:
                if (resultCode == Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS) {
                    if (data != null) {
                        String guardianName = data.getStringExtra("CHILD_GUARDIAN_NAME");
                        guardian.setText(guardianName);
                        newStudent.contacter = guardianName;
                        setSuccessResult();
                    }
                }
                break;
            // One request code covers both grade and class screens; the result code picks which
            // field changes. setSuccessResult runs after the inner checks for this request code.
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE:
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS) {
                    if (data != null) {
                        String grade = data.getStringExtra("CHILD_GRADE");
                        String gradeId = data.getStringExtra("CHILD_GRADE_ID");
                        childGrade.setText(grade);
                        newStudent.student_school_grade_name = grade;
                    }
                } else if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS) {
                    if (data != null) {
                        String childClass = data.getStringExtra("CHILD_CLASS");
                        String childClass_id = data.getStringExtra("CHILD_CLASS_ID");
                        this.childClass.setText(childClass);
                        newStudent.student_school_class_name = childClass;
                    }
                }
                setSuccessResult();
                break;

            // Each returned item's compressed path is handed to displayPhotos.
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    displayPhotos(media.getCompressPath());
                }


                break;
        }
    }


    /**
     * Final step for every successful edit. It saves id, name, avatar, age and student_num through
     * SpsActions.saveStudent and posts ChangeStudentEvent on RxBus for subscribers. It then
     * redraws and re-syncs oldStudent through refresh. Finally it sets
     * RESULT_CODE_EDIT_CHILD_SUCCESS without finishing, so the result reaches the caller when the
     * user leaves.
     */
    @Override
    public void setSuccessResult() {
        SpsActions.saveStudent(newStudent.id, newStudent.name, newStudent.avatar, newStudent.age, newStudent.student_num);
        RxBus.post(new ChangeStudentEvent());
        refresh();
        setResult(Constants.RESULT_CODE_EDIT_CHILD_SUCCESS);
    }


}
