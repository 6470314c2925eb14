/*
 * Shows the personal page: a header that switches between a visitor area with login and register
 * and a user area with name and avatar, order tabs that open the order list with preset argument
 * pairs, and a grid of configurable functions. onViewCreated calls initView, which themes the
 * header, measures the toolbar after layout and asks the presenter for the page config. The
 * function list arrives through refreshConfig, which fills the grid adapter and, when
 * PropertiesUtil.IsAlliedSchool() is true, requests merchant info that showAlliedSchool appends as
 * one more grid entry. onResume picks the visitor or user header from login state each time, and
 * becoming visible triggers a detail load for logged-in users.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionAdapter;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedGridView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MineTempleteFirstFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    /**
     * Grid contents. refreshConfig replaces the list and showAlliedSchool appends to it, so
     * showAlliedSchool needs refreshConfig to have run first.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    private MineFunctionAdapter homeFunctionAdapter;
    /**
     * Read from the fragment arguments in onAttach, defaulting to 0, and added into
     * scrollAbleHeight.
     */
    private int navBarHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        navBarHeight = getArguments().getInt("navBarHeight",0);
    }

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
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.mineBgColor)
    RelativeLayout mineBgColor;

    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.tv_evaluate)
    TextView tv_evaluate;
    @Bind(R.id.tv_cancle)
    TextView tv_cancle;
    @Bind(R.id.featuredCategories)
    FixedGridView featuredCategories;

    /**
     * Filled in by the runnable that initView posts, once layout has given the toolbar a size.
     */
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;

    public void initView() {
        mineBgColor.setBackgroundColor(
                ContextCompat.getColor(getActivity(), R.color.themeColor));
        toolbar.setBackgroundColor(
                ContextCompat.getColor(getActivity(), R.color.themeColor));
        // Posting to the decor view defers the measurement until after layout; read at once,
        // toolbar.getHeight() would still be 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                titleBarHeight = toolbar.getHeight();
                int location[] = new int[2];
                toolbar.getLocationInWindow(location);
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Example: with scrollerHeight 0, Utils.getHeight returning 1920, navBarHeight 96
                // and a visible frame top of 72, scrollAbleHeight is 0 - 1920 + 96 + 72 = -1752.
                scrollAbleHeight = scrollerHeight - Utils.getHeight(getActivity()) + navBarHeight + rect.top;
            }
        });
        // The grid stays empty until a function list reaches refreshConfig.
        _presenter.getPersonalPageConfig();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_first;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void showAlliedSchool() {
        // With no stored merchant nothing is appended, and the grid keeps only the configured
        // functions.
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            // The entry uses the merchant name as its label, so a tap hands it to Actions.doAction
            // like any configured function.
            FunctionSetResponse.ResultBean.PageFunction function =
                    new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name, "allied_school004", 97, "1");
            // Each call appends another merchant entry; the functions list and the adapter must
            // already exist.
            functions.add(function);
            homeFunctionAdapter.refresh(functions);
        }
    }

    /**
     * Each tab opens the order list with its own pair of arguments; rl_all_order passes 0 and 0.
     */
    @OnClick({R.id.tv_wait_pay, R.id.tv_wait_paid, R.id.tv_evaluate, R.id.rl_all_order, R.id.tv_cancle})
    public void onClick(View view) {
        // Any id outside the five bound ones falls through with no action.
        switch (view.getId()) {
            case R.id.tv_wait_pay://待付款
                MyOrdersActivity.startFrom(visitActivity(), 1, 2);
                break;
            case R.id.tv_wait_paid://待支付
                MyOrdersActivity.startFrom(visitActivity(), 3, 1);
                break;
            case R.id.tv_evaluate://待评论
                MyOrdersActivity.startFrom(visitActivity(), 2, 7);
                break;
            case R.id.rl_all_order://全部订单
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
            case R.id.tv_cancle://已取消
                MyOrdersActivity.startFrom(visitActivity(), 4, 4);
                break;
        }
    }

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        this.functions = new ArrayList<>();
        // The caller's list is kept by reference, so showAlliedSchool later appends into that same
        // list.
        this.functions = functions;

        // The adapter is created once and attached to each new grid view; later configs only
        // refresh it.
        if (homeFunctionAdapter == null) {
            homeFunctionAdapter = new MineFunctionAdapter(this.functions);
        }
        if (featuredCategories.getAdapter() != homeFunctionAdapter) {
            featuredCategories.setAdapter(homeFunctionAdapter);
        }
        homeFunctionAdapter.refresh(this.functions);
        // The merchant lookup follows each config refresh, so the merchant entry is appended after
        // the configured functions instead of being replaced by them.
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    /**
     * This page has no balance view, so the callback does nothing.
     */
    @Override
    public void setBalances(String balance) {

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
        // The tag holds the avatar URL that head last showed. A missing, empty or different tag
        // triggers a reload, so repeated resumes with an unchanged avatar skip Glide.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            // The placeholder shows while the new avatar loads and stays if loading fails.
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The load runs on the application context, so its callbacks can fire after unbind has
            // nulled head; each callback checks for that.
            Glide.with(ParentApplication.getContext())
                    .asBitmap()
                    .load(RenteToParent.avatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // An empty tag makes the next fillParentInfo retry the load.
                            if (head != null) head.setTag("");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (head != null) {
                                head.setImageBitmap(resource);
                                // The tag is set only after the bitmap is shown, so only an avatar
                                // that actually loaded is skipped next time.
                                head.setTag(RenteToParent.avatar());
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        // Every click passes through RxExt.clickThrottle before acting, and each subscription is
        // handed to addViewSubscription.
        addViewSubscription(RxView.clicks(login)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LoginActivity.startFrom(MineTempleteFirstFragment.this, null);
                    }
                }));

        addViewSubscription(RxView.clicks(head)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PersonInfoActivity.startFrom(visitActivity());

                    }
                }));

        addViewSubscription(RxAdapterView.itemClickEvents(featuredCategories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // The item comes from the adapter the grid holds at click time, so the
                        // appended merchant entry can be tapped too.
                        int position = event.position();
                        FunctionSetResponse.ResultBean.PageFunction pageFunction = (FunctionSetResponse.ResultBean.PageFunction) featuredCategories
                                .getAdapter()
                                .getItem(position);
                        Actions.doAction(getActivity(), pageFunction);
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is recomputed on every resume, so a login or logout made on another screen
        // shows on return.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // Resetting the image and clearing the tag makes fillParentInfo reload the avatar
            // after the next login.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This call can arrive before the view exists; then both the visibility change and the
        // load are skipped.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                // Detail is reloaded every time the page becomes visible while a user is logged
                // in.
                _presenter.loadDetail();
            }
        }
    }


}
