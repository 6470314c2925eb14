/*
 * Lists auditions in a swipe-to-load ListView, optionally filtered by a status taken from the
 * fragment's arguments, and lets the user cancel an audition or book it again. Refresh, load-more
 * and the empty page's retry all pass that same status to the presenter. The presenter answers
 * through the AuditionsView callbacks, which fill or append rows, switch between the list, empty
 * and error pages, and stop the loading indicators. A cancel first checks the audition's time
 * window and then asks for confirmation before the presenter is called.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ParentAuditionsResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.mine.adapter.AuditionsAdapter;
import com.renteto.parents.x.ui.mine.presenter.AuditionsPresenter;
import com.renteto.parents.x.ui.mine.view.AuditionsView;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateFormatter;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AuditionsFragment extends BaseMvpLazyFragment<AuditionsView, AuditionsPresenter> implements AuditionsView {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private AuditionsAdapter auditionsAdapter;
    /**
     * Status filter read from the arguments. A null value means the list is unfiltered, and it
     * decides whether a cancelled audition is updated in place or removed.
     */
    private String status;
    private SimpleTipDialog simpleTipDialog;
    /**
     * Audition awaiting confirmation in the dialog. The dialog's delegate reads this field when
     * the right button is pressed.
     */
    private ParentAuditionsResponse.Result.Audition tmpAudition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auditions;
    }

    @Override
    protected AuditionsPresenter createPresenter() {
        return new AuditionsPresenter();
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if(getArguments() != null) status = getArguments().getString("AUDITIONS_STATUS",null);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(status);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage(status);
            }
        });

        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh(status);
            }
        });

        // The scroll listener does not call the presenter itself. It only switches the layout into
        // its loading-more state and leaves the request to the layout's load-more handling.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnAbsImpl(10) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        // The first load starts by putting the layout into its refreshing state, not by calling
        // the presenter directly. Posting defers this until the view's message queue runs it.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are cleared, so this callback ends either a pull-to-refresh or a
        // load-more.
        swipeToLoadLayout.setLoadingMore(false);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void displayEmptyPage() {
        // The adapter is cleared but the swipe layout stays visible, unlike the error page, which
        // hides it.
        if(auditionsAdapter != null) auditionsAdapter.clear();
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.toast_no_more_auditions, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void fillAuditions(List<ParentAuditionsResponse.Result.Audition> auditions, boolean refresh) {
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);

        // The first call creates the adapter with this page and ignores refresh. Later calls
        // replace the rows when refresh is true and append them otherwise.
        if(auditionsAdapter == null){
            auditionsAdapter = new AuditionsAdapter(auditions, new AuditionsAdapter.Callback() {
                @Override
                public void onCancel(ParentAuditionsResponse.Result.Audition audition) {
                    //判断是否可以取消预约
                    String config = cancelAuditionEnable(audition);
                    // A non-null message means the audition cannot be cancelled, and it is shown
                    // as a toast instead of the dialog.
                    if(config != null) toastMsg(config);
                    else displayCancelAuditionWindow(audition);
                }

                @Override
                public void onReAudition(ParentAuditionsResponse.Result.Audition audition) {
                    AddAuditionActivity.startForResultFrom(AuditionsFragment.this, audition.goods_id, audition.goods_name);
                }
            });
            swipeTarget.setAdapter(auditionsAdapter);
        }else{
            if(refresh) auditionsAdapter.refresh(auditions);
            else auditionsAdapter.appendRefresh(auditions);
        }
    }

    /**
     * 判断是否可以取消预约
     */
    private String cancelAuditionEnable(ParentAuditionsResponse.Result.Audition audition){
        // The start time is built from audition_date and audition_time joined by a space. For a
        // 15:00 audition, a cancel at 12:30 returns null (allowed), at 14:00 returns the too-close
        // message, and at 15:30 returns the expired message.
        Date auditionDate = DateFormatter.format(audition.audition_date + " " + audition.audition_time
                , DateFormatter.Formatter.yyyy_MM_dd__HH___mm);
        Calendar calendar = Calendar.getInstance(); //得到日历
        calendar.setTime(auditionDate);//把试听时间赋给日历
        calendar.add(Calendar.HOUR_OF_DAY, -2);//设置为前2个小时
        Date now = new Date();
        if(now.getTime() < calendar.getTime().getTime()) return null;
        // Adding the two hours back restores the start time for the expiry check.
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        if(calendar.getTime().getTime() < now.getTime()) return "预约已过期";
        //时间小于2小时大于等于0
        return "马上就要开课啦，无法取消";
    }

    public void displayCancelAuditionWindow(ParentAuditionsResponse.Result.Audition audition){
        // The dialog is built once and reused, so the audition is kept in a field rather than
        // captured by the delegate. This way the confirm button cancels the audition chosen most
        // recently.
        this.tmpAudition = audition;
        if(simpleTipDialog == null){
            simpleTipDialog = new SimpleTipDialog.Builder()
                    .attach(visitActivity())
                    .tipMsg(getString(R.string.tip_cancel_audition))
                    .leftButtonText(getString(R.string.text_button_cancel))
                    .rightButtonText(getString(R.string.text_button_sure))
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            dialog.dismiss();
                            _presenter.cancelAudition(tmpAudition);
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
    }

    @Override
    public void refreshAuditionStatus(ParentAuditionsResponse.Result.Audition audition) {
        if(auditionsAdapter == null) return;
        // Without a status filter, the changed audition is refreshed in place. With a filter it is
        // removed instead, and removing the last row switches to the empty page.
        if(status == null) auditionsAdapter.refresh(audition);
        else{
            auditionsAdapter.remove(audition);
            if(auditionsAdapter.getCount() == 0){
                displayEmptyPage();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful add-audition result reloads the list through the same refreshing state used
        // at start-up.
        if(requestCode == Constants.REQUEST_CODE_ADD_AUDITION && resultCode == Constants.RESULT_CODE_ADDA_AUDITION_SUCCESS){
            swipeToLoadLayout.setRefreshing(true);
        }
    }
}
