/*
 * Shows a tabbed course list, with a scroll indicator bound to a ViewPager whose pages come from
 * CourseCollectionAdapter, plus a search box and a side filter panel. The SearchFilter parcelled
 * into the launching Intent is read in onViewCreated and then changed in place by the search text,
 * the date picker and the panel's reset. Tapping either search field opens SearchActivity for a
 * result with that filter. The filter panel and the date picker are each built on first use and
 * reused, and a covering view is shown whenever the panel is opened.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.adapter.CourseCollectionAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.CourseCollectionPresenter;
import com.renteto.parents.x.ui.homepage.view.CourseCollectionView;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterPopupWindow;
import com.renteto.parents.x.ui.homepage.widget.CourseFilterVerticalPopupWindow;
import com.renteto.parents.x.utils.DateUtil;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;

public class CourseCollectionActivity extends BaseMvpActivity<CourseCollectionView, CourseCollectionPresenter> implements CourseCollectionView {
    private static final String TAG = CourseCollectionActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.indicator)
    ScrollIndicatorView indicator;
    @Bind(R.id.myChildWorkPager)
    ViewPager myChildWorkPager;
    @Bind(R.id.search)
    XEditText search;
    @Bind(R.id.searchButton)
    EditText searchButton;
    /**
     * Read from the Intent in onViewCreated before setListener runs, and dereferenced by the
     * listeners without a null check, so the launching Intent must carry it under "SEARCH_FILTER".
     */
    private SearchFilter searchFilter;
    private IndicatorViewPager indicatorViewPager;
    private CourseCollectionAdapter adapter;
    /**
     * An int field starts at 0, so initViews opens the first page unless something assigns this
     * before it runs.
     */
    private int currentPage;
    private CourseFilterPopupWindow.CourseFilter courseFilter;
    /**
     * Overlay made visible each time the vertical filter panel is shown; the panel's dismiss
     * listener hides it again.
     */
    @Bind(R.id.coveringVercital)
    View coveringVercital;
    private TimePickerView timePickerView;
    private CourseFilterVerticalPopupWindow courseFilterPopupWindow;
    /**
     * Used to drop the first after-text-change event, which RxBinding delivers on subscription for
     * the field's current text, so startup does not swap the two search views or overwrite the
     * filter's condition.
     */
    private boolean isInit = true;


    /**
     * Stores the filter under the same "SEARCH_FILTER" key that onViewCreated reads back.
     */
    public static void startFrom(Activity activity, SearchFilter searchFilter) {
        BundleBuilder builder = new BundleBuilder()
                .addParcelable("SEARCH_FILTER", searchFilter);
        Intent intent = new Intent(activity, CourseCollectionActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected void onViewCreated() {
        //设置搜索默认值
        search.setHint(URenteTo.getSearchString());
        searchButton.setHint(URenteTo.getSearchString());
        //课程筛选器
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        initViews();
        setListener();

    }

    /**
     * Each subscription goes through addViewSubscription, and each click stream is composed with
     * RxExt.clickThrottle() before its handler runs.
     */
    public void setListener() {
        //展开筛选器列表
        addViewSubscription(
                RxView.clicks(findViewById(R.id.tvClassDate)).compose(RxExt.clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Only goods type 0 opens the date filter panel; taps for any
                                // other type do nothing.
                                if (searchFilter.getGoodType() == 0) {
                                    displayCourseFilterPopupWindow();
                                }
                            }
                        })
        );


        addViewSubscription(
                RxView.clicks(searchButton).compose(RxExt.clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // Both search fields open SearchActivity in the same way, passing
                                // the current filter for a result.
                                SearchActivity.forResultFrom(CourseCollectionActivity.this, searchFilter, true);
                            }
                        }));

        addViewSubscription(
                RxView.clicks(search).compose(RxExt.clickThrottle())
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                SearchActivity.forResultFrom(CourseCollectionActivity.this, searchFilter, true);
                            }
                        }));
        addViewSubscription(
                RxTextView.afterTextChangeEvents(search).subscribe(new Action1<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void call(TextViewAfterTextChangeEvent event) {
                        // The flag is cleared on the first event, so every later edit reaches the
                        // code below.
                        if (isInit) {
                            isInit = false;
                            return;
                        }
                        // Empty text shows searchButton and hides search. Any text does the
                        // reverse, so typing one letter hides searchButton, and deleting it brings
                        // it back.
                        if (TextUtils.isEmpty(event.editable().toString())) {
                            searchButton.setVisibility(View.VISIBLE);
                            search.setVisibility(View.GONE);
                        } else {
                            searchButton.setVisibility(View.GONE);
                            search.setVisibility(View.VISIBLE);
                        }
                        // The condition is written even when empty, so clearing the box sets it to
                        // "".
                        searchFilter.setCondition(event.editable().toString());
                    }
                })
        );


    }

    private void initViews() {
        indicator.setScrollBar(new ColorBar(visitActivity(), ContextCompat.getColor(visitActivity(), R.color.themeColor), 5));

        // ViewPager keeps two pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        myChildWorkPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, myChildWorkPager);
        // Tab text colour moves between themeColor and color_333333 as the pages change.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener() {
        }.setColorId(visitActivity(), R.color.themeColor, R.color.color_333333));
        adapter = new CourseCollectionAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(adapter);
        myChildWorkPager.setCurrentItem(currentPage);
    }

    /**
     * The panel, its callback and its dismiss listener are created only on the first call. Every
     * call then shows it at the right of the toolbar and reveals the overlay.
     */
    private void displayCourseFilterPopupWindow() {
        if (courseFilterPopupWindow == null) {
            courseFilterPopupWindow = new CourseFilterVerticalPopupWindow(this);
            courseFilterPopupWindow.setCallback(windowCallback);
            courseFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    coveringVercital.setVisibility(View.GONE);
                }
            });
        }

        courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
        coveringVercital.setVisibility(View.VISIBLE);
    }


    /**
     * Stays true while the date picker is dismissed without a choice. onTimeSelect sets it false
     * so the picker's dismiss handler keeps the date, and that handler then restores true for the
     * next opening.
     */
    private boolean isCleanDate = true;
    private CourseFilterVerticalPopupWindow.Callback windowCallback = new CourseFilterVerticalPopupWindow.Callback() {
        @Override
        public void resetImpl() {
            // Until the picker has been created there is no picker title to reset, and the
            // filter's start date is left as it is.
            if (timePickerView != null) {
                searchFilter.setStart_date("");
                timePickerView.setTitle("选择上课日期");
            }
        }

        @Override
        public void filter(CourseFilterPopupWindow.CourseFilter filter) {

        }

        @Override
        public void selectTime() {
            //显示日历选中上课年月日
            courseFilterPopupWindow.dismiss();
            // The picker's listeners are attached once, when it is first built.
            if (timePickerView == null) {
                timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setTitle("选择上课时间");
                timePickerView.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(Object o) {
                        // Cancel path: the start date is cleared in the filter, the panel's
                        // selection is blanked, and the panel and overlay are shown again.
                        if (isCleanDate) {
                            timePickerView.setTitle("选择上课日期");
                            searchFilter.setStart_date("");
                            courseFilterPopupWindow.setSelectData("");
                            courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
                            coveringVercital.setVisibility(View.VISIBLE);
                        }
                        isCleanDate = true;
                    }
                });
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        isCleanDate = false;
                        // The chosen day is formatted as yyyy-MM-dd and written to three places:
                        // the picker title, the panel's selection and the filter's start date.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        timePickerView.setTitle(sdf.format(date));
                        courseFilterPopupWindow.setSelectData(sdf.format(date));
                        searchFilter.setStart_date(sdf.format(date));
                        courseFilterPopupWindow.showAtLocation(toolbar, Gravity.RIGHT, 0, 0);
                        coveringVercital.setVisibility(View.VISIBLE);
                    }
                });
            }
            // On every opening the years run from the current year minus one to plus one, and the
            // picker is reset to today, so an earlier choice is not preselected.
            timePickerView.setRange(DateUtil.getCurrentYear() - 1, DateUtil.getCurrentYear() + 1);
            timePickerView.setTime(new Date());
            timePickerView.show();
        }
    };

    @Override
    protected CourseCollectionPresenter createPresenter() {
        return new CourseCollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_collection;
    }
}
