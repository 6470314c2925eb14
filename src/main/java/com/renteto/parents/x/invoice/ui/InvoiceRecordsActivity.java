/*
 * Shows the user's invoice records as a paged list with pull-to-refresh and load-more. The swipe
 * gestures ask the presenter to refresh or load the next page, and the presenter answers through
 * the InvoiceRecordsView callbacks. Those callbacks fill the list, show the empty or network-error
 * page, show a no-more snackbar or stop the loading indicators. The first batch creates the
 * adapter, and later batches replace or extend its data. Tapping a record opens its detail screen
 * by invoice_id.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.InvoiceRecordsResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.InvoiceRecordsAdapter;
import com.renteto.parents.x.invoice.presenter.InvoiceRecordsPresenter;
import com.renteto.parents.x.invoice.view.InvoiceRecordsView;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;

import java.util.List;

public class InvoiceRecordsActivity extends BaseMvpStatusActivity<InvoiceRecordsView, InvoiceRecordsPresenter> implements InvoiceRecordsView {
    public static void startFrom(Activity activity) {
        Intent starter = new Intent(activity, InvoiceRecordsActivity.class);
        activity.startActivity(starter);
    }

    private RecyclerView invoiceRecordsView;
    private SwipeToLoadLayout swipeToLoader;
    private InvoiceRecordsAdapter adapter;

    @Override
    protected void initTitleBar() {
        setTitleCenter(getString(R.string.title_invoice_records));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_records;
    }

    @Override
    protected void onRetryClick() {
        _presenter.refreshAfterError();
    }

    @Override
    public void refreshCompleted() {
        swipeToLoader.setRefreshing(false);
        swipeToLoader.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The empty text is set on each call after the empty page is shown.
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_empty_invoice_records));
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayNoMoreTip() {
        // The snackbar is anchored to the swipe layout, so it appears over the list.
        Snackbar.make(swipeToLoader, R.string.toast_no_more_invoice_records, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected InvoiceRecordsPresenter createPresenter() {
        return new InvoiceRecordsPresenter();
    }

    @Override
    protected void onViewCreated() {
        setEmptyIcon(R.mipmap.ic_empty_invoice_course);
        // The list is the swipe layout's content view, looked up by the swipe_target id.
        invoiceRecordsView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoader = (SwipeToLoadLayout) findViewById(R.id.swipeToLoader);
        swipeToLoader.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        swipeToLoader.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        invoiceRecordsView.setLayoutManager(layoutManager);

        // The first load starts only after both swipe listeners and the layout manager are in
        // place.
        _presenter.loadInvoiceRecords();
    }


    @Override
    public void fillInvoiceRecords(List<InvoiceRecordsResponse.Result.InvoiceRecord> invoiceRecords, boolean isRefresh) {
        statusLayoutManager.showContent();
        if (adapter == null) {
            adapter = new InvoiceRecordsAdapter(invoiceRecords);
            invoiceRecordsView.setAdapter(adapter);
            adapter.setOnItemClickCallback(new SimpleRVAdapter.OnItemClickCallback<InvoiceRecordsResponse.Result.InvoiceRecord>() {
                @Override
                public void onItemClicked(InvoiceRecordsResponse.Result.InvoiceRecord item, int position) {
                    InvoiceDetailActivity.startFrom(visitActivity(), item.invoice_id);
                }
            });
        } else {
            if (isRefresh) {
                adapter.refresh(invoiceRecords);
            } else {
                adapter.appendRefresh(invoiceRecords);
            }
        }

    }
}
