/*
 * Shows the account tab for a parent user. It switches between a visitor panel and a signed-in
 * panel with avatar, name and balance, and routes taps on many tiles to order, course, child,
 * audition, evaluation, homework, cart, invoice and customer-service screens. Views are bound
 * before onViewCreated. That method sets up the cancel tile from the refund flag, measures the
 * toolbar and scroll content after layout, and attaches throttled click streams. onResume picks
 * the visitor or user panel each time the fragment resumes, and setUserVisibleHint asks the
 * presenter to load details when the tab becomes visible for a signed-in user. The avatar view's
 * tag remembers the last avatar URL that loaded, so a repeated fill skips the download.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.x.student.ui.MyChildrenActivity;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.PullToZoomScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.functions.Action1;

public class MineFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.scroller)
    PullToZoomScrollView scroller;
    /**
     * Passed in by the host through the arguments bundle. It feeds the scrollable-height
     * calculation and defaults to 0 when the key is absent.
     */
    private int navBarHeight;
    @Bind(R.id.rl_manage_invoice)
    RelativeLayout rl_manage_invoice;
    @Bind(R.id.cancel)
    TextView cancel;

    /**
     * Set on each view creation. It picks both the cancel tile's text and icon and the branch
     * taken when tv_cancle is tapped.
     */
    private boolean canApplyRefund = false;//可以申请退款

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }


    /**
     * setCompoundDrawables draws a drawable using the bounds it already has. The bounds are
     * therefore set to the drawable's minimum size before it goes into the top slot above the
     * text.
     */
    public void setIconView(TextView view, int iconRes) {
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rl_manage_invoice.setVisibility(View.GONE); //隐藏发票管理入口
        // The flag is read before the label is chosen, and onClick reads the same value later, so
        // the label and the tap action stay consistent.
        canApplyRefund = AppInitialize.initRefundVisible();
        if (canApplyRefund) {
            cancel.setText("退班");
            setIconView(cancel, R.mipmap.mine_quit);
        } else {
            cancel.setText("已取消");
            setIconView(cancel, R.mipmap.mine_cancel);
        }
        rl_manage_invoice.setVisibility(View.GONE);
        // The runnable is posted to the decor view so it runs after the first layout pass. Run
        // directly here, getHeight would still return 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                titleBarHeight = toolbar.getHeight();
                int[] locationArray = new int[2];
                toolbar.getLocationInWindow(locationArray);

                // Measures the scroll view's first child, meaning its full content height, not the
                // visible viewport.
                scrollerHeight = scroller.getChildAt(0).getHeight();
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

                // Content height minus the value from Utils.getHeight, plus the nav bar and the
                // top of the visible frame. For example, content 2400, Utils.getHeight 1920,
                // navBarHeight 0 and rect.top 72 give 2400 - 1920 + 0 + 72 = 552.
                scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + navBarHeight + rect.top;
            }
        });
        // Throttled login taps open the login screen with no follow-up destination. The
        // subscription is handed to addViewSubscription with the other view streams.
        addViewSubscription(RxView.clicks(login)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LoginActivity.startFrom(MineFragment.this, null);
                    }
                }));

        // The toolbar's right image button opens app settings through the shared launcher.
        addViewSubscription(RxView.clicks(toolbar.getRightImageButton())
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LauncherManager.launcher.launch(MineFragment.this, AppSettingActivity.class);
                    }
                }));
        // Tapping the avatar opens the personal-info screen. The avatar is hidden for visitors, so
        // only signed-in users can reach this.
        addViewSubscription(RxView.clicks(head)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PersonInfoActivity.startFrom(visitActivity());
                    }
                }));
        scroller.setOnScrollChangedDelegate(new PullToZoomScrollView.OnScrollChangedDelegate() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // The check is skipped until the posted measurement has run, because both heights
                // start at 0. Since titleBarHeight is never negative, passing the check also
                // guarantees scrollAbleHeight is positive, so the division below cannot divide by
                // zero.
                if (scrollAbleHeight > titleBarHeight) {
                    // Integer math truncates before doubling. With t 138 and scrollAbleHeight 552,
                    // 255*138/552 = 63, and 63*2 = 126.
                    int percent = (255 * t / scrollAbleHeight) * 2;
                    if (percent > 255) {
                    }
                }
            }
        });
    }

    /**
     * These fields are written only by the runnable posted in onViewCreated and read by the scroll
     * delegate.
     */
    private int titleBarHeight = 0;
    private int scrollAbleHeight = 0;
    private int scrollerHeight = 0;

    @Override
    public void onResume() {
        super.onResume();
        // The choice is made again on every resume, so returning from login or logout refreshes
        // the panel.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // The default avatar is restored and the tag cleared, so the next signed-in fill
            // always downloads the avatar again.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when the user name is null or empty.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // A non-empty tag that equals the current avatar URL means this image is already shown, so
        // the method returns before the placeholder would overwrite it.
        if (null != head.getTag() && !"".equals(head.getTag())) {
            if (head.getTag().equals(RenteToParent.avatar())) {
                return;
            }
        }

        // The placeholder stays visible until the download completes. It also remains if the
        // download fails.
        head.setImageResource(R.mipmap.user_avatar);

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The request is tied to the application context, not to the fragment, so it can finish
        // after unbind has nulled head; that is why both callbacks check head for null.
        Glide.with(ParentApplication.getContext())
                .asBitmap()
                .load(RenteToParent.avatar())
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (head != null) {
                            head.setImageBitmap(resource);
                            // The tag is recorded only after a successful load, so the skip check
                            // above never matches an image that failed to load.
                            head.setTag(RenteToParent.avatar());
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (head != null) {
                            // Clearing the tag after a failure makes the next fillParentInfo call
                            // try the download again.
                            head.setTag("");
                        }
                    }
                });
    }

    @Override
    public void setBalances(String balances) {
        balance.setText(balances);
    }


    /**
     * The ids listed here are the same thirteen that the view binder wires to this method. Each
     * tap is dispatched on the view id.
     */
    @OnClick({R.id.rl_all_order, R.id.tv_cancle, R.id.tv_wait_pay, R.id.rl_shopping_car, R.id.tv_complete_class, R.id.rl_child_class, R.id.tv_normal_class, R.id.tv_wait_judge, R.id.rl_manage_child, R.id.rl_manage_invoice, R.id.rl_manage_judge, R.id.rl_audition_class, R.id.rl_child_work})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all_order://我的订单
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
            case R.id.tv_wait_pay://待付款
                MyOrdersActivity.startFrom(visitActivity(), 1, 2);
                break;
            case R.id.tv_wait_judge://待评价
                MyOrdersActivity.startFrom(visitActivity(), 3, 1);
                break;
            case R.id.tv_cancle:
                // With refunds enabled, this tile opens customer service; a user who is not signed
                // in is sent to login first, with a Target naming this fragment and the
                // destination class. Otherwise it opens the order list with the arguments 4, 4.
                if (canApplyRefund) {
                    if (RenteToParent.hasLogined()) {
                        startActivity(new Intent(visitActivity(), CustomerServiceActivity.class));
                    } else {
                        LoginActivity.Target target = new LoginActivity.Target();
                        target.arguments = getClass().getName();
                        target.target = CustomerServiceActivity.class;
                        LoginActivity.startFrom(visitActivity(), target);
                    }
                } else {
                    MyOrdersActivity.startFrom(visitActivity(), 4, 4);
                }
                break;
            case R.id.rl_shopping_car://购物车
                ShopCarActivity.startFrom(visitActivity());
                break;
            case R.id.rl_child_class://我的课程
                ChildrenCoursesActivity.startFrom(this, null);
                break;
            case R.id.tv_complete_class://已完成课程
                ChildrenCoursesActivity.startFrom(this, "3");
                break;
            case R.id.tv_normal_class://正常课程
                ChildrenCoursesActivity.startFrom(this, "1");
                break;
            case R.id.rl_audition_class:   //我的试听
                MyAuditionsActivity.startFrom(visitActivity());
                break;
            case R.id.rl_manage_child://管理孩子
                // Same login gate as the refund branch: managing children needs a signed-in user,
                // and the Target makes login continue on to MyChildrenActivity.
                if (RenteToParent.hasLogined()) {
                    startActivity(new Intent(visitActivity(), MyChildrenActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.arguments = getClass().getName();
                    target.target = MyChildrenActivity.class;
                    LoginActivity.startFrom(visitActivity(), target);
                }
                break;
            case R.id.rl_manage_invoice://管理发票
                if (RenteToParent.hasLogined()) {
                    MyInvoicesActivity.startFrom(visitActivity(), "400-000-0000");
                } else {
                    // The Target's arguments carry the same string that is passed directly when
                    // the user is already signed in, so both paths open invoices the same way.
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.target = MyInvoicesActivity.class;
                    target.arguments = ("400-000-0000");
                    LoginActivity.startFrom(visitActivity(), target);
                }
                break;
            case R.id.rl_manage_judge://管理评价
                MyEvaluationsActivity.startFrom(visitActivity());
                break;
            case R.id.rl_child_work://孩子作业
                MyChildWorkActivity.startFrom(getActivity(), 0);
                break;
        }
    }

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functions) {

    }

    @Override
    public void showAlliedSchool() {

    }

    /**
     * Hides the root view while the tab is not visible. When it becomes visible for a signed-in
     * user, it asks the presenter to reload details. Before the view exists, getView returns null
     * and the whole step is skipped.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                if (RenteToParent.hasLogined()) {
                    _presenter.loadDetail();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
