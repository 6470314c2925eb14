/*
 * Shows one search result list for four kinds of goods: courses, teachers, campuses and one-to-one
 * lessons. The tab strip and the drop-down switch the kind, and filter-bar holders above the list
 * open popup windows. Every popup writes into the one shared SearchFilter and calls startFilter,
 * which hands the filter to the presenter. The refresh*SearchList view methods then swap in the
 * matching fragment and pass the filter to it through FilterFactorsChangedCallback. Popups that
 * need server data ask the presenter first, and the matching fill* method builds or refreshes the
 * window and shows it. While any popup is open, the covering view is visible and the tapped filter
 * label is disabled.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.response.CategoryResponse;
import com.renteto.parents.api.response.GetOtoBaseDataResponse;
import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.api.response.SearchRegionResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Logger;
import com.renteto.parents.x.R;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.category.adapter.OnCategorySelectedCallback;
import com.renteto.parents.x.ui.category.widget.CategoriesPopupWindow;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.fragment.CampusSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.CourseSearchListFragment;
import com.renteto.parents.x.ui.homepage.fragment.OneToOneListFragment;
import com.renteto.parents.x.ui.homepage.fragment.TeacherSearchListFragment;
import com.renteto.parents.x.ui.homepage.presenter.SearchListPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchListView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchNianJiPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchOtoModelPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionNewPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherRegionPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SortRulesPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.utils.ViewUtils;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.SimpleTipDialog;
import com.renteto.parents.x.widget.XCDropDownListView;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.utils.SpsActions;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The unchecked suppression also covers the nested adapter, where a raw Class array is assigned to
 * a Class<? extends Fragment>[] field.
 */
@SuppressWarnings("unchecked")
public class SearchListActivity extends BaseMvpActivity<SearchListView, SearchListPresenter> implements SearchListView {
    private static final String TAG = "SearchListActivity";
    private SearchFilter searchFilter;
    private SearchOtoModelPopupWindow searchOtoModelPopupWindow;
    /**
     * True means the next dismiss of the date picker clears the chosen start date. onTimeSelect
     * sets it to false so a dismiss after a pick keeps the date, and every dismiss sets it back to
     * true.
     */
    private boolean isCleanDate = true;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    /**
     * Skips the first after-text-change event. RxTextView emits that event on subscription with
     * the text already in the box, so skipping it keeps subscription alone from rerunning the
     * query.
     */
    private boolean isInit = true;
    private SearchTeacherRegionNewPopupWindow teacherRegionNewPopupWindow;
    private TimePickerView timePickerView;
    private CategoriesPopupWindow categoriesPopupWindow;

