/*
 * Shows search results for a single campus under a bar of filter tabs, and keeps the query in one
 * shared SearchFilter. Every tab, text and dialog handler changes that filter and then calls
 * startFilter, which sends it to the presenter. The presenter answers through
 * refreshCourseSearchList or refreshTeacherSearchList. Those show list fragment 1 or 2 and pass
 * the filter to it through callback. Tapping the search field opens SearchActivity, and its result
 * replaces the whole filter in onActivityResult. lastSelectedFilter records which tab is drawn as
 * selected; a tab counts as selected when it is disabled.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.GoodsTeacherListResponse;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CampusSearchPresenter;
import com.renteto.parents.x.ui.homepage.view.CampusSearchView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.SearchTeacherPopupWindow;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.pinyinutils.CharacterParser;
import com.renteto.parents.x.utils.pinyinutils.PinyinComparator;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * Carries no list of its own. The adapter's fragments hold the results, and this activity only
 * switches between them and forwards filter changes.
 */
public class CampusSearchActivity extends BaseMvpActivity<CampusSearchView, CampusSearchPresenter> implements CampusSearchView {
    @Bind(R.id.courseFilterBar)
    LinearLayout courseFilterBar;
    @Bind(R.id.sortByBrowseCounter)
    TextView sortByBrowseCounter;
    @Bind(R.id.sortByDate)
    TextView sortByDate;
    @Bind(R.id.sortByPrice)
    TextView sortByPrice;
    @Bind(R.id.sortFilter)
    TextView sortFilter;
    @Bind(R.id.otherFilter)
    TextView otherFilter;
    @Bind(R.id.sortByBrowseCounterHolder)
    LinearLayout sortByBrowseCounterHolder;
    @Bind(R.id.sortByClassDate)
    LinearLayout sortByClassDate;
    @Bind(R.id.sortByPriceHolder)
    LinearLayout sortByPriceHolder;
    @Bind(R.id.sortFilterHolder)
    LinearLayout sortFilterHolder;
    @Bind(R.id.otherFilterHolder)
    LinearLayout otherFilterHolder;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.covering)
    View covering;
    @Bind(R.id.filterDivider)
    View filterDivider;
    @Bind(R.id.searchButton)
    EditText searchButton;
    /**
     * Shared query state. Handlers change it in place, and onActivityResult replaces it.
     */
    private SearchFilter searchFilter;
    private TimePickerView timePickerView;
    /**
     * Stays true unless a date has been picked since the picker was last dismissed. When it is
     * true, a dismiss clears the start date.
     */
    private boolean isCleanDate = true;
    /**
     * Makes the text-change handler ignore one event: the first one it receives.
     */
    private boolean isInit = true;
    /**
     * The tab currently drawn as selected (disabled), or null when no tab is selected.
     */
    private View lastSelectedFilter = null;
    private String campusName;

    private CourseFilterPopupWindow courseFilterPopupWindow;
    /**
     * The fragment set by the last displayFragment call. It is null until the presenter first
     * calls a refresh method, and the other-filter tab does nothing until then.
     */
    private SearchListActivity.FilterFactorsChangedCallback callback;
    private SearchTeacherPopupWindow searchTeacherPopupWindow;
    private final SearchListActivity.SearchListAdapter searchListAdapter = new SearchListActivity.SearchListAdapter(getSupportFragmentManager(), true);

    /**
     * These extra keys must match the ones onViewCreated and onActivityResult read back.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter, String campusName) {
        Intent intent = new Intent(activity, CampusSearchActivity.class);
        intent.putExtra("SEARCH_FILTER", searchFilter);
        intent.putExtra("CAMPUS_NAME", campusName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_campus_searchlist;
    }

    @Override
    protected CampusSearchPresenter createPresenter() {
        return new CampusSearchPresenter();
    }

    @Override
    protected void onViewCreated() {
        // A missing campus name becomes "" so the hint strings can still be formatted with it.
        campusName = getIntent().getStringExtra("CAMPUS_NAME");
        if (campusName == null) campusName = "";
        // With no filter passed in, a default course filter from the builder is used.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCourse();
        }
        if (searchFilter.getGoodType() == 1) {
            courseFilterBar.setVisibility(View.GONE);
        }
        // Each subscription is registered through addViewSubscription.
        addViewSubscription(
                RxTextView.afterTextChangeEvents(search)
                        .subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                            @Override
                            public void call(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
                                // The first event is dropped, so it neither changes the condition
                                // nor starts a query.
                                if (isInit) {
                                    isInit = false;
                                    return;
                                }
                                // Only one of the two fields is visible at a time: an empty query
                                // shows searchButton, and any text shows search.
                                if (TextUtils.isEmpty(textViewAfterTextChangeEvent.editable().toString())) {
                                    searchButton.setVisibility(View.VISIBLE);
                                    search.setVisibility(View.GONE);
                                } else {
                                    searchButton.setVisibility(View.GONE);
                                    search.setVisibility(View.VISIBLE);
                                }
                                searchFilter.setCondition(textViewAfterTextChangeEvent.editable().toString());
                                startFilter();
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(searchButton)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Both search fields open SearchActivity for a result. The edited
                                // filter comes back through onActivityResult.
                                SearchActivity.startForCampusSearchForResult(CampusSearchActivity.this, searchFilter, campusName);
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(search)
                        .compose(RxExt.<Void>clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                SearchActivity.startForCampusSearchForResult(CampusSearchActivity.this, searchFilter, campusName);
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(sortByBrowseCounterHolder).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String sort = searchFilter.getSortId();
                        // Tapping the tab toggles it. If browse-count sorting (row 2 of
                        // SORT_FILTERS_COURSE) is already the sort, the sort is cleared and both
                        // sort labels are re-enabled. Otherwise row 2 is chosen and only
                        // sortByBrowseCounter is disabled.
                        if (Constants.SORT_FILTERS_COURSE[2][0].equals(sort)) {
                            searchFilter.setSortId(null);
                            resetOrderStatus(null);
                        } else {
                            searchFilter.setSortId(Constants.SORT_FILTERS_COURSE[2][0]);
                            resetOrderStatus(sortByBrowseCounter);
                        }
                        startFilter();
                    }
                })
        );
        addViewSubscription(
                RxView.clicks(sortFilterHolder)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // The highlight toggles at once, but the popup opens only after
                                // the presenter calls fillAllTeacherListWindow back.
                                remarkFilterSelected(sortFilter);
                                displaySearchTeacherWindow();
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(sortByClassDate)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                remarkFilterSelected(sortByDate);
                                // The picker is built on the first tap and reused after that, so
                                // its listeners are attached only once.
                                if (timePickerView == null) {
                                    timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                                    timePickerView.setCyclic(false);
                                    timePickerView.setCancelable(true);
                                    timePickerView.setTitle("选择上课时间");
                                    timePickerView.setOnDismissListener(new OnDismissListener() {
                                        @Override
                                        public void onDismiss(Object o) {
                                            // If a date was picked, onTimeSelect will have set
                                            // isCleanDate to false, and the chosen date is kept. A
                                            // dismiss with no pick resets the label and title,
                                            // empties start_date and runs the query again.
                                            if (isCleanDate) {
                                                timePickerView.setTitle("选择上课日期");
                                                sortByDate.setText("上课日期");
                                                searchFilter.setStart_date("");
                                                startFilter();
                                            }
                                            // The date tab's highlight toggles on every dismiss,
                                            // and the flag is re-armed for the next opening.
                                            remarkFilterSelected(sortByDate);
                                            isCleanDate = true;
                                        }
                                    });
                                    timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date date) {
                                            isCleanDate = false;
                                            // The same yyyy-MM-dd text goes into the title, the
                                            // tab label and start_date. For example, a pick of 5
                                            // March gives text ending in "03-05".
                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                            timePickerView.setTitle(simpleDateFormat.format(date));
                                            sortByDate.setText(simpleDateFormat.format(date));
                                            searchFilter.setStart_date(simpleDateFormat.format(date));
                                            startFilter();
                                        }
                                    });
                                }
                                // Each time it opens, the picker covers last year through next
                                // year and starts on today.
                                timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
                                timePickerView.setTime(new Date());
                                timePickerView.show();
                            }
                        })
        );
        addViewSubscription(
                RxView.clicks(sortByPriceHolder).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        String sort = searchFilter.getSortId();
                        // Works the same way as the browse-count toggle, but uses row 5 of
                        // SORT_FILTERS_COURSE and the price label.
                        if (Constants.SORT_FILTERS_COURSE[5][0].equals(sort)) {
                            searchFilter.setSortId(null);
                            resetOrderStatus(null);
                        } else {
                            searchFilter.setSortId(Constants.SORT_FILTERS_COURSE[5][0]);
                            resetOrderStatus(sortByPrice);
                        }
                        startFilter();
                    }
                })
        );
        addViewSubscription(
                RxView.clicks(otherFilterHolder).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // There is no fragment to supply course counts or take filter changes
                        // until callback has been set.
                        if (callback == null) {
                            return;
                        }
                        remarkFilterSelected(otherFilter);
                        displayCourseFilterPopupWindow();
                    }
                })
        );
        // Syncs the bar, the hint and the query text with the starting filter, then runs the first
        // query.
        switchFilterGoodType();
        startFilter();
    }

    private void displaySearchTeacherWindow() {
        // Teachers are fetched for the current campus, region and category. The popup is built
        // from the reply in fillAllTeacherListWindow.
        _presenter.getGoodsTeacherList(searchFilter.getCampusId(), searchFilter.getRegionId(), searchFilter.getCategoryId());
    }

    @Override
    public void fillAllTeacherListWindow(GoodsTeacherListResponse response) {
        // Each entry gets its index letter from filledData, and PinyinComparator then orders the
        // list.
        List<GoodsTeacherListResponse.ResultBean.DataBean> resultDatas = response.result.data;
        List<GoodsTeacherListResponse.ResultBean.DataBean> datas = filledData(resultDatas);
        Collections.sort(datas, new PinyinComparator());
        // The popup and its listeners are built once. Later replies only replace its data.
        if (searchTeacherPopupWindow == null) {
            searchTeacherPopupWindow = new SearchTeacherPopupWindow(this, datas);
            searchTeacherPopupWindow.setOnSelectTeacherCallback(new SearchTeacherPopupWindow.OnSelectTeacherCallback() {
                @Override
                public void onTeacherSelect(String id, String name) {
                    // Choosing a teacher puts the name on the tab and the id in the filter, then
                    // queries again.
                    sortFilter.setText(name);
                    searchFilter.setTeacherId(id);
                    startFilter();
                }

                @Override
                public void onAllTeacherSelect() {
                    sortFilter.setText("全部老师");
                    // An empty teacher id stands for all teachers.
                    searchFilter.setTeacherId("");
                    startFilter();
                }
            });
            searchTeacherPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Called with the same tab that opened the popup, so the highlight toggles off
                    // if that tab is still the selected one.
                    remarkFilterSelected(sortFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        } else {
            searchTeacherPopupWindow.refreshSortRules(datas);
        }
        searchTeacherPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles selection across the tabs, and at most one tab is selected at a time. Example: with
     * none selected, tapping sortFilter disables it. Tapping sortFilter again re-enables it and
     * clears the record. Tapping otherFilter while sortFilter is selected re-enables sortFilter
     * and disables otherFilter.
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
     * Re-enables both sort labels, then disables the chosen one. Passing null leaves no sort label
     * selected.
     */
    private void resetOrderStatus(View view) {
        sortByBrowseCounter.setEnabled(true);
        sortByPrice.setEnabled(true);
        if (view != null) {
            view.setEnabled(false);
        }
    }

    private void displayCourseFilterPopupWindow() {
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterPopupWindow(this);
            // The current fragment must also implement SearchListActivity.CourseFilter, or this
            // cast throws ClassCastException.
            courseFilterPopupWindow.setCallback(new CourseFilterPopupWindow.Callback() {
                @Override
                public void filter(CourseFilterPopupWindow.CourseFilter courseFilter) {
                    ((SearchListActivity.CourseFilter) callback).refresh(searchFilter, courseFilter);
                }
            });
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    covering.setVisibility(View.GONE);
                }
            });
            // On dismiss, the other-filter tab's highlight toggles and the covering view is hidden
            // again.
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    remarkFilterSelected(otherFilter);
                    covering.setVisibility(View.GONE);
                }
            });
        }
        // The course counter is read from the current fragment each time the popup opens, so it
        // follows whichever list is shown.
        courseFilterPopupWindow.refreshCourseCounter(((SearchListActivity.CourseFilter) callback).courseCounter());
        courseFilterPopupWindow.showAsDropDown(filterDivider);
        covering.setVisibility(View.VISIBLE);
    }

    /**
     * The one place queries are sent. All results come back through the two refresh methods below.
     */
    private void startFilter() {
        _presenter.filter(searchFilter);
    }

    @Override
    public void refreshCourseSearchList(SearchFilter searchFilter) {
        // Index 1 holds the course list and index 2 the teacher list.
        displayFragment(1);
        refreshSearchListImpl(searchFilter);
    }

    @Override
    public void refreshTeacherSearchList(SearchFilter searchFilter) {
        displayFragment(2);
        refreshSearchListImpl(searchFilter);
    }

    /**
     * Calls the adapter the way a pager would, but with container as the host: the fragment is
     * fetched or created for the index, marked primary, and the update is finished.
     */
    private void displayFragment(int cur) {
        Fragment selectedFragment = (Fragment) searchListAdapter.instantiateItem(container, cur);
        searchListAdapter.setPrimaryItem(container, cur, selectedFragment);
        searchListAdapter.finishUpdate(container);
        // The fragment must implement FilterFactorsChangedCallback, or this cast throws
        // ClassCastException.
        callback = (SearchListActivity.FilterFactorsChangedCallback) selectedFragment;
    }


    private void refreshSearchListImpl(SearchFilter searchFilter) {
        // Nothing is refreshed while no fragment has been shown.
        if (callback != null) {
            callback.refresh(searchFilter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the condition-filter screen with the matching result code is handled.
        // After that, data is used without a null check.
        if (requestCode == Constants.REQUEST_CODE_CONDITION_FILTER && resultCode == Constants.RESULT_CODE_CONDITION_FILTER) {
            // The returned filter replaces the current one as a whole, then the view is re-synced
            // and the query runs again.
            searchFilter = data.getParcelableExtra("SEARCH_FILTER");
            switchFilterGoodType();
            startFilter();
        }
    }

    private void switchFilterGoodType() {
        // A goodType of 0 means courses: the filter bar is shown and the course hint is used. Any
        // other value hides the bar and uses the teacher hint. Both hints include campusName.
        if (searchFilter.getGoodType() == 0) {
            courseFilterBar.setVisibility(View.VISIBLE);
            searchButton.setHint(getString(R.string.hint_search_course_extend, campusName));
        } else {
            courseFilterBar.setVisibility(View.GONE);
            searchButton.setHint(getString(R.string.hint_search_teacher_extend, campusName));
        }
        // Setting the text fires the text-change handler. Once isInit has been used up, that
        // handler also sets the condition and starts a query.
        search.setText(searchFilter.getCondition());
    }

    /**
     * 为ListView填充数据
     */
    private List<GoodsTeacherListResponse.ResultBean.DataBean> filledData(List<GoodsTeacherListResponse.ResultBean.DataBean> date) {
        // Sets each entry's index character in place and returns the same list it was given.
        CharacterParser characterParser = CharacterParser.getInstance();
        for (int i = 0; i < date.size(); i++) {
            GoodsTeacherListResponse.ResultBean.DataBean sortModel = new GoodsTeacherListResponse.ResultBean.DataBean();
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).teacher_name);
            // The index comes from the first pinyin letter of the name, upper-cased. For example,
            // pinyin beginning with "z" gives "Z", and anything outside A to Z gives "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                date.get(i).character = sortString.toUpperCase();
            } else {
                date.get(i).character = "#";
            }
        }
        return date;
    }
}
