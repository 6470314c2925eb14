/*
 * Shows a paged list of pushed course messages in a RecyclerView inside a SwipeToLoadLayout, and
 * swaps in an EmptyPageLayout for empty and error states. onViewCreated builds the adapter, wires
 * the listeners and then asks the presenter for the first page. The presenter answers through the
 * MessageView callbacks: showMessage, onRefreshCompleted, displayEmptyPage, displayErrorPage,
 * displayNoMoreTip and deleteMessage. Pull-to-refresh, a retry from the empty page and the
 * fragment becoming visible all call _presenter.refresh. The auto-load scroll listener only
 * switches the layout into its loading-more state, and the layout's load-more listener then asks
 * for the next page.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.callback.StatusBarController;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.MessageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MessageFragment extends BaseMvpFragment<MessageView, MessagePresenter> implements MessageView, StatusBarController {
    private static final String TAG = "MessageFragment";

    /**
     * These fields are package-private because MessageFragment$$ViewBinder assigns and clears them
     * directly.
     */
    @Bind(R.id.swipe_target)
    RecyclerView messageList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;

    /**
     * Stays null until onViewCreated, which is why deleteMessage checks it before use.
     */
    MessageAdapter messageAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter receives the presenter as well as the activity and is kept in a field so the
        // view callbacks below can refresh, append to or delete from it.
        messageAdapter = new MessageAdapter(visitActivity(), _presenter);
        messageList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        // This tells RecyclerView that its own size does not change with the adapter's contents,
        // so item changes need no full relayout.
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        // The login screen is started without returning, so the list setup and the first refresh
        // below still run for a user who is not logged in.
        if (!RenteToParent.hasLogined()) {
            LoginActivity.startFrom(visitActivity(),null);
        }
        // Reaching the auto-load point only sets the loading-more state. The request itself is
        // made by the OnLoadMoreListener registered on stl_load_more.
        messageList.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                stl_load_more.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        stl_load_more.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        stl_load_more.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        // Loads the first page each time the view is created.
        _presenter.refresh();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void toDarkMode() {
        // The null check covers calls made before binding or after unbind has cleared the field.
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(Constants.COLOR_THEME);
        }
    }

    @Override
    public void showMessage(List<GetMessageListResponse.Result.PushCourse> list, boolean isRefresh) {
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);
        if (isRefresh) {
            messageAdapter.refresh(list);
        } else {
            messageAdapter.addData(list);
        }
    }

    @Override
    public void onRefreshCompleted() {
        // The same callback ends either a pull-to-refresh or a load-more, so both indicators are
        // cleared.
        stl_load_more.setRefreshing(false);
        stl_load_more.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        stl_load_more.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        // The Snackbar is anchored to the message list, which must therefore still be bound.
        Snackbar.make(messageList, R.string.text_no_more_message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void deleteMessage(int position) {
        if(messageAdapter!=null){
            messageAdapter.deleteItem(position);
            if(messageAdapter.getItemCount()==0){
                displayEmptyPage();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            if(isVisibleToUser){
                _presenter.refresh();
            }
        }
    }
}
