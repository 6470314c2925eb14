/*
 * A course search results screen with a filter bar for location, teacher, category, grade and
 * class date, which hands all loading to CourseListPresenter and receives results through the
 * CourseListView callbacks. onViewCreated reads a SearchFilter and an optional CourseFilter from
 * the launching intent, then wires the list, the pull-to-refresh layout and the throttled click
 * subscriptions. Tapping a filter either shows a cached popup or asks the presenter for its data.
 * The matching fill* callback then builds the popup and shows it. Every popup writes its choice
 * into the one shared searchFilter and calls startFilter, and the presenter answers through
 * refreshGoods, refreshCompleted and the empty, error and no-more callbacks. The covering overlay
 * is shown while a popup is open and hidden by that popup's dismiss listener.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppInitialize;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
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
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.glideutils.GlideUtil;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.FixedScrollView;
import com.renteto.parents.x.widget.SpaceItemDecoration;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.widget.pulltorefresh.OnAutoLoadScrollListenerCompat;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements three contracts: CourseListView receives presenter results,
 * SearchListActivity.CourseFilter exposes the two refresh entry points and courseCounter, and
 * SearchCourseExtrasPopupWindow.Callback receives onAudition and onSign from the per-course extras
 * popup.
 */
public class CourseSearchListTempletFitstActivity extends BaseMvpActivity<CourseListView, CourseListPresenter> implements CourseListView, SearchListActivity.CourseFilter, SearchCourseExtrasPopupWindow.Callback {
    /**
     * Used as the log tag when a category is chosen.
     */
    public static final String TAG = "CourseSearchListTempletFitstActivity";
    @Bind(R.id.locationFilter)
    TextView locationFilter;

    @Bind(R.id.sortFilter)
    TextView sortFilter;

    @Bind(R.id.categoryFilter)
    TextView categoryFilter;

    /**
     * Dimming overlay made visible whenever a filter popup opens and hidden again by each popup's
     * dismiss listener.
     */
    @Bind(R.id.covering)
    View covering;

    /**
     * Second overlay, toggled only together with the vertical course filter popup and the date
     * picker.
     */
    @Bind(R.id.coveringVercital)
    View coveringVercital;

    /**
     * Anchor below which the region, teacher, grade and category dropdowns appear.
     */
    @Bind(R.id.filterDivider)
    View filterDivider;

    @Bind(R.id.recycleView)
    RecyclerView recycleView;

    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    /**
     * The search field and searchButton both open SearchActivity on click; afterTextChangeEvents
     * swaps their visibility depending on whether this field holds text.
     */
    @Bind(R.id.search)
    XEditText search;

    @Bind(R.id.searchButton)
    EditText searchButton;

    /**
     * Shows the good name taken from searchFilter.
     */
    @Bind(R.id.filterGoodType)
    XCDropDownListView filterGoodType;

    @Bind(R.id.swipe_target)
    FixedScrollView swipeTarget;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Banner image whose height follows the screen width; a click opens linkUrl if the banner
     * supplied one.
     */
    @Bind(R.id.ivRrecommend)
    ImageView ivRrecommend;

    @Bind(R.id.categoryFilterHolder)
    LinearLayout categoryFilterHolder;

    @Bind(R.id.locationFilterHolder)
    LinearLayout locationFilterHolder;

    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;

    @Bind(R.id.nianJiFilterHolder)
    LinearLayout nianJiFilterHolder;

    //上课日期筛选面板
    @Bind(R.id.tvClassDate)
    TextView tvClassDate;

    //年级筛选
    @Bind(R.id.nianjiFilter)
    TextView nianjiFilter;

    //跳转URL
    private String linkUrl;

