/*
 * Shows teacher search results as a pull-to-refresh list that pages through
 * TeacherSearchListPresenter. onViewCreated wires the adapter, the scroll-driven auto load and the
 * refresh and load-more listeners to the presenter's refresh and loadNextPage. The presenter
 * answers through refreshTeachers, refreshCompleted and the empty, error and no-more calls. The
 * two refresh overloads start a new search with a filter, and the total passed to
 * refreshTeacherCounter is read back through teacherCounter. The whole view is shown or hidden
 * with the user-visible hint.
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
import com.renteto.parents.api.response.TeachersResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchTeacherTempleteNewAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.TeacherSearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.TeacherSearchListView;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Shows teacher search results inside SearchListActivity. SearchListActivity drives it through
 * the TeacherFilter refresh calls and reads the teacher count for its filter window.
 */
public class TeacherSearchListFragment extends BaseMvpFragment<TeacherSearchListView, TeacherSearchListPresenter> implements TeacherSearchListView, SearchListActivity.TeacherFilter {
    public static final String TAG = "TeacherSearchListFragment";

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Created in onViewCreated and null before it, which is why both refresh overloads check it.
     */
    private SearchTeacherTempleteNewAdapter teachersAdapter;
    /**
     * Last total reported through refreshTeacherCounter; 0 until the first report.
     */
    private int total = 0;

    @Override
    protected int getLayoutId() {
        // The same list page as the one-to-one results.
        return R.layout.fragment_searchlist_onetoone;
    }

    @Override
    protected TeacherSearchListPresenter createPresenter() {
        return new TeacherSearchListPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The RecyclerView lays out no rows without a layout manager.
        swipeTarget.setLayoutManager(new LinearLayoutManager(visitActivity()));
        teachersAdapter = new SearchTeacherTempleteNewAdapter();
        teachersAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TeachersResponse.Result.Teacher>() {
            @Override
            public void onItemClick(int position, TeachersResponse.Result.Teacher teacher) {
                // Opens the detail page with the tapped teacher's id, passing null for the
                // remaining argument.
                TeacherDetailActivity.startFrom(TeacherSearchListFragment.this, teacher.id, null);
            }
        });
        swipeTarget.setAdapter(teachersAdapter);
        // Reaching the end while scrolling only switches the layout into loading-more. The
        // presenter's loadNextPage is called from the OnLoadMoreListener registered below.
        swipeTarget.addOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            protected void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The empty or error page has no pull indicator, so a retry from it opens the
                // processing dialog. A pull refresh in the swipe layout does not.
                processingDialog();
                _presenter.refresh();
            }
        });
        // A pull refresh goes straight to the presenter, and the swipe layout's own indicator
        // shows the progress.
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
    }

    /**
     * Clears the shown rows at once, before the new results arrive, and always starts a load with
     * the new filter. Before onViewCreated there is no adapter, so only the load starts.
     */
    @Override
    public void refresh(SearchFilter filter) {
        if (teachersAdapter != null) {
            teachersAdapter.refresh(null);
        }
        _presenter.loadTeacher(filter);
    }

    /**
     * The list is cleared only when the presenter starts a reload for a changed teacher filter.
     */
    @Override
    public void refresh(SearchFilter filter, TeacherFilterPopupWindow.TeacherFilter cache) {
        boolean isRefresh = _presenter.loadTeacher(filter, cache);
        // The adapter check covers calls made before onViewCreated.
        if (isRefresh && teachersAdapter != null) {
            teachersAdapter.refresh(null);
        }
    }

    /**
     * Returns the stored total, not the adapter's row count.
     */
    @Override
    public int teacherCounter() {
        return total;
    }

    @Override
    public void refreshTeacherCounter(int total) {
        this.total = total;
    }

    /**
     * Any delivered page hides the empty page and brings the list back. With isRefresh the rows
     * are replaced; otherwise the page is appended to them.
     */
    @Override
    public void refreshTeachers(List<TeachersResponse.Result.Teacher> teachers, boolean isRefresh) {
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (isRefresh) {
            teachersAdapter.refresh(teachers);
        } else {
            teachersAdapter.addDatas(teachers);
        }
    }

    @Override
    public void refreshCompleted() {
        // Both indicators are cleared because the request may have come from either a pull refresh
        // or a load-more.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * The empty and error pages both swap the list for the same layout and differ only in which
     * page it opens.
     */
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
        // Shown briefly over the swipe layout when the presenter finds no next page.
        Snackbar.make(swipeToLoadLayout, "没有更多老师了", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before the view is created. A page that is not user-visible is set to
        // GONE, so it takes no space and draws nothing.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }
}
