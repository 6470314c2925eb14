/*
 * Shows one course by its goods ID, read from the launching Intent. The presenter is asked for
 * details on every onResume and for comments once after the views exist. The refreshCourseDetails
 * and fillCampusComments callbacks then fill the screen. Values those callbacks keep in fields,
 * such as telephone, campus and teacher ids, discount data and lessons, are what later clicks in
 * onViewClick read, so clicks made before the first refresh see null or empty values. Scrolling
 * fades in the top bar, the cart badge follows the static shopcar_count, and phoning the campus
 * passes a CALL_PHONE permission check first.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.AddShopCarStateResponse;
import com.renteto.parents.api.response.GoodsCommentsResponse;
import com.renteto.parents.api.response.GoodsDetailResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.StatusBarJobber;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.CampusLocationActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.activity.WebClientActivity;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.entity.ShareEntity;
import com.renteto.parents.x.ui.homepage.widget.FastEntryPopupWindow;
import com.renteto.parents.x.ui.timetable.entity.CourseAllow;
import com.renteto.parents.x.ui.timetable.entity.CourseBeging;
import com.renteto.parents.x.ui.timetable.entity.CourseFull;
import com.renteto.parents.x.ui.timetable.entity.CourseItem;
import com.renteto.parents.x.ui.timetable.entity.CourseLose;
import com.renteto.parents.x.ui.timetable.entity.CourseOver;
import com.renteto.parents.x.ui.timetable.entity.CourseUnOpen;
import com.renteto.parents.x.ui.timetable.presenter.CourseDetailsPresenter;
import com.renteto.parents.x.ui.timetable.view.CourseDetailsView;
import com.renteto.parents.x.ui.timetable.widget.CoursePlanPopupWindow;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.widget.BadgeView;
import com.renteto.parents.x.widget.ExpandableTextView;
import com.renteto.parents.x.widget.GradationScrollView;
import com.renteto.parents.x.widget.StarLevelBar;
import com.renteto.parents.x.widget.adapter.LessonsPlanAdapter;
import com.renteto.parents.x.widget.dialog.ActiveDialog;
import com.renteto.parents.x.widget.dialog.DisCountRuleDialog;
import com.renteto.parents.x.widget.dialogplus.DialogPlus;
import com.renteto.parents.x.widget.dialogplus.Holder;
import com.renteto.parents.x.widget.dialogplus.ListHolder;
import com.renteto.parents.x.widget.dialogplus.OnItemClickListener;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsView, CourseDetailsPresenter> implements CourseDetailsView, GradationScrollView.ScrollViewListener {
    /**
     * Intent extra key: startFrom stores the goods ID under it, and initView and onNewIntent read
     * it back.
     */
    public static final String GOODSID = "goodsID";

    @Bind(R.id.iv_menu)
    ImageView iv_menu;
    @Bind(R.id.sv_course_detail)
    GradationScrollView sv_course_detail;
    @Bind(R.id.iv_scroll_top)
    ImageView iv_scroll_top;
    @Bind(R.id.iv_head_img)
    ImageView iv_head_img;
    @Bind(R.id.tv_course_name)
    TextView tv_course_name;
    @Bind(R.id.tv_course_price)
    TextView tv_course_price;
    @Bind(R.id.tv_course_school_price)
    TextView tv_course_school_price;
    @Bind(R.id.rlDisCountPlan)
    LinearLayout rlDisCountPlan;
    @Bind(R.id.tv_moment_quit)
    TextView tv_moment_quit;
    @Bind(R.id.tv_moment_join)
    TextView tv_moment_join;
    @Bind(R.id.tv_free_listen)
    TextView tv_free_listen;
    @Bind(R.id.tv_signup_count)
    TextView tv_signup_count;
    @Bind(R.id.tv_browse_count)
    TextView tv_browse_count;
    @Bind(R.id.tv_campus_name)
    TextView tv_campus_name;
    @Bind(R.id.tv_adaptive_population)
    TextView tv_adaptive_population;
    @Bind(R.id.tv_teaching_target)
    TextView tv_teaching_target;
    @Bind(R.id.tv_course_highlight)
    TextView tv_course_highlight;
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @Bind(R.id.tv_course_address_detail)
    TextView tv_course_address_detail;
    @Bind(R.id.tv_course_order_detail)
    TextView tv_course_order_detail;
    @Bind(R.id.rl_teaching_program)
    RelativeLayout rl_teaching_program;
    @Bind(R.id.rl_recruitment_program)
    RelativeLayout rl_recruitment_program;
    @Bind(R.id.rlLessonPlan)
    RelativeLayout rlLessonPlan;
    @Bind(R.id.iv_shopping_car)
    ImageView iv_shopping_car;
    @Bind(R.id.rl_head_menu)
    RelativeLayout rl_head_menu;
    @Bind(R.id.tv_comment_count)
    TextView tv_comment_count;
    @Bind(R.id.rl_comment2)
    RelativeLayout rl_comment2;
    @Bind(R.id.rl_comment1)
    RelativeLayout rl_comment1;
    @Bind(R.id.tv_watch_comment)
    TextView tv_watch_comment;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_subscribe)
    RelativeLayout rl_subscribe;
    @Bind(R.id.rl_add_shoppingcar)
    RelativeLayout rl_add_shoppingcar;
    @Bind(R.id.rl_sign_up)
    RelativeLayout rl_sign_up;
    @Bind(R.id.iv_course_state)
    ImageView iv_course_state;
    @Bind(R.id.rl_watch_comment)
    RelativeLayout rl_watch_comment;
    @Bind(R.id.rl_belone_campus)
    RelativeLayout rl_belone_campus;
    @Bind(R.id.tv_add_shopcar)
    TextView tv_add_shopcar;
    //评论部分
    @Bind(R.id.reviewerHead)
    CircleImageView reviewerHead;
    @Bind(R.id.reviewerName)
    TextView reviewerName;
    @Bind(R.id.commentDate)
    TextView commentDate;
    @Bind(R.id.starLevelBar)
    StarLevelBar starLevelBar;
    @Bind(R.id.commentContent)
    ExpandableTextView commentContent;
    @Bind(R.id.tv_sign_up)
    TextView tv_sign_up;

    @Bind(R.id.reviewerHead2)
    CircleImageView reviewerHead2;
    @Bind(R.id.reviewerName2)
    TextView reviewerName2;
    @Bind(R.id.commentDate2)
    TextView commentDate2;
    @Bind(R.id.starLevelBar2)
    StarLevelBar starLevelBar2;
    @Bind(R.id.commentContent2)
    ExpandableTextView commentContent2;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;

    @Bind(R.id.rlPackage)
    LinearLayout rlPackage;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    @Bind(R.id.tvDisCountIcon)
    TextView tvDisCountIcon;
    @Bind(R.id.ivDiscountTip)
    ImageView ivDiscountTip;
    @Bind(R.id.tvDiscountMsg)
    TextView tvDiscountMsg;
    @Bind(R.id.rlRootLayout)
    RelativeLayout rlRootLayout;
    @Bind(R.id.llActivies)
    LinearLayout llActivies;
    @Bind(R.id.llActiveTime)
    LinearLayout llActiveTime;
    /**
     * Scroll distance over which the top bar fades from transparent to opaque. initView sets it to
     * 200/750 of the screen width, e.g. 288 px on a 1080 px wide screen.
     */
    private int height;
    /**
     * Static, so one count is shared by every instance and outlives this activity.
     * refreshCourseDetails overwrites it with the server value, and each successful add increments
     * it by one.
     */
    public static int shopcar_count = 0;
    private FastEntryPopupWindow fastEntryPopupWindow;
    private LessonsPlanAdapter adapter;
    /**
     * Lesson list from the last details refresh; each rlLessonPlan click hands it to the dialog
     * adapter.
     */
    private List<GoodsDetailResponse.Result.LessonPlan> lessons;
    /**
     * Built on first use by showLessonOrderDialog and reused afterwards, so its header keeps the
     * lesson counts from that first build.
     */
    private DialogPlus dialog;
    private Holder holder;
    private String parentID;
    private String goodsID;
    private String teacher_id;
    private String admissions;
    private String teaching_program;
    private String campus_address;
    private String campus_id;
    private ImageView ivDown;
    private View footView;
    private String course_name;
    private String teacher_name;
    private String parent_is_audition;
    /**
     * Cached by getAnima, so every badge toggle reuses one animation object.
     */
    private TranslateAnimation anim;
    private String lat;
    private String lng;
    private String discountPlanID;
    /**
     * Badge drawn over iv_shopping_car. It is created in initView, and refreshCourseDetails and
     * addShopCarState both depend on that having run.
     */
    private BadgeView bv_shopping_cart_count;
    /**
     * Campus phone number from the last refresh. When it is null or empty, the menu click shows a
     * toast instead of calling.
     */
    public String telephone;
    /**
     * Maps the server's course status code to the CourseItem subclass to instantiate. init fills
     * it, and a code with no entry yields no status item.
     */
    private Map<Integer, Class<? extends CourseItem>> map = new HashMap<>();

    private List<GoodsDetailResponse.Result.DiscountActive> discount_info;//活动课程包集合
    private ActiveDialog activeDialog;
    private CoursePlanPopupWindow timePlanPopupWindow;

    private GoodsDetailResponse.Result.LessonsMinutesBean lessonsMinutesBean;
    private DisCountRuleDialog disCountRuleDialog;


    /**
     * Puts the goods ID into the Intent and leaves the launch to LauncherManager; that ID is the
     * only input the screen needs to load itself.
     */
    public static void startFrom(Activity activity, String goodsId) {
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra(GOODSID, goodsId);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Uses the fragment's host activity both as the Intent's context and as the launcher, so the
     * fragment must be attached when this is called.
     */
    public static void startFrom(Fragment fragment, String goodsId) {
        Intent intent = new Intent(fragment.getActivity(), CourseDetailsActivity.class);
        intent.putExtra(GOODSID, goodsId);
        LauncherManager.launcher.launch(fragment.getActivity(), intent);
    }

    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter();
    }


    /**
     * Order matters. initView reads goodsID from the Intent and creates the badge, so it must come
     * before loadCampusComments, which sends that ID. Details are not requested here; onResume
     * requests them each time the screen comes to the front.
     */
    @Override
    protected void onViewCreated() {
        initView();
        init();
        setListener();
        _presenter.loadCampusComments(goodsID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_details;
    }

    /**
     * Keys follow the status codes listed in refreshCourseDetails. Code 6 has no entry, so
     * createShareItem returns null for it and the status views keep the state onResume gave them.
     */
    public void init() {
        //给集合添加相应状态的课程类型
        map.put(7, CourseUnOpen.class);   //未开班
        map.put(1, CourseLose.class);   //被抢光
        map.put(2, CourseOver.class);   //已结束
        map.put(3, CourseFull.class);   //已满员
        map.put(4, CourseBeging.class); //上课中
        map.put(5, CourseAllow.class);  //可报名
    }

    public void initView() {
        StatusBarJobber.setTranslucentStatusColor(this, R.color.black);
        // Makes the header image as wide as the screen at a 750:420 ratio. For example, a 1080 px
        // width gives 1080 * 420 / 750 = 604 px of height after integer division.
        ViewGroup.LayoutParams layoutParams = iv_head_img.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());
        layoutParams.height = layoutParams.width * 420 / 750;
        iv_head_img.setLayoutParams(layoutParams);
        // Worked out from the same width, so the fade distance scales with the header;
        // onScrollChanged reads it.
        height = layoutParams.width * 200 / 750;
        goodsID = getIntent().getStringExtra(GOODSID);
        footView = getLayoutInflater().inflate(R.layout.parent_score_foot, null);
        ivDown = (ImageView) footView.findViewById(R.id.iv_down);
        //实例化购物车小圆点
        bv_shopping_cart_count = new BadgeView(this, iv_shopping_car);
        bv_shopping_cart_count.setBadgePosition(5);
        bv_shopping_cart_count.setBadgeBackgroundColor(Color.parseColor("#ff514c"));
        bv_shopping_cart_count.setTextSize(8);
        // parentID is read again in onResume, addShopCar and the buy click, so a login made while
        // this screen lives is picked up there.
        parentID = RenteToParent.getParentId();

        // mutate gives this view its own copy of the background drawable, so alpha 0 does not
        // change other views sharing that resource. The bar starts fully transparent, matching the
        // top-of-page state in onScrollChanged.
        rl_head_menu.getBackground().mutate().setAlpha(0);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.iv_scroll_top, R.id.rlDisCountPlan, R.id.tv_watch_comment, R.id.tv_teacher_name,
            R.id.rl_recruitment_program, R.id.rl_teaching_program, R.id.tv_course_address_detail, R.id.rlLessonPlan, R.id.rlPackage,
            R.id.rl_subscribe, R.id.rl_sign_up, R.id.rl_belone_campus})
    public void onViewClick(View view) {
        // A case runs only if its id is listed in @OnClick and wired by the binder; the two cart
        // views are handled by Rx streams instead.
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_menu: {
                // With no campus phone the user gets a toast. Otherwise the permission flow either
                // calls at once or calls after the permission is granted.
                if (TextUtils.isEmpty(telephone)) {
                    toastMsg("暂无校区电话");
                } else {
                    requestPermission();
                }

            }
            break;
            case R.id.iv_scroll_top: {
                sv_course_detail.scrollTo(0, 0);
            }
            break;
            case R.id.rlDisCountPlan: {
                // Without a discount plan id the click does nothing. The dialog is built once with
                // the id current at that moment and reused on later clicks, so a later value of
                // discountPlanID is not passed to it.
                if (!TextUtils.isEmpty(discountPlanID)) {
                    if (disCountRuleDialog == null) {
                        disCountRuleDialog = new DisCountRuleDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("DISCOUNTID", discountPlanID);
                        disCountRuleDialog.setArguments(bundle);
                        disCountRuleDialog.setListener(new DisCountRuleDialog.OnDisCountListener() {
                            @Override
                            public void onDiscountPlanClick(String discountPlanId) {
                                // Picking a plan opens a course-only search filtered by that plan
                                // id and then closes the dialog.
                                SearchFilter filter = new SearchFilter.Builder().discountPlanId(discountPlanId).courseListOnly(true).buildToCourse();
                                SearchListActivity.startFrom(CourseDetailsActivity.this, filter);
                                disCountRuleDialog.dismiss();
                            }
                        });

                    }
                    disCountRuleDialog.show(getSupportFragmentManager());


                }
            }
            break;
            case R.id.rlLessonPlan: {
                // holder and adapter are created together on the first click; if either is null,
                // both are recreated.
                if (adapter == null || holder == null) {
                    holder = new ListHolder();
                    adapter = new LessonsPlanAdapter(getActivity());
                }
                // The dialog opens only when DataUtils.getSize reports at least one lesson. The
                // adapter gets the latest list each time, while the dialog header keeps the counts
                // from its first build.
                if (DataUtils.getSize(lessons) > 0) {
                    adapter.setData(lessons);
                    showLessonOrderDialog(holder, Gravity.BOTTOM, adapter, lessonsMinutesBean);
                }
            }
            break;
            case R.id.rlPackage: {
                // ActiveDialog is built once, with discount_info as it stood at the first click,
                // and reused after that. Its package click closes it and opens the package screen
                // for this goodsID.
                if (activeDialog == null) {
                    activeDialog = new ActiveDialog(visitActivity(), (View) rlRootLayout.getParent(), discount_info);
                    activeDialog.setListener(new ActiveDialog.OnPackageListener() {
                        @Override
                        public void onPackageClick() {
                            activeDialog.dismiss();
                            //活动课程包
                            CoursePackageActivity.startFrom(CourseDetailsActivity.this.visitActivity(), goodsID);
                        }
                    });
                }
                activeDialog.show();


            }
            break;
            case R.id.rl_belone_campus:   //校区简介
                // campus_id comes from the last refresh; before any refresh it is still null here.
                CampusDetailActivity.startFrom(getActivity(), campus_id);
                break;
            case R.id.rl_recruitment_program:    //招生简章-->WebClient
                WebClientActivity.startFrom(getActivity(), "招生简章", admissions, false, false);
                break;
            case R.id.rl_sign_up:  //立即购买
                // Buying needs a login. A logged-in user's parent ID is read again and
                // SubOrderActivity gets a one-item list holding goodsID; anyone else is sent to
                // the login screen.
                if (RenteToParent.hasLogined()) {
                    parentID = RenteToParent.getParentId();
                    List<String> list = new ArrayList<>();
                    list.add(goodsID);
                    SubOrderActivity.startFrom(this, parentID, list, "2");
                } else {
                    LoginActivity.startFrom(this, null);
                }
                break;
            case R.id.rl_subscribe:  //立即试听
                // Audition booking opens with no login check in this handler and gets the course
                // name stored by the last refresh.
                AddAuditionActivity.startFrom(this, goodsID, course_name);
                break;
            case R.id.rl_teaching_program:   //课程大纲-->WebClient
                WebClientActivity.startFrom(getActivity(), "课程大纲", teaching_program, false, false);
                break;
            case R.id.tv_course_address_detail:  //校区地址
                // The campus map opens only when id, address and both coordinates are non-empty;
                // otherwise the click does nothing.
                if (!TextUtils.isEmpty(campus_id) && !TextUtils.isEmpty(campus_address) && !TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
                    CampusLocationActivity.startFrom(getActivity(), campus_id, campus_address, lng, lat);
                }
                break;
            case R.id.tv_teacher_name:                  //老师姓名
                // Teacher details open only once a teacher id is known, and campus_id is passed
                // along with it.
                if (!TextUtils.isEmpty(teacher_id)) {
                    TeacherDetailActivity.startFrom(getActivity(), teacher_id, campus_id);//老师详情
                }
                break;
            case R.id.tv_watch_comment:              //全部评论
                // Opens the full comment list keyed by both campus_id and goodsID.
                CommentsActivity.startFrom(this, "评论", campus_id, goodsID);
                break;
            default:
                break;
        }
    }

    /**
     * 上课安排
     *
     * @param holder
     * @param gravity
     * @param adapter
     * @param bean
     */
    private void showLessonOrderDialog(Holder holder, int gravity, BaseAdapter adapter, GoodsDetailResponse.Result.LessonsMinutesBean bean) {
        // The dialog and its header are built only on the first call. bean must be non-null then,
        // because its lessons_count and minutes go into the header text. Later calls only show the
        // existing dialog, so the holder, adapter and bean passed in are not used again.
        if (dialog == null) {
            View view = View.inflate(getActivity(), R.layout.lessonorder_dialog_head, null);
            ((TextView) view.findViewById(R.id.lessonOrder)).setText(getString(R.string.text_lesson_order, bean.lessons_count, bean.minutes));
            // The content area takes half the screen height and opens expanded. Item clicks are
            // given an empty handler, so tapping a lesson does nothing.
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
                            //点击不触发任何事件
                        }
                    })
                    .setExpanded(true)
                    .create();
            // The close button belongs to the header view inflated above, so it dismisses this
            // same dialog.
            view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    public void setListener() {
        // Routes scroll events to onScrollChanged. The cart icon and the add button use Rx click
        // streams throttled by RxExt.clickThrottle instead of onViewClick, and each subscription
        // is handed to addViewSubscription.
        sv_course_detail.setScrollViewListener(this);
        /**购物车*/
        addViewSubscription(RxView.clicks(iv_shopping_car)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ShopCarActivity.startFrom(CourseDetailsActivity.this);
                    }
                }));
        /**加入购物车*/
        addViewSubscription(RxView.clicks(rl_add_shoppingcar)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Adding needs a login. Otherwise the login screen opens and nothing is
                        // added.
                        if (RenteToParent.hasLogined()) {
                            addShopCar();
                        } else {
                            LoginActivity.startFrom(CourseDetailsActivity.this, null);
                        }

                    }
                }));
    }

    public void addShopCar() {
        // The parent ID is read again here, so an add right after logging in uses the new account.
        parentID = RenteToParent.getParentId();
        _presenter.addParentShoppingCart(parentID, goodsID, "1");
    }

    /**
     * 课程类型创建实例
     *
     * @param status
     * @return
     */
    public CourseItem createShareItem(int status) {
        // map.get returns null for an unmapped status, and newInstance needs an accessible
        // no-argument constructor. Either failure is caught and becomes null, so callers must
        // check the result; for example, status 6 gives null.
        CourseItem item;
        try {
            item = map.get(status).newInstance();//status 对应的状态 map
        } catch (Exception e) {
            item = null;
        }
        return item;
    }
    //=========================================================================================================

    /**
     * 刷新课程详情
     *
     * @param result
     */
    @Override
    public void refreshCourseDetails(GoodsDetailResponse.Result result) {
        // goods_imgs must be non-null. The first image becomes the header, and an empty list falls
        // back to the default lesson image.
        if (!result.goods_imgs.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), result.goods_imgs.get(0).url, iv_head_img, new RequestOptions().placeholder(R.mipmap.ic_default_lesson_detail).error(R.mipmap.ic_default_lesson_detail));
        } else {
            Glide.with(ParentApplication.getContext()).load(R.mipmap.ic_default_lesson_detail).into(iv_head_img);
        }
        tv_course_title.setText(result.name);
        parent_is_audition = result.parent_is_audition;
        discount_info = result.discount_info;

        telephone = result.telephone;
        /**
         * 课程状态图片:
         * 1:被抢光
         * 2:已结束
         * 3:已满员
         * 4:上课中
         * 5:可报名
         * 7:未开班
         */
        CourseItem status = createShareItem(result.status);
        // With no status item, the status image and the buy, cart and audition views keep the
        // disabled state onResume left them in.
        if (status != null) {
            status.doShare(iv_course_state,
                    tv_sign_up,
                    tv_add_shopcar,
                    rl_add_shoppingcar,
                    rl_sign_up,
                    rl_subscribe,
                    parent_is_audition,
                    result.parent_is_transfer,
                    result.is_shiopping_cart
            );
        }

        //剩余名额:total购买量 saled已购买量
        if ("1".equals(result.is_full_class)) {
            tv_signup_count.setText("暂无可报名额");
        } else {
            tv_signup_count.setText("剩余" + (Integer.parseInt(result.total) - Integer.parseInt(result.saled)) + "个名额");
        }


        // Only the first plan's id is kept; the rlDisCountPlan dialog uses it.
        if (!result.discount_plans.isEmpty()) {
            discountPlanID = result.discount_plans.get(0).id;
            rlDisCountPlan.setVisibility(View.VISIBLE);
        } else {
            rlDisCountPlan.setVisibility(View.GONE);
        }

        /**购物车数量*/
        if (!TextUtils.isEmpty(result.shiopping_cart_num)) {
            shopcar_count = Integer.parseInt(result.shiopping_cart_num);
            if (shopcar_count > 0) {
                bv_shopping_cart_count.setText(result.shiopping_cart_num);
                bv_shopping_cart_count.show();
            } else {
                bv_shopping_cart_count.setText("0");
                bv_shopping_cart_count.hide(true);
            }
        }

        course_name = result.name;
        teacher_id = result.teacher_id;
        campus_id = result.campus_id;
        teacher_name = result.teacher_name;
        campus_address = result.address;
        admissions = result.admissions;//招生简章
        teaching_program = result.teaching_program;//课程大纲
        lessonsMinutesBean = result.lessons_minutes;
        lng = result.lng;
        lat = result.lat;
        tv_course_name.setText(result.name);
        //商城售价:
        tv_course_price.setText(String.format(getString(R.string.mall_cost), result.mall_cost));
        //校区报价
        tv_course_school_price.setText(result.cost);
        // setFlags replaces the paint's whole flag set with just the strike-through flag, so the
        // campus price is drawn crossed out.
        tv_course_school_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_browse_count.setText("浏览量" + result.browse_number);

        // panic_buying both fills the time row and toggles the discount tip icon; an empty value
        // hides both.
        if (TextUtils.isEmpty(result.panic_buying)) {
            llActiveTime.setVisibility(View.GONE);
            ivDiscountTip.setVisibility(View.GONE);
        } else {
            tvActiveTime.setText(result.panic_buying);
            ivDiscountTip.setVisibility(View.VISIBLE);
            llActiveTime.setVisibility(View.VISIBLE);
        }

        // discount_info must be non-null. An empty list hides the package row; with more than one
        // entry, the entry at index 1 supplies the tag style and message.
        if (result.discount_info.isEmpty()) {
            rlPackage.setVisibility(View.GONE);
        } else if (result.discount_info.size() > 1) {
            GoodsDetailResponse.Result.DiscountActive discountActive = result.discount_info.get(1);
            ViewUtils.setViewStyle(tvDisCountIcon, discountActive.tag, discountActive.colour, 4);
            tvDiscountMsg.setText(discountActive.msg);
            rlPackage.setVisibility(View.VISIBLE);
        }

        // teacher_name was just copied from result, so this tests the same value; an empty name
        // shows the 待定 placeholder.
        if (TextUtils.isEmpty(teacher_name)) {
            tv_teacher_name.setText("待定");
        } else {
            tv_teacher_name.setText(result.teacher_name);
        }
        tv_course_address_detail.setText(Utils.toDBC(result.address));
        lessons = result.lessons;

        //上课时间: 首节至末节日期, 再逐行列出上课安排
        StringBuffer buffer = new StringBuffer();
        // Shows "<first lesson date>至<last lesson date>", then one arrangement per line. The date
        // range is skipped when lessons is empty, and assumes lessons are ordered by date.
        if (!result.lessons.isEmpty()) {
            buffer.append(result.lessons.get(0).open_date + "至" + result.lessons.get(result.lessons.size() - 1).open_date);
        }
        // Each arrangement line gets a leading newline, so with no lessons the text starts with an
        // empty line. lession_arrange must be non-null.
        for (String str : result.lession_arrange) {
            buffer.append("\n" + str);
        }
        tv_course_order_detail.setText(buffer.toString());
        if (TextUtils.isEmpty(result.campus_name)) {
            tv_campus_name.setText("");
        } else {
            tv_campus_name.setText(result.campus_name);
        }

        /**适应人群*/
        if (TextUtils.isEmpty(result.adaptive_population)) {
            tv_adaptive_population.setText("太忙了，还没来得及录入~");
        } else {
            tv_adaptive_population.setText(result.adaptive_population);
        }
        /**教学目标*/
        if (TextUtils.isEmpty(result.teaching_target)) {
            tv_teaching_target.setText("太忙了，还没来得及录入~");
        } else {
            tv_teaching_target.setText(result.teaching_target);
        }
        /**课程亮点*/
        if (TextUtils.isEmpty(result.course_highlight)) {
            tv_course_highlight.setText("太忙了，还没来得及录入~");
        } else {
            tv_course_highlight.setText(result.course_highlight);
        }
        //课程大纲  招生简章
        if (TextUtils.isEmpty(teaching_program)) {
            rl_teaching_program.setVisibility(View.GONE);
        } else {
            rl_teaching_program.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(admissions)) {
            rl_recruitment_program.setVisibility(View.GONE);
        } else {
            rl_recruitment_program.setVisibility(View.VISIBLE);
        }

        //退课、插班、试听标签
        boolean retreat = "1".equals(result.retreat_rule);
        boolean transfer = "1".equals(result.is_transfer);
        boolean audition = "1".equals(result.is_audition);

        if (retreat || transfer || audition) {
            llActivies.setVisibility(View.VISIBLE);
            if (retreat) {
                tv_moment_quit.setVisibility(View.VISIBLE);
            } else {
                tv_moment_quit.setVisibility(View.GONE);
            }
            if (transfer) {
                tv_moment_join.setVisibility(View.VISIBLE);
            } else {
                tv_moment_join.setVisibility(View.GONE);
            }
            if (audition) {
                tv_free_listen.setVisibility(View.VISIBLE);
            } else {
                tv_free_listen.setVisibility(View.GONE);
            }

        } else {
            llActivies.setVisibility(View.GONE);
        }


    }

    /**
     * 添加购物车失败的问题回调
     *
     * @param msg
     */
    @Override
    public void addShopCarError(String msg) {
        toastMsg(msg);
    }

    @Override
    public void addShopCarState(AddShopCarStateResponse result) {
        // Only a true status changes the screen: the add button is disabled and relabelled, and
        // the shared count is incremented and shown on the badge with the slide animation. For
        // example, a count of 2 shows "3". A false status changes nothing.
        if (result.status) {
            toastMsg("添加成功");
            ViewUtils.setEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
            tv_add_shopcar.setText("已加入购物车");
            shopcar_count++;
            bv_shopping_cart_count.setText(String.valueOf(shopcar_count));
            //执行动画
            bv_shopping_cart_count.toggle(getAnima(), null);
            bv_shopping_cart_count.show();

        }
    }

    public TranslateAnimation getAnima() {
        // Slides the badge in from 40 px to the left over 1000 ms with a bounce. The animation is
        // built on the first call and returned on every later one.
        if (anim == null) {
            anim = new TranslateAnimation(-40f, 0f, 0f, 0f);
            anim.setInterpolator(new BounceInterpolator());
            anim.setDuration(1000);
        }
        return anim;
    }

    //=========================================================================================================

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return. It hides the title, disables the add, buy and
        // audition buttons, then requests fresh details with the current parent ID; the refresh
        // later hands those buttons to the status item.
        tv_course_title.setVisibility(View.GONE);
        ViewUtils.setEnabled(rl_add_shoppingcar, false, "#f99630", "#cccccf");
        ViewUtils.setEnabled(rl_sign_up, false, ContextCompat.getColor(this, R.color.themeColor), Color.parseColor("#c1c1c1"));
        ViewUtils.setEnabled(rl_subscribe, false, "#ffffff", "#c1c1c1");
        parentID = RenteToParent.getParentId();
        _presenter.getCourseDetails(goodsID, parentID);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only goodsID is replaced here. onResume, which follows, requests details for the new ID.
        goodsID = intent.getStringExtra(GOODSID);

    }


    /**
     * 课程评论
     *
     * @param commentsCount
     * @param comments
     */
    @Override
    public void fillCampusComments(String commentsCount, List<GoodsCommentsResponse.Result.GoodsComment> comments) {

        // Nothing changes when commentsCount is empty, and comments must be non-null. The header
        // counts the list while the link shows commentsCount: a 2-item list with a total of 15
        // gives 共2条评价 and 查看全部15条评论.
        if (!TextUtils.isEmpty(commentsCount)) {
            int count = comments.size();
            tv_comment_count.setText("共" + count + "条评价");
            tv_watch_comment.setText("查看全部" + commentsCount + "条评论");
            // Only sizes 0, 1 and 2 are handled; a longer list hits default and leaves the rows as
            // they were. Each comment_score goes through Double.parseDouble, so it must be a
            // numeric string.
            switch (count) {
                case 0:

                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.GONE);
                    rl_watch_comment.setVisibility(View.GONE);
                    break;
                case 1: {
                    rl_comment2.setVisibility(View.GONE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment result = comments.get(0);
                    GlideUtil.load(ParentApplication.getContext(), result.avatar, reviewerHead, new RequestOptions().error(R.mipmap.ic_default_child));
                    reviewerName.setText(result.phone);
                    commentDate.setText(result.modified);
                    starLevelBar.setScore(Double.parseDouble(result.comment_score));
                    commentContent.setText(result.curriculum_evaluation);
                }
                break;
                case 2:
                    rl_comment2.setVisibility(View.VISIBLE);
                    rl_comment1.setVisibility(View.VISIBLE);
                    rl_watch_comment.setVisibility(View.VISIBLE);
                    GoodsCommentsResponse.Result.GoodsComment result1 = comments.get(0);
                    GlideUtil.load(ParentApplication.getContext(), result1.avatar, reviewerHead, new RequestOptions().error(R.mipmap.ic_default_child));
                    reviewerName.setText(result1.employees_name);
                    commentDate.setText(result1.modified);
                    starLevelBar.setScore(Double.parseDouble(result1.comment_score));
                    commentContent.setText(result1.curriculum_evaluation);
                    GoodsCommentsResponse.Result.GoodsComment result2 = comments.get(1);
                    GlideUtil.load(ParentApplication.getContext(), result2.avatar, reviewerHead2, new RequestOptions().error(R.mipmap.ic_default_child));
                    reviewerName2.setText(result2.phone);
                    commentDate2.setText(result2.modified);
                    starLevelBar2.setScore(Double.parseDouble(result2.comment_score));
                    commentContent2.setText(result2.curriculum_evaluation);
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 菜单
     */
    private void displayFastEntryWindow() {
        ShareEntity shareEntity = new ShareEntity();
        if (fastEntryPopupWindow == null) {
            fastEntryPopupWindow = new FastEntryPopupWindow(this, iv_menu, shareEntity);
        }
        fastEntryPopupWindow.showAsDropDown(iv_menu, 0, 0);
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Three bands. At the top the bar is transparent with light icons. Up to height, alpha is
        // 255 * y / height: with height 288 and y 144 it is 127. Past height the bar is opaque
        // white, the icons turn dark and the title appears.
        if (y <= 0) {   //顶部处理
            rl_head_menu.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);
            iv_menu.setImageResource(R.mipmap.consult_white);
        } else if (y > 0 && y <= height) { //滑动处理
            float scale = (float) y / height;
            float alpha = (255 * scale);
            rl_head_menu.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            tv_course_title.setVisibility(View.GONE);
            iv_shopping_car.setImageResource(R.mipmap.shoppingcar);
            iv_back.setImageResource(R.mipmap.org_white);   //滑动变化
            iv_menu.setImageResource(R.mipmap.consult_white);

        } else {    //滑动到banner下面设置普通颜色
            rl_head_menu.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_shopping_car.setImageResource(R.mipmap.shopcar_black_icon);
            iv_menu.setImageResource(R.mipmap.consult_black);
            iv_back.setImageResource(R.mipmap.back_black);
            tv_course_title.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 运行时权限请求。
     */
    private void requestPermission() {

        // Below API 23, CALL_PHONE is granted at install time, so the call goes straight through.
        // From 23 on it is checked at runtime, and request code 100 is the one
        // onRequestPermissionsResult looks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(visitActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(visitActivity(), new String[]{Manifest.permission.CALL_PHONE}, 100);

            } else {

                callPhone();
            }
        } else {

            callPhone();
        }

    }

    /**
     * 运行时权限请求结果回调。
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                //判断请求结果
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                }

                break;

            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        Intent intent = new Intent();
        // ACTION_CALL dials at once without the dialer's confirmation, which is why CALL_PHONE is
        // required. The number is whatever telephone holds when this runs.
        intent.setAction(Intent.ACTION_CALL);   //直接拨打电话
        intent.setData(Uri.parse("tel:" + telephone));
        startActivity(intent);
    }


    /**
     * Returns this, so code written in fragment style can call getActivity() here.
     */
    public Activity getActivity() {
        return this;
    }
}
