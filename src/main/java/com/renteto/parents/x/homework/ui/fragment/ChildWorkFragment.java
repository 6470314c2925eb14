/*
 * Shows a child's homework for one status code as a paged list with pull-to-refresh and load-more.
 * The status code is read from the fragment arguments, and a presenter does the loading. The
 * gestures, the empty-page retry and scrolling near the end all go to the presenter. The presenter
 * calls back through the view methods below to fill or append rows, stop spinners, and swap
 * between the list and an empty or error page. The student id starts null and is set only when the
 * presenter relays a student-change event; the presenter reads both values back on every request.
 */
package com.renteto.parents.x.homework.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.response.ChildWorkResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.homework.ui.activity.HomeWorkCommitedDetailsActivity;
import com.renteto.parents.x.homework.ui.activity.HomeWorkEditActivity;
import com.renteto.parents.x.homework.ui.adapter.ChildWorkAdapter;
import com.renteto.parents.x.homework.ui.presenter.ChildWorkPresenter;
import com.renteto.parents.x.homework.ui.view.ChildWorkView;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChildWorkFragment extends BaseMvpLazyFragment<ChildWorkView, ChildWorkPresenter> implements ChildWorkView {
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private ChildWorkAdapter childWorkAdapter;

    private String workType;
    private String studentId;


    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        // Order matters: setListener uses the adapter made in initView, and the first load reads
        // workType through provideWorkType.
        initView();
        setListener();
        _presenter.loadChildWork();
    }


    public void initView() {
        // The arguments must carry a WORKTYPE string, because switching on a null String throws.
        // Values other than "1" to "4" keep the empty page's default message.
        workType = getArguments().getString("WORKTYPE");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(),
                LinearLayoutManager.VERTICAL, false);
        swipeTarget.setLayoutManager(linearLayoutManager);
        childWorkAdapter = new ChildWorkAdapter(getActivity(), workType);
        swipeTarget.setAdapter(childWorkAdapter);
        switch (workType) {
            case "1":
                emptyPage.setMessageText("老师暂未给孩子布置作业");//未提交
                break;
            case "2":
                emptyPage.setMessageText("您的孩子暂无已提交的作业");//已提交
                break;
            case "3":
                emptyPage.setMessageText("老师暂未给孩子作业做出点评");//待点评
                break;
            case "4":
                emptyPage.setMessageText("您孩子已完成所有作业，棒极了！");//已完成
                break;
        }
    }

    public void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                _presenter.loadNextPage();
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike the first load, the presenter's refresh shows no dialog, so the retry
                // from the empty or error page shows one here.
                processingDialog();
                _presenter.refresh();

            }
        });
        // Scrolling near the end only puts the swipe layout into its loading-more state. The
        // actual request goes through the load-more listener registered above.
        swipeTarget.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        childWorkAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter's items are cast without a check, so it must hold only HomeWork
                // entries.
                ChildWorkResponse.ResultBean.HomeWork model = (ChildWorkResponse.ResultBean.HomeWork) item;
                switch (workType) {
                    // Status "1" opens the editor so the work can be done. The other three
                    // statuses open the submitted-details screen. Any other value does nothing on
                    // click.
                    case "1":
                        HomeWorkEditActivity.startFrom(getActivity(), workType, model);
                        break;
                    case "2":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, model);
                        break;
                    case "3":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, model);
                        break;
                    case "4":
                        HomeWorkCommitedDetailsActivity.startFrom(getActivity(), workType, model);
                        break;
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_work;
    }

    @Override
    protected ChildWorkPresenter createPresenter() {
        return new ChildWorkPresenter();
    }


    @Override
    public void fillChildWok(List<ChildWorkResponse.ResultBean.HomeWork> datas, boolean isRefresh) {
        // An earlier empty or error result may have hidden the list, so any data puts it back on
        // screen.
        emptyPage.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // A page-1 load replaces all rows, and a later page is appended.
        if (isRefresh) {
            childWorkAdapter.refresh(datas);
        } else {
            childWorkAdapter.addDatas(datas);
        }
    }

    @Override
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        swipeToLoadLayout.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_work, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshHomeWork() {
        // The presenter calls this only after an upload event for status "1". The list then
        // reloads from page 1 with the processing dialog.
        _presenter.loadChildWork();
    }

    @Override
    public String provideWorkType() {
        return workType;
    }

    @Override
    public void changeChildRefresh(String studentId) {
        this.studentId = studentId;
        _presenter.loadChildWork();
    }

    @Override
    public String provideStudentId() {
        // This is null until a student-change event arrives; the presenter sends null or empty as
        // "".
        return studentId;
    }
}
