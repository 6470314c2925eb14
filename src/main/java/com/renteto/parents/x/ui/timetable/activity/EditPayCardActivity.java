/*
 * Lets the user pick one of the payment cards passed in through the intent and ask for it to be
 * removed. `startFrom` stores the list under the "PARAMS" key, and `onViewCreated` reads it back
 * and hands it to an `EditCardAdapter`. A tap on an item goes to `onItemClickListener`, which
 * marks that card alone as selected and records its `agreeid` in `agree_no`. The title bar's right
 * button sends `agree_no` to the presenter. The presenter's answer comes back through
 * `deletePayCardStatus`, which drops the selected cards from the adapter's list. Closing the
 * screen posts a `RefreshCardEvent` on `RxBus`.
 */
package com.renteto.parents.x.ui.timetable.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.renteto.parents.api.response.PayCardResponse;
import com.renteto.parents.api.response.PayCardResponse.ResultBean.PayCard;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.RefreshCardEvent;
import com.renteto.parents.x.ui.timetable.adapter.EditCardAdapter;
import com.renteto.parents.x.ui.timetable.presenter.EditPayCardPresenter;
import com.renteto.parents.x.ui.timetable.view.EditPayCardView;
import com.renteto.parents.x.utils.DataUtils;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑支付银行卡
 */
public class EditPayCardActivity extends BaseMvpStatusActivity<EditPayCardView,EditPayCardPresenter> implements EditPayCardView, EditCardAdapter.OnItemListener {
    @Bind(R.id.swipe_target)
    RecyclerView swipe_target;

    /**
     * `deletePayCardStatus` edits the list returned by `cardAdapter.getCardList()`, not the
     * `cards` field.
     */
    private EditCardAdapter cardAdapter;
    private List<PayCard> cards;
    /**
     * Holds the `agreeid` of the last tapped card. While it is empty, the delete button sends
     * nothing.
     */
    String agree_no = "";

    /**
     * Callers must pass an `ArrayList`, because the list is cast to one before it is put under
     * "PARAMS". Any other `List` type fails the cast.
     */
    public static void startFrom(Activity activity, List<PayCard> payCards) {
        Intent intent = new Intent(activity, EditPayCardActivity.class);
        intent.putParcelableArrayListExtra("PARAMS", (ArrayList<? extends Parcelable>) payCards);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected EditPayCardPresenter createPresenter() {
        return new EditPayCardPresenter();
    }


    /**
     * Walks the list from the end so that a removal cannot shift items not yet visited. Example
     * with three cards where index 1 is selected: i=3 checks index 2, i=2 removes index 1, and i=1
     * checks index 0.
     */
    @Override
    public void deletePayCardStatus(boolean status) {
        if (status) {
            for (int i = cardAdapter.getCardList().size(); i > 0; i--) {
                PayCardResponse.ResultBean.PayCard card = cardAdapter.getCardList().get(i - 1);
                if (card.isSelect) {
                    cardAdapter.getCardList().remove(card);
                }
            }
            // After the removal, the screen chooses between the empty page and the content by what
            // is left in the adapter's list.
            if (cardAdapter.getCardList().isEmpty()) {
                displayEmptyPage();
            } else {
                statusLayoutManager.showContent();
            }
            cardAdapter.notifyDataSetChanged();
        } else {
            // On failure, only a "card unbinding failed" toast is shown, and the list is left as
            // it was.
            toastMsg("银行卡解约失败");
        }
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.icon_empty_order);
        // The first state shown depends on whether the list from the intent has any entries.
        cards = getIntent().getExtras().getParcelableArrayList("PARAMS");
        if (DataUtils.getSize(cards) > 0) {
            statusLayoutManager.showContent();
        } else {
            displayEmptyPage();
        }
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The presenter is asked only once a card has been tapped. Before that,
                    // pressing the button has no effect.
                    if (!TextUtils.isEmpty(agree_no)) {
                        _presenter.deletePayCard(agree_no);
                    }
                }
        });
        cardAdapter = new EditCardAdapter();
        cardAdapter.setOnClickListener(this);
        swipe_target.setLayoutManager(new LinearLayoutManager(this));
        swipe_target.setAdapter(cardAdapter);
        cardAdapter.setOnClickListener(this);
        cardAdapter.notifyAdapter(cards,false);
        cardAdapter.refresh(cards);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_card;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(CPResourceUtil.getString(this, R.string.title_edit_card));
        setTitleRightText(CPResourceUtil.getString(this, R.string.text_button_delete));
    }

    /**
     * Switches the status layout to its empty state, with text saying no card has been added yet.
     */
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText("还没添加银行卡");
    }

    @Override
    protected void onRetryClick() {

    }


    /**
     * 点击事件
     * @param position
     */
    @Override
    public void onItemClickListener(int position,List<PayCard> list) {

        // Keeps a single selection. Example: tapping position 2 in a four-card list sets card 2
        // selected, clears cards 0, 1 and 3, and stores card 2's `agreeid` in `agree_no`.
        PayCard card = list.get(position);
        for (int  i = 0 ; i< list.size(); i++) {
            if (i == position) {
                agree_no = card.agreeid;
                card.isSelect = true;
            } else {
                list.get(i).isSelect = false;
            }
        }
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The event is posted on every close, whether or not a card was removed, so subscribers
        // can reload their card lists.
        RxBus.post(new RefreshCardEvent());
        super.onDestroy();
    }
}
