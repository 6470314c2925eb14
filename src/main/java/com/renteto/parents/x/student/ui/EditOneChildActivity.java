/*
 * Lets a parent view and edit one child's profile, reached through startFrom with the child passed
 * as a parcelable under "CHILD". Edits are written into newStudent, a clone, and sent to the
 * presenter keyed by oldStudent.id. Each refresh() redraws the screen from newStudent and then
 * re-clones it into oldStudent, so oldStudent always holds the last shown state. Fields edited in
 * other screens come back through onActivityResult. Fields edited here come back through pickers,
 * popups and photo callbacks. Saved changes flow through setSuccessResult, which stores a student
 * summary, posts a change event, refreshes and sets the result code for the caller.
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
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.ActionRecordManager;
import com.renteto.parents.x.event.rx.ChangeStudentEvent;
import com.renteto.parents.x.event.rx.LoginOutEvent;
import com.renteto.parents.x.event.rx.MessageEvent;
import com.renteto.parents.x.homework.ui.activity.BaseTakePhotoAvtivity;
import com.renteto.parents.x.student.presenter.EditChildPresenter;
import com.renteto.parents.x.student.utils.GRADES_OPTS;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.student.view.EditChildView;
import com.renteto.parents.x.ui.MainActivity;
import com.renteto.parents.x.ui.enter.activity.HopeArtPwdLoginActivity;
import com.renteto.parents.x.ui.mine.activity.HopeArtProvinceActivity;
import com.renteto.parents.x.ui.mine.view.PhotoSelectorPopupWindow;
import com.renteto.parents.x.ui.mine.widget.adapter.Relation;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.utils.JPushUtil;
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
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 编辑孩子信息
 */
public class EditOneChildActivity extends BaseTakePhotoAvtivity<EditChildView, EditChildPresenter> implements EditChildView {

    private static final String TAG = "EditOneChildActivity";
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

    /**
     * Last state drawn by refresh(); pickers compare new choices against it to skip unchanged
     * values, and its id keys every presenter call.
     */
    private StudentsResponse.Student oldStudent;
    /**
     * Working copy that receives each edit before refresh() copies it back into oldStudent;
     * onViewCreated sets it right after oldStudent, so it is non-null whenever oldStudent is.
     */
    private StudentsResponse.Student newStudent;