    /**
     * Reacts to a tap on a type tab. It picks the label and the date-button visibility at once,
     * but the type switch itself is posted.
     */
    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            // The listener is added before the tabs, so adding the initially selected tab fires
            // it. onActivityResult also selects a tab after goodType already matches. In both
            // cases this guard returns, and no second query runs.
            if (tab.getPosition() == searchFilter.getGoodType()) return;
            switch (tab.getPosition()) {
                case 0:
                    searchFilter.setGoodName(getString(R.string.text_courses));
                    tvClassDate.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tvClassDate.setVisibility(View.GONE);
                    searchFilter.setGoodName(getString(R.string.text_teachers));
                    break;
                case 2:
                    tvClassDate.setVisibility(View.GONE);
                    searchFilter.setGoodName(getString(R.string.text_campus));
                    break;
                case 3:
                    tvClassDate.setVisibility(View.GONE);
                    searchFilter.setGoodName(getString(R.string.text_one_to_one));
                    break;
            }
            // Until this runnable runs, goodType still holds the old type. The steps inside must
            // keep this order: store the type, clear the old type's criteria, reconfigure the
            // filter bar, then query.
            tabIndicator.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchFilter.setGoodType(tab.getPosition());
                    clearSearchFilter();
                    switchFilterGoodType();
                    startFilter();
                }
            }, 50);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Only one of search and searchButton is visible at a time, depending on whether the keyword
     * is empty. A click on either opens SearchActivity.
     */
    @Bind(R.id.search) XEditText search;
    @Bind(R.id.searchButton) EditText searchButton;
    @Bind(R.id.filterGoodType) XCDropDownListView filterGoodType;
    @Bind(R.id.tabIndicator) TabLayout tabIndicator;
    @Bind(R.id.filterDivider) View filterDivider;
    @Bind(R.id.locationFilter) TextView locationFilter;
    @Bind(R.id.locationFilterHolder) LinearLayout locationFilterHolder;
    @Bind(R.id.categoryFilter) TextView categoryFilter;
    @Bind(R.id.categoryFilterHolder) LinearLayout categoryFilterHolder;
    @Bind(R.id.nianjiFilter) TextView nianjiFilter;
    @Bind(R.id.nianJiFilterHolder) LinearLayout nianJiFilterHolder;
    @Bind(R.id.sortFilter) TextView sortFilter;
    @Bind(R.id.sortFilterHolder) LinearLayout sortFilterHolder;
    @Bind(R.id.otherFilter) TextView otherFilter;
    @Bind(R.id.otherFilterHolder) LinearLayout otherFilterHolder;
    @Bind(R.id.container) FrameLayout container;
    /**
     * Dimming overlay. It is shown whenever a popup opens, and each popup's dismiss listener hides
     * it.
     */
    @Bind(R.id.covering) View covering;
    @Bind(R.id.tvClassDate) TextView tvClassDate;

    /**
     * The fragment now on screen, set by displayFragment. The course and teacher panels cast it to
     * CourseFilter or TeacherFilter, so those fragments must implement the matching interface.
     */
    private FilterFactorsChangedCallback callback;
    private SortRulesPopupWindow sortRulesPopupWindow;
    /**
     * The filter label now disabled to mark its popup as open, or null when none is marked.
     */
    private View lastSelectedFilter = null;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    private TeacherFilterPopupWindow teacherFilterPopupWindow;

    /**
     * Shared by both places that build courseFilterPopupWindow, so the panel behaves the same
     * whichever path created it.
     */
    private CourseFilterVerticalPopupWindow.Callback windowCallback=new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
            ((CourseFilter) callback).refresh(searchFilter,courseFilter);
        }

        @Override
        public void resetImpl() {
            // The start date can only have been set through the picker, so if the picker was never
            // built there is nothing to reset.
            if (timePickerView != null) {
                searchFilter.setStart_date("");
                // Restores the picker's default title so it no longer shows a date that has just
                // been cleared.
                timePickerView.setTitle("选择上课日期");
            }
        }

        // The panel is hidden while the picker is open. Both picker listeners reopen it at the
        // right edge and show the covering again.
        @Override
        public void selectTime() {
            courseFilterPopupWindow.dismiss();
            // The picker and its two listeners are built only once and reused on later opens.
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                //可以点击外部关闭
                timePickerView.setCancelable(true);
                //时间转轮的标题设置
                timePickerView.setTitle("选择上课时间");
                //当取消时
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // A dismiss without a pick clears the start date both in the filter and in
                        // the panel. The date is only cleared, not queried, until the panel
                        // applies it.
                        if (isCleanDate) {
                            timePickerView.setTitle("选择上课日期");
                            searchFilter.setStart_date("");
                            //修改筛选的内容
                            courseFilterPopupWindow.setSelectData("");
                            //重新显示筛选
                            courseFilterPopupWindow.showAtLocation(
                                    sortFilter, Gravity.RIGHT, 0, 0);
                            //处理遮罩层显示问题
                            covering.setVisibility(View.VISIBLE);
                        }
                        isCleanDate = true;
                    }

                });
                //当点击确定时
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Set before the picker dismisses itself, so the dismiss listener above
                        // keeps this date instead of clearing it.
                        isCleanDate = false;
                        // yyyy-MM-dd is the form used for both the title and start_date. For
                        // example, a pick of 5 March in year 2000 gives "2000-03-05".
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        //设置选取的时间显示为标题
                        timePickerView.setTitle(sdf.format(date));
                        //修改筛选的内容
                        courseFilterPopupWindow.setSelectData(sdf.format(date));
                        //保存搜索的时间
                        searchFilter.setStart_date(sdf.format(date));
                        //重新显示筛选
                        courseFilterPopupWindow.showAtLocation(
                                sortFilter, Gravity.RIGHT, 0, 0);
                        //处理遮罩层显示问题
                        covering.setVisibility(View.VISIBLE);
                    }
                });

            }
            //设置起止时间 前一年到后一年
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            // Each open starts at today rather than at the last picked date.
            timePickerView.setTime(new Date());
            //显示timeview
            timePickerView.show();
        }
    };
    /**
     * Becomes true only when a non-null category list arrives. Until then each tap on the category
     * holder asks the presenter again.
     */
    private boolean categoriesLoaded = false;

    /**
     * Region data cached per goodType, so reopening the location filter for a type already loaded
     * skips the request. Only non-null results are stored.
     */
    private Map<Integer, SearchRegionResponse.Result> regionsRecords = new HashMap<>();
    /**
     * The same cache for the teacher region window, also keyed by goodType.
     */
    private Map<Integer, SearchRegionResponse.Result> teacherRegionsRecords = new HashMap<>();

    /**
     * Opens with no category name and no tip dialog.
     */
    public static void startFrom(Fragment fragment, SearchFilter searchFilter) {
        startFrom(fragment, searchFilter, null, false);
    }

    /**
     * 课程筛选器进入 需要保存筛选条件
     *
     * @param activity
     * @param searchFilter
     * @param courseFilter
     */

    public static void startFrom(Activity activity, SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter courseFilter) {
        // Entry from a course filter. COURSE_FILTER is applied once on the first list refresh.
        // CATEGORY_NAME is null and FIX_CATEGORY_NOT_FOUND is false, so no tip is shown.
        final BundleBuilder bb = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter)
        .addParcelable("COURSE_FILTER",courseFilter)
                .addString("CATEGORY_NAME", null)
          .addBoolean("FIX_CATEGORY_NOT_FOUND", false);
        Intent i = new Intent(activity, SearchListActivity.class);
        bb.wrapperTo(i);
        LauncherManager.launcher.launch(activity, i);
    }

    /**
     * When fixCategoryNotFound is true, onViewCreated shows a dialog built from name once the view
     * is set up.
     */
    public static void startFrom(Fragment fragment, SearchFilter searchFilter, String name, boolean fixCategoryNotFound) {
        final BundleBuilder bb = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter)
                .addString("CATEGORY_NAME", name)
                .addBoolean("FIX_CATEGORY_NOT_FOUND", fixCategoryNotFound);
        Intent i = new Intent(fragment.getActivity(), SearchListActivity.class);
        bb.wrapperTo(i);
        LauncherManager.launcher.launch(fragment, i);
    }

    /**
     * Only SEARCH_FILTER is set. The other extras read back as null or false, so there is no
     * course filter and no tip.
     */
    public static void startFrom(AppCompatActivity activity, SearchFilter searchFilter) {
        final BundleBuilder bb = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent i = new Intent(activity, SearchListActivity.class);
        bb.wrapperTo(i);
        LauncherManager.launcher.launch(activity, i);
    }

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter();
    }

    @Override
    protected void onViewCreated() {
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        // A missing filter is replaced by a default SearchFilter, so the code below can always
        // dereference it.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        courseFilter=getIntent().getParcelableExtra("COURSE_FILTER");
        if (searchFilter == null) searchFilter = new SearchFilter();
        filterGoodType.setItemsData(Constants.FILTER_GOOD_TYPES);
        // Registered before the tabs are added; see the guard at the top of onTabSelected.
        tabIndicator.addOnTabSelectedListener(listener);
        TabLayout.Tab course = tabIndicator.newTab();
        course.setText(R.string.text_courses);
        // Each tab is selected only when its index equals goodType. The index is passed explicitly
        // so it matches the goodType values 0 to 3.
        tabIndicator.addTab(course, 0, searchFilter.getGoodType() == 0);
        TabLayout.Tab teacher = tabIndicator.newTab();
        teacher.setText(R.string.text_teachers);
        tabIndicator.addTab(teacher, 1, searchFilter.getGoodType() == 1);
        TabLayout.Tab campus = tabIndicator.newTab();
        campus.setText(R.string.text_campus);
        tabIndicator.addTab(campus, 2, searchFilter.getGoodType() == 2);
        // The one-to-one tab exists only when AppConfig enables it.
        if (AppConfig.getOneToOne()) {
            TabLayout.Tab onetoone = tabIndicator.newTab();
            onetoone.setText(R.string.text_one_to_one);
            tabIndicator.addTab(onetoone, 3, searchFilter.getGoodType() == 3);
        }
        // A course-list-only filter hides both type switchers, which locks the screen to one type.
        if (searchFilter.isCourseListOnly()) {
            filterGoodType.setVisibility(View.GONE);
            tabIndicator.setVisibility(View.GONE);
        }
        // Order matters here: listeners are attached after the tabs exist, the filter bar is
        // configured for the type, and then the first query runs.
        reflectFieldToReLayout();
        attachViewsActions();
        switchFilterGoodType();
        startFilter();
        // Posted so the tip dialog is shown after view setup returns rather than during it.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                boolean fixCategoryNotFound = getIntent().getBooleanExtra("FIX_CATEGORY_NOT_FOUND", false);
                if (fixCategoryNotFound) {
                    String categoryName = getIntent().getStringExtra("CATEGORY_NAME");
                    displayCategoryNotFoundInCustomizedCategoriesTip(categoryName);
                }
            }
        });
    }

    /**
     * Wires the type drop-down, the keyword box and every filter holder. All clicks pass through
     * RxExt.clickThrottle.
     */
    private void attachViewsActions() {
        filterGoodType.setSpinnerItemListener(new XCDropDownListView.OnSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClicked(int i, String text) {
                // Same guard as the tab listener. Here the type changes at once, with no delay.
                if (i == searchFilter.getGoodType()) return;
                searchFilter.setGoodName(text);
                searchFilter.setGoodType(i);
                clearSearchFilter();
                switchFilterGoodType();
                startFilter();
            }
        });
        addViewSubscription(RxTextView.afterTextChangeEvents(search)
                .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(final TextViewAfterTextChangeEvent event) {
                        if (isInit) {
                            isInit = false;
                        } else {
                            // An empty keyword shows the plain search button, and a non-empty one
                            // shows the edit box with the text.
                            if (TextUtils.isEmpty(event.editable().toString())) {
                                searchButton.setVisibility(View.VISIBLE);
                                search.setVisibility(View.GONE);

                            } else {
                                searchButton.setVisibility(View.GONE);
                                search.setVisibility(View.VISIBLE);

                            }
                            // Every later text change, including the setText calls in
                            // clearSearchFilter and switchFilterGoodType, stores the keyword and
                            // reruns the query.
                            searchFilter.setCondition(event.editable().toString());
                            startFilter();
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(searchButton).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The edited filter comes back through onActivityResult.
                        SearchActivity.forResultFrom(SearchListActivity.this, searchFilter);
                    }
                }));
        addViewSubscription(RxView.clicks(search).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SearchActivity.forResultFrom(SearchListActivity.this, searchFilter);
                    }
                }));
        addViewSubscription(RxView.clicks(locationFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Marks this label before the popup opens. Each popup's dismiss listener
                        // calls remarkFilterSelected with the same label, which unmarks it.
                        remarkFilterSelected(locationFilter);
                        // The location holder means different things per type. Teachers get the
                        // teacher region window, one-to-one gets a grade list
                        // (switchFilterGoodType relabels it), and other types get the region
                        // window.
                        if (searchFilter.getGoodType() == 1) {
                            displaySearchTeacherRegionPopupWindow();
                        } else if (searchFilter.getGoodType() == 3) {
                            displaySearchNianJiRegionPopupWindow();
                        } else {
                            displaySearchRegionPopupWindow();
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(categoryFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(categoryFilter);
                        displayCategoriesPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(nianJiFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(nianjiFilter);
                        displayNianJiRegionPopupWindow();
                    }
                }));
        addViewSubscription(RxView.clicks(sortFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        remarkFilterSelected(sortFilter);
                        // Switches on currentSearchType, not goodType. Courses and one-to-one load
                        // the teacher list, campuses get sort rules, and teachers have no case
                        // because that holder is hidden for them.
                        switch (currentSearchType) {
                            case 0:
                                displaySearchTeacherWindow();
                                break;
                            case 2:
                                displaySortRulesWindow();
                                break;
                            case 3:
                                displaySearchTeacherWindow();
                                break;
                        }
                    }
                }));
        addViewSubscription(RxView.clicks(otherFilterHolder).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Does nothing until a fragment is on screen, because the panels read
                        // their counts from callback.
                        if (callback == null) {
                            return;
                        }
                        remarkFilterSelected(otherFilter);
                        // Courses open the course panel, one-to-one first loads teaching modes,
                        // and any other type opens the teacher panel.
                        if (searchFilter.getGoodType() == 0) {
                            displayCourseFilterPopupWindow();
                        } else if (searchFilter.getGoodType() == 3) {
                            displayOneToOneFilterPopupWindow();
                        } else {
                            displayTeacherFilterPopupWindow();
                        }
                    }
                }));
        // The date label opens the same course panel, but it does not mark a label as selected.
        addViewSubscription(RxView.clicks(tvClassDate).compose(RxExt.clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (callback == null) {
                            return;
                        }
                        displayCourseFilterPopupWindow();
                    }
                }));
    }

    private void reflectFieldToReLayout() {
        //重新测量indicator宽度
        tabIndicator.post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.remeasureTabLayoutIndicatorWidth(tabIndicator);
            }
        });
    }

    private void displayCategoryNotFoundInCustomizedCategoriesTip(String categoryName) {
        // One-button tip whose message includes the category name passed in.
        new SimpleTipDialog.Builder()
                .attach(this)
                .singleActionButton(true)
                .tipMsg(getString(R.string.dialog_no_fixed_category_content, categoryName))
                .rightButtonText(getString(R.string.dialog_button_i_known))
                .create()
                .show();
    }

    /**
     * Resets the criteria tied to the previous type: nearby, region, category, teaching mode and
     * grade. Keyword, sort id, teacher id, campus id and start date are not touched here.
     */
    private void clearSearchFilter() {
        locationFilter.setText(R.string.text_position);
        searchFilter.setNearby(null);
        searchFilter.setRegionId(null);
        searchFilter.setCategory(null);
        searchFilter.setTeaching_mode(null);
        searchFilter.setNianji(null);
        if (searchOtoModelPopupWindow != null) {
            searchOtoModelPopupWindow.clearData();
        }
        categoryFilter.setText(R.string.text_categories);
        sortFilter.setText("全部老师");
        // Dropping both panels makes the next open build fresh instances, so earlier selections
        // are gone.
        teacherFilterPopupWindow = null;
        courseFilterPopupWindow = null;
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        // Syncs the drop-down label. The keyword setText below also fires the text listener, which
        // runs a query.
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    /**
     * Sets currentSearchType and which filter holders show for the type. Courses get grade,
     * teacher choice and date. Campuses get sort rules. One-to-one shows grade under the location
     * label and teaching mode under other. Teachers get grade and the filter panel.
     */
    private void switchFilterGoodType() {
        if (searchFilter.getGoodType() == 0) {
            currentSearchType = 0;
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.VISIBLE);
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            sortFilter.setText(R.string.text_all_teacher);
            nianjiFilter.setText(R.string.text_nianji);
            searchButton.setHint(R.string.hint_search_course);
            categoryFilter.setText(R.string.text_categories);
            tvClassDate.setVisibility(View.VISIBLE);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getGoodType() == 2) {
            //场馆模块
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.GONE);
            tvClassDate.setVisibility(View.GONE);
            currentSearchType = 2;
            otherFilterHolder.setVisibility(View.GONE);
            sortFilterHolder.setVisibility(View.VISIBLE);
            categoryFilter.setText(R.string.text_categories);
            sortFilter.setText(R.string.text_smart_sorting);
            searchButton.setHint(R.string.hint_search_campus);
            otherFilter.setText(R.string.text_filter);
        } else if (searchFilter.getGoodType() == 3) {
            locationFilter.setText(R.string.text_nianji);
            tvClassDate.setVisibility(View.GONE);
            nianJiFilterHolder.setVisibility(View.GONE);
            currentSearchType = 3;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_one_to_one);
            otherFilter.setText(R.string.text_shoukemoshi);

        } else {
            locationFilter.setText(R.string.text_position);
            nianJiFilterHolder.setVisibility(View.VISIBLE);
            tvClassDate.setVisibility(View.GONE);
            currentSearchType = 1;
            otherFilterHolder.setVisibility(View.VISIBLE);
            sortFilterHolder.setVisibility(View.GONE);
            nianjiFilter.setText(R.string.text_nianji);
            categoryFilter.setText(R.string.text_categories);
            searchButton.setHint(R.string.hint_search_teacher);
            otherFilter.setText(R.string.text_filter);
        }
        // This only moves the indicator and does not fire the tab listener. onActivityResult
        // therefore selects the tab itself.
        tabIndicator.setScrollPosition(searchFilter.getGoodType(), 0, true);
        if (searchFilter.getCategory() != null) {
            categoryFilter.setText(searchFilter.getCategory().getName());
        }
        filterGoodType.setItemsText(searchFilter.getGoodName());
        search.setText(searchFilter.getCondition());
    }

    /**
     * Toggles the marked label. With none marked, the tapped one is disabled. Tapping the marked
     * one again re-enables it and clears the mark. Tapping a different one swaps the two. For
     * example, tapping location and then dismissing its popup gives disable and then enable.
     */
    private void remarkFilterSelected(View filter) {
        if (lastSelectedFilter == null) {
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        } else if (lastSelectedFilter == filter) {
            lastSelectedFilter.setEnabled(true);
            lastSelectedFilter = null;
        } else {
            lastSelectedFilter.setEnabled(true);
            filter.setEnabled(false);
            lastSelectedFilter = filter;
        }
    }

    private void displaySearchTeacherWindow() {
        // Loads the teachers for the current campus, region and category. The list arrives in
        // fillAllTeacherListWindow, which shows the window.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    /**
     * 排序规则
     * 场馆列表排序规则
     */
    private void displaySortRulesWindow() {
        // Built once. Later opens only reload the rules from Constants.SORT_FILTERS for the
        // current goodType.
        if (sortRulesPopupWindow == null) {
            sortRulesPopupWindow = new SortRulesPopupWindow(visitActivity(), Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
            sortRulesPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
            sortRulesPopupWindow.setSortRuleCallback(new SortRulesPopupWindow.OnSortRuleCallback() {
                @Override
                public void sortBy(String id, String name) {
                    // Stores the chosen rule id and reruns the query, and the label shows the rule
                    // name.
                    sortFilter.setText(name);
                    searchFilter.setSortId(id);
                    startFilter();
                }
            });
        } else {
            sortRulesPopupWindow.refreshSortRules(Constants.SORT_FILTERS.get(searchFilter.getGoodType()));
        }
        sortRulesPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 课程筛选
     */
    private void displayCourseFilterPopupWindow() {
        // Built lazily here or in refreshSearchListImpl. This path's dismiss listener only hides
        // the covering, while the one set in refreshSearchListImpl also unmarks otherFilter.
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow=new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            //当popupwindow 消失的时候调用
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // The result count comes from the current fragment on every open.
        courseFilterPopupWindow.refreshCourseCounter(((CourseFilter) callback).courseCounter());
        //在右侧显示
        courseFilterPopupWindow.showAtLocation(sortFilter, Gravity.RIGHT, 0, 0);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 老师筛选
     */
    private void displayTeacherFilterPopupWindow() {
        // Built once and dropped by clearSearchFilter, so a type switch starts it empty.
        if (teacherFilterPopupWindow == null) {
            teacherFilterPopupWindow = new TeacherFilterPopupWindow(visitActivity());
            teacherFilterPopupWindow.setCallback(new TeacherFilterPopupWindow.Callback() {
                @Override
                public void filter(TeacherFilterPopupWindow.TeacherFilter cache) {
                    ((TeacherFilter) callback).refresh(searchFilter, cache);
                }
            });
            teacherFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // The teacher count comes from the current fragment on every open.
        teacherFilterPopupWindow.refreshTeacherCounter(((TeacherFilter) callback).teacherCounter());
        teacherFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 1v1筛选
     */
    private void displayOneToOneFilterPopupWindow() {
        // Fetches the teaching modes first. The list arrives in fillAllOneToOneListWindow, which
        // shows the window.
        _presenter.getOtoBaseData(SearchListPresenter.Type.ShouModel);
    }

    private void displayCategoriesPopupWindow() {
        // The first open only requests the data. fillCategoriesWindow builds the window and shows
        // it. After a successful load, later opens show the window directly.
        if (!categoriesLoaded) {
            _presenter.loadCategories();
        } else {
            displayCategoriesPopupWindowImpl();
        }
    }

    private void displayCategoriesPopupWindowImpl() {
        // The current category is passed so the window can preselect it.
        categoriesPopupWindow.showAsDropDown(filterDivider, searchFilter.getCategory());
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Tags each teacher with an initial, sorts by PinyinComparator, and then builds the window
     * once or refreshes its list.
     */
    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse result) {
        List<GoodsTeacherListResponse.ResultBean.DataBean> dataList = filledData(result.result.data);
        // 根据a-z进行排序源数据
        Collections.sort(dataList, new PinyinComparator());
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, dataList);
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String id, String name) {
                    sortFilter.setText(name);
                    searchFilter.setTeacherId(id);
                    startFilter();
                }

                @Override
                public void onAllTeacherSelect() {
                    sortFilter.setText("全部老师");
                    // "All teachers" clears the teacher id to an empty string rather than null.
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
            searchTeacherPopupWindow.refreshSortRules(dataList);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    // 为每位老师填充拼音首字母
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> result) {
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < result.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean dataBean = new GoodsTeacherListResponse.ResultBean.DataBean();
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(result.get(i).teacher_name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                result.get(i).character = sortString.toUpperCase();
            } else {
                result.get(i).character = "#";
            }
        }
        return result;
    }

    @Override
    public void fillCategoriesWindow(List<CategoryResponse.Result.Level0Category> result) {
        // A null result leaves categoriesLoaded false, so the next tap requests the data again.
        if (result != null) categoriesLoaded = true;
        // The first call builds the window with its callbacks and shows it. Later calls only
        // refresh its contents with the current category and do not show it.
        if (categoriesPopupWindow == null) {
            categoriesPopupWindow = new CategoriesPopupWindow(this, result, new OnCategorySelectedCallback() {
                @Override
                public void onCategory(Category category) {
                    Logger.BnhLogger.logger.i(TAG, category == null ? getString(R.string.text_all_level0_categories) : category.getName());
                    // A null category means all categories, so the label shows that text and the
                    // filter's category becomes null.
                    categoryFilter.setText(category == null ? getString(R.string.text_all_categories) : category.getName());
                    searchFilter.setCategory(category);
                    // Dismissing before the query also lets the dismiss listener unmark the label
                    // and hide the covering.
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
            categoriesPopupWindow.refresh(result, searchFilter.getCategory());
        }
    }

    private void displaySearchRegionPopupWindow() {
        // A cached result for this type shows the window at once. Otherwise fillRegionWindow
        // receives the data, caches it and shows it.
        if (regionsRecords.get(searchFilter.getGoodType()) != null) {
            displaySearchRegionPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    private void displaySearchNianJiRegionPopupWindow() {
        // For one-to-one, the location holder loads grade data from the one-to-one base data, not
        // from the goods grades.
        _presenter.getOtoBaseData(SearchListPresenter.Type.NianJi);
    }

    private void displayNianJiRegionPopupWindow() {
        // Grades are requested on every open, with no cache here.
        _presenter.getGoodsGrade();
    }

    private void displaySearchTeacherRegionPopupWindow() {
        // Same cache check as the region window, using the teacher cache.
        if (teacherRegionsRecords.get(searchFilter.getGoodType()) != null) {
            displayTeacherRegionNewPopupWindowImpl();
        } else {
            _presenter.loadSearchRegion(searchFilter);
        }
    }

    /**
     * A cache entry exists only after fillRegionWindow ran, and that same call creates the window,
     * so the window is never null here.
     */
    private void displaySearchRegionPopupWindowImpl() {
        searchRegionPopupWindow.refresh(regionsRecords.get(searchFilter.getGoodType()));
        searchRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on fillTeacherRegionWindow, which stores the cache entry and creates this window in
     * the same call.
     */
    private void displayTeacherRegionNewPopupWindowImpl() {
        teacherRegionNewPopupWindow.refresh(teacherRegionsRecords.get(searchFilter.getGoodType()));
        teacherRegionNewPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    private SearchRegionPopupWindow searchRegionPopupWindow;
    private SearchTeacherRegionPopupWindow searchTeacherRegionPopupWindow;
    SearchNianJiPopupWindow searchNianJiPopupWindow = null;
    /**
     * Keyed by list identity, not by equal contents. The same list object gets its existing window
     * back, while a new list object, even with equal items, gets a new window.
     */
    private final Map<List<GetOtoBaseDataResponse.Result.Grade>, SearchNianJiPopupWindow> nianJiWindows = new IdentityHashMap<>();

    @Override
    public void fillCampusCourseListEasy(SearchRegionResponse.Result lessonCoursesEasy) {
        // Loads the campuses of the district just picked in the region window into it, then
        // redraws its level-one list.
        searchRegionPopupWindow.refreshCampus(lessonCoursesEasy);
        searchRegionPopupWindow.displayLevel1Regions(1);
    }

    @Override
    public void fillTeacherCourseListEasy(SearchRegionResponse.Result lessonCoursesEasy) {
        // The teacher region window's version of fillCampusCourseListEasy.
        teacherRegionNewPopupWindow.refreshCampus(lessonCoursesEasy);
        teacherRegionNewPopupWindow.displayLevel1Regions(1);
    }

    @Override
    public void fillRegionWindow(SearchRegionResponse.Result result) {
        // Only non-null data is cached, so a failed load is retried on the next open.
        if (result != null) {
            regionsRecords.put(searchFilter.getGoodType(), result);
        }
        if (searchRegionPopupWindow == null) {
            searchRegionPopupWindow = new SearchRegionPopupWindow(this, result, new SearchRegionPopupWindow.RegionChangedCallback() {
                @Override
                public void onRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) locationFilter.setText(region.district_name);
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    // Campus search, or any type given the whole city, queries at once. Other types first load
                    // that district's campuses, which arrive in fillCampusCourseListEasy. The
                    // region window passes "1" and the teacher window passes "2".
                    if(currentSearchType == 2 || region == null){
                        startFilter();
                    }else{
                        _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "1");
                    }
                }

                @Override
                public void onDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null distance means the whole city, which clears nearby.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // Narrows to one campus. The region id set by the district pick stays in the
                    // filter.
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

    private void displayTeacherSearchRegionWindow() {
        if (searchTeacherRegionPopupWindow == null) {
            _presenter.loadSearchRegion(searchFilter);
        } else {
            displayTeacherSearchRegionPopupWindowImpl();
        }
    }

    private void displayTeacherSearchRegionPopupWindowImpl() {
        // Shows the older teacher region window.
        searchTeacherRegionPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillTeacherRegionWindow(SearchRegionResponse.Result result) {
        if (result != null) {
            // Only non-null data is cached, so a failed load is retried on the next open.
            teacherRegionsRecords.put(searchFilter.getGoodType(), result);
        }
        if (teacherRegionNewPopupWindow == null) {
            teacherRegionNewPopupWindow = new SearchTeacherRegionNewPopupWindow(this, result, new SearchTeacherRegionNewPopupWindow.RegionChangedCallback() {
                @Override
                public void onTeacherRegionsChanged(SearchRegionResponse.Result.Region region) {
                    if (region != null) locationFilter.setText(region.district_name);
                    searchFilter.setRegionId(region == null ? null : region.district_id);
                    // The whole city queries at once. A district first loads its campuses, which
                    // arrive in fillTeacherCourseListEasy.
                    if (region == null) startFilter();
                    else _presenter.getCampusListEasy("", SpsActions.cityId("100"), region.district_id, "", "2");
                }

                @Override
                public void onTeacherDistanceChanged(SearchRegionResponse.Result.Distance distance) {
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.name);
                    searchFilter.setNearby(distance == null ? null : distance.id);
                    startFilter();
                }

                @Override
                public void onTeacherCampusChanged(SearchRegionResponse.Result.Distance distance) {
                    // A null campus shows the whole-city label and clears the campus id.
                    locationFilter.setText(distance == null ? getString(R.string.text_whole_city) : distance.campus_name);
                    searchFilter.setCampusId(distance == null ? null : distance.campus_id);
                    startFilter();
                }
            });
        }
        // Set on every call, outside the null check, so each fill replaces the previous dismiss
        // listener.
        teacherRegionNewPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                remarkFilterSelected(locationFilter);
                covering.setVisibility(View.GONE);
            }
        });
        displayTeacherRegionNewPopupWindowImpl();
    }

    @Override
    public void fillAllOneToOneListWindow(List<String> dataBeanList) {
        // Built once. Later calls refresh the mode list. clearSearchFilter clears its data on a
        // type switch.
        if (searchOtoModelPopupWindow == null) {
            searchOtoModelPopupWindow = new SearchOtoModelPopupWindow(this);
            searchOtoModelPopupWindow.setOtoCallback(new SearchOtoModelPopupWindow.OnOtoCallback() {
                @Override
                public void otoModelPos(int pos, String model) {
                    if (model != null) otherFilter.setText(model);
                    // The position is stored as text. For example, position 2 becomes
                    // teaching_mode "2".
                    searchFilter.setTeaching_mode(String.valueOf(pos));
                    startFilter();
                }
            });
            searchOtoModelPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchOtoModelPopupWindow.refresh(dataBeanList);
        searchOtoModelPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * 年级筛选
     */
    @Override
    public void fillNianJiWindow(List<GetOtoBaseDataResponse.Result.Grade> result) {

        // One window per grade list, since building a window changes the list it is given.
        searchNianJiPopupWindow = nianJiWindows.get(result);
        if (searchNianJiPopupWindow == null) {
            searchNianJiPopupWindow = new SearchNianJiPopupWindow(visitActivity(), result);
            nianJiWindows.put(result, searchNianJiPopupWindow);
            searchNianJiPopupWindow.setOnLevelCallback(new SearchNianJiPopupWindow.OnLevelCallback() {

                @Override
                public void levelGrade(GetOtoBaseDataResponse.Result.Grade grade) {
                    if (grade != null) {
                        // The grade label is chosen by type. Courses and teachers show it under
                        // the grade holder, and one-to-one shows it under location, which is where
                        // the tap came from.
                        switch (currentSearchType) {
                            case 0:
                            case 1:
                                nianjiFilter.setText(grade.grade_name);
                                break;
                            default:
                                locationFilter.setText(grade.grade_name);
                                break;
                        }
                    }
                    // A null grade clears the grade criterion.
                    searchFilter.setNianji(grade == null ? null : grade.id);
                    startFilter();
                }

            });
            searchNianJiPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Unmarks the same label that was marked when the window was opened.
                    switch (currentSearchType) {
                        case 0:
                        case 1:
                            remarkFilterSelected(nianjiFilter);
                            break;
                        default:
                            remarkFilterSelected(locationFilter);
                            break;
                    }
                    covering.setVisibility(View.GONE);
                }
            });
        }
        searchNianJiPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * The single path for running a query. Every filter change ends here with the current shared
     * filter.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the condition-filter request with its matching result code. Other results
        // are ignored.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            SearchFilter cache = data.getParcelableExtra("SEARCH_FILTER");
            int lastGoodType = searchFilter.getGoodType();
            // Replaces the whole filter with the edited one from SearchActivity.
            searchFilter = cache;
            // The old type's criteria are cleared only when the type changed. For example, type 0
            // returned as 1 clears region, category and grade. Type 0 returned as 0 keeps them.
            if (searchFilter.getGoodType() != lastGoodType) clearSearchFilter();
            // goodType already matches, so the tab listener's guard returns, and this method
            // reconfigures the bar and queries itself.
            tabIndicator.getTabAt(searchFilter.getGoodType()).select();
            switchFilterGoodType();
            startFilter();
        }
    }

    @Override
    public void refreshCampusSearchList(SearchFilter searchFilter) {
        // The adapter positions differ from goodType values: CAMPUS is position 0, while campus
        // goodType is 2.
        displayFragment(SearchListAdapter.CAMPUS);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.COURSE);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.TEACHER);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshOneToOneSearchList(SearchFilter searchFilter) {
        displayFragment(SearchListAdapter.ONETOONE);
        refreshSearchListImpl(searchFilter);
    }



    /**
     * Uses the FragmentPagerAdapter without a ViewPager. instantiateItem adds or reattaches the
     * fragment for position i in container, setPrimaryItem makes it the visible one, and
     * finishUpdate commits the transaction. Nothing here calls destroyItem, so a fragment stays
     * attached once shown.
     */
    private void displayFragment(int i) {
        Fragment fragment = (Fragment) searchListAdapter.instantiateItem(container, i);
        searchListAdapter.setPrimaryItem(container, i, fragment);
        searchListAdapter.finishUpdate(container);
        // Every fragment in the adapter must implement FilterFactorsChangedCallback, or this cast
        // fails.
        callback = (FilterFactorsChangedCallback) fragment;
    }

    /*记录从哪部分来*/
    public static int currentSearchType;

    /**
     * A course filter from the intent is applied once on the first refresh and then cleared, so
     * later refreshes use plain refresh. The parameter shadows the field, so the filter passed in
     * is the one used.
     */
    private void refreshSearchListImpl(SearchFilter searchFilter) {
        if (callback != null){
            if(courseFilter!=null){
                //当courseFilterPopupWindow为空时，只做初始化用
                if(courseFilterPopupWindow==null){
                    // Built here only so its selected state can be restored before the user opens
                    // it.
                    courseFilterPopupWindow=new CourseFilterVerticalPopupWindow(this);
                    courseFilterPopupWindow.setCallback(windowCallback);
                    courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            remarkFilterSelected(otherFilter);
                            covering.setVisibility(View.GONE);
                        }
                    });
                }
                //有courseFilter时 刷新status
                //课程列表界面 点击筛选器进入，需要过滤筛选条件
                courseFilterPopupWindow.refreshSelectedStatus(courseFilter);
                ((CourseFilter) callback).refresh(searchFilter,courseFilter);
                courseFilter=null;
            }else{
                callback.refresh(searchFilter);
            }
        }
    }

    /**
     * A pending course filter from the intent, consumed by refreshSearchListImpl.
     */
    private CourseFilterPopupWindow.CourseFilter courseFilter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the tab listener from the TabLayout on destroy.
        if (tabIndicator != null) tabIndicator.removeOnTabSelectedListener(listener);
    }

    @Override
    public void fillKeChengFenLeiWindow(List<Object> result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchlist;
    }

    /**
     * Supplies the four list fragments by position. The one-argument constructor, which this
     * activity uses, leaves campusSearchResult false.
     */
    public static class SearchListAdapter extends FragmentPagerAdapter {
        public static final int CAMPUS = 0;
        public static final int COURSE = 1;
        public static final int TEACHER = 2;
        public static final int ONETOONE = 3;

        /**
         * The order must match the position constants above: campus, course, teacher, one-to-one.
         */
        final Class<? extends Fragment>[] fragments = new Class[]{CampusSearchListFragment.class, CourseSearchListFragment.class,
                TeacherSearchListFragment.class, OneToOneListFragment.class};

        private boolean campusSearchResult = false;//如果是点击场馆搜索的结果，置为true

        public SearchListAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchListAdapter(FragmentManager fm, boolean campusSearchResult) {
            super(fm);
            this.campusSearchResult = campusSearchResult;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            try {
                // Built by reflection. If that fails for any reason, a course list fragment is
                // used instead.
                fragment = fragments[position].newInstance();
            } catch (Exception e) {
                fragment = new CourseSearchListFragment();
            }
            //标记搜索结果是否来自场馆
            Bundle args = new BundleBuilder()
                    .addBoolean("CAMPUS_SEARCH_RESULT", campusSearchResult)
                    .build();
            // Every fragment receives the campus-result flag in its arguments.
            fragment.setArguments(args);

            return fragment;
        }

        @Override public int getCount() {return fragments.length;}
    }

    /**
     * What every list fragment offers: rerun its list for a given filter.
     */
    public interface FilterFactorsChangedCallback {
        void refresh(SearchFilter searchFilter);
    }

    /**
     * Shared by displayFragment, with container as the parent of every fragment.
     */
    private final SearchListAdapter searchListAdapter = new SearchListAdapter(getSupportFragmentManager());

    /**
     * Implemented by the course list fragment. The count feeds the course panel, and the
     * two-argument refresh applies the panel's selections.
     */
    public interface CourseFilter extends FilterFactorsChangedCallback {
        int courseCounter();
        void refresh(SearchFilter searchFilter, CourseFilterPopupWindow.CourseFilter cache);
    }

    /**
     * Implemented by the fragment used with the teacher panel, which reads its count and applies
     * the panel's selections.
     */
    public interface TeacherFilter extends FilterFactorsChangedCallback {
        int teacherCounter();

        void refresh(SearchFilter searchFilter, TeacherFilterPopupWindow.TeacherFilter cache);
    }
}
