/*
 * Shows the brands the presenter fetches and lets the user pick one. Tapping a row saves that
 * brand's id and name through SpsActions and closes the screen. The presenter reports back through
 * the view callbacks: provideMerchantInfo fills the list, showEmptyPage and showErrorPage switch
 * the status layout, and retry runs the same fetch again. updateMerchantSucess posts
 * ChangeMerchantEvent to RxBus and then closes the screen.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.api.response.BrandResponse;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.ChangeMerchantEvent;
import com.renteto.parents.x.ui.mine.adapter.MerchantAdapter;
import com.renteto.parents.x.ui.mine.presenter.SelectMerchantPresenter;
import com.renteto.parents.x.ui.mine.view.SelectMerchantView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.util.List;

public class SelectMerchatActivity extends BaseMvpStatusActivity<SelectMerchantView, SelectMerchantPresenter> implements SelectMerchantView {
    /**
     * Starts the screen through LauncherManager, not a direct startActivity call.
     */
    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, SelectMerchatActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }
    @Bind(R.id.merchantList)
    ListView merchantList;
    private MerchantAdapter childrenAdapter;
    /**
     * Holds the last brand tapped; it is set only in the item click listener.
     */
    private BrandResponse.ResultBean.Brand merchant;

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        // The fetch starts here, and its result arrives later in provideMerchantInfo, so the list
        // has no adapter until then.
        _presenter.getMerchantInfo();
        merchantList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter built in provideMerchantInfo, and a row can
                // only be tapped once that adapter exists.
                merchant = childrenAdapter.getItem(position);
                SpsActions.saveBrand(merchant.brand_id,merchant.brand_name);
                finish();
            }
        });
    }

    @Override
    public void showEmptyPage() {
        statusLayoutManager.showEmptyData();
        // The empty text is set after the empty state is shown.
        setEmptyText(getString(R.string.no_allied_school));
    }

    @Override
    public void updateMerchantSucess() {
        // Subscribers hear about the change before the screen closes.
        RxBus.post(new ChangeMerchantEvent());
        finish();

    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("切换品牌");
    }

    @Override
    public void provideMerchantInfo(List<BrandResponse.ResultBean.Brand> merchant) {
        statusLayoutManager.showContent();

        // The adapter is built once, on the first result; later results, for example after a
        // retry, are pushed into the same adapter.
        if (this.childrenAdapter == null) {
            childrenAdapter = new MerchantAdapter(merchant);
            merchantList.setAdapter(childrenAdapter);
        } else {
            childrenAdapter.refresh(merchant);
        }
    }

    @Override
    public void showErrorPage() {
        statusLayoutManager.showError();
    }

    @Override
    protected void onRetryClick() {
        // Retry repeats the fetch made in onViewCreated.
        _presenter.getMerchantInfo();
    }

    @Override
    protected SelectMerchantPresenter createPresenter() {
        return new SelectMerchantPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_merchant;
    }
}
