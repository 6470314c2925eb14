/*
 * Shows a swipeable month calendar: a ViewPager pages through 492 consecutive months, from January
 * twenty years before the current year to December twenty years after, opening on the current
 * month. Pages are drawn by four CalendarView instances reused by position modulo four. A
 * soft-reference map keyed by formatted year-month lets markDatesOfMonth and getTodayRow reach the
 * view showing a month. On page selection the container reports the month and restores the last
 * clicked cell of that month. After first layout it takes its height from a heightAnchor child,
 * then removes it.
 */
package com.renteto.parents.x.ui.timetable.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renteto.parents.x.R;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarCellView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarGridView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarRowView;
import com.renteto.parents.x.widget.squareup.timessquare.CalendarView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarContainer extends LinearLayout {
    /**
     * The current year sits in the middle: PREV_YEARS is 41 / 2 = 20 by integer division, and the
     * remaining 21 years, current year included, follow.
     */
    public static final int MAX_DISPLAY_YEARS = 41;
    public static final int NEXT_YEARS = MAX_DISPLAY_YEARS / 2;
    public static final int PREV_YEARS = MAX_DISPLAY_YEARS / 2;
    public static final int MONTHS_OF_YEAR = 12;
    /**
     * Year-month label with Chinese year and month characters; it is also the key of
     * activeViewHolder and clickedViewHolder, so all dates in one month share a key.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
    /**
     * Numeric year-month form, passed to onDisplayInfo as its second argument.
     */
    public static final SimpleDateFormat sdfNT = new SimpleDateFormat("yyyy-MM");
    static final String TAG = "CalendarContainer";
    @Bind(R.id.calendar)
    ViewPager calendar;
    private MonthSelectedDelegate monthSelectedDelegate;
    /**
     * Maps a month key to the instance last instantiated for it; destroyItem removes entries, so
     * only pages the ViewPager currently holds are found here.
     */
    private Map<String, SoftReference<CalendarView>> activeViewHolder = new HashMap<>();
    private PageChangeListener onPageChangeListener = null;
    /**
     * One Calendar per pager position, filled by generateCalendarInstance; its size must equal
     * getCount.
     */
    private List<Calendar> displayCalendars = new ArrayList<>();
    /**
     * With the ViewPager default of one off-screen page on each side, at most three pages are
     * live, so four instances give each live page its own view under position % 4.
     */
    final int MAX_BUFFER_SIZE = 4;
    private List<CalendarView> instanceBuffer = new ArrayList<>(MAX_BUFFER_SIZE);
    private DateSelectedDelegate dateSelectedDelegate;
    /**
     * Holds at most one entry: the cell view last clicked, keyed by its month.
     */
    private Map<String, View> clickedViewHolder = new HashMap<>();

    public CalendarContainer(Context context) {
        super(context);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachView();
    }

    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attachView();
    }

    @TargetApi(21)
    public CalendarContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        attachView();
    }


    private void attachView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_calendar_container, this, true);
        ButterKnife.bind(this);
    }


    public void nextPage() {
        // ViewPager keeps the index within 0..491, so this has no effect on the last month, and
        // prevPage likewise on the first.
        calendar.setCurrentItem(calendar.getCurrentItem() + 1, true);
    }

    public void prevPage() {
        calendar.setCurrentItem(calendar.getCurrentItem() - 1, true);
    }

    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The month list and buffer must exist before setAdapter, because instantiateItem reads
        // both; the current item is set only once the adapter is attached.
        generateCalendarInstance();
        initInstanceBuffer();
        calendar.setAdapter(adapter);
        displayCurrentMonth();
        calendar.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Calendar calendar = displayCalendars.get(position);
                final String displayInfo = sdf.format(calendar.getTime());
                String yearMonth = sdfNT.format(calendar.getTime());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onDisplayInfo(displayInfo, yearMonth);
                }
                // Posted to this position's buffered view so the selection is reapplied after that
                // view's pending work. The key compares only year and month, so it matches when
                // the clicked date's page returns.
                instanceBuffer.get(position % MAX_BUFFER_SIZE).post(new Runnable() {
                    @Override
                    public void run() {
                        if (clickedViewHolder.containsKey(displayInfo)) {
                            clickedViewHolder.get(displayInfo).setSelected(true);
                        }
                    }
                });
                // Called without a null check, so a MonthSelectedDelegate must be set before pages
                // change.
                monthSelectedDelegate.onMonthSelected(calendar.getTime());
            }
        });

        // Runs after layout so heightAnchor has a measured height. The cast requires this
        // container's parent to be a LinearLayout.
        post(new Runnable() {
            @Override
            public void run() {
                View heightAnchor = findViewById(R.id.heightAnchor);
                int anchorHeight = heightAnchor.getHeight();
                LayoutParams lp = (LayoutParams) getLayoutParams();
                lp.height = anchorHeight;
                setLayoutParams(lp);
                removeView(findViewById(R.id.heightAnchor));
            }
        });
    }

    /**
     * Builds the list around today's month index m (0 for January): 240 + m earlier months go in
     * front, then today's month, then 252 - m - 1 later ones, 492 in all. For June (m = 5): 245
     * before, today at index 245, 246 after.
     */
    private void generateCalendarInstance() {
        //前
        int currentMonthOffet = 0;
        Calendar defaultCal = Calendar.getInstance();
        Calendar beforeCal = (Calendar) defaultCal.clone();
        Calendar currentCal = (Calendar) defaultCal.clone();
        currentMonthOffet = defaultCal.get(Calendar.MONTH);
        for (int i = 0; i < MONTHS_OF_YEAR * PREV_YEARS + currentMonthOffet; i++) {
            beforeCal.add(Calendar.MONTH, -1);
            Calendar tmpCal = (Calendar) beforeCal.clone();
            displayCalendars.add(0, tmpCal);
        }
        //当前月
        displayCalendars.add((Calendar) defaultCal.clone());
        //后
        for (int i = 0; i < MONTHS_OF_YEAR * (MAX_DISPLAY_YEARS - PREV_YEARS) - currentMonthOffet - 1; i++) {
            currentCal.add(Calendar.MONTH, 1);
            Calendar tmpCal = (Calendar) currentCal.clone();
            displayCalendars.add(tmpCal);
        }
    }

    private void displayCurrentMonth() {
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(new Date());
        int currentMonthOffet = currentCal.get(Calendar.MONTH);
        // The same index generateCalendarInstance gives today's month, 240 + m, for example 245 in
        // June; false skips the scroll animation.
        int targetPosition = MONTHS_OF_YEAR * PREV_YEARS + currentMonthOffet;
        calendar.setCurrentItem(targetPosition, false);
    }


    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Drops the soft reference for the month leaving the pager; the CalendarView itself
            // stays in instanceBuffer for reuse.
            container.removeView((CalendarView) object);
            String key = key(position);
            if (activeViewHolder.containsKey(key)) {
                activeViewHolder.remove(key).clear();
            }
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // views are recycled from a fixed-size buffer
            CalendarView view = instanceBuffer.get(position % MAX_BUFFER_SIZE);
            // The reused instance may still hold another month's selection, so it is cleared
            // before being pointed at this position's month.
            view.clearOldSelections();
            view.setMonthCalendar(displayCalendars.get(position));
            view.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
                @Override
                public void onDateSelected(View v, Date date) {
                    // Clearing first keeps only the latest click, wherever in the calendar it
                    // happened.
                    clickedViewHolder.clear();
                    clickedViewHolder.put(sdf.format(date), v);
                    // Called without a null check, so dateSelectedDelegate must be set before a
                    // date is tapped.
                    dateSelectedDelegate.onDateSelected(v, date);
                }

                @Override
                public void onDateUnselected(Date date) {
                    clickedViewHolder.clear();
                }
            });
            if (activeViewHolder.containsKey(position)) {
                activeViewHolder.remove(position).clear();
            }
            // Registers this instance as the live view for its month so markDatesOfMonth and
            // getTodayRow can reach it.
            activeViewHolder.put(key(position), new SoftReference<>(view));
            container.addView(view);
            // The tag lets clearMarked recover the month each buffered instance is showing.
            view.setTag(displayCalendars.get(position));
            return view;
        }


        @Override
        public int getCount() {
            // 492 pages, matching the size of displayCalendars.
            return MAX_DISPLAY_YEARS * MONTHS_OF_YEAR;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    public void setDateSelectedDelegate(DateSelectedDelegate dateSelectedDelegate) {
        this.dateSelectedDelegate = dateSelectedDelegate;
    }

    public void setMonthSelectedDelegate(MonthSelectedDelegate monthSelectedDelegate) {
        this.monthSelectedDelegate = monthSelectedDelegate;
    }

    public interface DateSelectedDelegate {
        void onDateSelected(View v, Date date);
    }

    public interface MonthSelectedDelegate {
        void onMonthSelected(Date date);
    }

    private void initInstanceBuffer() {
        for (int i = 0; i < MAX_BUFFER_SIZE; i++) {
            // All four instances are created up front with the pager's context and are never
            // replaced.
            instanceBuffer.add(new CalendarView(calendar.getContext()));
        }
    }

    private String key(int position) {
        return key(displayCalendars.get(position).getTime());
    }

    private String key(Date date) {
        return sdf.format(date);
    }

    public void markDatesOfMonth(Date currentDate, ArrayList<Calendar> datesTitles) {
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentDate);
        // Only a month whose page is currently instantiated gets marked; other months are skipped.
        // Any exception from marking, including one from a cleared reference, is printed and
        // swallowed.
        SoftReference<CalendarView> reference = activeViewHolder.get(key(currentDate));
        if (null != reference) {
            CalendarView calendarView = reference.get();
            try {
                calendarView.markDatesOfMonth(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), true, false, datesTitles);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Resets all four buffered instances: selections are cleared, and those with a month tag are
     * re-marked for that month with an empty list.
     */
    public void clearMarked() {
        clickedViewHolder.clear();
        for (CalendarView cv : instanceBuffer) {
            Calendar calendar = (Calendar) cv.getTag();
            cv.clearOldSelections();
            if (null != calendar) {
                cv.markDatesOfMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), true, false, new ArrayList<Calendar>());
            }
        }
    }


    /**
     * Returns the index of the grid row holding today's cell on the current page. It returns 1
     * when there are no live views, the reference is missing or cleared, the grid is null, no cell
     * is today, or the scan throws.
     */
    public int getTodayRow() {
        int currentPostion = calendar.getCurrentItem();
        if (activeViewHolder.isEmpty()) {
            return 1;
        }
        SoftReference<CalendarView> reference = activeViewHolder.get(key(currentPostion));
        if (null == reference || null == reference.get()) {
            return 1;
        }
        CalendarView calendarView = reference.get();
        CalendarGridView cgv = calendarView.getGrid();
        if (null != cgv) {
            try {
                int rows = cgv.getChildCount();
                for (int i = 0; i < rows; i++) {
                    CalendarRowView calendarRowView = (CalendarRowView) cgv.getChildAt(i);
                    int cells = calendarRowView.getChildCount();
                    for (int index = 0; index < cells; index++) {
                        CalendarCellView calendarCellView = (CalendarCellView) calendarRowView.getChildAt(index);
                        if (calendarCellView.isToday()) {
                            return i;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return 1;
    }

    /**
     * Empty ViewPager callbacks let subclasses implement only onDisplayInfo, the one method this
     * container calls, with the sdf label and sdfNT year-month of the selected page.
     */
    public static abstract class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        public abstract void onDisplayInfo(String value, String date);
    }

}
