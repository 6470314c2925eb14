/*
 * Shows a paged list of courses that match a SearchFilter taken from the fragment arguments, with
 * four filter tabs (category, teacher, grade, location) that each open a drop-down popup below
 * filterDivider. A tab click first toggles its highlight through remarkFilterSelected, then either
 * shows a cached popup or asks the presenter for data; the presenter answers through the
 * fill*Window methods, which build each popup once and show it with the covering view made
 * visible. Choosing a value writes it into the shared searchFilter and calls startFilter, which
 * passes the filter to the presenter. Results come back through refreshGoods, refreshCompleted,
 * displayEmptyPage and displayErrorPage. The vertical filter window and the date picker also write
 * into the same searchFilter.
 */
package com.renteto.parents.x.ui.homepage.fragment;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.ListBannerResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.homepage.activity.SearchListActivity;
import com.renteto.parents.x.ui.homepage.activity.TeacherDetailActivity;
import com.renteto.parents.x.ui.homepage.adapter.SearchCoursesAdapter;
import com.renteto.parents.x.ui.homepage.adapter.viewholder.SearchCourseVH;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseListPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchCourseExtrasPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.ui.timetable.activity.AddAuditionActivity;
import com.renteto.parents.x.ui.timetable.activity.CourseDetailsActivity;
import com.renteto.parents.x.ui.timetable.activity.SubOrderActivity;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SpaceItemDecoration;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpLazyFragment;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 区域课程列表
 */
