/*
 * Shows the current student's profile page and menu, and routes each tap to another screen or web
 * page. The view fields are filled by HopeArtMineFragment$$ViewBinder. initView writes the name,
 * number, version and avatar from SpsActions, while the HopeArtMineView callbacks write the medal
 * count and exchange-account figures and store the leave count and leave courses. Those two stored
 * values are read later when tvQingJia is tapped: the tap either warns about the existing leave
 * count or opens a bottom list of courses that leads to AskForLeaveActivity. Presenter loads run
 * when the view is created and again each time the tab becomes visible while the user is logged
 * in.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.LeaveCourseResponse;
import com.renteto.parents.api.response.studentExchangeAccountResponse;
import com.renteto.parents.api.utils.ApiInternalUtils;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.FrameWebActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtCollectionActivity;
import com.renteto.parents.x.ui.homepage.activity.ArtNewCommentActivity;
import com.renteto.parents.x.ui.homepage.activity.FeedBackActivity;
import com.renteto.parents.x.ui.mine.activity.AddPayCardActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.AskForLeaveActivity;
import com.renteto.parents.x.ui.mine.activity.InstallmentOrderActivity;
import com.renteto.parents.x.ui.mine.activity.MyCouponActivity;
import com.renteto.parents.x.ui.mine.activity.PaiedOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.HopeArtMinePresenter;
import com.renteto.parents.x.ui.mine.view.HopeArtMineView;
import com.renteto.parents.x.ui.timetable.activity.TimeTableWebActivity;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.zxlib.CaptureActivity;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.adapter.LeaveClassAdapter;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.utils.permission.PermissionChecker;
import com.coding.qzy.baselibrary.utils.permission.PermissionDispatcher;
import com.coding.qzy.baselibrary.utils.permission.PermissionRequester;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionDenied;
import com.coding.qzy.baselibrary.utils.permission.annotation.PermissionGranted;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HopeArtMineFragment extends BaseMvpFragment<HopeArtMineView, HopeArtMinePresenter> implements HopeArtMineView {

    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.my_order_txt)
    TextView my_order_txt;
    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.userPhone)
    TextView userPhone;
    @Bind(R.id.versionCode)
    TextView versionCode;
    @Bind(R.id.zhuanShi)
    TextView zhuanShi;
    @Bind(R.id.xunzhang)
    TextView xunzhang;
    @Bind(R.id.xwb)
    TextView xwb;
    @Bind(R.id.payCard)
    TextView payCard;
    @Bind(R.id.txt_installment)
    TextView txt_installment;

    /**
     * holder, dialog and adapter start null and are created on the first leave request. They are
     * then reused, so the course list dialog is built at most once per fragment instance.
     */
    private Holder holder;
    private DialogPlus dialog;
    private LeaveClassAdapter adapter;
    /**
     * leaveCourses and leaveCount hold the last values passed to fillLeaveCourse and
     * fillLeaveCount. Before any such call they are null and 0, and a leaveCount of 0 sends a
     * tvQingJia tap straight to askLeave.
     */
    private List<LeaveCourseResponse.ResultBean.LeaveCourse> leaveCourses;
    private int leaveCount;


    /**
     * Calls SpsActions.getStudent() three times rather than once, so each call must return the
     * same, current student. The avatar falls back to ic_default_child when Glide cannot load it.
     * refreshStudent repeats this method after requesting fresh leave data.
     */
    public void initView() {
        userName.setText(SpsActions.getStudent().student_name);
        userPhone.setText("ID：" + SpsActions.getStudent().student_num);
        versionCode.setText("---- 版本号：V" + ApiInternalUtils.currentApkVersionName() + " ----");
        GlideUtil.load(ParentApplication.getContext(), SpsActions.getStudent().student_avatar, head, new RequestOptions()
                .error(R.mipmap.ic_default_child));
    }

    /**
     * Requests fresh leave data, then redraws the labels. Until the new leave results arrive,
     * leaveCount and leaveCourses keep their earlier values, so a tvQingJia tap in between still
     * uses those.
     */
    @Override
    public void refreshStudent() {
        _presenter.getLeaveCount();
        _presenter.loadLeaveCourse();
        initView();
    }

    /**
     * The labels are filled immediately from stored data. The exchange account and the medal count
     * are only requested here and are shown later, through fillExchangeAccount and
     * fillMedalsCount.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        _presenter.studentExchangeAccount();
        _presenter.getMedals();
        // The tab is made visible before its view exists: its first showing reloads here.
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * When logged out, the avatar is hidden, reset to user_avatar and its tag set to an empty
     * string. When logged in, fillParentInfo runs, and it is empty in this class.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    public void fillParentInfo() {

    }


    /**
     * count arrives already as text and is shown unchanged.
     */
    @Override
    public void fillMedalsCount(String count) {
        xunzhang.setText(count);
    }

    /**
     * diamond goes to zhuanShi and currency goes to xwb. account must not be null, because its
     * fields are read directly.
     */
    @Override
    public void fillExchangeAccount(studentExchangeAccountResponse.ExchangeAccount account) {
        zhuanShi.setText(account.diamond);
        xwb.setText(account.currency);
    }

    @Override
    protected HopeArtMinePresenter createPresenter() {
        return new HopeArtMinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hopeart_mine;
    }

    /**
     * The binder attaches a debounced listener for each of these thirty ids, so this list and the
     * binder's blocks have to agree.
     */
    @OnClick({R.id.qrcode, R.id.head,R.id.txt_installment, R.id.myCoupon, R.id.tvMsg, R.id.tvActive,
            R.id.feedBack, R.id.tvTimeTable,
            R.id.tvQingJia, R.id.tvHomeWork, R.id.artList, R.id.classArt, R.id.appSetting, R.id.artView, R.id.zSView,
            R.id.tjylView, R.id.weekShareView, R.id.tvMall, R.id.tvClass, R.id.tvKefu, R.id.tvFriend, R.id.xwbView, R
            .id.payCard,R.id.tv_wait_paid,R.id.tv_wait_pay,R.id.tv_pintuan,R.id.my_order_txt,R.id.xunzhang,R.id.jiesongka,R.id.message})
    public void onClick(View v) {
        // Several ids share a case and so lead to the same screen. PaiedOrdersActivity receives 0,
        // 4, 2 or 1 depending on the entry, and the value is passed on unchanged.
        switch (v.getId()) {
            case R.id.qrcode: {
                // The permission request is only started here. CaptureActivity opens right away,
                // without waiting for the result that later reaches onRequestPermissionsResult.
                requestRecordPermissions();
                CaptureActivity.startFrom(visitActivity());
                break;
            }
            case R.id.xwbView: {
                // Web pages open in FrameWebActivity with a URL from HybridUtils.buildXwmsLoadUrl,
                // given a page key and null. The trailing + "" leaves a String result unchanged.
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.hopeCoin, null) +
                        "");
                break;
            }
            case R.id.head: {
                Intent intent = new Intent(visitActivity(), MyChildrenActivity.class);
                visitActivity().startActivity(intent);
                break;
            }
            case R.id.jiesongka:{
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.card, null) +
                        "");
                break;
            }
            case R.id.message:{
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.messageList, null) +
                        "");
                break;
            }
            case R.id.myCoupon: {
                MyCouponActivity.startFrom(visitActivity());
                break;
            }
            case R.id.my_order_txt: {
                PaiedOrdersActivity.startFrom(visitActivity(), 0);
                break;
            }
            case R.id.tvMsg: {
                PaiedOrdersActivity.startFrom(visitActivity(), 4);
                break;
            }
            case R.id.tvActive: {
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.myActivity, null) + "");
                break;
            }
            case R.id.tvTimeTable: {
                TimeTableWebActivity.startFrom(visitActivity());
                break;
            }
            case R.id.tvQingJia: {
                // A positive leaveCount shows the warning dialog first. Zero or less goes straight
                // to the course list.
                if (leaveCount > 0) {
                    displayTipsDialog();
                } else {
                    askLeave();
                }
                break;
            }
            case R.id.tvHomeWork: {
                MyChildWorkActivity.startFrom(visitActivity(), 0);
                break;
            }
            case R.id.tvFriend:
            case R.id.tjylView:
            case R.id.zSView: {
                // These three entries share one status request. They pass false, whereas
                // setUserVisibleHint passes true.
                _presenter.getStudentStatus(false);
                break;
            }
            case R.id.artList:
            case R.id.artView: {
                ArtNewCommentActivity.startFrom(visitActivity());
                break;
            }
            case R.id.classArt: {
                ArtCollectionActivity.startFrom(visitActivity(), "2");
                break;
            }
            case R.id.appSetting: {
                // Settings is the only screen started through LauncherManager rather than a
                // startFrom helper or a direct Intent.
                LauncherManager.launcher.launch(visitActivity(), AppSettingActivity.class);
                break;
            }
            case R.id.feedBack: {
                FeedBackActivity.startFrom(visitActivity());
                break;
            }
            case R.id.tvClass: {
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.hopecourse, null)
                        +
                        "");
                break;
            }
            case R.id.tvKefu: {
                FrameWebActivity.startFrom(visitActivity(), "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN");
                break;
            }
            case R.id.tvMall: {
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.hopeShop, null) + "");
                break;
            }
            case R.id.weekShareView: {
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.weeklyShare, null)
                        +
                        "");
                break;
            }
            case R.id.payCard:{
                AddPayCardActivity.startFrom(visitActivity());
                break;
            }
            case R.id.txt_installment:{
                InstallmentOrderActivity.startFrom(visitActivity());
                break;
            }
            case R.id.xunzhang:{
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.hopeMedal, null) + "");
                break;
            }
            case R.id.tv_pintuan:{
                FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl(HybridUtils.orderGroup, null) + "");
                break;
            }
            case R.id.tv_wait_pay:{
                PaiedOrdersActivity.startFrom(visitActivity(), 2);
                break;
            }
            case R.id.tv_wait_paid:{
                PaiedOrdersActivity.startFrom(visitActivity(), 1);
                break;
            }

        }
    }

    /**
     * The value is only stored here. It is read in the tvQingJia case and in the warning text of
     * displayTipsDialog.
     */
    @Override
    public void fillLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    /**
     * The list is kept by reference, handed to the adapter, and later indexed by the dialog's item
     * position, so its order matches the rows the adapter shows.
     */
    @Override
    public void fillLeaveCourse(List<LeaveCourseResponse.ResultBean.LeaveCourse> leaveCourses) {
        this.leaveCourses = leaveCourses;
    }

    /**
     * leaveCount is formatted into R.string.leave_count. The right button calls askLeave and then
     * dismisses, the left button only dismisses, and touches outside do not cancel the dialog.
     */
    public void displayTipsDialog() {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(getString(R.string.leave_count, String.valueOf(leaveCount)))
                .title("提示")
                .leftButtonText("取消")
                .rightButtonText("继续请假")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        askLeave();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }).create().show();
    }

    /**
     * holder and adapter are created together: if either is missing, both are rebuilt. With at
     * least one course, the adapter receives the current list and the bottom dialog opens;
     * otherwise a toast is shown.
     */
    private void askLeave() {
        if (adapter == null || holder == null) {
            holder = new ListHolder();
            adapter = new LeaveClassAdapter(getActivity());
        }

        if (DataUtils.getSize(leaveCourses) > 0) {
            adapter.setData(leaveCourses);
            showLessonOrderDialog(holder, Gravity.BOTTOM, adapter);
        } else {
            toastMsg("暂无可请假课次");
        }
    }

    /**
     * The dialog is created once and reused, and later calls only show it. So the holder, gravity
     * and adapter passed in take effect only on the first call. The content height is half the
     * value Utils.getHeight returns for the activity.
     */
    private void showLessonOrderDialog(Holder holder, int gravity, BaseAdapter adapter) {
        if (dialog == null) {
            View view = View.inflate(getActivity(), R.layout.leave_dialog_head, null);
            dialog = DialogPlus.newDialog(getActivity())
                    .setContentHolder(holder)
                    .setHeader(view)
                    .setCancelable(true)
                    .setGravity(gravity)
                    .setAdapter(adapter)
                    .setContentHeight(Utils.getHeight(getActivity()) / 2)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                            // A position of -1 is ignored. Any other position is an index into
                            // leaveCourses, and that course's goods_id is passed to
                            // AskForLeaveActivity.
                            if (position != -1) {
                                dialog.dismiss();
                                AskForLeaveActivity.startFrom(visitActivity(), leaveCourses.get(position)
                                        .goods_id);
                            }
                        }
                    })
                    .setExpanded(true)
                    .create();
            // The close view is part of the header layout inflated above, so it can only be wired
            // after inflation. It dismisses this same dialog.
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * participant without exists opens the recommendation page, and neither participant nor exists
     * shows a toast. Whenever exists is true, nothing happens.
     */
    @Override
    public void providerActivenable(boolean participant, boolean exists) {
        if (participant && !exists) {
            FrameWebActivity.startFrom(visitActivity(), HybridUtils.buildXwmsLoadUrl
                    (HybridUtils.recommendCourtesy, null) + "");
        } else if (!exists) {
            toastMsg("请购买系统课后在参加此活动");
        }
    }

    //请求权限
    private void requestRecordPermissions() {
        // Request code 6 ties this request to the @PermissionGranted and @PermissionDenied methods
        // below, so all three must keep the same number.
        PermissionRequester.build()
                .attach(this)
                .permissions(PermissionChecker.Permissions.MAIN_PERMISSIONS)
                .requestCode(6)
                .request();
    }

    /**
     * Forwards the result to PermissionDispatcher, which routes it to the annotated method whose
     * request code matches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionDispatcher.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = 6)
    public void onLocationPermissionGranted() {

    }

    @PermissionDenied(requestCode = 6)
    public void onLocationPermissionDenied(String permission) {
        // A denial only shows a toast; by then the scanner screen has already been opened.
        toastMsg(R.string.toast_error_record_permission_denied);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the layout is created, so onViewCreated calls this again. The
        // root view is hidden while this tab is not visible. Data reloads only when the tab
        // becomes visible and the user is logged in.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.getLeaveCount();
                _presenter.loadLeaveCourse();
                // This request passes true, while the tap handlers for tvFriend, tjylView and
                // zSView pass false.
                _presenter.getStudentStatus(true);
                _presenter.loadDetail();
            }
        }
    }


}
