/*
 * Builds a variant of the "mine" page that shows a visitor or signed-in header, a function list,
 * and order and shop-car shortcuts. onViewCreated asks the presenter for the page config.
 * refreshConfig then keeps every server row except the shop-car module, whose image becomes the
 * shop-car icon instead of a row. In allied-school mode, showAlliedSchool later appends a merchant
 * row to the same list the adapter shows. Click handlers index into that shared list by position.
 * Unlike the 007 variant, this fragment adds no fixed rows and does not listen for merchant
 * changes.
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
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.entity.Actions;
import com.renteto.parents.x.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.adapter.MineFunctionAdapter;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.PropertiesUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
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

public class MineTempleteFifthFragment extends BaseMvpFragment<MineView, MinePresenter> implements MineView {
    private MineFunctionAdapter adapter;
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
    /**
     * Its image comes from the config row whose module_num equals ShopCarAction. The icon keeps
     * its layout default until refreshConfig runs.
     */
    @Bind(R.id.iv_shopcar)
    ImageView iv_shopcar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rows arrive later, through refreshConfig.
        _presenter.getPersonalPageConfig();
        addViewSubscription(RxView.clicks(login)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        LoginActivity.startFrom(MineTempleteFifthFragment.this, null);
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
        // The position indexes functions, which omits shop-car rows. Example: a server list [A,
        // shop car, B] becomes [A, B], so position 1 opens B.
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
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_fifth;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    private List<FunctionSetResponse.ResultBean.PageFunction> functions;

    @Override
    public void refreshConfig(List<FunctionSetResponse.ResultBean.PageFunction> functionList) {
        functions = new ArrayList<>();
        // Every row matching ShopCarAction is kept out of the list. If several match, each one
        // loads its image into the same iv_shopcar.
        for (FunctionSetResponse.ResultBean.PageFunction function:functionList){
            // 模块12只用来加载购物车图标，不进列表
            if (function.module_num==Constants.ShopCarAction){
                GlideUtil.load(ParentApplication.getContext(), function.img_path, iv_shopcar, new RequestOptions());
            }else{
                functions.add(function);
            }
        }
        // A new adapter is created for each config, and showAlliedSchool later refreshes this same
        // instance.
        adapter = new MineFunctionAdapter(functions);
        functionListView.setAdapter(adapter);

        //联盟校区查询
        if (PropertiesUtil.IsAlliedSchool()) {
            // The merchant row is added afterwards by showAlliedSchool, when the presenter has the
            // merchant info.
            _presenter.getMerchantInfo();
        }
    }

    /**
     * Appends the stored merchant as the last row, with module number 97, and refreshes the
     * adapter. refreshConfig must have run first, because functions and adapter are set there. If
     * no merchant is stored, nothing changes.
     */
    @Override
    public void showAlliedSchool() {
        LoginResponse.Result.Merchant currentMerchant = SpsActions.getMerchant();
        if (currentMerchant != null) {
            FunctionSetResponse.ResultBean.PageFunction pageFunction = new FunctionSetResponse.ResultBean.PageFunction(currentMerchant.merchant_name,
                    "allied_school004", 97, "1");
            functions.add(pageFunction);
            adapter.refresh(functions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout made elsewhere is reflected when the page
        // returns.
        if (RenteToParent.hasLogined()) {
            fillParentInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            head.setImageResource(R.mipmap.user_avatar);
            // The "" tag makes the next fillParentInfo call fetch the avatar again.
            head.setTag("");
        }
    }

    /**
     * Receives clicks from the two listeners the ViewBinder installs. Both shortcuts are usable
     * without a login check here. Any other id falls through the switch unhandled.
     */
    @OnClick({R.id.myOrder, R.id.shopCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myOrder:
                MyOrdersActivity.startFrom(visitActivity(),0,0);
                break;
            case R.id.shopCar:
                ShopCarActivity.startFrom(visitActivity());
                break;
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
        // An empty user name falls back to the phone number.
        if (!TextUtils.isEmpty(RenteToParent.userName())) {
            userName.setText(RenteToParent.userName());
        } else {
            userName.setText(RenteToParent.phone());
        }
        // Skips the fetch when the tag already equals the current avatar URL. The default image is
        // shown until a new bitmap arrives.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(RenteToParent.avatar())) {
            head.setImageResource(R.mipmap.user_avatar);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            // The callbacks run against the application context, so each one checks head before
            // touching it. A successful load records the URL in the tag; a failure clears it to ""
            // so the next call retries.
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
     * Hides the root view while the page is not visible. On becoming visible with a login in
     * place, the presenter reloads details. Calls made before the view exists do nothing beyond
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
