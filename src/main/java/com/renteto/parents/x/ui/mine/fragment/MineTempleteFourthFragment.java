/*
 * Shows the parent's "mine" page. A visitor header with login and register appears when no one is
 * logged in; otherwise the user's avatar, name and balance appear. Both sit above a list of
 * configurable functions. The presenter loads the page configuration, and refreshConfig builds the
 * list adapter from it. When PropertiesUtil reports an allied school, refreshConfig also requests
 * merchant info, and showAlliedSchool appends an entry for the stored merchant. onResume picks the
 * header each time the page returns, and setUserVisibleHint loads details when the page becomes
 * visible to a logged-in user.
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
import butterknife.OnClick;

import com.renteto.parents.api.response.FunctionSetResponse;
import com.renteto.parents.api.response.LoginResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionFourthAdapter;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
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

import java.util.List;

import rx.functions.Action1;

public class MineTempleteFourthFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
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
    @Bind(R.id.tv_wait_pay)
    TextView tv_wait_pay;
    @Bind(R.id.tv_wait_paid)
    TextView tv_wait_paid;
    @Bind(R.id.functions)
    FixedListView functionListView;
    private MineFunctionFourthAdapter adapter;
    /**
     * Passed to the adapter and indexed by item clicks, and showAlliedSchool appends to it. It is
     * null until refreshConfig runs.
     */
    private List<FunctionSetResponse.ResultBean.PageFunction> functions;
    private int navBarHeight;
    private int titleBarHeight = 0;
    private int scrollerHeight = 0;
    private int scrollAbleHeight = 0;


    public MineTempleteFourthFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_fourth;
    }

    /**
     * Starts loading the page configuration, both on view creation and again after a merchant
     * change.
     */
    public void initView() {
        _presenter.getPersonalPageConfig();
    }

    /**
     * Places the icon above the text. setCompoundDrawables draws a drawable only within bounds
     * already set on it, so the bounds are first set to its minimum width and height.
     */
    public void setIconView(TextView textView, int iconID) {
        Drawable drawable = getResources().getDrawable(iconID);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);// 设置上图标
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Login taps pass through RxExt.clickThrottle before starting LoginActivity with this
        // fragment as the caller. The subscription is kept through addViewSubscription.
        addViewSubscription(RxView.clicks(login).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LoginActivity.startFrom(MineTempleteFourthFragment.this, null);
            }
        }));
        // Unlike the view clicks, this bus subscription is held by the presenter. Each
        // ChangeMerchantEvent reloads the page configuration the same way initView does.
        _presenter.addSubscription(RxBus.toObservable(ChangeMerchantEvent.class).subscribe(new Action1<ChangeMerchantEvent>() {
            @Override
            public void call(ChangeMerchantEvent event) {
                _presenter.getPersonalPageConfig();
            }
        }));
        addViewSubscription(RxView.clicks(head).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PersonInfoActivity.startFrom(visitActivity());
            }
        }));
        // The clicked position indexes the functions list directly. The list must therefore stay
        // in step with what the adapter shows.
        addViewSubscription(RxAdapterView.itemClickEvents(functionListView).compose(RxExt.<AdapterViewItemClickEvent>clickThrottle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
            @Override
            public void call(AdapterViewItemClickEvent event) {
                int position = event.position();
                Actions.doAction(MineTempleteFourthFragment.this.getActivity(), functions.get(position));
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout done in another screen updates the header
        // when the user comes back.
        if (RenteToParent.hasLogined()) {
            //已登陆
            fillParentInfo();
        } else {
            //游客身份
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);

            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            // An empty tag marks the avatar as not loaded. This forces fillParentInfo to download
            // it again after the next login.
            head.setTag("");
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Reached from the debounced listeners for these two ids. The id decides which pair of
     * arguments MyOrdersActivity receives, and any other id does nothing.
     */
    @OnClick({R.id.tv_wait_pay, R.id.tv_wait_paid})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_pay:
                MyOrdersActivity.startFrom(visitActivity(), 1, 2);
                break;
            case R.id.tv_wait_paid:
                MyOrdersActivity.startFrom(visitActivity(), 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the old one, so a reload after a
     * merchant change replaces the whole list.
     */
    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functions) {
        this.functions = functions;
        adapter = new MineFunctionFourthAdapter(this.functions);
        functionListView.setAdapter(adapter);
        // Merchant info is requested only in allied-school mode. The merchant entry is added later
        // by showAlliedSchool.
        if (PropertiesUtil.IsAlliedSchool()) {
            _presenter.getMerchantInfo();
        }
    }

    @Override
    public void showAlliedSchool() {
        LoginResponse.Result.Merchant merchant = SpsActions.getMerchant();
        if (merchant != null) {
            FunctionSetResponse.ResultBean.PageFunction function = new FunctionSetResponse.ResultBean.PageFunction(merchant.merchant_name,
                    "allied_school004", 97, "1");
            // Appends to the same list that item clicks index into, so a tap on the new last row
            // resolves to this merchant entry.
            functions.add(function);
            adapter.refresh(functions);
        }
    }

    @Override
    public void setBalances(String balances) {
        balance.setText(balances);
    }

    @Override
    public void fillParentInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);

        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when no user name is stored.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // The tag holds the avatar value last loaded into head. A download runs only when the tag
        // is null, empty, or differs from the current avatar. For example, a tag equal to the
        // avatar skips the load, while a changed avatar starts a new one.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            // The default image shows while the download runs and stays if it fails.
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide is given the application context, so the request is not tied to this
            // fragment's lifecycle. Both callbacks therefore check head, which unbind sets to
            // null.
            Glide.with(ParentApplication.getContext()).asBitmap().load(RenteToParent.avatar()).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (head != null) {
                        // Clearing the tag lets the next fillParentInfo retry the download.
                        head.setTag("");
                    }
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    if (head != null) {
                        head.setImageBitmap(resource);
                        // The tag is set only after success, using the avatar value read at that
                        // moment.
                        head.setTag(RenteToParent.avatar());
                    }
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if (isVisibleToUser && RenteToParent.hasLogined()) {
                _presenter.loadDetail();
            }
        }
    }
}
