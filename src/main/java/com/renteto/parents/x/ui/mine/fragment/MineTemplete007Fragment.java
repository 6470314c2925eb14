/*
 * Builds the "mine" page, which shows either a visitor panel with a login entry or the signed-in
 * user's name, avatar and balance, above a list of function rows. onViewCreated asks the presenter
 * for the page config, and the presenter answers through refreshConfig. refreshConfig puts two
 * fixed order rows ahead of the server rows and installs the adapter. If the app is in
 * allied-school mode it also asks for merchant info, and showAlliedSchool then appends the current
 * merchant row. The functions list is shared by the adapter and the item-click handler, so list
 * positions index straight into it. A ChangeMerchantEvent repeats the whole config load.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionFourthAdapter;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.widget.FixedListView;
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

/**
 * Serves as the MineView the presenter calls back. functions and adapter stay null until the first
 * refreshConfig call.
 */
public class MineTemplete007Fragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    /**
     * Rebuilt on every refreshConfig call. showAlliedSchool calls refresh on it, so that method
     * relies on refreshConfig having run first.
     */
    private MineFunctionFourthAdapter adapter;
    private int titleBarHeight =0; //标题栏高度
    private int scrollerHeight =0; //往滚动条高度
    private int scrollAbleHeight =0; //能滚动的高度
    /**
     * The tag on this view holds the avatar URL that is currently displayed. A null or "" tag
     * means the default image is showing, and fillParentInfo then reloads.
     */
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
    @Bind(R.id.functions)
    FixedListView functionListView;

    private int navBarHeight;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to 0 when the arguments have no "navBarHeight" key. getArguments() is
        // dereferenced directly, so the fragment must be created with a Bundle.
        navBarHeight = getArguments().getInt("navBarHeight",0);
    }

    //TextView对应图片的绑定
    public void setIconView(TextView mTV, int resID) {
        // 首先获取图片的资源Drawable
        Drawable imgR = getResources().getDrawable(resID);
        // 设置图片大小
        imgR.setBounds(0, 0, imgR.getMinimumWidth(), imgR.getMinimumHeight());
        // （0，0）相当于图片左上角开始计算，（imgR.getMinimumWidth(),imgR.getMinimumHeight())结束坐标
        // setCompoundDrawables(Drawable left, Drawable top, Drawable right,Drawable bottom)
        mTV.setCompoundDrawables(null, imgR, null, null);
    }

    /**
     * Only starts the request; the function list appears later, when the presenter calls
     * refreshConfig.
     */
    public void initView() {
        _presenter.getPersonalPageConfig();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Held through addViewSubscription and tied to the view. The merchant-change subscription
        // below is held by the presenter instead.
        addViewSubscription(RxView.clicks(login)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LoginActivity.startFrom(MineTemplete007Fragment.this, null);
                    }
                }));

        // 切换商户后重新加载配置
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent changeMerchantEvent) {
                _presenter.getPersonalPageConfig();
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
        // The position indexes functions, the same list the adapter was built from. Position 0 is
        // always 待付款 and 1 is 我的订单, server rows begin at 2, and an allied-school row sits last.
        addViewSubscription(RxAdapterView.itemClickEvents(functionListView)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                        int position = adapterViewItemClickEvent.position();
                        Actions.doAction(getActivity(), functions.get(position));
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page picks up a login or logout that happened on another
        // screen.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // Clearing the tag to "" makes the next fillParentInfo call treat the avatar as not
            // loaded and fetch it again.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_007;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    private List<FunctionSetResponse.ResultBean.PageFunction> functions;

    /**
     * Example: a server list of three rows gives five rows here, the two order rows at positions 0
     * and 1 and the server rows at 2 to 4. functionList must not be null, because addAll throws on
     * null.
     */
    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functionList) {
        // Starts from a new list each time. Rows added by an earlier showAlliedSchool are dropped
        // here and come back only if the merchant lookup runs again.
        functions = new ArrayList<>();

        //订单
        FunctionSetResponse.ResultBean.PageFunction orderFunction = new FunctionSetResponse.ResultBean.PageFunction("待付款",
                "waitpay007", Constants.WaitPayAction, "1");
        FunctionSetResponse.ResultBean.PageFunction orderFunction2 = new FunctionSetResponse.ResultBean.PageFunction("我的订单",
                "myordder007", Constants.MyOrdersAction, "1");
        functions.add(orderFunction);
        functions.add(orderFunction2);

        functions.addAll(functionList);
        adapter = new MineFunctionFourthAdapter(functions);
        functionListView.setAdapter(adapter);

        //联盟校区查询
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    /**
     * Appends the stored merchant as the last row, using its name as the label and
     * SelectMerchantAction as the action, then refreshes the existing adapter. If no merchant is
     * stored, nothing changes.
     */
    @Override
    public void showAlliedSchool() {
        LoginResponse.Result.Merchant currentMerchant = SpsActions.getMerchant();
        if (currentMerchant != null) {
            FunctionSetResponse.ResultBean.PageFunction pageFunction = new FunctionSetResponse.ResultBean.PageFunction(currentMerchant.merchant_name,
                    "allied_school004", Constants.SelectMerchantAction, "1");
            functions.add(pageFunction);
            adapter.refresh(functions);
        }
    }

    @Override
    public void setBalances(String balances) {
        balance.setText(balances);
    }

    /**
     * Switches to the signed-in layout. The name shown falls back to the phone number when the
     * user name is empty.
     */
    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // Reloads only when the displayed URL differs from the current avatar. Example: tag
        // "a.png" with avatar "a.png" skips the reload on resume, while avatar "b.png" shows the
        // default image and fetches "b.png".
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loaded with the application context, so the callbacks are not bound to this fragment
            // and must check head before using it. The tag is set only on success. A failure sets
            // it to "", so the next call tries again.
            Glide.with(ParentApplication.getContext()).asBitmap()
                    .load(RenteToParent.avatar()).
                    apply(options).
                    into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (head != null) {
                                head.setTag("");
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (head != null) {
                                head.setImageBitmap(resource);
                                head.setTag(RenteToParent.avatar());
                            }
                        }
                    });

        }
    }

    /**
     * Hides or shows the whole root view to match visibility. Becoming visible while logged in
     * asks the presenter to reload details. Before the view exists, the call does nothing beyond
     * super.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser) {
                //重新登录后
                if (RenteToParent.hasLogined()) {
                    _presenter.loadDetail();
                }
            }
        }
    }
}