public class CourseSearchFragment extends BaseMvpLazyFragment<CourseListView, CourseListPresenter> implements
        CourseListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {

    /**
     * Used as the log tag when a category is chosen.
     */
    public static final String TAG = "CourseSearchListTempletFitstActivity";
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.swipe_target)
    FixedScrollView swipeTarget;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.categoryFilter)
    TextView categoryFilter;
    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;
    //老师筛选
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    //年级
    @Bind(R.id.nianjiFilter)
    TextView nianjiFilter;
    @Bind(R.id.nianJiFilterHolder)
    LinearLayout nianJiFilterHolder;
    //地点
    @Bind(R.id.locationFilter)
    TextView locationFilter;
    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    @Bind(R.id.filterDivider)
    View filterDivider;
    /**
     * Created on the first refreshGoods call, so every other use checks it for null first.
     */
    private SearchCoursesAdapter searchCoursesAdapter;
    /**
     * Read from the arguments in onViewCreatedLazily and used without null checks afterwards, so
     * the fragment must be created through newInstance with a filter. Every popup callback changes
     * this same object.
     */
    private SearchFilter searchFilter;
    /**
     * When non-null, refreshSearchListImpl applies it once through the vertical filter window and
     * then sets it back to null, so it affects only the next list refresh.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    /**
     * The date picker's dismiss listener clears the chosen date only while this is true.
     * onTimeSelect sets it to false, and the dismiss listener sets it back to true every time it
     * runs.
     */
    private boolean isCleanDate = true;
    private boolean isInit = true;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    private TimePickerView timePickerView;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    /**
     * Last count from refreshGoodsCounter, returned as is by courseCounter.
     */
    private int total = 0;
    private boolean isCampusSearchResult = false;
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;
    /**
     * Callback of the vertical filter window: filter reloads with both filters, resetImpl clears
     * the start date, and selectTime swaps the window for the date picker.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            refresh(searchFilter, courseFilter);
        }

        @Override
        public void resetImpl() {
            // If the picker was never built, neither the start date nor the picker title is
            // touched.
            if (timePickerView != null) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void selectTime() {
            // The window is hidden while the picker is up. Both picker listeners reopen it at
            // sortFilter with RIGHT gravity and show both covering views again.
            courseFilterPopupWindow.dismiss();
            // The picker and its two listeners are built only once; later calls reuse them and
            // only reset the range and time.
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Reached when the picker closes with no date chosen. The date is cleared
                        // in the filter, the window and the picker title, so all three stay in
                        // agreement.
                        if (isCleanDate) {
                            timePickerView.setTitle("选择上课日期");
                            searchFilter.setStart_date("");
                            courseFilterPopupWindow.setSelectData("");
                            courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                            covering.setVisibility(View.VISIBLE);
                            coveringVercital.setVisibility(View.VISIBLE);
                        }
                        isCleanDate = true;
                    }
                });
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        isCleanDate = false;
                        // The pattern gives a four-digit year, a two-digit month and a two-digit
                        // day joined by hyphens. The same string goes to the title, the window and
                        // the filter.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(simpleDateFormat.format(date));
                        courseFilterPopupWindow.setSelectData(simpleDateFormat.format(date));
                        searchFilter.setStart_date(simpleDateFormat.format(date));
                        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                        covering.setVisibility(View.VISIBLE);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }
            // If the current year is Y, the picker allows Y-1 through Y+1. It always opens on
            // today's date, not on the last choice.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            timePickerView.setTime(new Date());
            timePickerView.show();
        }
    };
    private CategoriesPopupWindow categoriesPopupWindow;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;
    private String linkUrl;
    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    /**
     * The filter is stored under the "SEARCH_FILTER" key, which onViewCreatedLazily reads back.
     */
    public static CourseSearchFragment newInstance(SearchFilter filter) {
        CourseSearchFragment fragment = new CourseSearchFragment();
        Bundle args = new Bundle();
        args.putParcelable("SEARCH_FILTER", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_search;
    }

    @Override
    protected void onViewCreatedLazily(Bundle savedInstanceState) {
        if (getArguments() != null) {
            searchFilter = getArguments().getParcelable("SEARCH_FILTER");
        }
        // The list is vertical and not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(20));
        // Both wiring calls need the views bound. switchFilterGoodType must come after
        // searchFilter is read, because it reads the filter and starts the first load.
        attachViewsActions();
        setListener();
        switchFilterGoodType();
    }

    public void setListener() {
        // The retry on the empty or error page shows a processing dialog before reloading. A
        // pull-to-refresh reloads without a dialog.
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processingDialog();
                _presenter.refresh();
            }
        });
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
        // Near the end of the list, the listener puts swipeToLoadLayout into its loading-more
        // state instead of calling the presenter directly. refreshCompleted clears that state.
        recycleView.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        //分类筛选
        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The highlight toggles before the data request, so it shows even while
                        // the popup's data is still loading.
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        //老师筛选
        addViewSubscription(RxView.clicks(sortFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        displaySearchTeacherWindow();

                    }
                }));
        //年级筛选
        addViewSubscription(RxView.clicks(nianJiFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));
    }

    /**
     * The location tab follows the same throttled-click pattern as the other three tabs in
     * setListener.
     */
    public void attachViewsActions() {
        //地点筛选
        addViewSubscription(RxView.clicks(locationFilterHolder)
                .compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        remarkFilterSelected(locationFilter);
                        displaySearchRegionPopupWindow();
                    }
                }));
    }


    @Override
    public void refreshCompleted() {
        // Both indicators are cleared whether a refresh or a load-more started the request.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list is hidden while the empty page shows; refreshGoods turns it back on.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // Same swap as displayEmptyPage, but with the error variant of the page.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGoodsCounter(int count) {
        this.total = count;
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> data) {

    }


    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> list, boolean isRefresh) {
        recycleView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCoursesAdapter == null) {
            searchCoursesAdapter = new SearchCoursesAdapter(list, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods goods, View anchor) {
                    // Reads the field into a local so the popup is created only once. Its size is
                    // taken from the anchor at creation, and later taps reuse that size.
                    SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow = CourseSearchFragment.this.searchCourseExtrasPopupWindow;
                    if (searchCourseExtrasPopupWindow == null) {
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), anchor.getRight() - anchor.getLeft(), anchor.getBottom() - anchor.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchFragment.this);
                        CourseSearchFragment.this.searchCourseExtrasPopupWindow = searchCourseExtrasPopupWindow;
                    }

                    // The anchor's top-left on screen. With NO_GRAVITY the popup's top-left is
                    // placed exactly there, over the anchor.
                    int[] location = new int[2];
                    anchor.getLocationOnScreen(location);

                    searchCourseExtrasPopupWindow.refreshExtras(goods);
                    searchCourseExtrasPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]);
                }

            }, isCampusSearchResult, new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods goods) {
                    TeacherDetailActivity.startFrom(visitActivity(), goods.teacher_id, goods.campus_id);
                }
            },true);
            // Opens course details by goods_id; a null item does nothing.
            searchCoursesAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods goods, int viewCode) {
                    if (goods != null) {
                        CourseDetailsActivity.startFrom(visitActivity(), goods.goods_id);
                    }
                }
            });
            recycleView.setAdapter(searchCoursesAdapter);
        } else {
            if (isRefresh) {
                searchCoursesAdapter.refresh(list);
            } else {
                searchCoursesAdapter.appendRefresh(list);
            }
        }
    }

    @Override
    public void onAudition(GoodsResponse.Result.Goods goods) {
            // Unlike onSign, this opens the audition screen without checking login.
            AddAuditionActivity.startFrom(this, goods.goods_id, goods.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods goods) {
        // If logged in, opens the order screen with a one-item list holding this goods_id, the
        // parent id and "2"; otherwise opens login.
        if (RenteToParent.hasLogined()) {
            List<String> list = new ArrayList<>();
            list.add(goods.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), list, "2");
        } else {
            LoginActivity.startFrom(this, null);
        }
    }

    @Override
    public void refresh(SearchFilter searchFilter) {
        if (searchCoursesAdapter != null)
            searchCoursesAdapter.refresh(null);
        _presenter.loadCourse(searchFilter);
    }

    @Override
    public void refresh(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // The list is cleared only when the presenter reports that it started a load; on false the
        // current items stay on screen.
        if (_presenter.loadCourse(searchFilter, courseFilter)) {
            if (searchCoursesAdapter != null)
                searchCoursesAdapter.refresh(null);
        }
    }

    @Override
    public int courseCounter() {
        return total;
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result data) {
        if (data != null) {
            regionsRecords.put(searchFilter.getGoodType(), data);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(getActivity(), data, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region areas) {
                    // A null area clears the region id but keeps the old label. No filter runs
                    // here: the presenter is asked for the campuses of that district, and the
                    // answer arrives in fillCampusCourseListEasy.
                    if (areas != null) {
                        locationFilter.setText(areas.district_name);
                    }
                    searchFilter.setRegionId(areas == null ? null : areas.district_id);
                    _presenter.getCampusListEasy("", SpsActions.cityId("100"), areas == null ? null : areas.district_id, "", "1");
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance shows the whole-city label and clears the nearby value
                    // before filtering.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // distance is used without a null check here, so a campus selection must
                    // always pass one.
                    searchFilter.setCampusId(distance.campus_id);
                    startFilter();
                }
            });
            // Dismissing calls remarkFilterSelected with the same tab, which removes its
            // highlight, and hides the covering.
            searchRegionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(locationFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        displaySearchRegionPopupWindowImpl();
    }

    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result data) {
        // Relies on the region window already existing. It is built in fillRegionWindow before its
        // callback can request the campus list.
        searchRegionPopupWindow.refreshCampus(data);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    @Override
    public void refreshCourseSearchList(SearchFilter filter) {
        refreshSearchListImpl(filter);
    }

    /**
     * Region data cached per good type, so the location tab fetches only once per type.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> data) {
        // The flag is set only for non-null data, so a failed load is retried on the next category
        // tap.
        if (data != null) {
            categoriesLoaded = true;
        }
        // Only the first call shows the window. Later calls just refresh its content with the
        // current category, and later showing goes through displayCategoriesPopupWindow once
        // categoriesLoaded is true.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(getActivity(), data, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means "all". It is logged and labelled as such, and stored
                    // as null in the filter.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    categoriesPopupWindow.dismiss();
                    startFilter();
                }
            });
            categoriesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(categoryFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            displayCategoriesPopupWindowImpl();
        } else {
            categoriesPopupWindow.refresh(data, searchFilter.getCategory());
        }
    }

    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse response) {
        // Each teacher gets an index letter, and the list is sorted with PinyinComparator before
        // it reaches the window.
        List<GoodsTeacherListResponse.ResultBean.DataBean> dataList = filledData(response.result.data);
        Collections.sort(dataList, new PinyinComparator());
        SearchTeacherPopupWindow searchTeacherPopupWindow = this.searchTeacherPopupWindow;
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(getActivity(), dataList);
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String teacherId, String teacherName) {
                    sortFilter.setText(teacherName);
                    searchFilter.setTeacherId(teacherId);
                    startFilter();
                }

                @Override
                public void onAllTeacherSelect() {
                    sortFilter.setText("全部老师");
                    searchFilter.setTeacherId("");
                    startFilter();
                }
            });
            this.searchTeacherPopupWindow = searchTeacherPopupWindow;
            searchTeacherPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            // An existing window only receives the new sorted list; its callbacks stay as first
            // set.
            searchTeacherPopupWindow.refreshSortRules(dataList);
        }
        // Shown on every call, the first one and later ones alike.
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private boolean categoriesLoaded = false;

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> data) {
        // The grade window keeps the data from its first call; later calls just show it again.
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), data);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    if (grade != null) {
                        nianjiFilter.setText(grade.grade_name);
                    }
                    // A null grade clears the grade id but leaves the previous label in place.
                    searchFilter.setNianji(grade == null ? null : grade.id);
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(nianjiFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayNianJiRegionPopupWindow() {
        // No local cache: each tap on the grade tab asks the presenter, which replies through
        // fillNianJiWindow.
        _presenter.getGoodsGrade();
    }


    /**
     * The single point where a changed searchFilter reaches the presenter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    private void refreshSearchListImpl(SearchFilter filter) {
        // A pending courseFilter makes sure the vertical window exists, marks its selections,
        // reloads with both filters, and is then dropped.
        if (courseFilter != null) {
            if (courseFilterPopupWindow == null) {
                courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(getActivity());
                courseFilterPopupWindow.setCallback(windowCallback);
                courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        covering.setVisibility(View.GONE);
                    }
                });
            }
            courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
            refresh(filter, courseFilter);
            courseFilter = null;
        } else {
            refresh(filter);
        }
    }


    private void displaySearchTeacherWindow() {
        // The teacher list is narrowed by the current campus, region and category in the filter.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    private void displaySearchRegionPopupWindow() {
        int goodType = searchFilter.getGoodType();
        SearchRegionResponse.Result region = regionsRecords.get(goodType);
        // The cache is filled only in fillRegionWindow, which also creates the window, so a cache
        // hit implies the window exists.
        if (region != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displaySearchRegionPopupWindowImpl() {
        int goodType = searchFilter.getGoodType();
        // Refreshes the window with the cached data for the current good type before showing it.
        searchRegionPopupWindow.refresh(regionsRecords.get(goodType));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private void displayCategoriesPopupWindow() {
        // Loads categories until a non-null result has arrived once; after that the existing
        // window is shown.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The current category is passed so the window can show it as selected.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * The tab currently shown as selected (disabled), or null when none is.
     */
    private View lastSelectedFilter = null;

    /**
     * Tapping category sets it disabled and remembered. Tapping category again, or its popup's
     * dismiss listener calling in, enables it and clears the record. Tapping teacher while
     * category is remembered enables category and disables teacher.
     */
    private void remarkFilterSelected(View view) {
        if (lastSelectedFilter == null) {
            view.setEnabled(false);
            lastSelectedFilter = view;
        } else {
            if (lastSelectedFilter == view) {
                lastSelectedFilter.setEnabled(true);
                lastSelectedFilter = null;
            } else {
                lastSelectedFilter.setEnabled(true);
                view.setEnabled(false);
                lastSelectedFilter = view;
            }
        }
    }


    /**
     * 修改选项
     */
    private void switchFilterGoodType() {
        // Puts every tab label back to its default and keeps the teacher tab visible. If the
        // filter already has a category, its name replaces the default label. Then the first load
        // starts.
        locationFilter.setText(R.string.text_position);
        sortFilterHolder.setVisibility(View.VISIBLE);
        sortFilter.setText(R.string.text_all_teacher);
        categoryFilter.setText(R.string.text_categories);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        startFilter();
    }

    //排序老师
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> date) {
        // Changes the given list in place and returns that same list. Each teacher's character
        // becomes the first letter of the pinyin of their name, made upper case.
        CharacterParser characterParser = CharacterParser.getInstance();

        for (int i = 0; i < date.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean sortModel = new GoodsTeacherListResponse.ResultBean.DataBean();
            String pinyin = characterParser.getSelling(date.get(i).teacher_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // Example: a name whose pinyin starts with "z" gets "Z". A name whose pinyin starts
            // with a digit or a symbol gets "#".
            if (sortString.matches("[A-Z]")) {
                date.get(i).character = sortString.toUpperCase();
            } else {
                date.get(i).character = "#";
            }
        }
        return date;
    }

}