    /**
     * Shared filter state: read from the intent, replaced wholesale by onActivityResult, and
     * changed in place by every popup callback before startFilter passes it to the presenter.
     */
    private SearchFilter searchFilter;
    private TimePickerView timePickerView;//时间选择器
    /**
     * Set to false by onTimeSelect so that the dismiss that follows a selection keeps the chosen
     * date. Reset to true after every dismiss, so cancelling the picker clears the date.
     */
    private boolean isCleanDate = true;//是否空化时间选择
    /**
     * The first text-change event reaching the subscriber is dropped, so it neither swaps the
     * search fields nor starts a filter.
     */
    private boolean isInit = true;//是否首次走search中的afterTextChanged回调
    /**
     * Course total reported by the presenter through refreshGoodsCounter and read back through
     * courseCounter.
     */
    private int total = 0;
    private SearchCourseExtrasPopupWindow searchCourseExtrasPopupWindow;
    private SearchCoursesAdapter searchCoursesAdapter;
    /**
     * Only read when the adapter is built; nothing in this class assigns it after its declaration.
     */
    private boolean isCampusSearchResult = false;
    private SearchRegionPopupWindow searchRegionPopupWindow;
    /**
     * Region popup data cached per good type, so reopening the location filter for the same type
     * needs no new request.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    private FilterFactorsChangedCallback callback;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private CategoriesPopupWindow categoriesPopupWindow;
    /**
     * The filter label currently shown as selected (disabled), or null when none is; maintained by
     * remarkFilterSelected.
     */
    private View lastSelectedFilter = null;
    /**
     * Becomes true only when the presenter delivers a non-null category list; until then each
     * category tap triggers another load.
     */
    private boolean categoriesLoaded = false;
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;
    /**
     * Course filter passed in by the launcher; refreshSearchListImpl applies it once and then sets
     * it to null.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    /**
     * Receives actions from the vertical course filter popup: applying filters, resetting, and
     * opening the date picker.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback= new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            // Reloads with both the shared searchFilter and the popup's course filter.
            refresh(searchFilter, courseFilter);
        }

        @Override
        public void resetImpl() {
            // The date is cleared only if the picker was ever created; before that no date can
            // have been set through it.
            if (null != timePickerView) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }
        @Override
        public void selectTime() {
            // The filter popup is closed while the picker is open. Both picker listeners below
            // reopen it at the same place and restore both overlays.
            courseFilterPopupWindow.dismiss();
            // The picker is built once and kept. Its listeners reach courseFilterPopupWindow and
            // searchFilter through fields, so they always see the current objects.
            if (null == timePickerView) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // A dismiss with isCleanDate still true means no date was picked: the
                        // stored date and the popup's shown date are cleared before the popup
                        // comes back.
                        if (isCleanDate) {
                            timePickerView.setTitle("选择上课日期");
                            searchFilter.setStart_date("");
                            courseFilterPopupWindow.setSelectData("");
                            courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                            covering.setVisibility(View.VISIBLE);
                            coveringVercital.setVisibility(View.VISIBLE);
                        }
                        // Restored for the next opening, so each session starts by assuming a
                        // cancel.
                        isCleanDate = true;
                    }
                });
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Must happen before the dismiss callback runs, or the date just chosen
                        // would be cleared.
                        isCleanDate = false;
                        // The same yyyy-MM-dd string is used as the picker title, the popup's
                        // shown date and the filter's start date.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(sDateFormat.format(date));
                        courseFilterPopupWindow.setSelectData(sDateFormat.format(date));
                        searchFilter.setStart_date(sDateFormat.format(date));
                        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
                        covering.setVisibility(View.VISIBLE);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }
            // The selectable years span three calendar years: last year, this year and next year.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            // Each opening starts at the current date, not at the previous choice.
            timePickerView.setTime(new Date());
            timePickerView.show();//弹出时间选择器
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_courselist;
    }

    @Override
    protected void onViewCreated() {
        // Static field shared with SearchListActivity, set to 0 whenever this screen's views are
        // created.
        SearchListActivity.currentSearchType = 0;
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // Both extras come from startFrom. searchFilter must be non-null before any click handler
        // or presenter callback runs, because they all read it without checks.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        courseFilter = getIntent().getParcelableExtra("COURSE_FILTER");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // The list's own nested scrolling is turned off, so scrolling is left to the enclosing
        // views.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(20));
        // setListener subscribes to the search field before switchFilterGoodType writes into it,
        // so the text written there reaches a subscriber that has already dropped its first event.
        attachViewsActions();
        initHeadImg();
        setListener();
        switchFilterGoodType();
    }


    /**
     * 广告栏高度设置
     */
    public void initHeadImg() {
        ViewGroup.LayoutParams layoutParams = ivRrecommend.getLayoutParams();
        layoutParams.width = Utils.getWidth(visitActivity());
        // Keeps a 75:28 width-to-height ratio. Multiplying before dividing keeps integer
        // precision: a width of 1080 gives 1080 * 28 / 75 = 403.
        layoutParams.height = layoutParams.width * 28 / 75;
        ivRrecommend.setLayoutParams(layoutParams);
        // Whether the banner shows at all is decided by AppInitialize, not by whether banner data
        // arrives.
        ViewUtils.setVisible(ivRrecommend, AppInitialize.initCourseSearchListHeadViewVisible());
    }