    /**
     * One listener shared by all row containers; the ids are tested one after another, and each id
     * matches at most one branch.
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

            if(v.getId()==R.id.addressDetailContainer){
                EditChildDetailsActivity.startFrom(visitActivity(),oldStudent);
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

            // Save button: a missing name or grade only shows a toast and keeps the screen open;
            // otherwise it opens MainActivity and finishes.
            if (v.getId() == R.id.edit_child) {
                if (TextUtils.isEmpty(newStudent.name)) {
                    toastMsg("请输入孩子姓名");
                } else if(TextUtils.isEmpty(newStudent.student_school_grade_name)){
                    toastMsg("请选择孩子就读年级");
                }else {
                    MainActivity.startFrom(visitActivity(), 0);
                    finish();
                }
                // Runs after whichever branch above was taken, including the toast branches.
                _presenter.setDefault(oldStudent.id);
            }
            if (v.getId() == R.id.childSchoolContainer) {
                ChildSchoolsActivity.startFrom(visitActivity(),oldStudent);
            }
            // The grade and class rows open the same screen, with 2 for grade and 1 for class;
            // onActivityResult tells the replies apart by their result codes.
            if (v.getId()== R.id.childGradeContainer){
                GradeSelectActivity.startFrom(visitActivity(),2,oldStudent);
            }

            if (v.getId()==R.id.childClassContainer){
                GradeSelectActivity.startFrom(visitActivity(),1,oldStudent);
            }

            if(v.getId()== R.id.childAddressContainer){
                HopeArtProvinceActivity.startFrom(visitActivity());
            }

        }
    };
    private PhotoSelectorPopupWindow photoSelectorPopupWindow;
    private TimePickerView timePickerView;
    private SexSelectorPopupWindow sexSelectorPopupWindow;
    private RelationSelectorPopupWindow relationSelectorPopupWindow;
    private OptionsPickerView<String> gradesPickersWindow;
    private TakePhoto takePhoto;
    /**
     * Last gallery selection, passed back to the picker as its preselection and replaced by each
     * CHOOSE_REQUEST result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Starts the editor for a result, so the caller receives RESULT_CODE_EDIT_CHILD_SUCCESS once
     * any edit has gone through setSuccessResult.
     */
    public static void startFrom(Activity caller, StudentsResponse.Student student) {
        Intent intent = new Intent(caller, EditOneChildActivity.class);
        new BundleBuilder().addParcelable("CHILD", student).wrapperTo(intent);
        caller.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_CHILD);
    }

    @Override
    protected EditChildPresenter createPresenter() {
        return new EditChildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_one_child;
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
        childAddress = (TextView)findViewById(R.id.childAddress);

        // Without a child there is nothing to edit, so the activity toasts and finishes before any
        // view is filled or any listener is wired.
        oldStudent = getIntent().getParcelableExtra("CHILD");
        if (oldStudent == null) {
            toastMsg(R.string.toast_error_child);
            finish();
            return;
        }
        try {
            // If cloning fails, a blank Student stands in so later edits never hit a null
            // newStudent; the screen then starts empty.
            newStudent = oldStudent.clone();
        } catch (Exception e) {
            newStudent = new StudentsResponse.Student();
        }

        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCyclic(false);
        // Years run from the current year minus 30 up to the current year; with cycling off, the
        // wheel stops at both ends.
        timePickerView.setRange(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.getInstance().get(Calendar.YEAR));
        timePickerView.setTime(DateFormatter.format(oldStudent.birthday, DateFormatter.Formatter.yyyy_MM_dd));
        timePickerView.setTitle("选择生日");
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                String format = DateFormatter.format(date, DateFormatter.Formatter.yyyy_MM_dd);
                // Picking the date already saved makes no server call.
                if (format.equals(oldStudent.birthday)) {
                    return;
                }
                newStudent.birthday = format;
                _presenter.updateBirthday(oldStudent.id, format);
            }
        });
        // Fills the views before the listeners are attached, and also seeds oldStudent from
        // newStudent.
        refresh();
        findViewById(R.id.childHeadContainer).setOnClickListener(clickListener);
        findViewById(R.id.childNameContainer).setOnClickListener(clickListener);
        findViewById(R.id.childSexContainer).setOnClickListener(clickListener);
        findViewById(R.id.childBirthdayContainer).setOnClickListener(clickListener);
        findViewById(R.id.childRelationContainer).setOnClickListener(clickListener);
        findViewById(R.id.edit_child).setOnClickListener(clickListener);
        findViewById(R.id.childSchoolContainer).setOnClickListener(clickListener);
        findViewById(R.id.childGradeContainer).setOnClickListener(clickListener);
        findViewById(R.id.phoneContainer).setOnClickListener(clickListener);
        findViewById(R.id.guardianContainer).setOnClickListener(clickListener);
        findViewById(R.id.childClassContainer).setOnClickListener(clickListener);
        findViewById(R.id.childAddressContainer).setOnClickListener(clickListener);
        findViewById(R.id.addressDetailContainer).setOnClickListener(clickListener);
        // Back navigation: with no name or no grade the profile is incomplete, so the user is
        // logged out and sent to login; otherwise the app returns to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(newStudent.name) ||TextUtils.isEmpty(newStudent.student_school_grade_name)){
                    exitImpl();
                    finish();
                } else {
                    MainActivity.startFrom(visitActivity(), 0);
                    finish();
                }
            }
        });
    }

    /**
     * Logs the user out. It signs off analytics, clears stored activity hints, removes the push
     * alias, clears messages and tells subscribers through MessageEvent and LoginOutEvent. It then
     * launches the password login screen and exits this one.
     */
    private void exitImpl() {
        MobclickAgent.onProfileSignOff();
        //清空活动提示配置信息
        ActionRecordManager.clearConfig();
        // 删除绑定的别名
        JPushUtil.deleteAlias();
        MessageEvent.clear();
        RxBus.post(new MessageEvent());
        RxBus.post(new LoginOutEvent());
        LauncherManager.launcher.launchThenExit(EditOneChildActivity.this, HopeArtPwdLoginActivity.class);
    }


    /**
     * Redraws every field from newStudent, then clones newStudent into oldStudent; if that clone
     * fails, oldStudent keeps its earlier value and later comparisons use it.
     */
    private void refresh() {
        GlideUtil.load(ParentApplication.getContext(), newStudent.avatar, childHead,
                new RequestOptions().placeholder(R.mipmap.ic_default_child).error(R.mipmap.ic_default_child));
        childName.setText(newStudent.name);
        // Only "1" shows male; any other value, null included, shows female.
        childSex.setText("1".equals(newStudent.sex) ? "男" : "女");
        personBirthday.setText(newStudent.birthday);
        try {
            // relation is stored as a string code; a null or non-numeric value throws
            // NumberFormatException and shows "其他" instead.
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
     * The popup is built once, so its starting selection comes from oldStudent.relation at first
     * open only.
     */
    private void displayRelationSelectorPopupWindow(View v) {
        if (relationSelectorPopupWindow == null) {
            relationSelectorPopupWindow = new RelationSelectorPopupWindow(visitActivity(), new RelationSelectorPopupWindow.RelationSelectedDelegate() {
                @Override
                public void onRelationSelected(Relation relation) {
                    // The code is turned into a string to compare with the stored relation;
                    // choosing the current relation sends nothing.
                    if (("" + relation.getCode()).equals(oldStudent.relation)) {
                        return;
                    }
                    newStudent.relation = "" + relation.getCode();
                    _presenter.updateRelationShip(oldStudent.id, "" + relation.getCode());
                }
            }, RelationFactory.createRelationByCode(oldStudent.relation));
        }
        // A second tap while the popup is open does nothing, so the same window is never shown
        // twice.
        if (relationSelectorPopupWindow.isShowing()) {
            return;
        }
        relationSelectorPopupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }


    /**
     * Both paths end in displayPhotos: the camera through takeSuccess, and the album through
     * onActivityResult with PictureConfig.CHOOSE_REQUEST.
     */
    private void displayPhotoSelectorWindow(View view) {
        if (photoSelectorPopupWindow == null) {
            photoSelectorPopupWindow = new PhotoSelectorPopupWindow(visitActivity(), new PhotoSelectorPopupWindow.OnPhotoSelectorActionDelegate() {
                @Override
                public void takePhoto() {
                    photo();
                }

                @Override
                public void openAlbum() {
                    // Album picker with a 1:1 crop frame and compression turned on; the compressed
                    // path is what displayPhotos uploads.
                    PictureSelector.create(EditOneChildActivity.this)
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
        if (photoSelectorPopupWindow.isShowing()) {
            return;
        }
        photoSelectorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Captures to a new file named by the current millisecond under external storage /temp,
     * creating the folder first when needed. It sets up compression and options on the same
     * TakePhoto instance before starting capture with crop. The outcome arrives in takeSuccess,
     * takeCancel or takeFail.
     */
    public void photo() {
        takePhoto = getTakePhoto();
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
    }

    /**
     * Crops to an 800 by 800 output using the library's own crop screen.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(800);
        builder.setWithOwnCrop(true);
        return builder.create();
    }


    /**
     * 配置压缩参数
     */
    private void configCompress(TakePhoto takePhoto) {
        // Compresses toward 100 * 1024 = 102400 bytes and at most 800 pixels on the long side,
        // keeping the raw capture as well; false asks the library to show no progress dialog.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(800)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    /**
     * 配置TakePhoto相关属性
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * The popup is built once, but setSex below re-syncs it before each showing, because
     * oldStudent.sex can change after earlier edits.
     */
    private void displaySexSelectorPopupWindow(View view) {
        if (sexSelectorPopupWindow == null) {
            sexSelectorPopupWindow = new SexSelectorPopupWindow(visitActivity(), "1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female, new SexSelectorPopupWindow.SexChangedDelegate() {
                @Override
                public void onChanged(SexSelectorPopupWindow.Sex sex) {
                    // The sex code is turned into a string to compare with the stored value;
                    // choosing the current sex sends nothing.
                    if (("" + sex.getCode()).equals(oldStudent.sex)) {
                        return;
                    }
                    newStudent.sex = "" + sex.getCode();
                    _presenter.updateSex(oldStudent.id, "" + sex.getCode());
                }
            });
        }
        if (sexSelectorPopupWindow.isShowing()) {
            return;
        }
        sexSelectorPopupWindow.setSex("1".equals(oldStudent.sex) ? SexSelectorPopupWindow.Sex.Male : SexSelectorPopupWindow.Sex.Female);
        sexSelectorPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    private void displayBirthdayView() {
        timePickerView.show();
    }

    /**
     * An empty or null path is ignored. Otherwise the path becomes the new avatar and is sent to
     * the presenter.
     */
    private void displayPhotos(String photo) {
        if (!TextUtils.isEmpty(photo)) {
            newStudent.avatar = photo;
            _presenter.updateAvatar(oldStudent.id, photo);
        }
    }


    /**
     * Builds the two-level grade picker once, linked so the second column follows the first, and
     * maps the chosen pair to a grade name through GRADES_OPTS.
     */
    private void displayGradesPickerWindow() {
        if (gradesPickersWindow == null) {
            gradesPickersWindow = new OptionsPickerView<String>(this);
            gradesPickersWindow.setPicker(GRADES_OPTS.getLevel0(), GRADES_OPTS.getLevel1(), true);
            gradesPickersWindow.setCyclic(false);
            gradesPickersWindow.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options3 is ignored because only two levels are set.
                    String gradeName = GRADES_OPTS.getGradeName(options1, option2);
                    newStudent.grade = gradeName;
                    _presenter.updateChildGrade(oldStudent.id, gradeName);
                }
            });
        }
        gradesPickersWindow.show();
    }

    /**
     * 选择地区代理
     * @param province
     * @param city
     * @param district
     */
    @Override
    public void providerArea(AreaResponse.AreaBean.Province province, AreaResponse.AreaBean.Province.City city, AreaResponse.AreaBean.Province.City.County district) {
        // Any missing level becomes an empty string. For example, a province named A with no city
        // or district shows "A--" and sends empty ids for the two missing levels.
        String proName=province==null?"":province.name;
        String cityName=city==null?"":city.name;
        String districName=district==null?"":district.name;
        childAddress.setText(proName + "-" + cityName + "-" + districName);
        // The text is stored in newStudent but refresh() is not called here, so oldStudent keeps
        // the old area until the next refresh.
        newStudent.area_name=proName + "-" + cityName + "-" + districName;
        _presenter.editChildArea(oldStudent.id,province==null?"":province.id,city==null?"":city.id,district==null?"":district.id);

    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.BnhLogger.logger.i(TAG, "success");
        String compressPath = result.getImage().getCompressPath();
        displayPhotos(compressPath);
    }

    @Override
    public void takeCancel() {
        // The super calls keep the base class's handling; this class only adds logging.
        super.takeCancel();
        Logger.BnhLogger.logger.i(TAG, "cancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Logger.BnhLogger.logger.i(TAG, "Result: %s  Fail: %s", result, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class pass results on to TakePhoto before the cases
        // below run.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片、视频、音频选择结果回调
                // 图片（当设置了单独拍照时也是调用此方法）、视频、音频选择结果集
                selectList = PictureSelector.obtainMultipleResult(data);
                // Each selected item's compressed path goes through displayPhotos, so an empty
                // path is skipped one item at a time.
                for (LocalMedia media : selectList) {
                    displayPhotos(media.getCompressPath());
                }
                break;

            // This case checks only that data is present, not the result code, so any reply that
            // carries data is treated as a saved name.
            case Constants.REQUEST_CODE_EDIT_CHILD_NAME :
                if (data != null) {
                    String childName = data.getStringExtra("CHILD_NAME");
                    this.childName.setText(childName);
                    newStudent.name = childName;
                    setSuccessResult();
                }
                break ;

            case Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL :
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_SCHOOL_SUCCESS && data != null) {
                    String childSchool = data.getStringExtra("CHILD_SCHOOL");
                    String childSchoolId = data.getStringExtra("CHILD_SCHOOL_ID");
                    this.childSchool.setText(childSchool);
                    newStudent.student_school_id=childSchoolId;
                    newStudent.student_school_name=childSchool;
                    setSuccessResult();
                }
                break ;

            // One request code carries both the grade and the class reply, told apart by result
            // code. setSuccessResult below runs for any result code, cancellation included.
            case Constants.REQUEST_CODE_EDIT_CHILD_GRADE:
                if (resultCode== Constants.REQUEST_CODE_EDIT_CHILD_GRADE_SUCCESS){
                    if (data != null) {
                        String childGrade =data.getStringExtra("CHILD_GRADE");
                        String childGradeId =data.getStringExtra("CHILD_GRADE_ID");
                        this.childGrade.setText(childGrade);
                        // Only the display name is kept; the id read above is not stored.
                        newStudent.student_school_grade_name = childGrade;
                    }
                }else if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_CLASS_SUCCESS){
                    if (data != null) {
                        String childClass = data.getStringExtra("CHILD_CLASS");
                        String childClassId = data.getStringExtra("CHILD_CLASS_ID");
                        this.childClass.setText(childClass);
                        newStudent.student_school_class_name = childClass;
                    }
                }
                setSuccessResult();
                break;

            case Constants.REQUEST_CODE_EDIT_CHILD_PHONE :
                if (resultCode == Constants.REQUEST_CODE_EDIT_CHILD_PHONE_SUCCESS && data != null) {
                    String phone = data.getStringExtra("CHILD_PHONE");
                    this.phone.setText(phone);
                    newStudent.telephone = phone;
                    setSuccessResult();
                }
                break ;

            case Constants.REQUEST_CODE_EDIT_CHILD_GUARDIAN_NAME :
                if (resultCode == Constants.RESULT_CODE_EDIT_CHILD_GUARDIAN_NAME_SUCCESS && data != null) {
                    String guardian = data.getStringExtra("CHILD_GUARDIAN_NAME");
                    this.guardian.setText(guardian);
                    newStudent.contacter = guardian;
                    setSuccessResult();
                }
                break ;

            case Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS:
                // As the last case, this needs no break.
                if(resultCode== Constants.REQUEST_CODE_EDIT_CHILD_ADDRESS_SUCCESS&&data!=null){
                    String details = data.getStringExtra("CHILD_DETAILS");
                    newStudent.address=details;
                    this.details.setText(details);
                    setSuccessResult();
                }

        }

    }

    @Override
    public void setSuccessResult() {
        SpsActions.saveStudent(newStudent.id,newStudent.name,newStudent.avatar,newStudent.age,newStudent.student_num);
        RxBus.post(new ChangeStudentEvent());
        refresh();
        setResult(Constants.RESULT_CODE_EDIT_CHILD_SUCCESS);
    }
}
