/*
 * Lists the user's bank cards and links to screens for adding and editing them. onViewCreated sets
 * up the RecyclerView and its adapter, then asks AddPayCardPresenter for the cards. The presenter
 * answers through providePayCard, which keeps the list and hands it to the adapter. The kept list
 * is what the edit button in the title bar passes to EditPayCardActivity, and refreshCard fetches
 * the cards again.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.presenter.AddPayCardPresenter;
import com.renteto.parents.x.ui.mine.view.AddPayCardView;
import com.renteto.parents.x.ui.timetable.activity.AddNewCardActivity;
import com.renteto.parents.x.ui.timetable.activity.EditPayCardActivity;
import com.renteto.parents.x.ui.timetable.adapter.AddPayCardAdapter;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.coding.qzy.baselibrary.utils.background.view.BLLinearLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import rx.functions.Action1;

public class AddPayCardActivity extends BaseMvpStatusActivity<AddPayCardView, AddPayCardPresenter> implements AddPayCardView {

    @Bind(R.id.cardView) RecyclerView cardView;
    @Bind(R.id.addNewCard) BLLinearLayout addNewCard;

    private AddPayCardAdapter payCardAdapter;
    /**
     * Latest list from providePayCard; it stays null until the first result, and the edit button
     * passes whatever it holds when tapped.
     */
    private List<PayCardResponse.ResultBean.PayCard> cards;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, AddPayCardActivity.class);
        LauncherManager.launcher.launch(activity, intent);
    }


    @Override
    public void providePayCard(List<PayCardResponse.ResultBean.PayCard> payCards) {
        cards = payCards;
        // The same list goes to both notifyAdapter and refresh on the adapter.
        payCardAdapter.notifyAdapter(payCards);
        payCardAdapter.refresh(payCards);
    }

    @Override
    protected void onViewCreated() {
        // Content is shown at once rather than a loading state while the cards are fetched.
        statusLayoutManager.showContent();
        cardView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        cardView.setNestedScrollingEnabled(false);
        // The adapter must exist before getPayCard runs, because providePayCard writes to it.
        payCardAdapter = new AddPayCardAdapter();
        cardView.setAdapter(payCardAdapter);
        _presenter.getPayCard();
        setListener();
    }

    @Override
    protected AddPayCardPresenter createPresenter() {
        return new AddPayCardPresenter();
    }

    public void setListener() {
        // Both clicks pass through RxExt.clickThrottle, and each subscription is registered with
        // addViewSubscription.
        addViewSubscription(RxView.clicks(addNewCard).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        AddNewCardActivity.startFrom(visitActivity());
                    }
                }));
        addViewSubscription(RxView.clicks(getRightTitleButton()).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override public void call(Void aVoid) {
                        // Passes the list held when the button is tapped, not a copy made earlier.
                        EditPayCardActivity.startFrom(visitActivity(),cards);
                    }
                }));
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter("我的银行卡");
        // This right-hand title text is the edit button that setListener subscribes to.
        setTitleRightText("编辑");
    }

    @Override protected void onRetryClick() {

    }

    /**
     * Fetches the cards again; the new list arrives through providePayCard.
     */
    @Override public void refreshCard() {
        _presenter.getPayCard();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_add_paycard;
    }
}
