/*
 * Drives the order-submission screen for a one-to-many course that another screen passes in as a
 * parcelable bean. initView shows the course details and asks the presenter for the parent's
 * children. fillChildren makes the first child current and requests that child's campuses for the
 * course. fillCampus stores the campus list and may preselect a campus. addOrder checks, in this
 * order, that a child, a campus list and a campus exist before asking the presenter to create the
 * order. The presenter's callbacks then open the payment screen or show a dialog that matches the
 * server's error flag.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.response.AddOrderResponse;
import com.renteto.parents.api.response.OtoCampusResponse;
import com.renteto.parents.api.response.OtoSubmitResponse;
import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.api.response.SubOrderListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.student.ui.AddChildActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.student.utils.RelationFactory;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.mine.activity.CampusSelectActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.presenter.SubOrderForOneToManyPresenter;
import com.renteto.parents.x.ui.mine.view.SubOrderForOneToManyView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

/**
 * 功能：1对N提交订单
 */
public class OtoSubOrderActivity extends BaseMvpStatusActivity<SubOrderForOneToManyView, SubOrderForOneToManyPresenter> implements SubOrderForOneToManyView {

    public static final String TAG = "OtoSubOrderActivity";
    /**
     * Intent extra key under which startFrom stores the course bean and initView reads it back.
     */
    public static final String OTOSUBMITBEAN = "OTOSUBMITBEAN";
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;//孩子
    @Bind(R.id.iv_student_status)
    ImageView iv_student_status;//新老用户标识
    @Bind(R.id.tv_relation)
    TextView tv_relation;//孩子关系
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;//孩子昵称
    @Bind(R.id.iv_default)
    ImageView iv_default;//默认标识
    @Bind(R.id.civ_head)
    CircleImageView civ_head;//孩子头像
    @Bind(R.id.chooseCampus)
    RelativeLayout chooseCampus;//校区
    @Bind(R.id.textCampus)
    TextView textCampus;//孩子所在校区
    @Bind(R.id.textCampusDetails)
    TextView textCampusDetails;
    @Bind(R.id.courseOtoImg)
    ImageView courseOtoImg;//1对N课程图片
    @Bind(R.id.courseName)
    TextView courseName;//课程名称
    @Bind(R.id.courseModel)
    TextView courseModel;//上课模式
    @Bind(R.id.courseHour)
    TextView courseHour;//课程时长
    @Bind(R.id.coursePrice)
    TextView coursePrice;//课程单价
    @Bind(R.id.realCost)
    TextView realCost;//课程总价
    @Bind(R.id.llSingature)
    LinearLayout llSingature;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.agreement)
    TextView agreement;
    @Bind(R.id.tvSubOrder)
    TextView tvSubOrder;//提交订单
    @Bind(R.id.ll_sub_order_bottom)
    RelativeLayout ll_sub_order_bottom;

    /**
     * Current child; null until fillChildren or the child picker supplies one, and while null the
     * head click opens the add-child screen and addOrder refuses to submit.
     */
    private StudentsResponse.Student student;//孩子
    /**
     * Chosen campus; fillCampus resets it on each response, and the campus picker result replaces
     * it.
     */
    private OtoCampusResponse.ResultBean.Campus campus;//孩子所在校区
    /**
     * Stays null until the first fillCampus call; addOrder treats null as "no campus bound" and
     * shows the call dialog, and an empty list keeps the campus picker from opening.
     */
    private List<OtoCampusResponse.ResultBean.Campus> campuses;//所有的校区
    /**
     * Course order data read from the intent in initView; its ids, mode, hours and amount are sent
     * unchanged with each order request.
     */
    private OtoSubmitResponse.ResultBean resultBean;
    /**
     * Cached call-support dialog, built on the first callPhoneDialog call and shown again on later
     * calls.
     */
    private SimpleTipDialog dialog;

    /**
     * Puts the bean under OTOSUBMITBEAN and launches this screen through LauncherManager.
     */
    public static void startFrom(Activity activity, OtoSubmitResponse.ResultBean otoSubmitBean) {
        Intent intent = new Intent(activity, OtoSubOrderActivity.class);
        intent.putExtra(OTOSUBMITBEAN, otoSubmitBean);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_order_onetomany;
    }

    @Override
    protected void onViewCreated() {
        // initView reads the intent and starts the children load; the click listeners are
        // registered afterwards.
        initView();
        setListener();
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("提交订单");
    }

    @Override
    protected void onRetryClick() {
        // Retrying reloads the children; a successful load then requests campuses again through
        // fillChildren.
        _presenter.loadChildren();
    }

    @Override
    public String host() {
        return TAG;
    }


    public void setListener() {
        // Each click stream passes through RxExt.clickThrottle and is registered with
        // addViewSubscription; the campus picker opens only when a non-empty campus list is
        // loaded.
        addViewSubscription(RxView.clicks(chooseCampus)//校区
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (campuses != null && !campuses.isEmpty()) {
                            CampusSelectActivity.startForResultFrom(visitActivity(), campuses);
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(tvSubOrder)//提交订单
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addOrder();
                    }
                }));
        addViewSubscription(RxView.clicks(rl_head)//添加孩子
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no child yet the user is sent to add one; otherwise the child
                        // chooser opens with the current child passed in, and its result returns
                        // through onActivityResult.
                        if (student == null) {
                            AddChildActivity.startForResultFrom(visitActivity());
                        } else {
                            MyChildrenActivity.startForResultFrom(getActivity(), true, student);
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(agreement)//购买协议
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The agreement page URL is Api.DOMAIN_XIAOHE followed by a fixed path,
                        // opened in the in-app web view.
                        String url = Api.DOMAIN_XIAOHE + "view/Argement/littleLondon.html";
                        WebClientActivity.startFrom(visitActivity(), "购买协议", url, false);
                    }
                }));

    }

    public void initChildView(StudentsResponse.Student student) {

        //默认处理
        if ("1".equals(student.is_default)) {
            // An is_default value of "1" shows the default badge; any other value, null included,
            // hides it.
            iv_default.setVisibility(View.VISIBLE);
        } else {
            iv_default.setVisibility(View.GONE);
        }

        //新老学生
        if ("1".equals(student.is_new_old_student)) {
            // Status image: "1" loads the new-student icon and "2" the returning-student icon; any
            // other value leaves the image view unchanged.
            Glide.with(ParentApplication.getContext()).load(R.mipmap.new_student).into(iv_student_status);
        } else if ("2".equals(student.is_new_old_student)) {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.older_student).into(iv_student_status);
        }
        //头像
        GlideUtil.load(ParentApplication.getContext(), student.avatar, civ_head, new RequestOptions()
                .placeholder(R.mipmap.ic_default_child)
                .error(R.mipmap.ic_default_child));
        //昵称
        tv_nick_name.setText(student.name);
        //与家长关系
        if (!TextUtils.isEmpty(student.relation) && !TextUtils.isEmpty(student.sex) && !TextUtils.isEmpty(student.birthday))
            tv_relation.setText(RelationFactory.getRelationName(Integer.valueOf(student.relation), Integer.valueOf(student.sex)) + "  " + student.birthday);

    }


    /**
     * 添加子女-回馈
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 (cancelled) is ignored. Add-child success reloads the children, campus
        // selection reads the CAMPUS_ADDRESS extra, and any other non-zero result is read as a
        // child choice through the SELECTED_CHILD extra.
        if (resultCode != 0) {
            if (requestCode == Constants.REQUEST_CODE_ADD_CHILD && resultCode == Constants.RESULT_CODE_ADD_CHILD_SUCCESS) {
                getChildDefault();
            } else if (requestCode == Constants.REQUEST_CODE_SELECTED_CAMPUS && resultCode == Constants.RESULT_CODE_SELECTED_CAMPUS) {
                // Only the chosen campus changes here; the campus list loaded earlier stays as it
                // was.
                campus = (OtoCampusResponse.ResultBean.Campus) data.getExtras().get("CAMPUS_ADDRESS");
                textCampus.setText(campus.name);
                textCampusDetails.setText(campus.address);
            } else {
                StudentsResponse.Student s = (StudentsResponse.Student) data.getExtras().get("SELECTED_CHILD");
                if (s != null) {
                    // The campus list depends on both the course id and the child id, so a newly
                    // chosen child triggers a new campus request, and fillCampus then resets the
                    // campus.
                    student = s;
                    //到这一步，就请求校区
                    _presenter.getOtoCampus(resultBean.oto_id, student.id);
                    initChildView(student);
                }
            }
        }
    }

    public void initView() {

        Intent intent = getIntent();
        // Course fields are filled only when the bean is present, but the children load below
        // starts in either case.
        resultBean = intent.getParcelableExtra(OTOSUBMITBEAN);
        if (resultBean != null) {
            //课程图片
            GlideUtil.load(ParentApplication.getContext(), resultBean.small_photo, courseOtoImg, new RequestOptions()
                    .placeholder(R.mipmap.oto_default)
                    .error(R.mipmap.oto_default));

            //课程名称
            courseName.setText(resultBean.oto_name);
            //授课模式
            courseModel.setText("授课模式：" + resultBean.oto_teaching_mode);
            //购买课时
            courseHour.setText("购买课时：" + resultBean.class_hour);
            //课程单价
            coursePrice.setText(getString(R.string.mall_cost, resultBean.unit_price));
            //总价
            realCost.setText(getString(R.string.mall_cost, resultBean.real_amount));
        }

        getChildDefault();
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass behaviour.
        super.onResume();
    }

    /**
     * 添加订单
     */
    public void addOrder() {
        // Checks run in this order. With no child a toast appears. With no campus response yet the
        // call-support dialog opens. With no chosen campus a toast appears; this also covers an
        // empty list under type "1". A null bean sends nothing.
        if (student == null) {
            toastMsg("请先添加您的孩子");
        } else if (campuses == null) {
            callPhoneDialog();
        } else if (campus == null) {
            toastMsg("您尚未给孩子选择合适的校区，请选择校区");
        } else if (resultBean != null) {
            // The order carries the course bean's ids, mode, hours and real amount, plus the
            // current child's id and name and the chosen campus id.
            _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);
        }
    }

    /**
     * 拿到默认孩子
     */
    public void getChildDefault() {
        // Only delegates to the presenter; the result arrives in fillChildren, or in
        // displayErrorPage on failure.
        _presenter.loadChildren();
    }

    @Override
    public void courseRepeat(String flag, SubOrderListResponse response) {
        // Each name in the list is formatted with R.string.course_name and appended, then a fixed
        // suffix follows; for names "A" and "B" the message holds the formatted A, the formatted B
        // and then the repeat notice.
        if ("API_GOODS_429".equals(flag)) {//选择重复
            List<String> repeat_course = response.result.repeat_course;
            StringBuilder sb = new StringBuilder();
            for (String name : repeat_course) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            sb.append("选择重复，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_431".equals(flag)) {//已失效
            List<String> overdue_goods = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String name : overdue_goods) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(flag)) {//超过学生课程最大报名次数
            // The maximum course count comes from the response and is placed in the middle of the
            // fixed sentence.
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + response.result.max_number + "门课程");
        } else {
            // An unrecognised flag falls back to the server's user-facing message.
            displayErrorStateDialog(response.code_user_msg);
        }

    }

    @Override
    public void fillChildren(List<StudentsResponse.Student> studentList) {
        // Successful loading shows the content and the bottom bar that holds the submit button.
        statusLayoutManager.showContent();
        ll_sub_order_bottom.setVisibility(View.VISIBLE);
        if (studentList != null && !studentList.isEmpty()) {//有绑定孩子
            // The first child in the list becomes current, replacing any child chosen before, and
            // campuses are requested for that child.
            student = studentList.get(0);
            _presenter.getOtoCampus(resultBean.oto_id, student.id);
            initChildView(student);
        } else {//没绑定
            toastMsg("您还没有绑定孩子");
            // With no children, the nickname view becomes the add-child prompt and student keeps
            // its previous value.
            tv_nick_name.setText("添加孩子");
        }
    }

    @Override
    public void fillCampus(OtoCampusResponse.ResultBean data) {
        // The list is stored before branching, so after any response addOrder no longer shows the
        // call dialog.
        campuses = data.data;//所有的校区
        // A type of "1" preselects the first campus, or shows an unbound message when the list is
        // empty; any other type clears the campus and asks the user to pick one.
        if (TextUtils.equals("1", data.type)) {//1：默认第一个校区
            if (!data.data.isEmpty()) {
                campus = data.data.get(0);
                textCampus.setText(campus.name);
                textCampusDetails.setText(campus.address);
            } else {
                campus = null;
                textCampus.setText("当前孩子暂未绑定校区");
                // Here the details line is hidden rather than given a message.
                textCampusDetails.setVisibility(View.GONE);
            }

        } else {
            campus = null;
            textCampus.setText("校区选择");
            textCampusDetails.setText("请选择方便您孩子上课的校区");
        }
    }

    @Override
    public void displayErrorPage() {
        // Hiding the bottom bar keeps the submit button out of reach until a retry succeeds.
        statusLayoutManager.showNetWorkError();
        ll_sub_order_bottom.setVisibility(View.GONE);
    }


    @Override
    protected SubOrderForOneToManyPresenter createPresenter() {
        return new SubOrderForOneToManyPresenter();
    }

    @Override
    public void addOrderErrorCode(String flag, AddOrderResponse response) {
        // Maps the server's error flags to feedback. 431 lists expired items, 432 lists courses
        // the child already signed up for, and 430 shows the course limit. 417 and 420 show
        // result.msg, 418 offers the pending order, 406 reports a price mismatch, and 606 reports
        // too few points. 419 only shows a toast, and any other flag shows code_user_msg in a
        // dialog.
        if ("API_GOODS_431".equals(flag)) {
            List<String> overdue_goods = response.result.overdue_goods;
            StringBuilder sb = new StringBuilder();
            for (String name : overdue_goods) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            sb.append("已失效，暂不能报名，请重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_432".equals(flag)) {
            StringBuilder sb = new StringBuilder();
            // The message starts with the student name from the response, then each course name in
            // goods_ids formatted with R.string.course_name.
            sb.append(response.result.student_name + "已报过");
            List<String> course_names = response.result.goods_ids;
            for (String name : course_names) {
                sb.append(String.format(getString(R.string.course_name), name));
            }
            sb.append("无需重新报名,请返回重新选择");
            displayErrorStateDialog(sb.toString());
        } else if ("API_GOODS_430".equals(flag)) {
            //超过学生课程最大报名次数
            displayErrorStateDialog("亲爱的家长，孩子精力有限，一次性最多可给孩子报" + response.result.max_number + "门课程");
        } else if ("API_ORDER_417".equals(flag) || "API_ORDER_420".equals(flag)) {
            displayErrorStateDialog(response.result.msg);
        } else if ("API_ORDER_418".equals(flag)) {//有待支付订单需要处理
            displayPayDialog(response);
        } else if ("API_ORDER_406".equals(flag)) {//实际价格和预期价格不一致  不能提交订单
            displayDiffAmountPayDialog(response.result.msg);
        } else if ("API_GOODS_606".equals(flag)) {//积分不足 不能提交订单
            checkScoreDialog(response.result.msg, response.result.telephone);
        } else if ("API_ORDER_419".equals(flag)) {
            toastMsg(response.code_user_msg);
        } else {
            // 非正常code 提示处理
            displayErrorStateDialog(response.code_user_msg);
        }
    }

    @Override
    public void refreshAddOrderState(AddOrderResponse response) {
        // Only a true status opens the payment confirmation with this response; the screen then
        // finishes, so Back does not return here. A false status does nothing in this method.
        if (response.status) {//报名成功，进入支付页面
            PayOrderConfirmActivity.startFrom(getActivity(), response, true, "2");
            finish();
        }
    }

    @Override
    public void refreshGoodsOrderList(SubOrderListResponse response) {
        // Acts only when the response succeeded and no child is set, showing the same prompt as
        // fillChildren's empty case.
        if (response.status && student == null) {//判断孩子是否绑定
            toastMsg("您还没有绑定孩子");
            tv_nick_name.setText("添加孩子");
        }
    }

    /**
     * 积分不足 不能提交订单
     */
    public void checkScoreDialog(String msg, final String telphone) {
        // Points-shortage dialog that cannot be closed by touching outside. The left button only
        // closes it, and the right button opens the dialer with the given number. ACTION_DIAL
        // fills in the number without placing the call, so it needs no call permission.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText("我知道了")
                .rightButtonText("电话咨询")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 实际价格和预期价格不一致  不能提交订单,提示用户返回重选
     */
    public void displayDiffAmountPayDialog(String msg) {
        // Price-mismatch dialog: the left button closes this screen so the user can choose again,
        // and the right button sends the same order again.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .leftButtonText("返回重选")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        // Sends the fields as they are when the button is tapped; student and
                        // campus were non-null when addOrder sent the first request.
                        _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);
                        dialog.dismiss();
                    }
                }).create().show();

    }


    /**
     * 错误提示弹窗
     */
    public void displayErrorStateDialog(String msg) {
        // Single-button error dialog: only the right button acts, dismissing it, and touching
        // outside does not close it.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(msg)
                .title("提示")
                .rightButtonText("我知道了")
                .singleActionButton(true)
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).create().show();
    }


    /**
     * 拨打客服电话
     */
    public void callPhoneDialog() {
        // Built once and reused, so the support number it shows is the one AppInitialize returned
        // on the first call; the right button asks for call permission and then closes.
        if (dialog == null) {
            dialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg("当前孩子未绑定校区，请求与机构确定校区后再来办理购买业务。客服电话：" + AppInitialize.initContactPhone())
                    .title("提示")
                    .leftButtonText("我知道了")
                    .rightButtonText("电话咨询")
                    .canceledOnTouchOutSide(false)
                    .delegate(new SimpleTipDialog.Delegate() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }

                        @Override
                        public void onLeftClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            requestPermission();
                            dialog.dismiss();
                        }
                    }).create();
        }
        dialog.show();
    }


    /**
     * 提示支付原单，继续支付 操作
     */
    public void displayPayDialog(AddOrderResponse addOrderResponse) {
        // Pending-order dialog: the left button opens the order list with two zero arguments and
        // leaves this screen open, and the right button sends the order again.
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .tipMsg(addOrderResponse.result.msg)
                .title("提示")
                .leftButtonText("支付原单")
                .rightButtonText("继续支付")
                .canceledOnTouchOutSide(false)
                .delegate(new SimpleTipDialog.Delegate() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }

                    @Override
                    public void onLeftClick(DialogInterface dialog) {//支付原单
                        MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                        dialog.dismiss();

                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {//继续支付
                        _presenter.addOtoOrder(resultBean.oto_id, resultBean.oto_son_id, resultBean.teaching_mode, resultBean.class_hour, student.id, resultBean.real_amount, student.name, campus.campus_id);

                        dialog.dismiss();
                    }
                }).create().show();

    }

    /**
     * 申请拨打电话权限
     */
    private void requestPermission() {
        // From API 23 (M) onward, the CALL_PHONE permission is checked at run time. When it is
        // missing, the request uses code 100 and the call resumes in onRequestPermissionsResult.
        // When it is granted, or on older versions where it comes with installation, the call is
        // placed at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 100 matches the request in requestPermission; the call is placed only if the first
        // result is granted, a denial does nothing, and other codes go to the superclass.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 拨打电话（直接拨打电话）
     */
    private void callPhone() {
        // ACTION_CALL places the call to the support number directly, which needs the CALL_PHONE
        // permission, so this is reached only through the permission paths above.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + AppInitialize.initContactPhone()));
        startActivity(intent);
    }

    /**
     * Returns this activity; the child chooser and the payment confirmation are launched with it.
     */
    public Activity getActivity() {
        return this;
    }
}
