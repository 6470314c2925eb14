/*
 * Shows the logged-in user's push-course messages in a list with pull-to-refresh, load-more and an
 * empty/error page. The presenter is shared with MessageAdapter and calls back through
 * showMessage, onRefreshCompleted, deleteMessage and the display methods. The list is reloaded
 * from the first page on every resume. Removing the last item switches to the empty page.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.GetMessageListResponse;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.adapter.MessageAdapter;
import com.renteto.parents.x.ui.homepage.presenter.MessagePresenter;
import com.renteto.parents.x.ui.homepage.view.MessageView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessageView, MessagePresenter> implements MessageView {

    @Bind(R.id.stl_load_more)
    SwipeToLoadLayout stl_load_more;
    @Bind(R.id.swipe_target)
    RecyclerView messageList;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    MessageAdapter messageAdapter;

    /**
     * Uses the fragment's host activity, so the fragment must be attached when this is called.
     */
    public static void startFrom(Fragment fragment) {
        startFrom(fragment.getActivity());
    }

    public static void startFrom(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        // The start goes through the app's LauncherManager rather than a direct startActivity.
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void onViewCreated() {
        // The adapter receives the presenter so list items can make presenter requests such as
        // deletions, which come back through deleteMessage.
        messageAdapter = new MessageAdapter(visitActivity(),_presenter);
        messageList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);

        // When the user is not logged in, the login screen opens with a null target, and this
        // activity stays open underneath it.
        if (!RenteToParent.hasLogined()) {
            LoginActivity.startFrom(visitActivity(), null);
        }

        // Scrolling near the end switches stl_load_more into its loading-more state rather than
        // calling the presenter directly.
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
    }
    /**
     * No load is made in onViewCreated; the first page is requested here each time the activity
     * resumes, including after returning from login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        _presenter.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scroll listeners are removed when the activity is destroyed; the null check covers a
        // view that was never bound.
        if(messageList!=null){
            messageList.clearOnScrollListeners();
        }
    }

    /**
     * When isRefreshOrLoad is true, the list is replaced; when it is false, the page is appended.
     * The placeholder is hidden in both cases.
     */
    @Override
    public void showMessage(List<GetMessageListResponse.Result.PushCourse> list, boolean isRefreshOrLoad) {
        emptyPage.setVisibility(View.GONE);
        stl_load_more.setVisibility(View.VISIBLE);
        if(isRefreshOrLoad){
            messageAdapter.refresh(list);
        }else{
            messageAdapter.addData(list);
        }
    }

    @Override
    public void onRefreshCompleted() {
        // Both indicators are cleared, because this one callback ends either a refresh or a
        // load-more.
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
        Snackbar.make(messageList, R.string.text_no_more_message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * With one message left, deleting it drops the count to 0 and the empty page replaces the
     * list.
     */
    @Override
    public void deleteMessage(int position) {
        if(messageAdapter!=null){
            messageAdapter.deleteItem(position);
            if(messageAdapter.getItemCount() == 0){
                displayEmptyPage();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
