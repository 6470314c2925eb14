/*
 * Lets the user pick an industry from a list built locally by Trades.createTradesList. A tap hands
 * the chosen Trade to the presenter's updateTradeInfo. When the presenter calls setSuccessResult,
 * the screen returns RESULT_CODE_EDIT_INDUSTRY_SUCCESS to the caller that started it with
 * REQUEST_CODE_EDIT_INDUSTRY.
 */
package com.renteto.parents.x.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.renteto.parents.x.R;
import com.renteto.parents.x.api.result.Trade;
import com.renteto.parents.x.ui.mine.adapter.TradesAdapter;
import com.renteto.parents.x.ui.mine.presenter.TradePresenter;
import com.renteto.parents.x.ui.mine.source.Trades;
import com.renteto.parents.x.ui.mine.view.TradeView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.utils.Constants;

import java.util.List;

/**
 * 行业信息
 */

public class TradesActivity extends BaseMvpActivity<TradeView, TradePresenter> implements TradeView {
    @Bind(R.id.tradesList)
    ListView tradesList;
    private List<Trade> tradeList;

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, TradesActivity.class);
        // Started for a result so the caller can match this request code in onActivityResult.
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_INDUSTRY);
    }

    @Override
    protected TradePresenter createPresenter() {
        return new TradePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trades;
    }

    @Override
    protected void onViewCreated() {
        // Kept in a field so click positions index the same list the adapter shows.
        tradeList = Trades.createTradesList(visitActivity());
        TradesAdapter adapter = new TradesAdapter(tradeList);
        tradesList.setAdapter(adapter);
        tradesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The screen stays open until the presenter reports success.
                _presenter.updateTradeInfo(tradeList.get(position));
            }
        });
    }

    @Override
    public void setSuccessResult() {
        // Only a result code is returned, with no data intent.
        setResult(Constants.RESULT_CODE_EDIT_INDUSTRY_SUCCESS);
        finish();
    }
}