    /**
     * Packs both filters under the same extra keys that onViewCreated reads back.
     */
    public static void startFrom(Activity activity,
                                 SearchFilter searchFilter,
                                 CourseFilterPopupWindow.CourseFilter courseFilter) {
        BundleBuilder data = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter)
                .addParcelable("COURSE_FILTER", courseFilter);
        Intent intent = new Intent(activity, CourseSearchListTempletFitstActivity.class);
        data.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    /**
     * Wires only the location filter; the other filter clicks are set up in setListener.
     */
    public void attachViewsActions() {
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(locationFilter);
                displaySearchRegionPopupWindow();
            }
        }));
    }

    private void displaySearchRegionPopupWindow() {
        // On a cache miss the presenter loads regions, and its answer arrives in fillRegionWindow,
        // which fills the cache and shows the popup.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displaySearchRegionPopupWindowImpl() {
        // The window exists here, because the cache is only filled in fillRegionWindow, which also
        // creates the window.
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the selected look, shown by disabling the label. Tapping a new filter re-enables the
     * old one and disables the new one. Tapping the same one again re-enables it and clears the
     * selection. Popup dismiss listeners call this too, so opening and then dismissing a filter
     * leaves it unselected.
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

    public void setListener() {
        // The retry on the empty or error page shows a processing dialog; a pull-down refresh
        // relies on the layout's own indicator instead.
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
        // Near the end of the list this only switches the layout into load-more state, instead of
        // calling the presenter directly.
        recycleView.setOnScrollListener(new OnAutoLoadScrollListenerCompat.OnRecyclerViewImpl(visitActivity()) {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(true);
            }
        });

        addViewSubscription(RxView.clicks(ivRrecommend).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Ignored when the banner supplied no link.
                if (!TextUtils.isEmpty(linkUrl))
                    WebClientActivity.startFrom(visitActivity(), "", linkUrl, false);
            }
        }));

        addViewSubscription(RxView.clicks(tvClassDate).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The class date panel opens only when the good type is 0; for any other type the
                // click does nothing.
                if (searchFilter.getGoodType() == 0) {
                    displayCourseFilterPopupWindow();
                }
            }
        }));


        // Both search fields open SearchActivity for a result, with the current filter; the edited
        // filter comes back in onActivityResult.
        addViewSubscription(RxView.clicks(searchButton)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(CourseSearchListTempletFitstActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxView.clicks(search)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(CourseSearchListTempletFitstActivity.this, searchFilter, true);
                    }
                }));

        addViewSubscription(RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
            @Override
            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                // The first event reaching this subscriber is dropped.
                if (isInit) {
                    isInit = false;
                    return;
                }
                // Empty text shows the plain search button; non-empty text shows the editable
                // field.
                if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                    searchButton.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                } else {
                    searchButton.setVisibility(View.GONE);
                    search.setVisibility(View.VISIBLE);
                }
                // Any later text change, including text written by switchFilterGoodType, becomes
                // the search condition and reloads the list.
                searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                startFilter();
            }
        }));

        addViewSubscription(RxView.clicks(categoryFilterHolder)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));

        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(sortFilter);
                displaySearchTeacherWindow();
            }
        }));

        addViewSubscription(RxView.clicks(nianJiFilterHolder).compose(RxExt.<Void>clickThrottle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                remarkFilterSelected(nianjiFilter);
                displayNianJiRegionPopupWindow();
            }
        }));

    }

    /**
     * No popup is shown yet; the presenter loads the grades and fillNianJiWindow displays them.
     */
    private void displayNianJiRegionPopupWindow() {
        _presenter.getGoodsGrade();
    }

    private void displayCourseFilterPopupWindow() {
        // Built on first use unless refreshSearchListImpl already built it for the initial course
        // filter; in that case the existing window and its dismiss listener are reused.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                    coveringVercital.setVisibility(View.GONE);
                }
            });
        }
        // Shown at the right edge, anchored on the teacher label's window, together with both
        // overlays.
        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
        covering.setVisibility(View.VISIBLE);
        coveringVercital.setVisibility(View.VISIBLE);
    }

    private void displaySearchTeacherWindow() {
        // The teacher list is requested for the current campus, region and category, so it follows
        // the filters already chosen.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> allGradeRules) {
        // The window is created once with the first grade list; later calls only show it again and
        // do not pass the newly loaded grades.
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), allGradeRules);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {
                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    // A null grade clears the grade filter but leaves the label text as it was.
                    if (grade != null) {
                        nianjiFilter.setText(grade.grade_name);
                    }
                    searchFilter.setNianji(grade == null ? null : grade.id);
                    startFilter();
                }
            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Dismissal undoes the selection mark set when the filter was tapped.
                    remarkFilterSelected(nianjiFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }

        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void disPlayBanner(List<ListBannerResponse.ResultBean.DataBean> bannerContent) {
        // Only the first banner is used. An empty list leaves the image and linkUrl unchanged.
        if (!bannerContent.isEmpty()) {
            GlideUtil.load(ParentApplication.getContext(), bannerContent.get(0).img, ivRrecommend, new RequestOptions().error(R.mipmap.campus_banner_default));
            linkUrl = bannerContent.get(0).link;
        }
    }

    // 获取老师列表
    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse datas) {
        // Tags each teacher with an index letter, then sorts the same list with PinyinComparator
        // before it reaches the popup.
        List<GoodsTeacherListResponse.ResultBean.DataBean> data = filledData(datas.result.data);
        Collections.sort(data, new PinyinComparator());
        // The first load creates the popup and its callbacks; later loads only replace its teacher
        // data.
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, data);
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
                    // An empty teacher id means no teacher restriction.
                    searchFilter.setTeacherId("");
                    startFilter();
                }
            });

            searchTeacherPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            searchTeacherPopupWindow.refreshSortRules(data);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    //按老师姓名拼音首字母设置分组字符
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> data) {
        // Changes the given list in place and returns the same list. Each teacher gets the
        // uppercase first letter of their name's pinyin when it is A to Z, and "#" otherwise; a
        // pinyin of "zhang" gives "Z", and a leading digit gives "#".
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < data.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean sortModel = new GoodsTeacherListResponse.ResultBean.DataBean();
            String pinyin = characterParser.getSelling(data.get(i).teacher_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                data.get(i).character = sortString.toUpperCase();
            } else {
                data.get(i).character = "#";
            }
        }
        return data;
    }

    private void displayCategoriesPopupWindow() {
        // The first tap loads the categories, and fillCategoriesWindow builds and shows the popup;
        // once loaded, the popup is shown directly.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The current category is passed along so the popup can show it as chosen.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the condition-filter result is handled. The returned filter replaces the current
        // one, the labels are reset from it, and the list reloads.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            switchFilterGoodType();
            startFilter();
        }
    }

    /**
     * Resets every filter label to its default, then restores the category name and search text
     * from searchFilter. Writing the search text fires the text-change subscriber, which sets the
     * condition and filters again.
     */
    private void switchFilterGoodType() {
        locationFilter.setText(R.string.text_position);
        sortFilterHolder.setVisibility(View.VISIBLE);
        sortFilter.setText(R.string.text_all_teacher);
        searchButton.setHint(R.string.hint_search_course);
        categoryFilter.setText(R.string.text_categories);
        tvClassDate.setVisibility(View.VISIBLE);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    /**
     * Clears location, region and category from both the filter and the labels. Dropping
     * courseFilterPopupWindow makes the next date or filter tap build a fresh vertical popup.
     */
    private void clearSearchFilter() {
        locationFilter.setText(R.string.text_position);
        searchFilter.setNearby(null);
        searchFilter.setRegionId(null);
        searchFilter.setCategory(null);
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText("全部老师");
        courseFilterPopupWindow = null;
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    @Override
    protected CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    @Override
    public void refreshCompleted() {
        // Stops both the refresh and the load-more indicators, whichever one was running.
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void displayEmptyPage() {
        // The list is hidden so that only the empty page shows.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        // Same swap as the empty page, but the layout shows its error state.
        emptyPage.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {
        Snackbar.make(swipeToLoadLayout, R.string.text_no_more_courses, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void refreshGoodsCounter(int total) {
        // Stored only; courseCounter returns it.
        this.total = total;
    }

    @Override
    public int courseCounter() {
        return total;
    }

    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        refreshSearchListImpl(searchFilter);
    }

    /**
     * A course filter passed in at launch is applied exactly once. The vertical popup is built
     * early so it can show that selection, then the field is cleared so later refreshes use only
     * searchFilter.
     */
    private void refreshSearchListImpl(SearchFilter searchFilter) {
        if (courseFilter != null) { //只能回显一次
            if (courseFilterPopupWindow == null) {
                courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
                courseFilterPopupWindow.setCallback(windowCallback);
                courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Unlike the popup built in displayCourseFilterPopupWindow, this listener
                        // hides only the covering overlay.
                        covering.setVisibility(View.GONE);
                    }
                });
            }
            courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
            refresh(searchFilter, courseFilter);
            courseFilter = null;
        } else {
            refresh(searchFilter);
        }
    }

    @Override
    public void refreshGoods(List<GoodsResponse.Result.Goods> data, boolean firstPage) {
        recycleView.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (searchCoursesAdapter == null) {
            searchCoursesAdapter = new SearchCoursesAdapter(data, new SearchCoursesAdapter.Callback() {
                @Override
                public void onDisplayExtrasPad(GoodsResponse.Result.Goods bean, View dropdownView) {
                    if (searchCourseExtrasPopupWindow == null) {
                        // The extras popup is sized once, to the width and height of the first
                        // anchor view it is shown for.
                        searchCourseExtrasPopupWindow = new SearchCourseExtrasPopupWindow(visitActivity(), dropdownView.getRight() - dropdownView.getLeft(), dropdownView.getBottom() - dropdownView.getTop());
                        searchCourseExtrasPopupWindow.setCallback(CourseSearchListTempletFitstActivity.this);
                    }

                    int[] positions = new int[2];
                    // The popup is placed at the anchor's screen coordinates with no gravity, so
                    // it lies exactly over the tapped item view.
                    dropdownView.getLocationOnScreen(positions);
                    searchCourseExtrasPopupWindow.refreshExtras(bean);
                    searchCourseExtrasPopupWindow.showAtLocation(dropdownView, Gravity.NO_GRAVITY, positions[0], positions[1]);
                }
            }, isCampusSearchResult, new SearchCourseVH.CourseSearchClickListener() {
                @Override
                public void onTeacherDetails(GoodsResponse.Result.Goods data) {
                    TeacherDetailActivity.startFrom(visitActivity(), data.teacher_id, data.campus_id);
                }

            }, true);
            searchCoursesAdapter.setClickCallback(new SimpleRVAdapter.OnItemClickCallback<GoodsResponse.Result.Goods>() {
                @Override
                public void onItemClicked(GoodsResponse.Result.Goods record, int position) {
                    if (record != null) {
                        CourseDetailsActivity.startFrom(visitActivity(), record.goods_id);
                    }
                }
            });
            recycleView.setAdapter(searchCoursesAdapter);
        } else {
            if (firstPage) {
                searchCoursesAdapter.refresh(data);
            } else {
                searchCoursesAdapter.appendRefresh(data);
            }
        }
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> records) {
        // A null list leaves categoriesLoaded false, so the next tap asks the presenter again.
        if (records != null) {
            categoriesLoaded = true;
        }
        // The first delivery creates the popup and shows it at once. Later deliveries only refresh
        // its data with the current category and do not open it.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, records, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    // A null category means all categories: the label shows the all-categories
                    // text and the filter's category is cleared.
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing here fires the dismiss listener, which undoes the selection mark
                    // and hides the overlay before the reload starts.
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
            categoriesPopupWindow.refresh(records, searchFilter.getCategory());
        }
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result result) {
        // Only non-null results are cached, under the good type current at arrival. The popup is
        // still shown when the result is null.
        if (result != null) {
            regionsRecords.put(searchFilter.getGoodType(), result);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, result, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) {
                        locationFilter.setText(region.district_name);
                    }
                    // Picking a district stores its id but does not filter yet. It requests that
                    // district's campuses, which arrive in fillCampusCourseListEasy; filtering
                    // happens once a campus or distance is chosen.
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    if (region != null) {
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "1");
                    }
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city and clears the nearby filter.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // Only the campus id is taken from the chosen entry.
                    searchFilter.setCampusId(distance.campus_id);
                    startFilter();
                }
            });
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
    public void fillCampusCourseListEasy(SearchRegionResponse.Result result) {
        // Called after a district was picked; it loads the returned campuses into the already
        // created region popup.
        searchRegionPopupWindow.refreshCampus(result);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    /**
     * The one place where filter changes reach the presenter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    @Override
    public void onAudition(GoodsResponse.Result.Goods bean) {
        // Opens the audition screen for the course chosen in the extras popup.
        AddAuditionActivity.startFrom(this, bean.goods_id, bean.name);
    }

    @Override
    public void onSign(GoodsResponse.Result.Goods bean) {
        // Signing up needs a logged-in parent; the order screen receives a one-item list holding
        // this course's id. Without a login the user is sent to the login screen instead.
        if (RenteToParent.hasLogined()) {
            List<String> goods = new ArrayList<>();
            goods.add(bean.goods_id);
            SubOrderActivity.startFrom(visitActivity(), RenteToParent.getParentId(), goods, "2");
        } else {
            //未登录去登录页
            LoginActivity.startFrom(this, null);
        }
    }

    @Override
    public void refresh(SearchFilter searchFilter) {
        if (searchCoursesAdapter != null) {
            searchCoursesAdapter.refresh(null);
        }
        _presenter.loadCourse(searchFilter);
    }

    @Override
    public void refresh(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Here the list is emptied only when loadCourse reports that it started a load.
        if (_presenter.loadCourse(searchFilter, courseFilter)) {
            if (searchCoursesAdapter != null) {
                searchCoursesAdapter.refresh(null);
            }
        }
    }


    /**
     * Single-method callback for re-running a search with a given filter.
     */
    public interface FilterFactorsChangedCallback {
        void refresh(SearchFilter searchFilter);
    }

    /**
     * Adds the course count and the two-filter refresh to the plain filter-changed callback.
     */
    public interface CourseFilter extends FilterFactorsChangedCallback {
        int courseCounter();

        void refresh(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter);

    }
}
